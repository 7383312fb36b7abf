/*
 * Renders the guard armor with GeckoLib using the model above, with no extra render layers.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.base.GuardArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class GuardArmorRenderer extends GeoArmorRenderer<GuardArmorItem> {
    public GuardArmorRenderer() {
        super(new GuardArmorModel());
    }
}
