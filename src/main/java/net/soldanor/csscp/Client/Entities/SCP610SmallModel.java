package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.scp610.SCP610SmallEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * The geo, animation and texture paths all derive from scp_610_small under csscp.
 */
public class SCP610SmallModel extends DefaultedEntityGeoModel<SCP610SmallEntity> {
    public SCP610SmallModel() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_610_small"));
    }
}
