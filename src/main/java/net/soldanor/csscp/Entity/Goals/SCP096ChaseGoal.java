/*
 * Drives SCP-096's movement and attacks each tick while its state is CHASE. Every tick it takes
 * the nearest living target and hands off to a dimension transfer if that target is in another
 * level. It refreshes the MacroDirector's distance and elevation snapshot, breaks doors in the way
 * and classifies the terrain as LAND or WATER. On land, a stuckSeverity counter rises while the
 * entity's block position stays the same and selects escalating tiers, from pathfinding up to
 * block carving. In water, a velocity-blending swim or a search for a way up replaces those tiers.
 * Attacks fire on a cooldown once the macro's squared distance is within melee range.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csfoundation.API.Blocks.CenteredDoorBlock;
import net.soldanor.csfoundation.Registry.LibParticles;
import net.soldanor.csscp.Entity.Doors.SCPDoorHelper;
import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.soldanor.csscp.Registry.CSDamageTypes;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.Vec3;

/**
 * Movement for SCP-096 during CHASE state.
 * <p>
 * LAND TERRAIN:
 * <ul>
 *   <li>Tier 1 — PATHFINDER: vanilla A* each 15 ticks</li>
 *   <li>Tier 2 — STEERING: direct velocity when stuck (&gt;= 20)</li>
 *   <li>Tier 3 — CLIMBING: aggressive wall/slope climb (&gt;= 60)</li>
 *   <li>Tier 4 — CARVING: block-breaking tunneler (&gt;= 120)</li>
 *   <li>Tier 5 — VERTICAL_CARVE: carve an upward shaft when the target is above (&gt;= 200)</li>
 * </ul>
 *
 * WATER:
 * <ul>
 *   <li>DEEP_WATER_SWIM: straight-line underwater homing in full 3D</li>
 *   <li>Tier 6 — SURFACE_EXIT: target well above and no open space overhead; head for the
 *       nearest spot with a way up</li>
 * </ul>
 *
 * MACRO / MICRO:
 * <ul>
 *   <li>MacroDirector updates every {@link #MACRO_UPDATE_INTERVAL} ticks — passive data only.
 *       Never overrides current tier.</li>
 *   <li>Micro tiers drive their own recalc intervals; unaffected by macro updates.</li>
 * </ul>
 *
 * Exit condition: empty target set -> DOCILE. Cross-dimension -> transfer before any tier runs.
 */
public class SCP096ChaseGoal extends Goal {

    // =========================================================================
    // CONSTANTS
    // =========================================================================

    // ── Attack ─────────────────────────────────────────────────────────────────────
    private static final double MELEE_RANGE_SQ = 2.5 * 2.5;
    /**
     * performAttack sets this and m_8037_ pre-decrements it every tick, in or out of range. A
     * target that stays in range is therefore hit every 10 ticks, and a target that enters range
     * after a long gap is hit at once.
     */
    private static final int    ATTACK_COOLDOWN = 10;

    // ── Pathfinding ───────────────────────────────────────────────────────────────
    private static final int    PATH_RECALC_INTERVAL   = 15;
    /**
     * doorCheckTimer starts at 0, so the first chase tick scans for doors, and every third tick
     * after that.
     */
    private static final int    DOOR_CHECK_INTERVAL    = 3;
    /**
     * Truncated to 4 when passed to findDoorAlongMovement; doCarve searches 6 blocks instead.
     */
    private static final double DOOR_SCAN_DIST         = 4.0;

    // ── Stuck detection ───────────────────────────────────────────────────────────
    private static final int STUCK_CHECK_INTERVAL = 10;
    /**
     * pathFailCount rises on each failed path request and falls by one on each success, so four
     * net failures force STEERING even when stuckSeverity is low.
     */
    private static final int PATH_FAIL_THRESHOLD  = 4;

    // ── Severity tier thresholds ──────────────────────────────────────────────────
    private static final int TIER_STEERING_THRESHOLD     = 20;
    /**
     * stuckSeverity grows by 10 per stuck check and checks run every 10 ticks, so it rises about
     * one point per stuck tick: steering after roughly 20 ticks in one block, climbing after 60,
     * carving after 120.
     */
    private static final int TIER_CLIMBING_THRESHOLD     = 60;
    private static final int TIER_CARVING_THRESHOLD      = 120;
    /**
     * Reaching this level alone is not enough: selectTier also needs macro.isTargetAbove(),
     * otherwise 200 or more still yields CARVING.
     */
    private static final int TIER_VERTICAL_CARVE_THRESHOLD = 200;

    // ── Carving ───────────────────────────────────────────────────────────────────
    private static final int   CARVE_INTERVAL       = 8;
    /**
     * carveLevel is stuckSeverity / 40, capped at MAX_CARVE_LEVEL; for example, severity 130 gives
     * level 3 and severity 500 or more gives 12.
     */
    private static final int   CARVE_LEVEL_INTERVAL  = 40;
    private static final int   MAX_CARVE_LEVEL       = 12;
    /**
     * Caps the forward tunnel length min(1 + carveLevel / 2, 3): level 2 gives 2, and level 4 or
     * above gives 3.
     */
    private static final int   CARVE_TUNNEL_DEPTH    = 3;

    /**
     * Maximum breakable hardness per carving stage. getBreakHardness returns index 0's value below
     * the carving threshold, which doCarve treats as "carve nothing". Indexes 1 to 4 widen with
     * severity, and tickTierVerticalCarve always uses index 2.
     */
    private static final float[] BREAK_HARDNESS_LEVELS = { -1f, 1.5f, 3.5f, 6f, 50f };

    // ── Wall climb / steering ─────────────────────────────────────────────────────
    private static final double WALL_CLIMB_SPEED      = 0.55;
    /**
     * Used instead of WALL_CLIMB_SPEED when the block two above the entity's position does not
     * block motion, giving a stronger hop over short obstacles.
     */
    private static final double WALL_CLIMB_JUMP_SPEED = 0.65;

    // ── Leap ──────────────────────────────────────────────────────────────────────
    private static final double LEAP_MIN_DIST_SQ  = 6.0 * 6.0;
    /**
     * Leaps only fire between 6 and 32 blocks from the target, using the macro's squared distance.
     */
    private static final double LEAP_MAX_DIST_SQ  = 32.0 * 32.0;
    private static final int    LEAP_COOLDOWN_MIN = 40;
    /**
     * After a leap, the cooldown is 40 plus a random 0 to 59 ticks; a skipped leap attempt waits
     * exactly 40.
     */
    private static final int    LEAP_COOLDOWN_MAX = 100;

    // ── Steering ──────────────────────────────────────────────────────────────────
    private static final double STEERING_SPEED_SCALE = 1.8;

    // ── Deep water swim ───────────────────────────────────────────────────────────
    private static final double DEEP_WATER_SWIM_SPEED      = 0.72;
    /**
     * Each tick closes this fraction of the gap between current and desired velocity; from rest
     * the first tick gives 0.72 × 0.28 = 0.2016 on a straight horizontal heading.
     */
    private static final double DEEP_WATER_ACCEL            = 0.28;
    /**
     * Damps the vertical part of the swim heading; a straight dive toward a target directly below
     * gives a desired vertical speed of 0.72 × 0.55 = 0.396.
     */
    private static final double DEEP_WATER_VERTICAL_SCALE   = 0.55;
    private static final int    DEEP_WATER_PROGRESS_INTERVAL = 20;
    /**
     * Less than 0.5 blocks of horizontal travel over one 20-tick window counts as stalled.
     */
    private static final double DEEP_WATER_MIN_PROGRESS_SQ  = 0.5 * 0.5;

    // ── Surface exit ──────────────────────────────────────────────────────────────
    private static final int    SURFACE_EXIT_SCAN_RADIUS       = 20;
    /**
     * The candidate grid runs from -20 to 20 in steps of 4 on both axes, so
     * findNearestSurfaceAccess checks 11 × 11 = 121 columns at the entity's own height.
     */
    private static final int    SURFACE_EXIT_SCAN_STEP         = 4;
    /**
     * Also defines MacroDirector.isTargetAbove, so it gates VERTICAL_CARVE on land as well as
     * SURFACE_EXIT in water.
     */
    private static final double SURFACE_EXIT_ABOVE_THRESHOLD  = 4.0;
    private static final int    SURFACE_EXIT_REFRESH_INTERVAL  = 60;
    /**
     * An exit within 3 blocks, squared to 9, counts as reached and is replaced at the next
     * refresh.
     */
    private static final double SURFACE_EXIT_REACHED_DIST_SQ   = 3.0 * 3.0;

    // ── Ravine detection ──────────────────────────────────────────────────────────
    private static final double RAVINE_DROP_THRESHOLD = 5.0;
    /**
     * Ravine checks run every 40 ticks and compare the entity's height and squared distance with
     * the previous check.
     */
    private static final int    RAVINE_CHECK_INTERVAL  = 40;
    /**
     * Each failing check adds 40, so two consecutive checks that both show a fall of more than 5
     * blocks without getting 10% closer trigger the escape.
     */
    private static final int    RAVINE_ESCAPE_TICKS    = 80;

    // =========================================================================
    // ENUMS
    // =========================================================================

    private enum TerrainMode { LAND, WATER }

    /**
     * In WATER only SURFACE_EXIT changes behaviour; any other tier there falls through to the
     * deep-water swim in executeCurrentTier.
     */
    private enum ExecutionTier {
        PATHFINDER, STEERING, CLIMBING, CARVING, SURFACE_EXIT, VERTICAL_CARVE
    }

    // =========================================================================
    // MACRO DIRECTOR
    // =========================================================================

    // Static: it does not reference any SCP096ChaseGoal state.
    private static final class MacroDirector {
        /**
         * Until the first update, distanceSq stays at Double.MAX_VALUE, so for the first nine
         * ticks of a chase no attack fires and no leap window matches.
         */
        private Vec3   approachDirection = Vec3.f_82478_;
        private double elevationDelta    = 0;
        private double distanceSq        = Double.MAX_VALUE;
        private int    updateTimer       = 0;

        /**
         * The snapshot is refreshed only on every tenth call, so callers read values up to nine
         * ticks old.
         */
        void tick(SCP096Entity entity, LivingEntity target) {
            if (++updateTimer < MACRO_UPDATE_INTERVAL) return;
            updateTimer = 0;

            double dx   = target.m_20185_() - entity.m_20185_();
            double dy   = target.m_20186_() - entity.m_20186_();
            double dz   = target.m_20189_() - entity.m_20189_();
            distanceSq  = dx * dx + dy * dy + dz * dz;
            // Signed height difference: positive means the target stands higher than the entity.
            elevationDelta = dy;

            double horizLen = Math.sqrt(dx * dx + dz * dz);
            // Horizontal unit vector toward the target. Within 0.1 blocks horizontally it falls
            // back to Vec3.f_82478_, which is also the reset value.
            approachDirection = (horizLen > 0.1)
                    ? new Vec3(dx / horizLen, 0, dz / horizLen)
                    : Vec3.f_82478_;
        }

        /**
         * Resetting updateTimer to 0 means the next snapshot again arrives only after ten ticks.
         */
        void reset() {
            approachDirection = Vec3.f_82478_;
            elevationDelta = 0; distanceSq = Double.MAX_VALUE; updateTimer = 0;
        }

        Vec3   getApproachDirection() { return approachDirection; }
        double getElevationDelta()    { return elevationDelta; }
        double getDistanceSq()        { return distanceSq; }
        /**
         * Strictly greater: an elevation delta of 5 counts as above, exactly 4 does not.
         */
        boolean isTargetAbove()       { return elevationDelta > SURFACE_EXIT_ABOVE_THRESHOLD; }
    }

    /**
     * Declared after MacroDirector but read inside it; as a compile-time constant this forward
     * reference is fine.
     */
    private static final int MACRO_UPDATE_INTERVAL = 10;

    // =========================================================================
    // FIELDS
    // =========================================================================

    private final SCP096Entity entity;
    /**
     * One snapshot per goal instance; it is reset on start, stop and in resetAllState.
     */
    private final MacroDirector macro = new MacroDirector();

    /**
     * Recomputed by selectTier every tick, so this only carries the last choice to
     * executeCurrentTier.
     */
    private ExecutionTier currentTier        = ExecutionTier.PATHFINDER;
    /**
     * Compared with detectTerrainMode each tick so onTerrainModeChanged runs exactly once per
     * switch.
     */
    private TerrainMode   currentTerrainMode = TerrainMode.LAND;

    // Shared timers
    private int attackCooldown   = 0;
    /**
     * Shared by the pathfinder, steering and surface-exit tiers, so a switch between them keeps
     * whatever count remains.
     */
    private int pathRecalcTimer  = 0;
    private int doorCheckTimer   = 0;
    /**
     * Counts down to the next updateStuckSeverity call.
     */
    private int stuckCheckTimer  = 0;

    // Tier state
    private int stuckSeverity   = 0;
    /**
     * Derived from stuckSeverity in doCarve and cleared whenever severity returns to 0.
     */
    private int carveLevel      = 0;
    /**
     * Shared by doCarve and tickTierVerticalCarve, so a switch between those tiers keeps the
     * remaining wait.
     */
    private int carveCooldown   = 0;
    private int leapCooldown    = 0;
    private int pathFailCount         = 0;
    /**
     * Increments while the entity collides horizontally and decays when it does not.
     */
    private int wallCollisionTicks    = 0;
    // Water state
    private int     deepWaterProgressTimer  = 0;
    /**
     * Starts at 0, so the first SURFACE_EXIT tick searches for an exit immediately.
     */
    private int     surfaceExitRefreshTimer = 0;

    // Ravine state
    private int    ravineCheckTimer  = 0;
    private double lastRavineY       = 0;
    /**
     * Starting at Double.MAX_VALUE makes the first check's "not closer" test fail, because no real
     * distance reaches 90% of it.
     */
    private double lastRavineDistSq  = Double.MAX_VALUE;
    private int    ravineTicks       = 0;

    // Positional state
    private BlockPos lastTrackedPos   = null;
    /**
     * Reused across refreshes until it is reached or loses its way up.
     */
    private BlockPos surfaceExitTarget = null;
    /**
     * Baseline for trackDeepWaterProgress; seeded on entering water and cleared on entering land.
     */
    private Vec3     deepWaterLastPos  = null;

    // =========================================================================
    // CONSTRUCTOR
    // =========================================================================

    public SCP096ChaseGoal(SCP096Entity entity) {
        this.entity = entity;
        // Claiming MOVE and LOOK keeps other goals that need either flag from running alongside
        // this one in the goal selector.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    // =========================================================================
    // CAN START / CONTINUE
    // =========================================================================

    @Override
    public boolean m_8036_() {
        // Needs CHASE plus at least one target; an empty set keeps the goal from starting at all.
        return entity.getCurrentState() == SCP096Entity.State.CHASE
                && !entity.getTargetSet().isEmpty();
    }

    @Override
    public boolean m_8045_() {
        if (entity.getCurrentState() != SCP096Entity.State.CHASE) return false;
        // An emptied target set also starts the DOCILE transition here, not only in m_8037_.
        if (entity.getTargetSet().isEmpty()) {
            entity.initiateTransitionTo(SCP096Entity.State.DOCILE);
            return false;
        }
        return true;
    }

    // =========================================================================
    // LIFECYCLE
    // =========================================================================

    @Override
    public void m_8056_() {
        // Every chase begins from a clean state whatever the previous run left behind.
        resetAllState();
        // Delays the first leap attempt by 40 ticks; the macro distance is valid from tick 10.
        leapCooldown = 40;
    }

    @Override
    public void m_8041_() {
        // Only counters that feed tier choice are cleared here; the remaining timers are rewritten
        // by resetAllState on the next start.
        entity.m_21573_().m_26573_();
        entity.m_6710_(null);
        macro.reset();
        clearTransientRefs();
        stuckSeverity = 0; carveLevel = 0; ravineTicks = 0; pathFailCount = 0;
        wallCollisionTicks = 0;
    }

    /**
     * Zeroes all state that accumulates during the chase.
     */
    private void resetAllState() {
        stuckSeverity            = 0;
        carveLevel               = 0;
        carveCooldown            = 0;
        stuckCheckTimer          = 0;
        pathRecalcTimer          = 0;
        doorCheckTimer           = 0;
        attackCooldown           = 0;
        pathFailCount            = 0;
        wallCollisionTicks       = 0;
        ravineTicks              = 0;
        // The full interval plus the current height as baseline puts the first ravine comparison
        // 40 ticks in.
        ravineCheckTimer         = RAVINE_CHECK_INTERVAL;
        lastRavineY              = entity.m_20186_();
        lastRavineDistSq         = Double.MAX_VALUE;
        deepWaterProgressTimer   = 0;
        surfaceExitRefreshTimer  = 0;
        currentTier              = ExecutionTier.PATHFINDER;
        currentTerrainMode       = TerrainMode.LAND;
        macro.reset();
        clearTransientRefs();
    }

    /** Nulls object references on both stop() and start() to eliminate ghost state between restarts. */
    private void clearTransientRefs() {
        // Clearing lastTrackedPos makes the first stuck check count as movement, so severity
        // decays rather than grows.
        lastTrackedPos   = null;
        surfaceExitTarget = null;
        deepWaterLastPos  = null;
    }

    // =========================================================================
    // MAIN TICK
    // =========================================================================

    @Override
    public void m_8037_() {
        // 1. Find nearest living target
        LivingEntity target = entity.nearestLivingTarget();

        // 2. No reachable target — force DOCILE if set is truly empty, else wait and re-query next tick
        if (target == null) {
            // A non-empty set with no usable target just skips this tick and retries next tick.
            if (entity.getTargetSet().isEmpty()) {
                entity.initiateTransitionTo(SCP096Entity.State.DOCILE);
            }
            return;
        }

        // 3. Dimension transfer guard — zero tier execution during cross-dim transit
        if (target.m_9236_() != entity.m_9236_()) {
            // Transfer is only requested when the target's level is a ServerLevel; either way no
            // tier runs this tick.
            if (target.m_9236_() instanceof ServerLevel slTarget) {
                entity.initiateTransferToDimension(slTarget.m_46472_(), target.m_20183_());
            }
            return;
        }

        // 4. Lock onto verified target
        entity.m_6710_(target);

        // 5. Macro update (passive data only)
        macro.tick(entity, target);
        // Comes from the macro snapshot, so melee, leap and ravine tests may lag up to nine ticks,
        // while executeCurrentTier recomputes dx, dy and dz fresh.
        double distSq = macro.getDistanceSq();

        // 6. Head tracking
        entity.m_21563_().m_24950_(
                target.m_20185_(), target.m_20188_(), target.m_20189_(), 30.0f, 30.0f);

        // 7. Door check
        if (--doorCheckTimer <= 0) {
            // The door scan's call can zero pathRecalcTimer, making the pathfinder request a new
            // path the same tick.
            doorCheckTimer = DOOR_CHECK_INTERVAL;
            tryBreakDoorsAhead(target);
        }

        // 8. Terrain mode detection
        TerrainMode newMode = detectTerrainMode();
        // onTerrainModeChanged runs before the field update, so it still sees the old mode as its
        // from argument.
        if (newMode != currentTerrainMode) {
            onTerrainModeChanged(currentTerrainMode, newMode);
            currentTerrainMode = newMode;
        }

        // 9. updateStuckSeverity early-returns in WATER — see its implementation
        if (--stuckCheckTimer <= 0) {
            // The stuck check runs every 10 ticks, which is why each check adds or removes
            // multiples of STUCK_CHECK_INTERVAL.
            stuckCheckTimer = STUCK_CHECK_INTERVAL;
            updateStuckSeverity(distSq);
        }

        // 10. Select execution tier
        currentTier = selectTier();

        // 11. Execute current tier
        executeCurrentTier(target, distSq);

        // 12. Attack when within melee range
        if (--attackCooldown <= 0 && distSq <= MELEE_RANGE_SQ) {
            // The cooldown decrement sits first in the condition, so it runs every tick even when
            // the target is out of range.
            performAttack(target);
        }
    }

    // =========================================================================
    // TERRAIN MODE DETECTION
    // =========================================================================
    private TerrainMode detectTerrainMode() {
        // WATER whenever m_20069_ reports true; there is no separate shallow-water mode.
        return entity.m_20069_()
                ? TerrainMode.WATER
                : TerrainMode.LAND;
    }

    // =========================================================================
    // TIER SELECTION
    // WATER mode only enters SURFACE_EXIT if the target is actually above and there is
    // no open space just overhead.
    // =========================================================================
    private ExecutionTier selectTier() {
        // Checks run in priority order. For example, severity 210 with the target 3 blocks up
        // fails isTargetAbove and yields CARVING. Severity 10 with four net path failures yields
        // STEERING.
        if (currentTerrainMode == TerrainMode.WATER && macro.isTargetAbove() && !isNearSurface()) {
            return ExecutionTier.SURFACE_EXIT;
        }
        if (stuckSeverity >= TIER_VERTICAL_CARVE_THRESHOLD && macro.isTargetAbove()) {
            return ExecutionTier.VERTICAL_CARVE;
        }
        if (stuckSeverity >= TIER_CARVING_THRESHOLD)  return ExecutionTier.CARVING;
        if (stuckSeverity >= TIER_CLIMBING_THRESHOLD) return ExecutionTier.CLIMBING;
        if (stuckSeverity >= TIER_STEERING_THRESHOLD
                || pathFailCount >= PATH_FAIL_THRESHOLD) return ExecutionTier.STEERING;
        return ExecutionTier.PATHFINDER;
    }

    // =========================================================================
    // TIER EXECUTION DISPATCH
    // =========================================================================

    private void executeCurrentTier(LivingEntity target, double distSq) {
        // dx, dy, dz computed once here and passed down to all calls.
        double dx = target.m_20185_() - entity.m_20185_();
        // Fresh offsets, unlike distSq, which is the macro's cached value.
        double dy = target.m_20186_() - entity.m_20186_();
        double dz = target.m_20189_() - entity.m_20189_();

        // SURFACE_EXIT returns before the ravine check and leap, so neither runs while seeking a
        // way up.
        if (currentTier == ExecutionTier.SURFACE_EXIT) {
            tickTierSurfaceExit(dx, dz, distSq);
            return;
        }

        // Severity and pathFailCount are zeroed on entering water and never updated there, so the
        // only tiers seen in water are PATHFINDER and SURFACE_EXIT, and both reach this swim
        // branch.
        if (currentTerrainMode == TerrainMode.WATER) {
            // Calls m_21573_().m_26573_() every water tick so the swim velocity is the only
            // movement source.
            entity.m_21573_().m_26573_();
            applyDeepWaterMovement(dx, dy, dz, distSq);
            // Progress tracking runs after the velocity blend so a stall impulse can override it.
            trackDeepWaterProgress(dx, dz, distSq);
            return;
        }

        switch (currentTier) {
            case STEERING -> tickTierSteering(target, dx, dy, dz, distSq);
            case CLIMBING -> tickTierClimbing(dx, dy, dz, distSq);
            case CARVING  -> tickTierCarving(target, dx, dy, dz);
            case VERTICAL_CARVE -> tickTierVerticalCarve();
            case PATHFINDER -> tickTierPathfinder(target, dy, distSq);
            default         -> tickTierPathfinder(target, dy, distSq);
        }

        // Runs on every land tick but does real work only every RAVINE_CHECK_INTERVAL ticks
        // through its own timer.
        checkAndEscapeRavine(distSq);

        // The LAND test always holds here, because water ticks returned above; leapCooldown
        // therefore counts down only on land.
        if (currentTerrainMode == TerrainMode.LAND && --leapCooldown <= 0) {
            tryLeap(dx, dy, dz, distSq);
        }
    }

    // =========================================================================
    // TIER 1 — PATHFINDER
    // =========================================================================
    private void tickTierPathfinder(LivingEntity target, double dy, double distSq) {
        // A new path is requested every 15 ticks or when hasTargetMovedSignificantly is true. That
        // includes every tick on which m_26567_ returns null.
        if (--pathRecalcTimer <= 0
                || hasTargetMovedSignificantly(target)) {
            pathRecalcTimer = PATH_RECALC_INTERVAL;
            entity.m_21573_().m_5624_(target, 1.0);
            boolean found = entity.m_21573_().m_26570_() != null;
            // Success lowers pathFailCount by one with a floor of 0; failure raises it by one.
            // After 4 net failures, selectTier switches to STEERING.
            pathFailCount = found ? Math.max(0, pathFailCount - 1) : pathFailCount + 1;
        }
        handleWallClimb(dy);
    }

    // =========================================================================
    // TIER 2 — STEERING
    // =========================================================================
    private void tickTierSteering(LivingEntity target,
                                  double dx, double dy, double dz, double distSq) {
        // Steering retries a path every 30 ticks. A success zeroes pathFailCount and subtracts 10
        // severity, which can drop the tier back to PATHFINDER.
        if (--pathRecalcTimer <= 0) {
            pathRecalcTimer = PATH_RECALC_INTERVAL * 2;
            entity.m_21573_().m_5624_(target, 1.0);
            if (entity.m_21573_().m_26570_() != null) {
                pathFailCount = 0;
                stuckSeverity = Math.max(0, stuckSeverity - 10);
            }
        }
        if (distSq > MELEE_RANGE_SQ) {
            // Direct velocity is used only when there is no path or m_26571_ reports true;
            // otherwise the path is left to move the entity.
            if (entity.m_21573_().m_26570_() == null
                    || entity.m_21573_().m_26571_()) {
                applyDirectApproach(dx, dy, dz);
            }
        }
        handleWallClimb(dy);
    }

    // =========================================================================
    // TIER 3 — CLIMBING
    // =========================================================================
    private void tickTierClimbing(double dx, double dy, double dz, double distSq) {
        entity.m_21573_().m_26573_();
        // Zeroing the shared timer makes the pathfinder or steering tier request a path on its
        // first tick after severity falls.
        pathRecalcTimer = 0;
        if (distSq > MELEE_RANGE_SQ) applyDirectApproach(dx, dy, dz);
        // Climbs on any wall contact whatever dy is, unlike handleWallClimb.
        tickAggressiveClimb(dy);
    }

    // =========================================================================
    // TIER 4 — CARVING
    // =========================================================================
    private void tickTierCarving(LivingEntity target,
                                 double dx, double dy, double dz) {
        entity.m_21573_().m_26573_();
        // Direct approach runs every tick here, even within melee range.
        applyDirectApproach(dx, dy, dz);
        handleWallClimb(dy);
        // doCarve ticks its own carve cooldown
        doCarve(target);
    }

    // =========================================================================
    // TIER 5 — VERTICAL CARVE
    // Carves a shaft upward from the entity's current column.
    // stuckSeverity is decayed on each carve step.
    // =========================================================================
    private void tickTierVerticalCarve() {
        // Block breaking needs a ServerLevel, so on other levels this tier does nothing.
        if (!(entity.m_9236_() instanceof ServerLevel sl)) return;
        entity.m_21573_().m_26573_();

        // Shares carveCooldown with doCarve; each carve step is followed by 7 ticks of holding.
        if (--carveCooldown > 0) {
            // Hold vertical velocity while waiting for next carve window
            Vec3 cur = entity.m_20184_();
            // Sets vertical speed to 0.4 and keeps only 15% of horizontal speed while rising
            // slower than 0.3.
            if (cur.f_82480_ < 0.3) entity.m_20334_(cur.f_82479_ * 0.15, 0.4, cur.f_82481_ * 0.15);
            return;
        }
        carveCooldown = CARVE_INTERVAL;

        BlockPos origin = entity.m_20183_();
        // Fixed maximum hardness of 3.5 whatever the current severity.
        float hardness = BREAK_HARDNESS_LEVELS[2];

        // Carve the origin column and its four horizontal neighbours, up to 4 blocks above
        for (int y = 0; y <= 4; y++) {
            // 5 heights × 5 columns gives up to 25 blocks per step, each filtered by
            // tryBreakBlock.
            BlockPos at = origin.m_6630_(y);
            tryBreakBlock(sl, at,                  hardness);
            tryBreakBlock(sl, at.m_122012_(),      hardness);
            tryBreakBlock(sl, at.m_122019_(),      hardness);
            tryBreakBlock(sl, at.m_122029_(),      hardness);
            tryBreakBlock(sl, at.m_122024_(),      hardness);
        }

        // Thrust upward regardless of whether blocks broke — gravity may fight us
        Vec3 cur = entity.m_20184_();
        entity.m_20334_(cur.f_82479_ * 0.1, 0.45, cur.f_82481_ * 0.1);

        // Decrement stuckSeverity so carve isn't unbounded if this tier runs long
        stuckSeverity = Math.max(0, stuckSeverity - 20);
    }

    // =========================================================================
    // TIER 6 — SURFACE EXIT
    // =========================================================================
    private void tickTierSurfaceExit(double dx, double dz, double distSq) {
        // The exit search runs at most every 60 ticks. It keeps the current exit unless none
        // exists, it has been reached, or it has lost its way up.
        if (--surfaceExitRefreshTimer <= 0) {
            surfaceExitRefreshTimer = SURFACE_EXIT_REFRESH_INTERVAL;
            boolean needsRefresh = (surfaceExitTarget == null)
                    || (entity.m_20183_().m_123331_(surfaceExitTarget) < SURFACE_EXIT_REACHED_DIST_SQ)
                    || !hasVerticalExit(entity.m_9236_(), surfaceExitTarget);
            if (needsRefresh) surfaceExitTarget = findNearestSurfaceAccess();
        }

        if (surfaceExitTarget != null) {
            // A path to the centre of the exit column is requested every 30 ticks.
            if (--pathRecalcTimer <= 0) {
                pathRecalcTimer = PATH_RECALC_INTERVAL * 2;
                entity.m_21573_().m_26519_(
                        surfaceExitTarget.m_123341_() + 0.5,
                        surfaceExitTarget.m_123342_(),
                        surfaceExitTarget.m_123343_() + 0.5,
                        1.0);
            }

            double sdx  = surfaceExitTarget.m_123341_() + 0.5 - entity.m_20185_();
            double sdz  = surfaceExitTarget.m_123343_() + 0.5 - entity.m_20189_();
            double sdist = Math.sqrt(sdx * sdx + sdz * sdz);
            if (sdist > 1.0) {
                // boost scales the offset to a fixed 0.055 nudge toward the exit; for example,
                // sdist 10 with sdx 6 adds 0.033 to the first velocity component.
                double boost = WALL_CLIMB_SPEED * 0.1 / sdist;
                Vec3 cur = entity.m_20184_();
                entity.m_20334_(cur.f_82479_ + sdx * boost, cur.f_82480_, cur.f_82481_ + sdz * boost);
            }

            // Upward assist while rising slower than 0.3
            Vec3 cur = entity.m_20184_();
            // Adds 0.08 vertical speed per tick until the entity rises at 0.3 or faster.
            if (cur.f_82480_ < 0.3) {
                entity.m_20334_(cur.f_82479_, cur.f_82480_ + 0.08, cur.f_82481_);
            }
        } else {
            // No exit found: swims straight at the target, using the macro's cached elevation
            // delta for height.
            applyDeepWaterMovement(dx, macro.getElevationDelta(), dz, distSq);
        }
    }

    // =========================================================================
    // CORE MOVEMENT — DEEP WATER SWIM
    // No movement is applied within melee range.
    // =========================================================================
    private void applyDeepWaterMovement(double dx, double dy, double dz, double distSq) {
        // No movement is applied within melee range, so the entity drifts there while attacks
        // fire.
        if (distSq <= MELEE_RANGE_SQ) return;

        double totalDist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Below 0.1 blocks the direction is undefined, so the velocity is left as it is.
        if (totalDist < 0.1) return;

        // The heading is a 3D unit vector, so horizontal speed shrinks as the target sits steeper
        // above or below.
        double targetVX = (dx / totalDist) * DEEP_WATER_SWIM_SPEED;
        double targetVY = (dy / totalDist) * DEEP_WATER_SWIM_SPEED * DEEP_WATER_VERTICAL_SCALE;
        double targetVZ = (dz / totalDist) * DEEP_WATER_SWIM_SPEED;

        Vec3 cur = entity.m_20184_();
        // Blends each velocity component 28% toward its desired value every tick, so the swim
        // turns smoothly instead of snapping.
        entity.m_20334_(
                cur.f_82479_ + (targetVX - cur.f_82479_) * DEEP_WATER_ACCEL,
                cur.f_82480_ + (targetVY - cur.f_82480_) * DEEP_WATER_ACCEL,
                cur.f_82481_ + (targetVZ - cur.f_82481_) * DEEP_WATER_ACCEL
        );
        faceMovementDirection();
    }

    /**
     * Tracks horizontal progress every {@link #DEEP_WATER_PROGRESS_INTERVAL} ticks.
     * Applies a forward impulse if progress stalls while outside melee range.
     */
    private void trackDeepWaterProgress(double dx, double dz, double distSq) {
        // Samples position once every 20 ticks while in water.
        if (++deepWaterProgressTimer < DEEP_WATER_PROGRESS_INTERVAL) return;
        deepWaterProgressTimer = 0;

        Vec3 current = entity.m_20182_();
        // No impulse on the first sample after entering water or within melee range.
        if (deepWaterLastPos != null && distSq > MELEE_RANGE_SQ) {
            double progSq = (current.f_82479_ - deepWaterLastPos.f_82479_) * (current.f_82479_ - deepWaterLastPos.f_82479_)
                    + (current.f_82481_ - deepWaterLastPos.f_82481_) * (current.f_82481_ - deepWaterLastPos.f_82481_);
            if (progSq < DEEP_WATER_MIN_PROGRESS_SQ) {
                double horizDist = Math.sqrt(dx * dx + dz * dz);
                if (horizDist > 0.1) {
                    // Replaces velocity outright with a 0.72 horizontal push toward the target and
                    // a small 0.15 upward lift.
                    entity.m_20334_(
                            (dx / horizDist) * DEEP_WATER_SWIM_SPEED,
                            0.15,
                            (dz / horizDist) * DEEP_WATER_SWIM_SPEED
                    );
                }
            }
        }
        // The baseline moves on every sample, so each window measures only its own 20 ticks.
        deepWaterLastPos = current;
    }

    // =========================================================================
    // CORE MOVEMENT — LAND HELPERS
    // =========================================================================

    /**
     * Lifts the entity over a wall it collides with, using the jump speed when the block two
     * above does not block motion. wallCollisionTicks is incremented on horizontal collision
     * and decayed on free movement.
     */
    private void handleWallClimb(double dy) {
        // Climbing runs only when entity.f_19862_ is set; otherwise the counter decays.
        if (entity.f_19862_) {
            wallCollisionTicks++;
            // Skips climbing when the target is more than 1.5 blocks below, so the entity does not
            // scale walls away from a target beneath it.
            if (dy > -1.5) {
                Vec3 cur = entity.m_20184_();
                boolean shortObstacle = !entity.m_9236_()
                        .m_8055_(entity.m_20183_().m_6630_(2))
                        .m_280296_();
                double targetY = shortObstacle ? WALL_CLIMB_JUMP_SPEED : WALL_CLIMB_SPEED;
                // Only raises vertical speed and never cuts an existing faster rise.
                if (cur.f_82480_ < targetY) entity.m_20334_(cur.f_82479_, targetY, cur.f_82481_);
            }
        } else {
            // Decays by 2 per free tick, twice as fast as it grows.
            wallCollisionTicks = Math.max(0, wallCollisionTicks - 2);
        }
    }

    private void tickAggressiveClimb(double dy) {
        Vec3 cur = entity.m_20184_();
        if (entity.f_19862_) {
            wallCollisionTicks++;
            boolean shortObstacle = !entity.m_9236_()
                    .m_8055_(entity.m_20183_().m_6630_(2))
                    .m_280296_();
            double targetY = shortObstacle ? WALL_CLIMB_JUMP_SPEED : WALL_CLIMB_SPEED;
            if (cur.f_82480_ < targetY) entity.m_20334_(cur.f_82479_, targetY, cur.f_82481_);
        } else {
            wallCollisionTicks = Math.max(0, wallCollisionTicks - 2);
            // Off the wall, with the target more than 1.5 above, it hops at 0.6 when m_20096_
            // holds and only on ticks where f_19797_ is a multiple of 12.
            if (dy > 1.5 && entity.m_20096_() && entity.f_19797_ % 12 == 0) {
                entity.m_20334_(cur.f_82479_, 0.6, cur.f_82481_);
            }
        }
    }

    private void applyDirectApproach(double dx, double dy, double dz) {
        double totalDist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Below 0.05 blocks there is no direction to normalise, so velocity is left unchanged.
        if (totalDist < 0.05) return;

        // Speed is the attribute value times 1.8; an attribute of 0.3 gives 0.54 along the 3D
        // heading.
        double speed = entity.m_21133_(Attributes.f_22279_) * STEERING_SPEED_SCALE;
        // When m_20096_ holds, vertical speed is forced to 0.5 if the target is over 1 block
        // higher, else 0.1; otherwise the current vertical speed is kept.
        if (entity.m_20096_()) {
            entity.m_20334_(
                    (dx / totalDist) * speed,
                    dy > 1.0 ? 0.5 : 0.1,
                    (dz / totalDist) * speed
            );
        } else {
            Vec3 cur = entity.m_20184_();
            entity.m_20334_(
                    (dx / totalDist) * speed,
                    cur.f_82480_,
                    (dz / totalDist) * speed
            );
        }
    }

    private void tryLeap(double dx, double dy, double dz, double distSq) {
        // Outside the 6 to 32 block window, or when m_20096_ is false, the next attempt is simply
        // 40 ticks away.
        if (!entity.m_20096_() || distSq < LEAP_MIN_DIST_SQ || distSq > LEAP_MAX_DIST_SQ) {
            leapCooldown = LEAP_COOLDOWN_MIN;
            return;
        }
        leapCooldown = LEAP_COOLDOWN_MIN
                + entity.m_217043_().m_188503_(LEAP_COOLDOWN_MAX - LEAP_COOLDOWN_MIN);
        double horizontalDist = Math.sqrt(dx * dx + dz * dz);
        // The cooldown is already set, so a target directly overhead costs a full cooldown without
        // a leap.
        if (horizontalDist < 0.1) return;

        // Height scales with dy. For example, dy 4 gives min(0.55 + 0.6, 1.5) = 1.15, and dy −2
        // gives max(0.22, 0.3) = 0.3.
        double jumpHeight = (dy > 0)
                ? Math.min(0.55 + dy * 0.15, 1.5)
                : Math.max(0.42 + dy * 0.1, 0.3);
        // Horizontal speed is 0.65 × dist / 8, clamped to [0.5, 1.2]. For example, 8 blocks gives
        // 0.65 and 16 blocks gives 1.2.
        double horizontalSpeed = Math.min(
                Math.max(0.65 * (horizontalDist / 8.0), 0.5), 1.2);
        entity.m_20334_(
                (dx / horizontalDist) * horizontalSpeed,
                jumpHeight,
                (dz / horizontalDist) * horizontalSpeed
        );
        // Calls m_21573_().m_26573_() after setting velocity so only the leap impulse moves the
        // entity.
        entity.m_21573_().m_26573_();
    }

    // =========================================================================
    // RAVINE ESCAPE
    // =========================================================================
    private void checkAndEscapeRavine(double distSq) {
        if (--ravineCheckTimer > 0) return;
        ravineCheckTimer = RAVINE_CHECK_INTERVAL;

        double currentY   = entity.m_20186_();
        double descended  = lastRavineY - currentY;
        boolean hasFallen = descended > RAVINE_DROP_THRESHOLD;
        // Counts as not closer unless distance shrank by more than 10%; last 100 and now 95 gives
        // 95 ≥ 90, so true.
        boolean notCloser = distSq >= lastRavineDistSq * 0.9;

        // Baselines update on every check, so each comparison covers only the last 40 ticks.
        lastRavineY      = currentY;
        lastRavineDistSq = distSq;

        if (hasFallen && notCloser) {
            ravineTicks += RAVINE_CHECK_INTERVAL;
        } else {
            // A check with no fall or with real progress removes one interval's worth.
            ravineTicks = Math.max(0, ravineTicks - RAVINE_CHECK_INTERVAL);
        }

        // Escape clears severity and carve level so tiers restart from PATHFINDER. It also keeps
        // 20% of horizontal speed and jumps at JUMP_UP_VELOCITY.
        if (ravineTicks >= RAVINE_ESCAPE_TICKS) {
            ravineTicks   = 0;
            stuckSeverity = 0;
            carveLevel    = 0;
            entity.m_21573_().m_26573_();
            pathRecalcTimer = 0;
            Vec3 cur = entity.m_20184_();
            entity.m_20334_(cur.f_82479_ * 0.2, JUMP_UP_VELOCITY, cur.f_82481_ * 0.2);
        }
    }

    // =========================================================================
    // STUCK DETECTION
    // Early return for WATER mode. Deep-water progress is tracked separately
    // by trackDeepWaterProgress(); the position-based stuck logic would otherwise
    // push the entity into CLIMBING/CARVING underwater.
    // =========================================================================
    private void updateStuckSeverity(double distSq) {
        // Exits early in WATER, so severity stays frozen there.
        if (currentTerrainMode == TerrainMode.WATER) return;

        BlockPos current = entity.m_20183_();
        // Same block and out of melee range adds 10. Same block within melee range leaves severity
        // unchanged, so fighting in place never escalates.
        if (current.equals(lastTrackedPos) && distSq > MELEE_RANGE_SQ) {
            stuckSeverity += STUCK_CHECK_INTERVAL;
        } else if (!current.equals(lastTrackedPos)) {
            // Moving removes 20, twice the growth rate; once severity hits 0, carveLevel resets
            // too.
            stuckSeverity = Math.max(0, stuckSeverity - STUCK_CHECK_INTERVAL * 2);
            if (stuckSeverity == 0) carveLevel = 0;
        }
        lastTrackedPos = current;
    }

    // =========================================================================
    // SURFACE EXIT HELPERS
    // isNearSurface: true if one of the 3 blocks above holds no fluid and does not block motion.
    // =========================================================================
    private boolean isNearSurface() {
        BlockPos pos = entity.m_20183_();
        for (int i = 1; i <= 3; i++) {
            BlockState above = entity.m_9236_().m_8055_(pos.m_6630_(i));
            // True as soon as any of the three blocks above holds no fluid and does not block
            // motion.
            if (above.m_60819_().m_76178_() && !above.m_280296_()) return true;
        }
        return false;
    }

    private BlockPos findNearestSurfaceAccess() {
        Level level = entity.m_9236_();
        BlockPos origin = entity.m_20183_();
        BlockPos best   = null;
        int bestDistSq  = Integer.MAX_VALUE;

        // Scans at the entity's own height only; ties keep the first candidate found, in ascending
        // dx then dz order.
        for (int dx = -SURFACE_EXIT_SCAN_RADIUS; dx <= SURFACE_EXIT_SCAN_RADIUS; dx += SURFACE_EXIT_SCAN_STEP) {
            for (int dz = -SURFACE_EXIT_SCAN_RADIUS; dz <= SURFACE_EXIT_SCAN_RADIUS; dz += SURFACE_EXIT_SCAN_STEP) {
                BlockPos candidate = origin.m_7918_(dx, 0, dz);
                if (hasVerticalExit(level, candidate)) {
                    int dSq = dx * dx + dz * dz;
                    // The squared offset is measured in grid steps from the origin, e.g. (4, −8)
                    // scores 80.
                    if (dSq < bestDistSq) { bestDistSq = dSq; best = candidate.m_7949_(); }
                }
            }
        }
        return best;
    }

    /**
     * True if pos is a non-blocking fluid block and, scanning up to 32 blocks upward, a
     * fluid-free block is reached before any block that blocks motion.
     */
    private boolean hasVerticalExit(Level level, BlockPos pos) {
        BlockState base = level.m_8055_(pos);
        // The base must be fluid that does not block motion; dry or solid columns are rejected.
        if (base.m_280296_() || base.m_60819_().m_76178_()) return false;

        // A motion-blocking block anywhere below the first fluid-free block within 32 rejects the
        // column.
        for (int y = 1; y <= 32; y++) {
            BlockState state = level.m_8055_(pos.m_6630_(y));
            if (state.m_280296_()) return false;
            if (state.m_60819_().m_76178_()) return true;
        }
        return false;
    }

    // =========================================================================
    // TERRAIN MODE CHANGE (clean tier transitions)
    // =========================================================================
    private void onTerrainModeChanged(TerrainMode from, TerrainMode to) {
        // Any terrain switch clears escalation state so tiers do not carry across land and water.
        stuckSeverity   = 0;
        carveLevel      = 0;
        stuckCheckTimer = STUCK_CHECK_INTERVAL;
        pathFailCount   = 0;
        pathRecalcTimer = 0;
        wallCollisionTicks = 0;

        // Calls m_21573_().m_26573_() so no path from the old terrain mode keeps steering the
        // entity.
        entity.m_21573_().m_26573_();

        if (to == TerrainMode.LAND) {
            deepWaterProgressTimer  = 0;
            deepWaterLastPos        = null;
            surfaceExitTarget       = null;
            surfaceExitRefreshTimer = 0;
            // Re-baselines the ravine check at the landing height so the water descent does not
            // count as a fall.
            lastRavineY      = entity.m_20186_();
            lastRavineDistSq = Double.MAX_VALUE;
            ravineTicks      = 0;
            ravineCheckTimer = RAVINE_CHECK_INTERVAL;
        }
        if (to == TerrainMode.WATER) {
            // Seeds the progress baseline so the first 20-tick window already measures stalling.
            deepWaterLastPos       = entity.m_20182_();
            deepWaterProgressTimer = 0;
        }
    }

    // =========================================================================
    // DOOR BREAKING HELPERS
    // =========================================================================

    private void tryBreakDoorsAhead(LivingEntity target) {
        if (!(entity.m_9236_() instanceof ServerLevel sl)) return;
        BlockPos doorPos = SCPDoorHelper.findBlockingDoor(entity, target);
        // A door between entity and target takes precedence; breaking one zeroes pathRecalcTimer
        // so the next path can pass through.
        if (doorPos != null) { breakDoorAt(sl, doorPos); pathRecalcTimer = 0; return; }
        doorPos = SCPDoorHelper.findDoorAlongMovement(entity, (int) DOOR_SCAN_DIST);
        if (doorPos != null) { breakDoorAt(sl, doorPos); pathRecalcTimer = 0; }
    }

    private void breakDoorAt(ServerLevel sl, BlockPos pos) {
        BlockState state = sl.m_8055_(pos);
        Block block = state.m_60734_();
        if (block instanceof DoorBlock) {
            BlockPos lower = pos;
            // A door's lower half is found by reading f_61401_; an UPPER state steps down one
            // block first.
            if (state.m_61138_(BlockStateProperties.f_61401_)) {
                DoubleBlockHalf half = state.m_61143_(BlockStateProperties.f_61401_);
                if (half == DoubleBlockHalf.UPPER) lower = pos.m_7495_();
            }
            // Both halves are broken starting from the lower one, whichever half was found.
            sl.m_46961_(lower,            true);
            sl.m_46961_(lower.m_7494_(),  true);
        } else if (block instanceof CenteredDoorBlock) {
            sl.m_46961_(pos, true);
            // Breaks the found block plus any of its six direct neighbours that are also
            // CenteredDoorBlock; neighbours further out are not reached.
            for (BlockPos adj : new BlockPos[]{
                    pos.m_7494_(), pos.m_7495_(), pos.m_122012_(),
                    pos.m_122019_(), pos.m_122029_(), pos.m_122024_()}) {
                if (sl.m_8055_(adj).m_60734_() instanceof CenteredDoorBlock)
                    sl.m_46961_(adj, true);
            }
        } else {
            sl.m_46961_(pos, true);
        }
    }

    // =========================================================================
    // CARVING
    // =========================================================================
    private void doCarve(LivingEntity target) {
        if (!(entity.m_9236_() instanceof ServerLevel sl)) return;

        // A target for which m_6084_ is false is treated as absent: no door search toward it, dy
        // becomes 0 and the 3x3 scan is used.
        if (target != null && !target.m_6084_()) target = null;

        BlockPos doorPos = target != null
                ? SCPDoorHelper.findBlockingDoor(entity, target)
                : null;
        if (doorPos == null) doorPos = SCPDoorHelper.findDoorAlongMovement(entity, 6);
        // Breaking a door ends this call early and takes 30 off severity, often dropping the tier
        // back.
        if (doorPos != null) {
            breakDoorAt(sl, doorPos);
            entity.m_21573_().m_26573_();
            pathRecalcTimer = 0;
            stuckSeverity   = Math.max(0, stuckSeverity - 30);
            return;
        }

        // Carve only once every CARVE_INTERVAL ticks
        if (--carveCooldown > 0) return;
        carveCooldown = CARVE_INTERVAL;

        float hardness = getBreakHardness(stuckSeverity);
        // Negative hardness means severity is below the carving threshold, so nothing breaks.
        if (hardness < 0) return;

        carveLevel = Math.min(stuckSeverity / CARVE_LEVEL_INTERVAL, MAX_CARVE_LEVEL);

        BlockPos origin = entity.m_20183_();
        double   dy     = target != null ? target.m_20186_() - entity.m_20186_() : 0;

        int fdx = 0, fdz = 0;
        if (target != null) {
            double tdx = target.m_20185_() - entity.m_20185_();
            double tdz = target.m_20189_() - entity.m_20189_();
            double len = Math.sqrt(tdx * tdx + tdz * tdz);
            if (len > 0.5) {
                // Snap to nearest 45° direction to produce clean tunnel axes
                double angle  = Math.atan2(tdz, tdx);
                // Snaps the heading to one of eight directions. For example, offsets (1, 1) give
                // angle π/4, sector 1, and fdx = fdz = round(0.707) = 1. Offsets (1, 0.3) give
                // sector 0 and (1, 0).
                int    sector = (int) Math.round(angle / (Math.PI / 4));
                fdx = (int) Math.round(Math.cos(sector * Math.PI / 4));
                fdz = (int) Math.round(Math.sin(sector * Math.PI / 4));
            }
        }

        int[] yOffsets = computeYOffsets(dy);
        int broken = 0;

        // With no direction, up to 4 heights × 9 columns = 36 blocks around the entity are tried.
        if (fdx == 0 && fdz == 0) {
            // No horizontal reference — broad 3x3 scan
            for (int yOff : yOffsets)
                for (int ddx = -1; ddx <= 1; ddx++)
                    for (int ddz = -1; ddz <= 1; ddz++)
                        broken += tryBreakBlock(sl, origin.m_7918_(ddx, yOff, ddz), hardness);
        } else {
            int depth = Math.min(1 + carveLevel / 2, CARVE_TUNNEL_DEPTH);
            // d starts at 0, so the entity's own column is carved along with depth columns ahead.
            for (int d = 0; d <= depth; d++) {
                for (int yOff : yOffsets)
                    broken += tryBreakBlock(sl, origin.m_7918_(fdx * d, yOff, fdz * d), hardness);
            }

            // Extra headroom for targets above at carveLevel >= 3
            if (dy > 1.0 && carveLevel >= 3) {
                for (int d = 0; d <= depth; d++) {
                    for (int extraY = 2; extraY <= 4; extraY++) {
                        broken += tryBreakBlock(sl,
                                origin.m_7918_(fdx * d, extraY, fdz * d), hardness);
                    }
                }
            }

            // Lateral widening at carveLevel >= 6
            if (carveLevel >= 6) {
                // (fdz, −fdx) is perpendicular to the heading, so these loops widen the tunnel by
                // one column on each side.
                int pdx = fdz, pdz = -fdx;
                for (int d = 0; d <= depth; d++) {
                    for (int yOff : yOffsets) {
                        broken += tryBreakBlock(sl,
                                origin.m_7918_(fdx * d + pdx, yOff, fdz * d + pdz), hardness);
                        broken += tryBreakBlock(sl,
                                origin.m_7918_(fdx * d - pdx, yOff, fdz * d - pdz), hardness);
                    }
                }
            }
        }

        if (broken > 0) {
            entity.m_21573_().m_26573_();
            pathRecalcTimer = 0;
            // Any broken block takes 20 off severity, so sustained carving keeps severity hovering
            // near the carving band.
            stuckSeverity   = Math.max(0, stuckSeverity - 20);
        }
    }

    private int[] computeYOffsets(double dy) {
        // Four heights biased toward the target. For example, dy 3 gives 1, 2, 3, 0, and a level
        // target gives −1, 0, 1, 2.
        if      (dy >  2.0) return new int[]{ 1, 2,  3, 0 };
        else if (dy >  0.5) return new int[]{ 1, 2,  0, -1 };
        else if (dy < -2.0) return new int[]{ -1, -2, -3, 0 };
        else if (dy < -0.5) return new int[]{ -1, -2, 0,  1 };
        else                return new int[]{ -1, 0, 1,  2 };
    }

    private int tryBreakBlock(ServerLevel sl, BlockPos pos, float maxHardness) {
        BlockState state = sl.m_8055_(pos);
        // Skips blocks for which m_60795_ or m_278721_ is true.
        if (state.m_60795_() || state.m_278721_()) return 0;
        // Never breaks blocks that carry a block entity.
        if (sl.m_7702_(pos) != null)               return 0;
        float h = state.m_60800_(sl, pos);
        // Skips unbreakable blocks (negative hardness) and any above the stage's limit; returns 1
        // per broken block so callers can count.
        if (h < 0 || h > maxHardness)              return 0;
        sl.m_46961_(pos, true);
        return 1;
    }

    // =========================================================================
    // ATTACK
    // =========================================================================
    private void performAttack(LivingEntity target) {
        // Cooldown set at the start of the attack.
        attackCooldown = ATTACK_COOLDOWN;

        entity.m_9236_().m_6263_(
                null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                CSSounds.SCP_096_ATTACK.get(), SoundSource.HOSTILE, 1.0f, 1.0f);

        // Damage is the entity's attribute value, sourced as GENERIC_ANOMALY with the entity as
        // both direct and indirect cause.
        float damage = (float) entity.m_21133_(Attributes.f_22281_);
        target.m_6469_(
                CSDamageTypes.of(entity.m_9236_(), CSDamageTypes.GENERIC_ANOMALY, entity, entity),
                damage
        );

        // The kill is checked right after damage, so only a lethal hit spawns blood and reports
        // the kill.
        if (!target.m_6084_()) {
            spawnBloodParticles(target);
            entity.onTargetKilled(target);
        }
    }

    private void spawnBloodParticles(LivingEntity killed) {
        if (!(entity.m_9236_() instanceof ServerLevel sl)) return;
        // 64 particles at half the killed entity's height, spread 0.55 horizontally and 0.7
        // vertically.
        sl.m_8767_(
                LibParticles.BLOOD_PARTICLE.get(),
                killed.m_20185_(), killed.m_20227_(0.5), killed.m_20189_(),
                64, 0.55, 0.7, 0.55, 0.14);
    }

    // =========================================================================
    // MOVEMENT UTILITIES
    // =========================================================================
    private void faceMovementDirection() {
        Vec3 vel = entity.m_20184_();
        // Skips turning when m_165925_ of the velocity is below 0.004, leaving the current facing.
        if (vel.m_165925_() < 0.004) return;
        float targetYaw = (float) (Math.atan2(vel.f_82481_, vel.f_82479_) * (180.0 / Math.PI)) - 90f;
        float curYaw    = entity.m_146908_();
        // Wraps the difference into [−180, 180). For example, target 170 and current −170 gives
        // −20, so the turn goes across the ±180 seam.
        float diff      = ((targetYaw - curYaw) % 360 + 540) % 360 - 180;
        // Closes 20% of the remaining angle per tick, then copies the result to f_20883_.
        entity.m_146922_(curYaw + diff * 0.2f);
        entity.f_20883_ = entity.m_146908_();
    }

    private float getBreakHardness(int severity) {
        if (severity < TIER_CARVING_THRESHOLD) return -1f;
        int offset = severity - TIER_CARVING_THRESHOLD;
        // Measured from 120: severity 150 gives 1.5, 170 gives 3.5, 250 gives 6 and 290 gives 50.
        if (offset < CARVE_LEVEL_INTERVAL)     return BREAK_HARDNESS_LEVELS[1];
        if (offset < CARVE_LEVEL_INTERVAL * 2) return BREAK_HARDNESS_LEVELS[2];
        if (offset < CARVE_LEVEL_INTERVAL * 4) return BREAK_HARDNESS_LEVELS[3];
        return BREAK_HARDNESS_LEVELS[4];
    }

    /**
     * Vertical speed applied by the ravine escape.
     */
    private static final double JUMP_UP_VELOCITY = 0.65;

    private boolean hasTargetMovedSignificantly(LivingEntity target) {
        BlockPos navDest = entity.m_21573_().m_26567_();
        // With no destination from m_26567_ this returns true, so the pathfinder requests a path
        // every tick until one exists.
        if (navDest == null) return true;
        double ddx = target.m_20185_() - (navDest.m_123341_() + 0.5);
        double ddz = target.m_20189_() - (navDest.m_123343_() + 0.5);
        // True when the target is more than 1.5 blocks horizontally from the centre of the
        // destination block; height is ignored.
        return (ddx * ddx + ddz * ddz) > 1.5 * 1.5;
    }
}
