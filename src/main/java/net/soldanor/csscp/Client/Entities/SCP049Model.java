/*
 * Gives SCP049Entity its GeckoLib geometry, animation and texture paths, each derived by
 * DefaultedEntityGeoModel from the one asset name scp_049.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SCP049Model extends DefaultedEntityGeoModel<SCP049Entity> {
    public SCP049Model() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_049"));
    }
}
