/*
 * Armor renderer that draws VeryFineNVGArmorItem through VeryFineNVGModel and adds GeckoLib's
 * auto-glowing layer, matching FineNVGRenderer apart from the model class.
 */
package net.soldanor.csscp.Client.Armors.Variants;

import net.soldanor.csscp.Item.armoritems.base.variants.VeryFineNVGArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class VeryFineNVGRenderer extends GeoArmorRenderer<VeryFineNVGArmorItem> {
    public VeryFineNVGRenderer() {
        super(new VeryFineNVGModel());
        addRenderLayer(new AutoGlowingGeoLayer(this));
    }
}
