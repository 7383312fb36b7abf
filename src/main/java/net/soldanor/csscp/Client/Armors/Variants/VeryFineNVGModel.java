/*
 * Gives GeckoLib fixed csscp locations for the geometry, texture and animation of
 * VeryFineNVGArmorItem. The argument is never read.
 */
package net.soldanor.csscp.Client.Armors.Variants;

import net.soldanor.csscp.Item.armoritems.base.variants.VeryFineNVGArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class VeryFineNVGModel extends GeoModel<VeryFineNVGArmorItem> {

    @Override
    public ResourceLocation getModelResource(VeryFineNVGArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp","geo/armor/night_vision_goggles.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(VeryFineNVGArmorItem animatable) {
        // Geometry and animation are the shared night_vision_goggles files that FineNVGModel also
        // uses, so only this texture sets the two goggle items apart visually.
        return ResourceLocation.fromNamespaceAndPath("csscp","textures/armor/very_fine_night_vision_goggles.png");
    }

    @Override
    public ResourceLocation getAnimationResource(VeryFineNVGArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp","animations/night_vision_goggles.animation.json");
    }
}
