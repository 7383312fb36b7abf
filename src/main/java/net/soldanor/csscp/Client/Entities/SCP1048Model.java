/*
 * Gives SCP1048Entity its GeckoLib geometry, animation and texture paths, all derived by
 * DefaultedEntityGeoModel from the one name scp_1048.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP1048Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SCP1048Model extends DefaultedEntityGeoModel<SCP1048Entity> {
    public SCP1048Model() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_1048"));
    }
}
