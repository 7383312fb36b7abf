/*
 * Keeps SCP-096 idling while its state is DOCILE, alternating between timed random walks and timed
 * sitting spells. Three countdowns share the tick: sitDuration runs only while sitting, while
 * sitCooldown and wanderTimer run only while standing, and a sit that comes due wins over a walk
 * due on the same tick. Entering the goal rolls fresh standing timers and stands the entity up.
 * Leaving it zeroes every timer and clears sitting, so SCP096DanceGoal, which refuses to start
 * while the entity sits, is not blocked after a state change.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * Drives SCP-096 behaviour while it is calm.
 *
 * SCP-096 walks between random points within {@link #WANDER_RADIUS} blocks
 * of its current position, and now and then sits down for a while before
 * resuming wandering.
 */
public class SCP096DocileGoal extends Goal {

    private static final int    WANDER_RADIUS       = 10;
    private static final int    WANDER_INTERVAL_MIN = 80;
    private static final int    WANDER_INTERVAL_MAX = 160;
    private static final int    SIT_COOLDOWN_MIN    = 200;
    private static final int    SIT_COOLDOWN_MAX    = 400;
    private static final int    SIT_DURATION_MIN    = 100;
    private static final int    SIT_DURATION_MAX    = 300;
    private static final double DOCILE_SPEED        = 0.85;

    private final SCP096Entity entity;
    private int wanderTimer  = 0;
    private int sitCooldown  = 0;
    private int sitDuration  = 0;

    public SCP096DocileGoal(SCP096Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return this.entity.getCurrentState() == SCP096Entity.State.DOCILE;
    }

    @Override
    public boolean m_8045_() {
        return this.entity.getCurrentState() == SCP096Entity.State.DOCILE;
    }

    @Override
    public void m_8056_() {
        // Each roll adds MIN to a random draw bounded by MAX - MIN. For the wander interval that
        // is 80 plus a draw bounded by 80, and the MAX constants are only ever used through that
        // difference.
        this.wanderTimer = WANDER_INTERVAL_MIN + this.entity.m_217043_().m_188503_(WANDER_INTERVAL_MAX - WANDER_INTERVAL_MIN);
            this.sitCooldown = SIT_COOLDOWN_MIN   + this.entity.m_217043_().m_188503_(SIT_COOLDOWN_MAX   - SIT_COOLDOWN_MIN);
            this.sitDuration = 0;
            this.entity.setIsSitting(false);
    }

    @Override
    public void m_8041_() {
        this.entity.m_21573_().m_26573_();
        this.entity.setIsSitting(false);
        this.wanderTimer = 0;
        this.sitCooldown = 0;
        this.sitDuration = 0;
    }

    @Override
    public void m_8037_() {
        if (this.entity.isSitting()) {
            // The decrement comes before the test, so a duration rolled to 100 keeps it seated for
            // 100 ticks. Standing up rerolls both standing timers, so the next sit needs a full
            // new cooldown.
            if (--this.sitDuration <= 0) {
                this.entity.setIsSitting(false);
                this.sitCooldown = SIT_COOLDOWN_MIN + this.entity.m_217043_().m_188503_(SIT_COOLDOWN_MAX - SIT_COOLDOWN_MIN);
                this.wanderTimer = WANDER_INTERVAL_MIN + this.entity.m_217043_().m_188503_(WANDER_INTERVAL_MAX - WANDER_INTERVAL_MIN);
            }
            return;
        }

        // Reached only while standing, so the cooldown is frozen during a sit. When it expires,
        // sitting takes the tick and the wander countdown is not touched.
        if (--this.sitCooldown <= 0) {
            this.entity.m_21573_().m_26573_();
            this.entity.setIsSitting(true);
            this.sitDuration = SIT_DURATION_MIN + this.entity.m_217043_().m_188503_(SIT_DURATION_MAX - SIT_DURATION_MIN);
            return;
        }

        // The interval is rerolled before the destination is tried. A null position or a failed
        // check on the block at the destination therefore waits a whole new interval instead of
        // retrying every tick.
        if (--this.wanderTimer <= 0) {
            this.wanderTimer = WANDER_INTERVAL_MIN + this.entity.m_217043_().m_188503_(WANDER_INTERVAL_MAX - WANDER_INTERVAL_MIN);
            Vec3 dest = DefaultRandomPos.m_148403_(this.entity, WANDER_RADIUS, 3);
            if (dest != null) {
                BlockPos pos = BlockPos.m_274446_(dest);
                if (this.entity.m_9236_().m_8055_(pos).m_60812_(this.entity.m_9236_(), pos).m_83281_()) {
                    this.entity.m_21573_().m_26519_(dest.f_82479_, dest.f_82480_, dest.f_82481_, DOCILE_SPEED);
                }
            }
        }
    }
}
