/*
 * Gives SCP096Entity its GeckoLib geometry, animation and texture paths, each derived by
 * DefaultedEntityGeoModel from the one asset name scp_096.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SCP096Model extends DefaultedEntityGeoModel<SCP096Entity> {
    public SCP096Model() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_096"));
    }
}
