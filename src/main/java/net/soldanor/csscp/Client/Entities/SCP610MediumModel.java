package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.scp610.SCP610MediumEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * The geo, animation and texture paths all derive from scp_610_medium under csscp.
 */
public class SCP610MediumModel extends DefaultedEntityGeoModel<SCP610MediumEntity> {
    public SCP610MediumModel() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_610_medium"));
    }
}
