/*
 * GeckoLib block-entity renderer that draws ContainmentDoorBlockEntity through a new
 * ContainmentDoorModel. It accepts the provider context so the constructor fits
 * BlockEntityRendererProvider.
 */
package net.soldanor.csscp.Client.Blocks;

import net.soldanor.csscp.Block.BlockEntities.ContainmentDoorBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ContainmentDoorRenderer extends GeoBlockRenderer<ContainmentDoorBlockEntity> {
    public ContainmentDoorRenderer(BlockEntityRendererProvider.Context context) {
        super(new ContainmentDoorModel());
    }
}
