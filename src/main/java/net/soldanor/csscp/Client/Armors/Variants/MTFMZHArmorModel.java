/*
 * Maps MTFMZHArmorItem to fixed GeckoLib geometry, texture and animation files in the csscp
 * namespace, all built from the mtf_mzh base name. The animatable argument is ignored, so every
 * instance renders with the same resources.
 */
package net.soldanor.csscp.Client.Armors.Variants;

import net.soldanor.csscp.Item.armoritems.base.variants.mtf.MTFMZHArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MTFMZHArmorModel extends GeoModel<MTFMZHArmorItem> {

    @Override
    public ResourceLocation getModelResource(MTFMZHArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp","geo/armor/mtf_mzh.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MTFMZHArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp","textures/armor/mtf_mzh.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MTFMZHArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp","animations/mtf_mzh.animation.json");
    }
}
