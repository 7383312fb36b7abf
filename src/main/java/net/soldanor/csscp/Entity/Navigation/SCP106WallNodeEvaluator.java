/*
 * Node evaluator for SCP106 paths that classifies CenteredDoorBlock by its OPEN property. It
 * reports WALKABLE where the parent rated a position otherwise but the block fails m_60795_,
 * m_60838_ and m_280296_. Its static isPhaseableBlock decides which blocks SCP106PathNavigation
 * also accepts.
 */
package net.soldanor.csscp.Entity.Navigation;

import net.soldanor.csfoundation.API.Blocks.CenteredDoorBlock;
import net.soldanor.csscp.Block.Functional.MagnetizedContainmentBlock;
import net.soldanor.csscp.Registry.CSTags;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class SCP106WallNodeEvaluator extends WalkNodeEvaluator {

    /**
     * Accepts only blocks that pass m_280296_ and are not in the NON_REPLACEABLE tag, not
     * containment material, and not a StairBlock or SlabBlock; the first failing check decides.
     */
    public static boolean isPhaseableBlock(BlockState state) {
        if (!state.m_280296_()) return false;

        if (state.m_204336_(CSTags.Blocks.NON_REPLACEABLE)) return false;

        if (MagnetizedContainmentBlock.isContainmentMaterial(state)) return false;

        if (state.m_60734_() instanceof StairBlock) return false;
        if (state.m_60734_() instanceof SlabBlock) return false;

        return true;
    }

    @Override
    protected BlockPathTypes m_77572_(Mob mob, BlockPos pos) {
        BlockState state = this.f_77312_.m_8055_(pos);

        // Doors are classified before the parent runs, so the parent's result is never consulted
        // for them.
        if (state.m_60734_() instanceof CenteredDoorBlock) {
            return state.m_61143_(CenteredDoorBlock.OPEN)
                    ? BlockPathTypes.DOOR_OPEN
                    : BlockPathTypes.DOOR_WOOD_CLOSED;
        }

        BlockPathTypes base = super.m_77572_(mob, pos);

        // All four conditions must hold; a position already WALKABLE, or whose block passes any of
        // the three tests, keeps the parent's type.
        if (base != BlockPathTypes.WALKABLE
                && !state.m_60795_()
                && !state.m_60838_(this.f_77312_, pos)
                && !state.m_280296_()) {
            return BlockPathTypes.WALKABLE;
        }

        return base;
    }
}
