package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.BaseSCPZombieEntity;
import net.soldanor.csscp.Entity.Mobs.BaseSCP049ZombieEntity;
import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

import org.jetbrains.annotations.Nullable;

/**
 * Drives a BaseSCP049ZombieEntity through its CHASE state.
 * Picks the best target each time it starts chasing:
 *   - SCP-049's current primary target (if valid, visible and within 16 blocks)
 *   - Otherwise the nearest attack target within 16 blocks
 *
 * Manages navigation, look direction, and melee attacks.
 * When the target is lost or too far away, returns the zombie to IDLE.
 * Re-evaluates its target every second in case 049's target changes.
 */
public class SCP049ZombieAttackGoal extends Goal {

    private static final double MOVE_SPEED         = 1.0;
    private static final double MELEE_RANGE_SQ     = 2.0 * 2.0;
    private static final double ABANDON_RANGE_SQ   = 24.0 * 24.0;
    private static final double ATTACK_SCAN_RANGE  = 16.0;
    private static final double LEADER_SCAN_RANGE  = 24.0;
    private static final int    ATTACK_COOLDOWN    = 20;
    private static final int    TARGET_RESCAN_TICKS = 20;

    private final BaseSCP049ZombieEntity zombie;
    @Nullable private LivingEntity target = null;
    private int attackCooldown  = 0;
    private int rescanTimer     = 0;

    public SCP049ZombieAttackGoal(BaseSCP049ZombieEntity zombie) {
        this.zombie = zombie;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    // ------------------------------------------------------------------ //
    //  Goal API                                                             //
    // ------------------------------------------------------------------ //

    @Override
    public boolean m_8036_() {
        // This has side effects: a zombie in CHASE with no valid target is dropped back to IDLE
        // right here.
        if (zombie.getCurrentState() != BaseSCPZombieEntity.ZombieState.CHASE) return false;
        target = selectBestTarget();
        if (target == null) {
            zombie.m_6710_(null);
            zombie.changeState(BaseSCPZombieEntity.ZombieState.IDLE);
            return false;
        }
        zombie.m_6710_(target);
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (zombie.getCurrentState() != BaseSCPZombieEntity.ZombieState.CHASE) return false;
        if (target == null || !target.m_6084_() || target.m_213877_()) return false;
        // Targets are dropped beyond 24 blocks but only picked within 16, leaving slack so a
        // fleeing target is not lost at once.
        if (!zombie.canTargetEntity(target)) return false;
        // Abandon if the target walks far away (will be re-picked next canUse)
        return zombie.m_20280_(target) <= ABANDON_RANGE_SQ;
    }

    @Override
    public void m_8056_() {
        attackCooldown = 0;
        rescanTimer    = 0;
    }

    @Override
    public void m_8041_() {
        zombie.m_6710_(null);
        target         = null;
        attackCooldown = 0;
        rescanTimer    = 0;
        zombie.m_21573_().m_26573_();
        // Only leaves CHASE; any other state set meanwhile is kept.
        if (zombie.getCurrentState() == BaseSCPZombieEntity.ZombieState.CHASE) {
            zombie.changeState(BaseSCPZombieEntity.ZombieState.IDLE);
        }
    }

    @Override
    public void m_8037_() {
        // Clearing target makes canContinueToUse() end the goal on its next check.
        if (target == null || !target.m_6084_() || target.m_213877_()) {
            target = null;
            return;
        }

        if (!zombie.canTargetEntity(target)) {
            target = null;
            zombie.m_21573_().m_26573_();
            return;
        }

        double distSq = zombie.m_20280_(target);
        if (distSq > ABANDON_RANGE_SQ) {
            target = null;
            zombie.m_21573_().m_26573_();
            return;
        }

        // Periodically re-evaluate the best target
        if (rescanTimer <= 0) {
            // start() zeroes the timer, so the first tick rescans. After that, setting 20 and
            // counting down means a rescan every 21 ticks.
            rescanTimer = TARGET_RESCAN_TICKS;
            LivingEntity better = selectBestTarget();
            if (better != null && better != target) {
                target = better;
                zombie.m_6710_(target);
                distSq = zombie.m_20280_(target);
            }
        } else {
            rescanTimer--;
        }

        zombie.m_21563_().m_24960_(target, 30f, 30f);
        // Re-issued every tick so the path follows a moving target.
        zombie.m_21573_().m_5624_(target, MOVE_SPEED);

        // The cooldown runs down every tick, in range or not. Set to 20 after a hit, it reaches 0
        // exactly 20 ticks later, allowing one hit per 20 ticks.
        if (attackCooldown > 0) attackCooldown--;

        if (distSq <= MELEE_RANGE_SQ && zombie.m_142582_(target)) {
            if (attackCooldown <= 0) {
                attackCooldown = ATTACK_COOLDOWN;
                zombie.m_7327_(target);
            }
        }
    }

    // ------------------------------------------------------------------ //
    //  Target selection
    // ------------------------------------------------------------------ //

    @Nullable
    private LivingEntity selectBestTarget() {
        // Priority 1: live 049's target — kept within 16 blocks of this zombie
        SCP049Entity leader = zombie.findNearestSCP049(LEADER_SCAN_RANGE);
        // The 049 is searched within 24 blocks, but its target must be visible to this zombie and
        // within 16 blocks (256 = 16²).
        if (leader != null) {
            LivingEntity leaderTarget = leader.getPrimaryTarget();
            if (leaderTarget != null
                    && zombie.canTargetEntity(leaderTarget)
                    && zombie.m_142582_(leaderTarget)
                    && zombie.m_20280_(leaderTarget) <= 256.0) {
                return leaderTarget;
            }
        }
        // Priority 2: nearest valid target
        return zombie.findNearestAttackTarget(ATTACK_SCAN_RANGE);
    }
}
