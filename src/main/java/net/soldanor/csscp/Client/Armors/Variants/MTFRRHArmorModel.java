/*
 * Resolves the GeckoLib model, texture and animation for MTFRRHArmorItem to fixed csscp paths that
 * share the mtf_rrh base name. The animatable parameter goes unused, so appearance cannot vary per
 * instance through this class.
 */
package net.soldanor.csscp.Client.Armors.Variants;

import net.soldanor.csscp.Item.armoritems.base.variants.mtf.MTFRRHArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MTFRRHArmorModel extends GeoModel<MTFRRHArmorItem> {

    @Override
    public ResourceLocation getModelResource(MTFRRHArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp","geo/armor/mtf_rrh.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MTFRRHArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp","textures/armor/mtf_rrh.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MTFRRHArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp","animations/mtf_rrh.animation.json");
    }
}
