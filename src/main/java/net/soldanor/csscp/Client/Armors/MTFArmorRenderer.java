/*
 * Renders the MTF armor with GeckoLib using the model above, with no extra layers.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.base.MTFArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class MTFArmorRenderer extends GeoArmorRenderer<MTFArmorItem> {

    public MTFArmorRenderer() {
        super(new MTFArmorModel());
    }
}
