/*
 * Renders the scramble goggles with GeckoLib through their model. It also adds a layer that draws
 * glowmask texture regions at full brightness.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.base.ScrambleGogglesArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class ScrambleGogglesRenderer extends GeoArmorRenderer<ScrambleGogglesArmorItem> {
    public ScrambleGogglesRenderer() {
        super(new ScrambleGogglesModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
