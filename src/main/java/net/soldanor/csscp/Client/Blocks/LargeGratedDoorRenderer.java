/*
 * GeckoLib block-entity renderer that draws LargeGratedDoorBlockEntity with a new
 * LargeGratedDoorModel. The provider context is taken only so the constructor fits
 * BlockEntityRendererProvider.
 */
package net.soldanor.csscp.Client.Blocks;

import net.soldanor.csscp.Block.BlockEntities.LargeGratedDoorBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class LargeGratedDoorRenderer extends GeoBlockRenderer<LargeGratedDoorBlockEntity> {
    public LargeGratedDoorRenderer(BlockEntityRendererProvider.Context context) {
        super(new LargeGratedDoorModel());
    }
}
