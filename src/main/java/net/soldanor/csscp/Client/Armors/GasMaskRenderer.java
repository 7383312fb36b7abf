/*
 * Renders the gas mask with GeckoLib using the model above, with no extra layers.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.base.GasMaskArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class GasMaskRenderer extends GeoArmorRenderer<GasMaskArmorItem> {

    public GasMaskRenderer() {
        super(new GasMaskModel());
    }
}
