/*
 * Supplies GeckoLib with the scramble goggles' geometry, texture and animation files under the
 * csscp namespace. All three methods ignore the animatable argument, so every item instance shares
 * the same files.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.base.ScrambleGogglesArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ScrambleGogglesModel extends GeoModel<ScrambleGogglesArmorItem> {
    @Override
    public ResourceLocation getModelResource(ScrambleGogglesArmorItem animatable) {
        // The path is resolved inside the csscp assets folder, so renaming a file means changing
        // this string too.
        return ResourceLocation.fromNamespaceAndPath("csscp", "geo/armor/scramble_goggles.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ScrambleGogglesArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/armor/scramble_goggles.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ScrambleGogglesArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "animations/scramble_goggles.animation.json");
    }
}
