/*
 * Renders the SCP-148 armor with GeckoLib using the model above, with no extra layers.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.scps.SCP148ArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class SCP148Renderer extends GeoArmorRenderer<SCP148ArmorItem> {
    public SCP148Renderer() {
        super(new SCP148Model());
    }
}
