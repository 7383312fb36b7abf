package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.BaseSCPZombieEntity;
import net.soldanor.csscp.Entity.Mobs.BaseSCP008ZombieEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

import org.jetbrains.annotations.Nullable;

/**
 * Handles the CHASE → attack → target acquisition loop for SCP-008 zombies.
 */
public class SCP008ZombieAttackGoal extends Goal {

    /* ---- tuning ---- */
    private static final double MOVE_SPEED        = 1.00;   // speed while chasing
    private static final double MELEE_RANGE_SQ    = 4.0;    // squared melee reach
    private static final double ABANDON_RANGE_SQ  = 576.0;  // 24 blocks — drop target if further
    private static final double ATTACK_SCAN_RANGE = 16.0;
    private static final int    ATTACK_COOLDOWN   = 20;     // 1 s between swings
    private static final int    TARGET_RESCAN_TICKS = 20;   // re-scan for closer target every second

    private final BaseSCP008ZombieEntity zombie;
    @Nullable
    private LivingEntity target    = null;
    private int attackCooldown     = 0;
    private int rescanTimer        = 0;

    public SCP008ZombieAttackGoal(BaseSCP008ZombieEntity zombie) {
        this.zombie = zombie;
        // Claims both movement and look control, so no other goal needing either can run alongside
        // this one.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    // ---- lifecycle ----

    @Override
    public boolean m_8036_() {
        if (zombie.getCurrentState() != BaseSCPZombieEntity.ZombieState.CHASE) return false;

        // The target is picked fresh each time the goal starts, rather than reusing whatever the
        // idle scan set.
        target = zombie.findNearestAttackTarget(ATTACK_SCAN_RANGE);
        if (target == null) {
            // No valid target — return to idle
            zombie.m_6710_(null);
            // A failed start check drops CHASE back to IDLE, so the idle goal resumes scanning
            // instead of the zombie sitting in CHASE with nothing to chase.
            zombie.changeState(BaseSCPZombieEntity.ZombieState.IDLE);
            return false;
        }
        // Lock onto the found target
        zombie.m_6710_(target);
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (zombie.getCurrentState() != BaseSCPZombieEntity.ZombieState.CHASE) return false;
        if (target == null || !target.m_6084_() || target.m_213877_()) return false;
        if (!zombie.canTargetEntity(target)) return false;
        // 576 is 24 squared, so a target more than 24 blocks away ends the chase.
        return zombie.m_20280_(target) <= ABANDON_RANGE_SQ;
    }

    @Override
    public void m_8056_() {
        attackCooldown   = 0;
        rescanTimer      = 0;
    }

    @Override
    public void m_8041_() {
        // Every way out of the goal ends here, including the early returns in m_8037_ that only
        // null the field, so the mob's target and path are always cleared together.
        zombie.m_6710_(null);
        target           = null;
        attackCooldown   = 0;
        rescanTimer      = 0;
        zombie.m_21573_().m_26573_();

        // Force back to IDLE when loss-of-target stops us
        if (zombie.getCurrentState() == BaseSCPZombieEntity.ZombieState.CHASE) {
            zombie.changeState(BaseSCPZombieEntity.ZombieState.IDLE);
        }
    }

    @Override
    public void m_8037_() {
        if (target == null || !target.m_6084_() || target.m_213877_()) {
            // Current target is gone — clear it so the goal stops on the next continue check
            target = null;
            return;
        }

        if (!zombie.canTargetEntity(target)) {
            // Target is no longer valid — clear and stop moving
            target = null;
            zombie.m_21573_().m_26573_();
            return;
        }

        double distSq = zombie.m_20280_(target);

        // Out of chase range — clear target and stop moving
        if (distSq > ABANDON_RANGE_SQ) {
            target = null;
            zombie.m_21573_().m_26573_();
            return;
        }

        // Periodically double-check: if a different valid target is now closer, switch to it
        if (rescanTimer <= 0) {
            rescanTimer = TARGET_RESCAN_TICKS;
            LivingEntity better = zombie.findNearestAttackTarget(ATTACK_SCAN_RANGE);
            // The scan may return the current target again; only a different entity causes a
            // switch.
            if (better != null && better != target) {
                target = better;
                zombie.m_6710_(target);
            }
        } else {
            rescanTimer--;
        }

        // Always face the target
        zombie.m_21563_().m_24960_(target, 30f, 30f);
        zombie.m_21573_().m_5624_(target, MOVE_SPEED);

        // Counting down before the check gives one swing every 20 ticks: it is set to 20 and
        // reaches 0 on the 20th tick after.
        if (attackCooldown > 0) attackCooldown--;

        // A swing needs all three: within 2 blocks (4 is 2 squared), m_142582_ true, and the
        // cooldown spent.
        if (distSq <= MELEE_RANGE_SQ && zombie.m_142582_(target) && attackCooldown <= 0) {
            attackCooldown = ATTACK_COOLDOWN;
            zombie.m_7327_(target);
        }
    }
}
