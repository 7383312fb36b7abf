/*
 * Supplies GeckoLib with the chaos insurgency armor's geometry, texture and animation files under
 * the csscp namespace. All three methods ignore the animatable argument, so every item instance
 * gets the same files.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.base.ChaosInsurgencyArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChaosInsurgencyArmorModel extends GeoModel<ChaosInsurgencyArmorItem> {
    @Override
    public ResourceLocation getModelResource(ChaosInsurgencyArmorItem animatable) {
        // The path is resolved inside the csscp assets folder, so renaming a file means changing
        // this string too.
        return ResourceLocation.fromNamespaceAndPath("csscp", "geo/armor/chaos_insurgency.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ChaosInsurgencyArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/armor/chaos_insurgency.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ChaosInsurgencyArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "animations/chaos_insurgency.animation.json");
    }
}
