package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.scp610.SCP610GiantEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * The geo, animation and texture paths all derive from scp_610_giant under csscp.
 */
public class SCP610GiantModel extends DefaultedEntityGeoModel<SCP610GiantEntity> {
    public SCP610GiantModel() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_610_giant"));
    }
}
