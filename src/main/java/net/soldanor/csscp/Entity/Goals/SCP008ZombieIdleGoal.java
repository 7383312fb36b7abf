package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.BaseSCPZombieEntity;
import net.soldanor.csscp.Entity.Mobs.BaseSCP008ZombieEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * Handles IDLE-state behaviour for SCP-008 zombies:
 * periodic target scans and short wanders.
 *
 * Wandering rules:
 *   - Waits a short random linger (20 – 79 ticks) between strolls
 *   - Picks a random position within STROLL_RADIUS via DefaultRandomPos
 *   - When a linger ends, there is a STROLL_CHANCE (75 %) to try wandering; otherwise it keeps standing
 *   - Retries up to STROLL_ATTEMPTS to find a block without a solid block two above it
 *   - Always walks at STROLL_SPEED
 */
public class SCP008ZombieIdleGoal extends Goal {

    /* ---- timing ---- */
    private static final int    TARGET_SCAN_INTERVAL = 40;
    private static final double ATTACK_SCAN_RANGE    = 16.0;

    /* ---- wander tuning ---- */
    private static final int    WANDER_LINGER_MIN    = 20;
    private static final int    WANDER_LINGER_RANGE  = 60;

    private static final double STROLL_SPEED         = 0.75;
    private static final double STROLL_RADIUS        = 10.0;

    private static final float  STROLL_CHANCE        = 0.75f; // 75 % wander, 25 % idle stand

    private static final int    STROLL_ATTEMPTS      = 12;

    /* ---- state ---- */
    private final BaseSCP008ZombieEntity zombie;

    private int targetScanTimer = 0;
    private int wanderTimer     = 0;
    private boolean strolling   = false;

    public SCP008ZombieIdleGoal(BaseSCP008ZombieEntity zombie) {
        this.zombie = zombie;
        // Only MOVE is claimed, so a look goal may run at the same time.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    // ---- lifecycle ----

    @Override
    public boolean m_8036_() {
        // This goal and the attack goal hand control back and forth only through changeState.
        return zombie.getCurrentState() == BaseSCPZombieEntity.ZombieState.IDLE;
    }

    @Override
    public boolean m_8045_() {
        return zombie.getCurrentState() == BaseSCPZombieEntity.ZombieState.IDLE;
    }

    @Override
    public boolean m_183429_() { return true; }

    @Override
    public void m_8056_() {
        strolling       = false;
        // With both timers at 0, the first tick scans for a target and rolls for a stroll straight
        // away.
        targetScanTimer = 0;
        wanderTimer     = 0;
    }

    @Override
    public void m_8041_() {
        zombie.m_21573_().m_26573_();
        strolling = false;
    }

    @Override
    public void m_8037_() {
        // The scan runs first. If it switches to CHASE, the state check below skips wandering, so
        // no stroll starts on the way out.
        tickTargetScan();
        if (zombie.getCurrentState() != BaseSCPZombieEntity.ZombieState.IDLE) return;
        tickWander();
    }

    // ---- target scan ----

    private void tickTargetScan() {
        if (targetScanTimer > 0) {
            targetScanTimer--;
            return;
        }
        // In practice a scan runs every 41 ticks: the timer is set to 40, counted down to 0, and
        // the scan runs on the next tick.
        targetScanTimer = TARGET_SCAN_INTERVAL;

        LivingEntity found = zombie.findNearestAttackTarget(ATTACK_SCAN_RANGE);
        if (found != null) {
            // This target is provisional; the attack goal picks its own when it starts.
            zombie.m_6710_(found);
            zombie.changeState(BaseSCPZombieEntity.ZombieState.CHASE);
        }
    }

    // ---- wander ----

    private void tickWander() {
        // Already strolling: check if navigation finished
        if (strolling) {
            // The linger restarts only once navigation stops, whether the zombie arrived or the
            // path gave up.
            if (!zombie.m_21573_().m_26572_()) {
                strolling = false;
                resetWanderTimer();
            }
            return;
        }

        // Still lingering between strolls
        if (wanderTimer > 0) {
            wanderTimer--;
            return;
        }

        // Lingering is over. Decide whether to wander or keep standing still.
        if (zombie.m_217043_().m_188501_() < STROLL_CHANCE) {
            if (tryStartStroll()) return; // started — will check navigation next tick
        }

        // Either we chose not to wander this cycle, or every stroll attempt failed.
        resetWanderTimer();
    }

    /**
     * Attempts to navigate to a random position within STROLL_RADIUS using
     * DefaultRandomPos.
     * Returns true if a valid destination was found and navigation was started.
     * Tries up to STROLL_ATTEMPTS before giving up.
     */
    private boolean tryStartStroll() {
        for (int i = 0; i < STROLL_ATTEMPTS; i++) {
            // Horizontal range 10 (STROLL_RADIUS cast to int), vertical range 2. A null result
            // just uses up one of the 12 attempts.
            Vec3 candidate = DefaultRandomPos.m_148403_(zombie, (int) STROLL_RADIUS, 2);
            if (candidate == null) continue;

            BlockPos bp = BlockPos.m_274561_(candidate.f_82479_, candidate.f_82480_, candidate.f_82481_);

            // Skip spots with solid blocks just above the walkable block (low ceilings, etc.)
            if (zombie.m_9236_().m_8055_(bp.m_6630_(2)).m_280296_()) continue;

            zombie.m_21573_().m_26519_(candidate.f_82479_, candidate.f_82480_, candidate.f_82481_, STROLL_SPEED);
            strolling = true;
            return true;
        }
        // The caller then restarts the linger, so a failed search waits just like a skipped
        // stroll.
        return false;
    }

    private void resetWanderTimer() {
        // Gives 20 to 79 ticks: 20 plus a roll of 0 to 59.
        wanderTimer = WANDER_LINGER_MIN + zombie.m_217043_().m_188503_(WANDER_LINGER_RANGE);
    }
}
