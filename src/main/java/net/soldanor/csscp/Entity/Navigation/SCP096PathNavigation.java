/*
 * Ground navigation whose pathfinder evaluates nodes with SCP096WalkNodeEvaluator and may visit
 * six times the node budget it is given. Positions whose fluid state fails m_76178_ are handled in
 * two places: m_6342_ accepts them even where the parent refuses, and m_183345_ returns the
 * vector's own y for them instead of asking the parent.
 */
package net.soldanor.csscp.Entity.Navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

public class SCP096PathNavigation extends GroundPathNavigation {

    /**
     * Scales the budget passed to m_5532_: a budget of 100 lets the finder visit up to 600 nodes.
     */
    private static final int NODE_BUDGET_MULTIPLIER = 6;

    public SCP096PathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected PathFinder m_5532_(int maxVisitedNodes) {
        SCP096WalkNodeEvaluator nodeEvaluator = new SCP096WalkNodeEvaluator();
        nodeEvaluator.m_77355_(true);
        nodeEvaluator.m_77351_(true);
        // The same evaluator object goes into the inherited field and into the finder, so both see
        // the two flags set above.
        this.f_26508_ = nodeEvaluator;
        return new PathFinder(nodeEvaluator, maxVisitedNodes * NODE_BUDGET_MULTIPLIER);
    }

    @Override
    protected boolean m_7632_() {
        return true;
    }

    @Override
    public boolean m_6342_(BlockPos pos) {
        if (super.m_6342_(pos)) return true;
        return !this.f_26495_.m_6425_(pos).m_76178_();
    }

    @Override
    protected double m_183345_(Vec3 vec3) {
        BlockPos blockPos = BlockPos.m_274446_(vec3);
        if (!this.f_26495_.m_6425_(blockPos).m_76178_()) {
            return vec3.f_82480_;
        }

        return super.m_183345_(vec3);
    }
}
