/*
 * Supplies GeckoLib with the MTF armor's geometry, texture and animation files under the csscp
 * namespace. All three methods ignore the animatable argument, so every item instance shares the
 * same files.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.base.MTFArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MTFArmorModel extends GeoModel<MTFArmorItem> {

    @Override
    public ResourceLocation getModelResource(MTFArmorItem animatable) {
        // The path is resolved inside the csscp assets folder, so file renames must be mirrored
        // here.
        return ResourceLocation.fromNamespaceAndPath("csscp", "geo/armor/mtf.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MTFArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/armor/mtf.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MTFArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "animations/mtf.animation.json");
    }
}
