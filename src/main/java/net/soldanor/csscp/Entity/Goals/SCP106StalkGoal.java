package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP106Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * Goal used during STALKING state for SCP-106.
 * Behaviour:
 * - Drives the entity toward the locked target at reduced speed.
 * - Drives on XZ only; vertical velocity is held at zero.
 * - Keeps a private stalkTimer countdown.
 * - When the countdown hits zero: calls entity.commenceChase().
 * - On target loss mid-stalk: calls entity.initiateTransitionTo(RESTING).
 */
public class SCP106StalkGoal extends Goal {

    /**
     * Stalk length is 200 plus a random offset below 1400 ticks, between 10 and 80 seconds at 20
     * ticks per second.
     */
    private static final int STALK_TIMER_MIN = 200;
    private static final int STALK_TIMER_MAX = 1600;
    private static final double STALK_SPEED = 0.14D;  // blocks/tick drive speed
    private static final double CLOSE_RANGE = 3.0D;   // stop when this close

    private final SCP106Entity entity;
    private int stalkTimer;

    public SCP106StalkGoal(SCP106Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return entity.getCurrentState() == SCP106Entity.State.STALKING
                && !entity.isTransitionLocked();
    }

    @Override
    public boolean m_8045_() {
        return m_8036_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8056_() {
        entity.m_21573_().m_26573_();
        // Zero any residual velocity so we start cleanly.
        entity.m_20256_(Vec3.f_82478_);
        stalkTimer = STALK_TIMER_MIN + entity.m_217043_().m_188503_(STALK_TIMER_MAX - STALK_TIMER_MIN);
    }

    @Override
    public void m_8041_() {
        entity.m_20256_(Vec3.f_82478_);
        entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = entity.m_5448_();
        // A lost target is kept while resting; an invalid one is also cleared first.
        if (target == null || !target.m_6084_()) {
            entity.initiateTransitionTo(SCP106Entity.State.RESTING);
            return;
        }
        if (!entity.isValidTarget(target)) {
            entity.m_6710_(null);
            entity.initiateTransitionTo(SCP106Entity.State.RESTING);
            return;
        }

        driveUndergroundToward(target);

        // The chase starts only after this tick's drive has been applied.
        if (--stalkTimer <= 0) {
            entity.commenceChase();
        }
    }

    /**
     * Manually move the entity toward the target on the XZ plane only.
     * Vertical velocity is held at zero.
     */
    private void driveUndergroundToward(LivingEntity target) {
        double dx = target.m_20185_() - entity.m_20185_();
        double dz = target.m_20189_() - entity.m_20189_();
        double horizDist = Math.sqrt(dx * dx + dz * dz);

        // CLOSE_RANGE is horizontal only; a target straight above or below still counts as close.
        if (horizDist <= CLOSE_RANGE) {
            // Close enough — stop moving.
            entity.m_20256_(Vec3.f_82478_);
            return;
        }

        double speed = Math.min(STALK_SPEED, horizDist);
        // Y is forced to 0 every tick, so the entity neither falls nor rises while stalking.
        entity.m_20334_(
                (dx / horizDist) * speed,
                0.0D,
                (dz / horizDist) * speed
        );
    }
}
