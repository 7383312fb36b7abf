/*
 * Maps MTFNTFArmorItem to fixed GeckoLib geometry, texture and animation paths under csscp, each
 * named after mtf_ntf. No getter reads its animatable argument, so all instances resolve to the
 * same three files.
 */
package net.soldanor.csscp.Client.Armors.Variants;

import net.soldanor.csscp.Item.armoritems.base.variants.mtf.MTFNTFArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MTFNTFArmorModel extends GeoModel<MTFNTFArmorItem> {

    @Override
    public ResourceLocation getModelResource(MTFNTFArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp","geo/armor/mtf_ntf.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MTFNTFArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp","textures/armor/mtf_ntf.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MTFNTFArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp","animations/mtf_ntf.animation.json");
    }
}
