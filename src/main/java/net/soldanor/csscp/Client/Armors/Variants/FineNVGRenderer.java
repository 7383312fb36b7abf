/*
 * Armor renderer that draws FineNVGArmorItem through a new FineNVGModel and stacks GeckoLib's
 * auto-glowing layer on top of the base pass.
 */
package net.soldanor.csscp.Client.Armors.Variants;

import net.soldanor.csscp.Item.armoritems.base.variants.FineNVGArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class FineNVGRenderer extends GeoArmorRenderer<FineNVGArmorItem> {
    public FineNVGRenderer() {
        super(new FineNVGModel());
        addRenderLayer(new AutoGlowingGeoLayer(this));
    }
}
