package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.scp610.SCP610LargeEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * The geo, animation and texture paths all derive from scp_610_large under csscp.
 */
public class SCP610LargeModel extends DefaultedEntityGeoModel<SCP610LargeEntity> {
    public SCP610LargeModel() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_610_large"));
    }
}
