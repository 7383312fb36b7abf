/*
 * Supplies GeckoLib with the geometry, texture and animation locations for FineNVGArmorItem. Each
 * getter ignores its animatable argument and returns a fixed path in the csscp namespace.
 */
package net.soldanor.csscp.Client.Armors.Variants;

import net.soldanor.csscp.Item.armoritems.base.variants.FineNVGArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FineNVGModel extends GeoModel<FineNVGArmorItem> {

    @Override
    public ResourceLocation getModelResource(FineNVGArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp","geo/armor/night_vision_goggles.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FineNVGArmorItem animatable) {
        // This texture is the only path that differs from VeryFineNVGModel, which returns the same
        // geometry and animation files.
        return ResourceLocation.fromNamespaceAndPath("csscp","textures/armor/fine_night_vision_goggles.png");
    }

    @Override
    public ResourceLocation getAnimationResource(FineNVGArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp","animations/night_vision_goggles.animation.json");
    }
}
