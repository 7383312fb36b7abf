/*
 * GeckoLib block-entity renderer that draws LargeShutterDoorBlockEntity through a new
 * LargeShutterDoorModel. It takes the provider context so the constructor fits
 * BlockEntityRendererProvider.
 */
package net.soldanor.csscp.Client.Blocks;

import net.soldanor.csscp.Block.BlockEntities.LargeShutterDoorBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class LargeShutterDoorRenderer extends GeoBlockRenderer<LargeShutterDoorBlockEntity> {
    public LargeShutterDoorRenderer(BlockEntityRendererProvider.Context context) {
        super(new LargeShutterDoorModel());
    }
}
