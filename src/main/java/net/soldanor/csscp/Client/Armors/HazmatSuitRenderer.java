/*
 * Renders the hazmat suit with GeckoLib using the model above, with no extra render layers.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.base.HazmatSuitArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class HazmatSuitRenderer extends GeoArmorRenderer<HazmatSuitArmorItem> {

    public HazmatSuitRenderer() {
        super(new HazmatSuitModel());
    }
}
