package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.BaseSCPZombieEntity;
import net.soldanor.csscp.Entity.Mobs.BaseSCP049ZombieEntity;
import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

// ---------------------------------------------------------------------------
// Follow goal (IDLE state driver)
// ---------------------------------------------------------------------------

/**
 * Drives a zombie while it is in the {@link BaseSCPZombieEntity.ZombieState#IDLE} state.
 *
 * <h3>Following SCP-049</h3>
 * The zombie trails at a world position derived from the leader's
 * <em>movement direction</em> ({@value #TRAIL_DISTANCE} blocks behind plus a
 * per-entity extra depth and perpendicular offset), rather than from the
 * zombie's own approach angle. This means all following zombies cluster in
 * the wake of the nearest SCP-049.
 *
 * The goal can start and continue as long as the zombie is in IDLE state.
 * All actual movement is issued from {@link #m_8037_()}, which is called each
 * tick while the goal is active.
 *
 * <h3>Independent target acquisition</h3>
 * Each zombie passively scans for a chase target every 40 ticks, even while
 * following SCP-049. When an independent target is found the zombie immediately
 * transitions to CHASE and stops following.
 *
 * <h3>Seeing SCP-049 attack → attack that target</h3>
 * If the leader is actively attacking (AGGRO state) someone that the zombie
 * itself can also see and that is within chase range (≤ 16 blocks), a counter
 * accumulates. After {@value #ATTACK_THRESHOLD} consecutive ticks (≈ 3 seconds)
 * the zombie adopts the leader's target and transitions to CHASE. Below the
 * threshold the zombie follows patiently. If the zombie loses sight of that
 * target, the observed counter resets immediately.
 *
 * <h3>No SCP-049 in range → wander</h3>
 * Zombies that cannot detect any SCP-049 within {@value #FOLLOW_SCAN_RANGE} blocks
 * amble around with occasional strolls.
 */
public class SCP049ZombieFollowGoal extends Goal {

    // -----------------------------------------------------------------------
    // Tunables — follow logic
    // -----------------------------------------------------------------------

    /** Radius (blocks) within which we look for SCP-049 to follow. */
    private static final double FOLLOW_SCAN_RANGE = 24.0;

    /**
     * Zombie will not re-path if it is already this close to its leader
     * (5 blocks squared for cheap comparison without sqrt).
     */
    private static final double FOLLOW_TRIGGER_DIST_SQ = 5.0 * 5.0;

    /**
     * Distance (blocks) the zombie tries to stay <em>behind</em> SCP-049
     * along its movement direction.  This is a minimum gap; the actual
     * target is this plus a small per-entity extra to prevent pile-ups.
     */
    private static final double TRAIL_DISTANCE = 2.0;

    /** Movement speed while following SCP-049. */
    private static final double FOLLOW_SPEED = 0.9;

    // -----------------------------------------------------------------------
    // Tunables — wander / stroll logic
    // -----------------------------------------------------------------------

    private static final double STROLL_SPEED  = 0.75;
    private static final double STROLL_RADIUS = 8.0;
    private static final float  STROLL_CHANCE = 0.4f;
    private static final int    STROLL_ATTEMPTS = 8;

    private static final int WANDER_LINGER_MIN   = 60;
    private static final int WANDER_LINGER_RANGE = 100;

    // -----------------------------------------------------------------------
    // Tunables — scan intervals
    // -----------------------------------------------------------------------

    /** Ticks between SCP-049 scans while following or wandering. */
    private static final int SCP_SCAN_INTERVAL = 20;

    /** Ticks between independent target acquisition scans. */
    private static final int TARGET_SCAN_INTERVAL = 40;

    /** Chase range for independent target acquisition (blocks). */
    private static final double ATTACK_SCAN_RANGE = 16.0;

    /**
     * How many consecutive ticks the zombie must spend seeing SCP-049 attack
     * a visible target before it joins the attack instead of continuing to follow.
     */
    private static final int ATTACK_THRESHOLD = 60;

    // -----------------------------------------------------------------------
    // State
    // -----------------------------------------------------------------------

    private final BaseSCP049ZombieEntity zombie;

    /** Per-entity lateral offset so zombies spread across the trail. */
    private final double lateralOffset;
    /** Per-entity extra depth so zombies layer in a line, not a wall. */
    private final double depthExtra;

    @Nullable
    private SCP049Entity cachedLeader = null;
    private int scpScanTimer    = 0;

    /** Countdown to the next independent target acquisition scan. */
    private int targetScanTimer   = 0;

    /**
     * Consecutive ticks the zombie has been continuously seeing SCP-049 attack
     * a target the zombie can itself see.  Resets to 0 when SCP-049 stops
     * attacking, when the target is no longer visible, or when the threshold fires.
     */
    private int attackObservedTicks = 0;

    private int wanderTimer       = 0;
    private boolean strolling     = false;

    // -----------------------------------------------------------------------
    // Constructor
    // -----------------------------------------------------------------------

    public SCP049ZombieFollowGoal(BaseSCP049ZombieEntity zombie) {
        this.zombie  = zombie;
        long id      = zombie.m_19879_();
        // Entity ids give five lateral slots: id % 5 maps 0..4 to -2..2, so offsets run from -1.6
        // to 1.6 for a non-negative id. For example, id 13 gives 3, so the offset is 0.8.
        this.lateralOffset = ((id % 5L) - 2L) * 0.8;
        // Three depth layers of 0, 0.5 or 1.0 blocks, so the total trail depth is 2.0 to 3.0
        // blocks. For example, id 13 gives 1, so the extra depth is 0.5.
        this.depthExtra    = (id % 3L) * 0.5;
        // Only MOVE is claimed, so look and jump goals can still run alongside following.
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    // -----------------------------------------------------------------------
    // Goal lifecycle
    // -----------------------------------------------------------------------

    /**
     * Can start whenever the zombie is in IDLE state.
     * This covers both the "found SCP-049" case and the wander case.
     */
    @Override
    public boolean m_8036_() {
        return zombie.getCurrentState() == BaseSCPZombieEntity.ZombieState.IDLE;
    }

    /**
     * Continues as long as the zombie remains in IDLE state.
     * Returning false here triggers {@link #m_8041_()}, cleanly handing off to
     * the next goal for the active state.
     */
    @Override
    public boolean m_8045_() {
        return zombie.getCurrentState() == BaseSCPZombieEntity.ZombieState.IDLE;
    }

    @Override
    public void m_8056_() {
        strolling             = false;
        attackObservedTicks   = 0;
        // With both timers at zero, the leader scan and the target scan both run on the first tick
        // after start.
        scpScanTimer        = 0; // force immediate scan on first tick
        targetScanTimer     = 0;
        cachedLeader        = null;
        // Lingering starts at 60 to 159 ticks before the first stroll roll.
        resetWanderTimer();
    }

    @Override
    public void m_8041_() {
        // Stop whatever movement we were issuing when the goal is yielded
        zombie.m_21573_().m_26573_();
        cachedLeader        = null;
        strolling           = false;
        attackObservedTicks = 0;
    }

    /**
     * Called every tick while the goal is active.
     * All movement (follow or wander stroll) is issued here.
     */
    @Override
    public void m_8037_() {
        // The leader is refreshed first, then the target scan runs. A target found by the scan
        // wins over following on the same tick.
        refreshCachedLeader();
        tickIndependentTargetScan();

        // The scan above may have switched the zombie out of IDLE via
        // changeState().  Bail out immediately so we don't override the new
        // goal's navigation with our own path.
        if (zombie.getCurrentState() != BaseSCPZombieEntity.ZombieState.IDLE) return;

        if (cachedLeader != null) {
            tickWithLeader(cachedLeader);
        } else {
            tickWander();
        }
    }

    // -----------------------------------------------------------------------
    // SCAN — called every tick, rate-limited by SCP_SCAN_INTERVAL
    // -----------------------------------------------------------------------

    private void refreshCachedLeader() {
        // The timer is reset to 20 and counts down to 0 before the next scan, so a full rescan
        // happens every 21 ticks.
        if (scpScanTimer <= 0) {
            cachedLeader  = zombie.findNearestSCP049(FOLLOW_SCAN_RANGE);
            scpScanTimer  = SCP_SCAN_INTERVAL;
        } else {
            scpScanTimer--;
            // Between rescans a dead or removed leader is dropped at once, so the zombie never
            // paths toward it for up to 20 ticks.
            if (cachedLeader != null && (!cachedLeader.m_6084_() || cachedLeader.m_213877_())) {
                // Expire stale cache on every tick, not just on a full re-scan
                cachedLeader = null;
            }
        }
    }

    /**
     * Every {@value #TARGET_SCAN_INTERVAL} ticks the zombie looks for an
     * independent chase target within {@value #ATTACK_SCAN_RANGE} blocks.
     * If found, it claims that target directly and transitions to CHASE —
     * overriding any SCP-049 follow behaviour.  This gives each zombie
     * individual ambush awareness even when it is actively following SCP-049.
     */
    private void tickIndependentTargetScan() {
        // The timer is reset to 40 and counts down to 0, so the target scan runs every 41 ticks.
        if (targetScanTimer > 0) { targetScanTimer--; return; }
        targetScanTimer = TARGET_SCAN_INTERVAL;

        LivingEntity candidate = zombie.findNearestAttackTarget(ATTACK_SCAN_RANGE);
        if (candidate != null) {
            // The target is set before the state change, so CHASE already has a target when it
            // takes over.
            zombie.m_6710_(candidate);
            zombie.changeState(BaseSCPZombieEntity.ZombieState.CHASE);
            // goal will be stopped on the next m_8045_() check
        }
    }

    // -----------------------------------------------------------------------
    // FOLLOW LOGIC
    // -----------------------------------------------------------------------

    private void tickWithLeader(SCP049Entity leader) {
        zombie.resetIdleTimer();
        // Any stroll path is cancelled so it does not compete with the follow path issued below.
        if (strolling) {
            // cancel any wander stroll
            strolling = false;
            zombie.m_21573_().m_26573_();
        }

        // Track how long the zombie has been simultaneously seeing SCP-049
        // attack a target the zombie can also see.
        observeLeaderAttackPattern(leader);

        // observeLeaderAttackPattern may have called changeState(CHASE) — bail out
        // immediately so we don't override the new goal's navigation target.
        if (zombie.getCurrentState() != BaseSCPZombieEntity.ZombieState.IDLE) return;

        // Already within range — just hold position, no need to re-path
        double distSq = zombie.m_20280_(leader);
        // Distances are compared squared: within 5 blocks of the leader the zombie stops. The
        // trail point is at most about 3.4 blocks from the leader (depth 3.0, offset 1.6), so the
        // zombie halts inside this radius rather than at the exact trail point.
        if (distSq <= FOLLOW_TRIGGER_DIST_SQ) {
            // Navigation is stopped only if a path is in progress.
            if (zombie.m_21573_().m_26572_()) {
                zombie.m_21573_().m_26573_();
            }
            return;
        }

        // Issue movement — called every tick, pathfinder re-paths when target moves
        Vec3 trailPos = computeTrailPos(leader);
        // The path is re-issued every tick so the target moves with the leader.
        zombie.m_21573_().m_26519_(trailPos.f_82479_, trailPos.f_82480_, trailPos.f_82481_, FOLLOW_SPEED);
    }

    /**
     * Checks whether SCP-049 is simultaneously attacking a target the zombie
     * can also see.  Only the zombie's own line-of-sight check gates the
     * accumulator — SCP-049's line-of-sight is irrelevant.
     *
     * Conditions that reset the counter:
     * <ul>
     *   <li>SCP-049 is not in AGGRO</li>
     *   <li>SCP-049 has no current target, or the target is dead or not targetable</li>
     *   <li>The zombie cannot see that target (behind walls, out of sight)</li>
     *   <li>The target is beyond the zombie's chase range ({@value #ATTACK_SCAN_RANGE} blocks)</li>
     * </ul>
     */
    private void observeLeaderAttackPattern(SCP049Entity leader) {
        // Any tick outside AGGRO clears the count, so the 60 ticks must be consecutive.
        if (leader.getCurrentState() != SCP049Entity.State.AGGRO) {
            attackObservedTicks = 0;
            return;
        }

        LivingEntity leaderTarget = leader.getPrimaryTarget();
        // The null check comes first; the later checks call into the target.
        if (leaderTarget == null
                || !leaderTarget.m_6084_()
                || !zombie.canTargetEntity(leaderTarget)
                // Zombie must be able to see the target directly — not via SCP-049
                || !zombie.m_142582_(leaderTarget)
                || zombie.m_20280_(leaderTarget) > (ATTACK_SCAN_RANGE * ATTACK_SCAN_RANGE)) {
            attackObservedTicks = 0;
            return;
        }

        attackObservedTicks++;
        // 60 ticks is about 3 seconds at 20 ticks per second. The count is cleared before the
        // state change, so returning to IDLE later starts again from zero.
        if (attackObservedTicks >= ATTACK_THRESHOLD) {
            attackObservedTicks = 0;
            zombie.m_6710_(leaderTarget);
            zombie.changeState(BaseSCPZombieEntity.ZombieState.CHASE);
        }
    }

    // -----------------------------------------------------------------------
    // WANDER LOGIC
    // -----------------------------------------------------------------------

    private void tickWander() {
        // With no leader the count is cleared, so a lost leader cannot carry over a partial count.
        attackObservedTicks = 0; // no leader — reset hunt tracker

        if (strolling) {
            // A stroll ends when navigation finishes; the zombie then lingers again.
            if (!zombie.m_21573_().m_26572_()) {
                strolling = false;
                resetWanderTimer();
            }
            return;
        }

        if (wanderTimer > 0) { wanderTimer--; return; }

        // There is a 40% roll. If the roll fails, or all eight attempts fail, the linger timer is
        // re-armed and the zombie stands for another 60 to 159 ticks.
        if (zombie.m_217043_().m_188501_() < STROLL_CHANCE && tryStartStroll()) return;

        resetWanderTimer();
    }

    private boolean tryStartStroll() {
        // Up to eight candidates are tried. A candidate that is null or skipped uses up an
        // attempt.
        for (int i = 0; i < STROLL_ATTEMPTS; i++) {
            // Candidates lie up to 8 blocks out horizontally and 2 vertically; the result may be
            // null.
            Vec3 target = DefaultRandomPos.m_148403_(zombie, (int) STROLL_RADIUS, 2);
            if (target == null) continue;

            BlockPos pos = BlockPos.m_274561_(target.f_82479_, target.f_82480_, target.f_82481_);
            // Candidates are filtered by the state of the block two above the point.
            if (zombie.m_9236_().m_8055_(pos.m_6630_(2)).m_280296_()) continue;

            zombie.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, STROLL_SPEED);
            strolling = true;
            return true;
        }
        return false;
    }

    // -----------------------------------------------------------------------
    // HELPERS
    // -----------------------------------------------------------------------

    /**
     * Returns the world position the zombie should navigate to so it trails
     * behind SCP-049 along the direction SCP-049 is moving.
     *
     * When SCP-049 is stationary its facing direction is used as a fallback,
     * keeping all followers pooling behind it rather than converging from one angle.
     */
    private Vec3 computeTrailPos(SCP049Entity leader) {
        // Use velocity direction when moving; fall back to yaw when stationary
        Vec3 vel = leader.m_20184_();
        Vec3 forward;

        // Only horizontal speed is used, so vertical motion never tilts the trail direction. Below
        // 0.01 blocks per tick, yaw is used instead of dividing by a near-zero length.
        double speed = vel.m_165924_();
        if (speed > 0.01) {
            forward = new Vec3(vel.f_82479_ / speed, 0.0, vel.f_82481_ / speed);
        } else {
            double yawRad = Math.toRadians(leader.m_146908_());
            // Yaw 0 gives (0, 0, 1), and yaw 90 gives (-1, 0, 0).
            forward = new Vec3(-Math.sin(yawRad), 0.0, Math.cos(yawRad));
        }

        // Perpendicular (90° left) for lateral offsets
        Vec3 lateral = new Vec3(-forward.f_82481_, 0.0, forward.f_82479_);

        // Example: the leader is at (10, 64, 10) moving +Z, with depth 2.5 and lateral 0.8. The
        // result is (10 - 0.8, 64, 10 - 2.5) = (9.2, 64, 7.5).
        return leader.m_20182_()
                .m_82546_(forward.m_82490_(TRAIL_DISTANCE + depthExtra))
                .m_82549_(lateral.m_82490_(lateralOffset));
    }

    private void resetWanderTimer() {
        // nextInt(100) yields 0 to 99, so lingering lasts 60 to 159 ticks.
        wanderTimer = WANDER_LINGER_MIN + zombie.m_217043_().m_188503_(WANDER_LINGER_RANGE);
    }
}
