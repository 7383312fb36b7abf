package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP131Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * Passive wandering goal for SCP-131.
 * Active in two conditions:
 *   1. HIGH state.
 *   2. WANDER follow mode.
 * In both it strolls to random nearby positions, never while fleeing.
 */
public class SCP131WanderGoal extends Goal {

    private static final double WANDER_SPEED    = 0.8D;
    private static final int    WANDER_RADIUS   = 10;
    // Delay between wander attempts. Random [60, 160).
    private static final int    INTERVAL_MIN    = 60;
    /**
     * The next delay is 60 + nextInt(100), giving 60 to 159 calls.
     */
    private static final int    INTERVAL_RANGE  = 100;
    // Attempts to find a walkable wander target before giving up this cycle.
    private static final int    STROLL_ATTEMPTS = 8;

    private final SCP131Entity entity;

    private int wanderTimer = 0;

    public SCP131WanderGoal(SCP131Entity entity) {
        this.entity = entity;
        // Only claim MOVE so LOOK and JUMP stay free for other goals.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Never wander while fleeing
        if (entity.isFleeing()) return false;

        // Only wander freely in these two explicit states
        if (!entity.isHigh() && entity.getFollowMode() != SCP131Entity.FollowMode.WANDER) {
            return false;
        }

        // Throttle — don't pick a new destination too often
        if (--wanderTimer > 0) return false;

        // The timer is reset before the attempt, so a cycle where all 8 tries fail still waits a
        // full interval. It starts at 0, so the first eligible call may wander at once.
        wanderTimer = INTERVAL_MIN + entity.m_217043_().m_188503_(INTERVAL_RANGE);
        return tryStartWander();
    }

    @Override
    public boolean m_8045_() {
        // Continues only while the path is in progress. It ends on arrival or when the path is
        // lost.
        return !entity.isFleeing()
                && (entity.isHigh() || entity.getFollowMode() == SCP131Entity.FollowMode.WANDER)
                && entity.m_21573_().m_26572_();
    }

    @Override
    public void m_8041_() {
        entity.m_21573_().m_26573_();
    }


    private boolean tryStartWander() {
        for (int i = 0; i < STROLL_ATTEMPTS; i++) {
            // Horizontal radius 10, vertical range 3. A null result counts as a failed try.
            Vec3 candidate = DefaultRandomPos.m_148403_(entity, WANDER_RADIUS, 3);
            if (candidate != null) {
                entity.m_21573_().m_26519_(
                        candidate.f_82479_, candidate.f_82480_, candidate.f_82481_, WANDER_SPEED
                );
                return true;
            }
        }
        return false;
    }
}
