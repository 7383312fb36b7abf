/*
 * Runs SCP-049's chase and melee while he is in the AGGRO state and his obsession is at or above
 * THRESHOLD_AGGRO. The start check picks the nearest valid obsession target and stores it, and
 * start passes that stored target to the entity. Each tick re-checks the target, then faces it,
 * paths to it and swings within melee reach on a 20-tick cooldown. A protected player who is not
 * exempt is not hit; the goal holds still and strips one armor piece after each random delay
 * instead. Stop clears the target, both counters and the path.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Handles the AGGRO state for SCP-049 while he is coherent (obsession >= 40).
 *
 * Merged responsibilities:
 *   - Target acquisition (valid obsession targets within radius)
 *   - Pathing and melee attack
 *   - Armor-strip at melee range on protected players
 *
 * This goal is SUSPENDED when obsession drops below 40.
 */
public class SCP049AggroGoal extends Goal {

    private static final double SCAN_RADIUS         = 32.0;
    /**
     * Squared distance: 1536 is about 39.2 squared, so the target is dropped once it is more than
     * about 39 blocks away.
     */
    private static final double ABANDON_RANGE_SQ    = 1536.0;
    private static final double MELEE_RANGE_SQ      = 4.0;   // 2 blocks squared
    private static final int ATTACK_COOLDOWN        = 20;
    private static final double MOVE_SPEED          = 0.95;
    /**
     * The strip delay is 50 plus a random int below 70, so 50 to 119 ticks.
     */
    private static final int MIN_ARMOR_REMOVAL_TIME = 50;
    private static final int MAX_ARMOR_REMOVAL_TIME = 120;

    private final SCP049Entity scp;
    private LivingEntity target      = null;
    private int attackCooldown       = 0;
    private int armorStripTimer      = 0;
    /**
     * Starts at the minimum, so the first strip comes after 50 ticks in reach; later delays are
     * rolled at random.
     */
    private int armorStripDuration   = MIN_ARMOR_REMOVAL_TIME;

    public SCP049AggroGoal(SCP049Entity scp) {
        this.scp = scp;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    // ---- goal lifecycle ----

    @Override
    public boolean m_8036_() {
        if (scp.getCurrentState() != SCP049Entity.State.AGGRO) return false;
        // This threshold is the same one SCP049IdleGoal uses for its agitated check.
        if (scp.getObsession() < SCP049Entity.THRESHOLD_AGGRO) return false;

        LivingEntity found = findTarget();
        if (found == null) return false;
        // Kept here because start reads this field to set the entity's target.
        target = found;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (scp.getCurrentState() != SCP049Entity.State.AGGRO) return false;
        if (scp.getObsession() < SCP049Entity.THRESHOLD_AGGRO) return false;
        if (target == null || !target.m_6084_() || target.m_213877_()) return false;
        if (!scp.isValidObsessionTarget(target)) return false;
        return scp.m_20280_(target) <= ABANDON_RANGE_SQ;
    }

    @Override
    public void m_8056_() {
        attackCooldown = 0;
        armorStripTimer = 0;
        armorStripDuration = MIN_ARMOR_REMOVAL_TIME;
        scp.m_6710_(target);
    }

    @Override
    public void m_8041_() {
        scp.m_6710_(null);
        target = null;
        attackCooldown = 0;
        armorStripTimer = 0;
        scp.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // While stunned nothing runs, so the attack cooldown and strip timer stay frozen.
        if (scp.isStunned()) return;
        // Clearing the target makes the next continue check fail, so stop runs and resets the
        // rest.
        if (target == null || !target.m_6084_()) { target = null; return; }
        if (!scp.isValidObsessionTarget(target)) {
            target = null;
            scp.m_21573_().m_26573_();
            return;
        }

        double distSq = scp.m_20280_(target);
        if (distSq > ABANDON_RANGE_SQ) {
            target = null;
            scp.m_21573_().m_26573_();
            return;
        }


        // Face target
        scp.m_21563_().m_24960_(target, 30.0f, 30.0f);
        // Navigation is re-issued every tick, so the path follows a moving target.
        scp.m_21573_().m_5624_(target, MOVE_SPEED);

        // Reset armor strip timer if not in melee range
        if (distSq > MELEE_RANGE_SQ) armorStripTimer = 0;

        if (distSq <= MELEE_RANGE_SQ && scp.m_142582_(target)) {
            // Player armor check
            if (target instanceof Player player && !isExemptPlayer(player)
                    && scp.isProtectedFromAttack(player)) {
                // Returning here skips the attack and the cooldown countdown, so a protected
                // player is never hit while armor is being stripped.
                tickArmorStrip(player);
                return;
            }

            // The cooldown drops by one per tick in either branch: after a swing it reads 20,
            // counts down over 20 ticks, and the next swing lands on the 21st tick.
            if (attackCooldown > 0) { attackCooldown--; return; }
            attackCooldown = ATTACK_COOLDOWN;
            scp.m_7327_(target);
        } else if (attackCooldown > 0) {
            attackCooldown--;
        }
    }

    // ---- armor strip ----

    private void tickArmorStrip(Player player) {
        // Navigation was started earlier this tick, so stopping it here keeps him still while
        // stripping.
        scp.m_21573_().m_26573_();
        scp.m_21563_().m_24960_(player, 30.0f, 30.0f);
        armorStripTimer++;

        if (armorStripTimer >= armorStripDuration) {
            scp.stripOneArmorPiece(player);
            armorStripTimer = 0;
            armorStripDuration = MIN_ARMOR_REMOVAL_TIME + scp.m_217043_().m_188503_(MAX_ARMOR_REMOVAL_TIME - MIN_ARMOR_REMOVAL_TIME);
        }
    }

    private boolean isExemptPlayer(Player player) {
        // Creative, spectator and invulnerable players
        return player.m_7500_() || player.m_5833_() || player.m_20147_();
    }

    // ---- targeting ----

    private LivingEntity findTarget() {
        // The box is the bounding box grown by 32 on every side, so its corners reach further than
        // 32 blocks.
        List<LivingEntity> candidates = scp.m_9236_().m_6443_(LivingEntity.class,
            scp.m_20191_().m_82400_(SCAN_RADIUS),
            scp::isValidObsessionTarget);

        // Picks the candidate with the smallest squared distance; with no candidates it yields
        // null and the goal does not start.
        return candidates.stream()
            .min(Comparator.comparingDouble(scp::m_20280_))
            .orElse(null);
    }
}
