/*
 * Gives SCP106Entity its GeckoLib geometry, animation and texture paths, each derived by
 * DefaultedEntityGeoModel from the one asset name scp_106.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP106Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SCP106Model extends DefaultedEntityGeoModel<SCP106Entity> {
    public SCP106Model() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_106"));
    }
}
