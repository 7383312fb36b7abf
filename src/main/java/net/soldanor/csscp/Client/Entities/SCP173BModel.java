/*
 * Resolves SCP173BEntity's geometry, texture and animation per entity from its variant's suffix
 * instead of from one fixed name. Each of the three getters inserts suffix() after scp_173_, so
 * one variant's three files must share one suffix.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP173BEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SCP173BModel extends DefaultedEntityGeoModel<SCP173BEntity> {
    public SCP173BModel() {
        // All three resource getters below are overridden, so the paths they return never use this
        // constructor argument.
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_173_s"));
    }

    @Override
    public ResourceLocation getModelResource(SCP173BEntity entity) {
        // A variant whose suffix is x resolves to geo/entity/scp_173_x.geo.json, and likewise for
        // the texture and animation below.
        return ResourceLocation.fromNamespaceAndPath(
                "csscp",
                "geo/entity/scp_173_" + entity.getVariant().suffix() + ".geo.json"
        );
    }

    @Override
    public ResourceLocation getTextureResource(SCP173BEntity entity) {
        return ResourceLocation.fromNamespaceAndPath(
                "csscp",
                "textures/entity/scp_173_" + entity.getVariant().suffix() + ".png"
        );
    }

    @Override
    public ResourceLocation getAnimationResource(SCP173BEntity entity) {
        return ResourceLocation.fromNamespaceAndPath(
                "csscp",
                "animations/entity/scp_173_" + entity.getVariant().suffix() + ".animation.json"
        );
    }
}
