/*
 * Armor renderer that draws MTFMZHArmorItem with MTFMZHArmorModel and adds GeckoLib's auto-glowing
 * layer once super has bound the model.
 */
package net.soldanor.csscp.Client.Armors.Variants;

import net.soldanor.csscp.Item.armoritems.base.variants.mtf.MTFMZHArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class MTFMZHArmorRenderer extends GeoArmorRenderer<MTFMZHArmorItem> {
    public MTFMZHArmorRenderer() {
        super(new MTFMZHArmorModel());
        addRenderLayer(new AutoGlowingGeoLayer(this));
    }
}
