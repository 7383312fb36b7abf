/*
 * Renders the chaos insurgency armor with GeckoLib through its model. It also adds a layer that
 * draws glowmask texture regions at full brightness.
 */
package net.soldanor.csscp.Client.Armors;

import net.soldanor.csscp.Item.armoritems.base.ChaosInsurgencyArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class ChaosInsurgencyArmorRenderer extends GeoArmorRenderer<ChaosInsurgencyArmorItem> {
    public ChaosInsurgencyArmorRenderer() {
        super(new ChaosInsurgencyArmorModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
