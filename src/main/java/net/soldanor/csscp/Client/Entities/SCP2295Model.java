package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP2295Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * The geo, animation and texture paths all derive from scp_2295 under csscp.
 */
public class SCP2295Model extends DefaultedEntityGeoModel<SCP2295Entity> {
    public SCP2295Model() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_2295"));
    }
}
