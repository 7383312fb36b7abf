/*
 * Supplies GeckoLib with the guard armor's geometry, texture and animation files under the csscp
 * namespace. All three methods ignore the animatable argument, so every item instance shares the
 * same files.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.base.GuardArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GuardArmorModel extends GeoModel<GuardArmorItem> {
    @Override
    public ResourceLocation getModelResource(GuardArmorItem animatable) {
        // The path is resolved inside the csscp assets folder, so file renames must be mirrored
        // here.
        return ResourceLocation.fromNamespaceAndPath("csscp", "geo/armor/guard.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GuardArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/armor/guard.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GuardArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "animations/guard.animation.json");
    }
}
