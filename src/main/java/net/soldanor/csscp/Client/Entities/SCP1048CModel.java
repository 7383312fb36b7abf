/*
 * Gives SCP1048CEntity its GeckoLib geometry, animation and texture paths, all derived by
 * DefaultedEntityGeoModel from the one name scp_1048_c.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP1048CEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SCP1048CModel extends DefaultedEntityGeoModel<SCP1048CEntity> {
    public SCP1048CModel() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_1048_c"));
    }
}
