/*
 * Supplies GeckoLib with the SCP-148 armor's geometry, texture and animation files under the csscp
 * namespace. All three methods ignore the animatable argument, so every item instance shares the
 * same files.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.scps.SCP148ArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SCP148Model extends GeoModel<SCP148ArmorItem> {
    @Override
    public ResourceLocation getModelResource(SCP148ArmorItem animatable) {
        // The path is resolved inside the csscp assets folder, so file renames must be mirrored
        // here.
        return ResourceLocation.fromNamespaceAndPath("csscp", "geo/armor/scp_148.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SCP148ArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/armor/scp_148.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SCP148ArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "animations/scp_148.animation.json");
    }
}
