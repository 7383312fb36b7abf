/*
 * Flat decorative sign whose box is a 2-deep plate along one side of the cell, chosen by FACING,
 * and which reports true from m_7420_ for every state.
 */
package net.soldanor.csscp.Block.Decorations;

import net.soldanor.csfoundation.API.Blocks.HorizontalDecorBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SCPSignBlock extends HorizontalDecorBlock {

    public SCPSignBlock(Properties properties) {
        super(properties);
        // NORTH as the default matches the default branch in m_5940_.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Each facing gives a 2-thick full-height plate; for example, SOUTH gives z 0..2. NORTH,
        // and any facing not listed, gives z 14..16.
        return switch (state.m_61143_(FACING)) {
            case SOUTH -> Block.m_49796_(0, 0, 0, 16, 16, 2);
            case EAST -> Block.m_49796_(0, 0, 0, 2, 16, 16);
            case WEST -> Block.m_49796_(14, 0, 0, 16, 16, 16);
            default -> Block.m_49796_(0, 0, 14, 16, 16, 16);
        };
    }

    // 天空光可穿过告示牌
    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }

}
