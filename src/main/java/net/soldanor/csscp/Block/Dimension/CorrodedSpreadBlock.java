/*
 * A SplatterBlock whose m_6864_ override returns true for every state and placement context, so
 * the check it answers never rejects a placement.
 */
package net.soldanor.csscp.Block.Dimension;

import net.soldanor.csfoundation.API.Blocks.SplatterBlock;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CorrodedSpreadBlock extends SplatterBlock {

    public CorrodedSpreadBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return true;
    }
}
