/*
 * Armor renderer for MTFNTFArmorItem built on MTFNTFArmorModel alone, with no extra render layer
 * registered.
 */
package net.soldanor.csscp.Client.Armors.Variants;

import net.soldanor.csscp.Item.armoritems.base.variants.mtf.MTFNTFArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class MTFNTFArmorRenderer extends GeoArmorRenderer<MTFNTFArmorItem> {
    public MTFNTFArmorRenderer() {
        super(new MTFNTFArmorModel());
    }
}
