/*
 * Wall-climber navigation whose pathfinder uses a plain WalkNodeEvaluator with m_77355_ and
 * m_77351_ both set true, keeps the given node budget, and returns true from m_7632_.
 */
package net.soldanor.csscp.Entity.Navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class SCP939ClimbNavigation extends WallClimberNavigation {

    public SCP939ClimbNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected PathFinder m_5532_(int maxVisitedNodes) {
        WalkNodeEvaluator nodeEvaluator = new WalkNodeEvaluator();
        nodeEvaluator.m_77355_(true);
        nodeEvaluator.m_77351_(true);
        // Storing the evaluator in f_26508_ keeps the inherited field and the finder on the same
        // instance.
        this.f_26508_ = nodeEvaluator;
        return new PathFinder(nodeEvaluator, maxVisitedNodes);
    }

    @Override
    protected boolean m_7632_() {
        return true;
    }
}
