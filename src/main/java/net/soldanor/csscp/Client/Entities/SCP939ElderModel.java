package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP939ElderEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * The geo, animation and texture paths all derive from scp_939_elder under csscp.
 */
public class SCP939ElderModel extends DefaultedEntityGeoModel<SCP939ElderEntity> {
    public SCP939ElderModel() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_939_elder"));
    }
}
