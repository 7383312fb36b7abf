package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP2295Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Walk Goal
 * Runs in the IDLE state and walks towards the target. Once close enough, changes to PATCHWORKING.
 * Target must still be valid and injured, or changes to RESTING.
 *  If the target dies or is too far away, changes back to RESTING and clears current target.
 *  Healing requirements are checked again before entity is healed in the PATCHWORKING GOAL.
 */
public class SCP2295WalkGoal extends Goal {

    private static final double WALK_SPEED            = 0.9D;
    /**
     * 1.0 squared, so the hand-off happens within 1 block. That is inside PatchworkGoal's
     * 1.5-block range, which sends her back to IDLE when exceeded.
     */
    private static final double STOP_RANGE_SQ         = 1.0D; // stop walking when within 1 block
    /**
     * 32 * 32 = 1024.
     */
    private static final double ABANDON_RANGE_SQ      = 32.0D * 32.0D; // give up if target drifts this far
    private static final float  HEAL_HEALTH_FRACTION  = 0.75f;

    private final SCP2295Entity entity;

    public SCP2295WalkGoal(SCP2295Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    private static boolean needsHealing(LivingEntity target) {
        return target.m_21223_() < target.m_21233_() * HEAL_HEALTH_FRACTION;
    }

    @Override
    public boolean m_8036_() {
        return entity.getCurrentState() == SCP2295Entity.State.IDLE
                && entity.m_5448_() != null
                && entity.hasStuffingForHeal()
                && !entity.isInactive();
    }

    @Override
    public boolean m_8045_() {
        if (entity.getCurrentState() != SCP2295Entity.State.IDLE) return false;
        if (!entity.hasStuffingForHeal() || entity.isInactive()) return false;

        LivingEntity target = entity.m_5448_();
        if (target == null || !target.m_6084_() || target.m_213877_()) return false;

        // Only enforce player-specific conditions when targeting a player
        if (target instanceof Player player
                && (player.m_7500_() || player.m_5833_())) {
            return false;
        }

        // A distance exactly at the limit still continues.
        return !(entity.m_20280_(target) > ABANDON_RANGE_SQ);
    }

    @Override
    public void m_8056_() {
        entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8041_() {
        entity.m_21573_().m_26573_();
        // Only resets if still IDLE, so a hand-off to PATCHWORKING or a RESTING set by the tick
        // survives.
        if (entity.getCurrentState() == SCP2295Entity.State.IDLE) {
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

        // Health is rechecked every tick. Example: with max 20, a target healed to 15 cancels the
        // walk and clears the target.
        if (!needsHealing(target)) {
            entity.m_6710_(null);
            entity.changeState(SCP2295Entity.State.RESTING);
            return;
        }

        entity.m_21563_().m_24960_(target, 30.0F, 30.0F);

        double distSq = entity.m_20280_(target);

        if (distSq <= STOP_RANGE_SQ) {
            // Close enough - hand off to PatchworkGoal
            entity.m_21573_().m_26573_();
            entity.changeState(SCP2295Entity.State.PATCHWORKING);
            return;
        }

        // Keep walking - re-issue path so it stays current as the target moves
        entity.m_21573_().m_26536_(entity.m_21573_().m_6570_(target, 0), WALK_SPEED);
    }
}
