/*
 * Gives SCP173Entity its GeckoLib geometry, animation and texture paths, each derived by
 * DefaultedEntityGeoModel from the one asset name scp_173.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP173Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SCP173Model extends DefaultedEntityGeoModel<SCP173Entity> {
    public SCP173Model() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_173"));
    }
}
