/*
 * Gives SCP1048AEntity its GeckoLib geometry, animation and texture paths, all derived by
 * DefaultedEntityGeoModel from the one name scp_1048_a.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP1048AEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SCP1048AModel extends DefaultedEntityGeoModel<SCP1048AEntity> {
    public SCP1048AModel() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_1048_a"));
    }
}
