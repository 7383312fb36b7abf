/*
 * Moves SCP-457 to a random nearby spot that holds no fluid and gets no rain. This happens
 * whenever it is in water, or when it is out of both water and lava while rain falls on its block.
 * The start hook picks one destination. The goal then continues while SCP-457 is submerged, or,
 * once it is out of water, until that path finishes. The tick re-paths only when SCP-457 is still
 * submerged and no path is in progress. The flee speed depends on whether SCP-457 is in the SMALL
 * state.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP457Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * SCP-457 flee water goal.
 * SCP-457 runs to a dry spot any time she is in water
 * or exposed to rain outside of lava.
 * Works in all states (dormant small form included).
 */
public class SCP457FleeWaterGoal extends Goal {

    private static final double FLEE_SPEED_NORMAL = 1.1D;
    private static final double FLEE_SPEED_SMALL  = 0.7D;

    private static final int SEARCH_ATTEMPTS = 20;
    private static final int SEARCH_RADIUS   = 12;
    private static final int SEARCH_Y_RANGE  = 4;

    private final SCP457Entity entity;

    public SCP457FleeWaterGoal(SCP457Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    // Conditions
    @Override
    public boolean m_8036_() { return isWetOrRaining(); }

    /**
     * If no dry spot was found at start and SCP-457 is only standing in rain, no path is in
     * progress, so this returns false and the goal ends at once.
     */
    @Override
    public boolean m_8045_() {
        // Keep running while in the water; once out, only until navigation finishes
        if (entity.m_20069_()) return true;
        return entity.m_21573_().m_26572_();
    }

    // Lifecycle
    @Override
    public void m_8056_() {
        Vec3 dest = findDryPosition();
        if (dest != null) {
            double speed = (entity.getCurrentState() == SCP457Entity.State.SMALL)
                    ? FLEE_SPEED_SMALL : FLEE_SPEED_NORMAL;
            entity.m_21573_().m_26519_(dest.f_82479_, dest.f_82480_, dest.f_82481_, speed);
        }
    }

    @Override
    public void m_8037_() {
        if (!entity.m_20069_()) return;
        // Re-path if navigation stalled but still submerged
        if (!entity.m_21573_().m_26572_()) {
            Vec3 dest = findDryPosition();
            if (dest != null) {
                double speed = (entity.getCurrentState() == SCP457Entity.State.SMALL)
                        ? FLEE_SPEED_SMALL : FLEE_SPEED_NORMAL;
                entity.m_21573_().m_26519_(dest.f_82479_, dest.f_82480_, dest.f_82481_, speed);
            }
        }
    }

    @Override
    public void m_8041_() { entity.m_21573_().m_26573_(); }

    // Helpers
    private boolean isWetOrRaining() {
        // In lava the rain check is skipped and only water counts, so standing in lava under rain
        // does not start the goal.
        if (!entity.m_20069_() && !entity.m_20077_()) {
            return entity.m_9236_().m_46758_(entity.m_20183_());
        }
        return entity.m_20069_();
    }

    private Vec3 findDryPosition() {
        for (int i = 0; i < SEARCH_ATTEMPTS; i++) {
            // Each attempt asks for a random position within 12 blocks horizontally and 4
            // vertically. After 20 misses null is returned, and callers leave navigation
            // unchanged.
            Vec3 candidate = DefaultRandomPos.m_148403_(entity, SEARCH_RADIUS, SEARCH_Y_RANGE);
            if (candidate != null) {
                BlockPos bp = BlockPos.m_274446_(candidate);
                if (isDryAt(bp)) return candidate;
            }
        }
        return null;
    }

    private boolean isDryAt(BlockPos pos) {
        // A spot counts as dry only when both it and the block below hold no fluid and no rain
        // falls on it.
        if (!entity.m_9236_().m_6425_(pos).m_76178_()) return false;
        if (!entity.m_9236_().m_6425_(pos.m_7495_()).m_76178_()) return false;
        return !entity.m_9236_().m_46758_(pos);
    }
}
