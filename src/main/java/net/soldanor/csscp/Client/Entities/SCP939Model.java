package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP939Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * The geo, animation and texture paths all derive from scp_939 under csscp.
 */
public class SCP939Model extends DefaultedEntityGeoModel<SCP939Entity> {
    public SCP939Model() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_939"));
    }
}
