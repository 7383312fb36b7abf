/*
 * GeckoLib block-entity renderer that draws BulkheadDoorBlockEntity with a new BulkheadDoorModel.
 * The constructor takes the provider context to match BlockEntityRendererProvider and sets up only
 * the model.
 */
package net.soldanor.csscp.Client.Blocks;

import net.soldanor.csscp.Block.BlockEntities.BulkheadDoorBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class BulkheadDoorRenderer extends GeoBlockRenderer<BulkheadDoorBlockEntity> {
    public BulkheadDoorRenderer(BlockEntityRendererProvider.Context context) {
        super(new BulkheadDoorModel());
    }
}
