/*
 * Supplies GeckoLib with the night vision goggles' geometry, texture and animation files under the
 * csscp namespace. All three methods ignore the animatable argument, so every item instance shares
 * the same files.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.base.NVGArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class NVGModel extends GeoModel<NVGArmorItem> {
    @Override
    public ResourceLocation getModelResource(NVGArmorItem animatable) {
        // The path is resolved inside the csscp assets folder, so file renames must be mirrored
        // here.
        return ResourceLocation.fromNamespaceAndPath("csscp", "geo/armor/night_vision_goggles.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(NVGArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/armor/night_vision_goggles.png");
    }

    @Override
    public ResourceLocation getAnimationResource(NVGArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "animations/night_vision_goggles.animation.json");
    }


}
