package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP2295Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class SCP2295PatchworkGoal extends Goal {

    /**
     * 60 ticks.
     */
    private static final int    HEAL_DELAY_TICKS   = 3 * 20;    // 3 s
    /**
     * 1.5 * 1.5 = 2.25.
     */
    private static final double CLOSE_RANGE_SQ     = 1.5 * 1.5; // must be ≤ 1.5 m
    private static final double ABANDON_RANGE_SQ   = 8.0 * 8.0; // abandon if target strays > 8 m
    private static final float  HEAL_HEALTH_FRACTION = 0.75f;   // heal only below 75%

    private final SCP2295Entity entity;
    private int     healTimer  = 0;
    private boolean healFired  = false;

    public SCP2295PatchworkGoal(SCP2295Entity entity) {
        this.entity = entity;
        // MOVE to hold still; LOOK to face the target during the heal delay
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    private static boolean needsHealing(LivingEntity target) {
        return target.m_21223_() < target.m_21233_() * HEAL_HEALTH_FRACTION;
    }

    @Override
    public boolean m_8036_() {
        // Start and continue share these checks. Target validity and range are handled in the
        // tick, which changes state and so ends the goal.
        return entity.getCurrentState() == SCP2295Entity.State.PATCHWORKING
                && entity.m_5448_() != null
                && entity.hasStuffingForHeal()
                && !entity.isInactive();
    }

    @Override
    public boolean m_8045_() {
        return entity.getCurrentState() == SCP2295Entity.State.PATCHWORKING
                && entity.m_5448_() != null
                && entity.hasStuffingForHeal()
                && !entity.isInactive();
    }

    @Override
    public void m_8056_() {
        entity.m_21573_().m_26573_();
        entity.m_20256_(Vec3.f_82478_);
        // Reset on every activation, so each run waits the full 60 ticks and heals at most once.
        healTimer = HEAL_DELAY_TICKS;
        healFired = false;
    }

    @Override
    public void m_8041_() {
        entity.m_21573_().m_26573_();
        entity.m_20256_(Vec3.f_82478_);
        // Only falls back to RESTING if still PATCHWORKING, so the IDLE hand-back set by the tick
        // is not overwritten.
        if (entity.getCurrentState() == SCP2295Entity.State.PATCHWORKING) {
            entity.changeState(SCP2295Entity.State.RESTING);
        }
    }

    @Override
    public void m_8037_() {
        LivingEntity target = entity.m_5448_();
        if (target == null || !target.m_6084_() || target.m_213877_()) {
            entity.m_6710_(null);
            entity.changeState(SCP2295Entity.State.RESTING);
            return;
        }

        // Creative and spectator players are never healed
        if (target instanceof Player player
                && (player.m_7500_() || player.m_5833_())) {
            entity.m_6710_(null);
            entity.changeState(SCP2295Entity.State.RESTING);
            return;
        }

        double distSq = entity.m_20280_(target);

        if (distSq > ABANDON_RANGE_SQ) {
            // Target drifted too far - give up
            entity.m_6710_(null);
            entity.changeState(SCP2295Entity.State.RESTING);
            return;
        }

        // Out of reach - hand back to walking
        if (distSq > CLOSE_RANGE_SQ) {
            entity.m_21573_().m_26573_();
            entity.m_20256_(Vec3.f_82478_);
            // The target is kept, so SCP2295WalkGoal, which needs IDLE and a non-null target,
            // resumes the approach.
            entity.changeState(SCP2295Entity.State.IDLE);
            return;
        }

        // Close enough - stand still and face the target
        entity.m_21573_().m_26573_();
        // Keeps only vertical velocity, which stops horizontal drift while gravity still applies.
        entity.m_20256_(entity.m_20184_().m_82542_(0, 1, 0));
        entity.m_21563_().m_24960_(target, 30.0F, 30.0F);

        // Finishing happens on the tick after the heal attempt, provided the target is still
        // within 1.5 blocks.
        if (healFired) {
            // Heal attempt already done - finish
            entity.m_6710_(null);
            entity.changeState(SCP2295Entity.State.RESTING);
            return;
        }

        // Count down to heal
        entity.tickHealParticles();
        // Pre-decrement: with 60 the heal check runs on the 60th tick spent in range.
        if (--healTimer <= 0) {
            // Time is up. Re-check health to catch any
            // mid-countdown HP changes.
            float threshold = target.m_21233_() * HEAL_HEALTH_FRACTION;
            // If the target rose to 75% or more during the countdown, no stuffing is spent and no
            // heal happens.
            if (target.m_21223_() < threshold) {
                entity.consumeStuffingForHeal();
                // Restores health to the maximum, consuming one stuffing per heal.
                target.m_21153_(target.m_21233_());
            }
            // Mark done regardless of whether we actually healed
            healFired = true;
        }
    }
}
