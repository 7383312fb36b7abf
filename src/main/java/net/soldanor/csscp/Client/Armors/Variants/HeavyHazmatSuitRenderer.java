package net.soldanor.csscp.Client.Armors.Variants;

import net.soldanor.csscp.Item.armoritems.base.variants.HeavyHazmatSuitArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class HeavyHazmatSuitRenderer extends GeoArmorRenderer<HeavyHazmatSuitArmorItem> {
    /**
     * Unlike the goggle, MZH and RRH renderers, no glow layer is added.
     */
    public HeavyHazmatSuitRenderer() {
        super(new HeavyHazmatSuitModel());
    }
}
