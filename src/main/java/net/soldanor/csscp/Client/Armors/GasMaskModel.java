/*
 * Supplies GeckoLib with the gas mask's geometry, texture and animation files under the csscp
 * namespace. All three methods ignore the animatable argument, so every item instance shares the
 * same files.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.base.GasMaskArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GasMaskModel extends GeoModel<GasMaskArmorItem> {
    @Override
    public ResourceLocation getModelResource(GasMaskArmorItem animatable) {
        // The path is resolved inside the csscp assets folder, so file renames must be mirrored
        // here.
        return ResourceLocation.fromNamespaceAndPath("csscp", "geo/armor/gas_mask.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GasMaskArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/armor/gas_mask.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GasMaskArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "animations/gas_mask.animation.json");
    }
}
