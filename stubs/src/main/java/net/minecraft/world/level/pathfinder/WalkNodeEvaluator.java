// Stand-in for Minecraft's WalkNodeEvaluator: sorts blocks into walkable, open, blocked, water and lava.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class WalkNodeEvaluator extends NodeEvaluator {
    @Override
    public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z, Mob mob) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockState state = level.m_8055_(pos);
        FluidState fluid = state.m_60819_();
        if (fluid.m_205070_(FluidTags.f_13132_)) return BlockPathTypes.LAVA;
        if (fluid.m_205070_(FluidTags.f_13131_)) return BlockPathTypes.WATER;
        if (state.m_280296_()) return BlockPathTypes.BLOCKED;
        BlockState below = level.m_8055_(pos.m_7495_());
        if (below.m_60819_().m_205070_(FluidTags.f_13131_)) return BlockPathTypes.WATER_BORDER;
        return below.m_280296_() ? BlockPathTypes.WALKABLE : BlockPathTypes.OPEN;
    }

    @Override
    protected BlockPathTypes m_77572_(Mob mob, BlockPos pos) { return super.m_77572_(mob, pos); }

    /** The height a mob stands at in this column: the top of the block below, or that block's floor. */
    public static double m_77611_(BlockGetter level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        return level.m_8055_(below).m_280296_() ? pos.m_123342_() : below.m_123342_();
    }
}
