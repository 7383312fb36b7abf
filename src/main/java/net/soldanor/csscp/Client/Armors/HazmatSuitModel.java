/*
 * Supplies GeckoLib with the hazmat suit's geometry, texture and animation files under the csscp
 * namespace. All three methods ignore the animatable argument, so every item instance shares the
 * same files.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.base.HazmatSuitArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HazmatSuitModel extends GeoModel<HazmatSuitArmorItem> {
    @Override
    public ResourceLocation getModelResource(HazmatSuitArmorItem animatable) {
        // The path is resolved inside the csscp assets folder, so file renames must be mirrored
        // here.
        return ResourceLocation.fromNamespaceAndPath("csscp", "geo/armor/hazmat_suit.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HazmatSuitArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/armor/hazmat_suit.png");
    }

    @Override
    public ResourceLocation getAnimationResource(HazmatSuitArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "animations/hazmat_suit.animation.json");
    }
}
