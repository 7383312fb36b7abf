/*
 * Navigation for SCP106Entity, built on plain PathNavigation with SCP106WallNodeEvaluator. m_6342_
 * also accepts positions whose block passes isPhaseableBlock. m_183345_ gives open positions their
 * ground height. Inside a block passing m_280296_, it looks up to three blocks upward for one that
 * fails it, with the reach cut by the containment box's top when one is active.
 */
package net.soldanor.csscp.Entity.Navigation;

import net.soldanor.csscp.Entity.Mobs.SCP106Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SCP106PathNavigation extends PathNavigation {

    public SCP106PathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected PathFinder m_5532_(int maxVisitedNodes) {
        SCP106WallNodeEvaluator nodeEvaluator = new SCP106WallNodeEvaluator();
        nodeEvaluator.m_77355_(true);
        nodeEvaluator.m_77351_(true);
        this.f_26508_ = nodeEvaluator;
        // Unlike SCP096PathNavigation, the node budget is used unchanged.
        return new PathFinder(nodeEvaluator, maxVisitedNodes);
    }

    @Override
    protected boolean m_7632_() {
        return true;
    }

    @Override
    protected Vec3 m_7475_() {
        return this.f_26494_.m_20182_();
    }

    @Override
    public boolean m_6342_(BlockPos pos) {
        if (super.m_6342_(pos)) return true;

        BlockState state = this.f_26495_.m_8055_(pos);
        return SCP106WallNodeEvaluator.isPhaseableBlock(state);
    }

    @Override
    protected double m_183345_(Vec3 vec) {
        BlockPos pos = BlockPos.m_274446_(vec);
        BlockState state = this.f_26495_.m_8055_(pos);

        if (!state.m_280296_()) {
            // Positions whose block fails m_280296_ take their height from
            // WalkNodeEvaluator.m_77611_.
            return WalkNodeEvaluator.m_77611_(this.f_26495_, pos);
        }

        int startY = Mth.m_14107_(vec.f_82480_);
        int maxScanUp = 3;

        if (this.f_26494_ instanceof SCP106Entity scp106) {
            AABB containment = scp106.getActiveContainmentAABB();
            if (containment != null) {
                int containmentCeiling = (int) Math.floor(containment.f_82292_) - 1;
                // With the box's f_82292_ at 70.0, the ceiling is 69; from startY 67 the scan
                // covers 68 and 69, and from startY 69 or higher Math.max still allows one step.
                maxScanUp = Math.max(1, Math.min(maxScanUp, containmentCeiling - startY));
            }
        }

        for (int dy = 1; dy <= maxScanUp; dy++) {
            BlockPos candidate = new BlockPos(pos.m_123341_(), startY + dy, pos.m_123343_());
            if (!this.f_26495_.m_8055_(candidate).m_280296_()) {
                return candidate.m_123342_();
            }
        }

        // With no free block within reach, the input y is kept.
        return vec.f_82480_;
    }
}
