package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP457Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * The geo, animation and texture paths all derive from scp_457 under csscp.
 */
public class SCP457Model extends DefaultedEntityGeoModel<SCP457Entity> {
    public SCP457Model() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_457"));
    }
}
