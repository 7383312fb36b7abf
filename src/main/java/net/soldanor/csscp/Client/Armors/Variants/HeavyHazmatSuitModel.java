/*
 * Maps HeavyHazmatSuitArmorItem to its GeckoLib geometry, texture and animation files under the
 * csscp namespace. No getter reads the item argument, so every suit instance, whatever its state,
 * resolves to the same three resources.
 */
package net.soldanor.csscp.Client.Armors.Variants;

import net.soldanor.csscp.Item.armoritems.base.variants.HeavyHazmatSuitArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HeavyHazmatSuitModel extends GeoModel<HeavyHazmatSuitArmorItem> {

    @Override
    public ResourceLocation getModelResource(HeavyHazmatSuitArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp","geo/armor/heavy_hazmat_suit.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HeavyHazmatSuitArmorItem animatable) {
        // All three paths share the heavy_hazmat_suit base name, so renaming the assets means
        // editing each string separately.
        return ResourceLocation.fromNamespaceAndPath("csscp","textures/armor/heavy_hazmat_suit.png");
    }

    @Override
    public ResourceLocation getAnimationResource(HeavyHazmatSuitArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp","animations/heavy_hazmat_suit.animation.json");
    }
}
