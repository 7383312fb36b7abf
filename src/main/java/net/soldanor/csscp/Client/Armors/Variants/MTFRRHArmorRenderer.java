/*
 * Armor renderer that binds MTFRRHArmorModel for MTFRRHArmorItem and registers GeckoLib's
 * auto-glowing layer, the same setup as the MZH and goggle renderers.
 */
package net.soldanor.csscp.Client.Armors.Variants;

import net.soldanor.csscp.Item.armoritems.base.variants.mtf.MTFRRHArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class MTFRRHArmorRenderer extends GeoArmorRenderer<MTFRRHArmorItem> {
    public MTFRRHArmorRenderer() {
        super(new MTFRRHArmorModel());
        addRenderLayer(new AutoGlowingGeoLayer(this));
    }
}
