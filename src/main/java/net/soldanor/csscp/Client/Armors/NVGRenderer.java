/*
 * Renders the night vision goggles with GeckoLib through their model. It also adds a layer that
 * draws glowmask texture regions at full brightness.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.base.NVGArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class NVGRenderer extends GeoArmorRenderer<NVGArmorItem> {
    public NVGRenderer() {
        super(new NVGModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
