package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP966Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * The geo, animation and texture paths all derive from scp_966 under csscp.
 */
public class SCP966Model extends DefaultedEntityGeoModel<SCP966Entity> {
    public SCP966Model() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_966"));
    }
}
