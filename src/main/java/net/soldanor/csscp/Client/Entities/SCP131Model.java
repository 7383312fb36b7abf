/*
 * Gives SCP131Entity its GeckoLib geometry and animation paths from scp_131; the renderer
 * overrides the texture with one of four variants.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP131Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SCP131Model extends DefaultedEntityGeoModel<SCP131Entity> {
    public SCP131Model() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_131"));
    }
}
