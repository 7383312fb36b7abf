/*
 * Walk node evaluator that reports BlockPathTypes.WATER for a position whose block's fluid state
 * fails m_76178_ and is in tag f_13131_; every other position gets the parent WalkNodeEvaluator's
 * type.
 */
package net.soldanor.csscp.Entity.Navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class SCP096WalkNodeEvaluator extends WalkNodeEvaluator {

    @Override
    protected BlockPathTypes m_77572_(Mob mob, BlockPos pos) {
        BlockState blockState = this.f_77312_.m_8055_(pos);
        if (!blockState.m_60819_().m_76178_() && blockState.m_60819_().m_205070_(FluidTags.f_13131_)) {
            return BlockPathTypes.WATER;
        }
        return super.m_77572_(mob, pos);
    }
}
