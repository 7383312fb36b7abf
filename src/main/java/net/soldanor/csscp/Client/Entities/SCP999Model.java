package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP999Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * The geo, animation and texture paths all derive from scp_999 under csscp.
 */
public class SCP999Model extends DefaultedEntityGeoModel<SCP999Entity> {
    public SCP999Model() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_999"));
    }
}
