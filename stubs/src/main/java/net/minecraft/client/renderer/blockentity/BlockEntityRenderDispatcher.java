// Stand-in for Minecraft's BlockEntityRenderDispatcher: the renderer built for each block-entity type.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    /** Builds every registered renderer, as the resource reload does. */
    public void createRenderers(BlockEntityRendererProvider.Context context) {
        this.renderers = BlockEntityRenderers.m_173598_(context);
    }

    /** getRenderer */
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
        return (BlockEntityRenderer<E>) this.renderers.get(blockEntity.m_58903_());
    }
}
