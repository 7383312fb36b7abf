/*
 * Runs a creature that is pinned in place while any player or nearby mob watches it, and that
 * chases in discrete position jumps while nobody does. Each server tick rebuilds the set of
 * observers and handles the edges between observed and unobserved. It then either pins horizontal
 * position and yaw, or refreshes the target, advances the IDLE, WANDER, CHASE and HIDING state
 * machine and runs that state's tick. Jumps follow computed paths and are refused when a player
 * would see the landing spot. They draw on a movement budget granted at each unobserved edge,
 * which door openings and kills also spend. Per-player jumpscare sounds, door handling through
 * SCPDoorHelper and ButtonDoorEvaluator, and periodic waste blocks hang off the same tick, while
 * clients only read a synced observed flag to stop travel.
 */
package net.soldanor.csscp.Entity.Mobs;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.soldanor.csscp.Block.Decorations.SCP173WasteBlock;
import net.soldanor.csscp.Entity.BaseSCPEntity;
import net.soldanor.csscp.Entity.Doors.ButtonDoorEvaluator;
import net.soldanor.csscp.Entity.Doors.SCPDoorHelper;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Registry.CSBlocks;
import net.soldanor.csscp.Registry.CSDamageTypes;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Nearly all fields below are server-side bookkeeping; the client only sees the OBSERVED data
 * flag, which drives isObserved and the movement freeze in m_7023_.
 */
public class SCP173Entity extends BaseSCPEntity implements ISCPEntity {

    // ── Geckolib ──────────────────────────────────────────────────────
    private static final RawAnimation ANIM_IDLE =
            RawAnimation.begin().then("idle", Animation.LoopType.LOOP);

    // ── Core tuning constants ─────────────────────────────────────────
    private static final int    OBSERVE_RANGE          = 24;
    private static final int    CHASE_MAX_RANGE        = 32;
    private static final double MOB_OBSERVE_RANGE      = 12.0;
    /**
     * Look-cone thresholds for players, compared against the dot product of the look vector and
     * the unit vector toward this entity. Closer viewers get a lower threshold and so a wider
     * cone: dotThresholdForDistSq picks NEAR below squared distance 16, MID below 64, FAR
     * otherwise.
     */
    private static final float  PLAYER_LOOK_DOT_FAR  = 0.93f;
    private static final float  PLAYER_LOOK_DOT_MID  = 0.87f;
    private static final float  PLAYER_LOOK_DOT_NEAR = 0.78f;
    /**
     * Squared distance inside which rebuildObserverSet counts a player who passes the sight check
     * as an observer even outside the normal cone, as long as the dot product exceeds -0.1.
     */
    private static final double FORCED_OBSERVER_RANGE_SQ = 7.839999999999999;
    private static final int    CHASE_LOS_GRACE_TICKS  = 40;
    private static final int    TARGET_LOSS_GRACE_TICKS = 60;
    private static final int    WANDER_IDLE_TICKS      = 1200;
    /**
     * A value of 1 makes the observer set rebuild on every server tick, so the freeze reacts on
     * the same tick a viewer turns toward the entity.
     */
    private static final int    OBSERVE_REBUILD_INTERVAL = 1;
    private static final int    CANDIDATE_CHECK_INTERVAL = 10;
    /**
     * Chase and hiding movement are jumps, not walking: one path burst every 4 ticks, counted by
     * teleportTimer. doorTransitTimer adds jumps on the ticks in between.
     */
    private static final int    TELEPORT_INTERVAL        = 4;
    /**
     * executeMove lands on the path node at index min(4, node count - 1); for a 3-node path that
     * is node 2.
     */
    private static final int    NODES_PER_BURST        = 4;
    private static final double NECK_SNAP_RANGE_SQ     = 6.25;
    private static final double APPROACH_SOUND_SQ      = 64.0;
    private static final double PROXIMITY_JUMPSCARE_SQ = 36.0;
    private static final int    STUCK_TICKS_THRESHOLD  = 50;
    private static final int    BTN_COOLDOWN_MIN = 55;
    private static final int    BTN_COOLDOWN_MAX = 210;
    private static final int    DOOR_APPROACH_DELAY_MIN = 40;
    private static final int    DOOR_APPROACH_DELAY_MAX = 200;
    private static final int    POST_DOOR_COOLDOWN_TICKS = 40;
    /**
     * Budget granted when observation ends, measured in blocks of horizontal travel. executeMove
     * charges the ceiling of each jump's length, and kills and door actions charge
     * KILL_BUDGET_COST and BUTTON_ACTION_COST.
     */
    private static final int    MOVE_BUDGET_GRANT      = 55;
    private static final int    KILL_BUDGET_COST       = 24;
    private static final int    BUTTON_ACTION_COST     = 15;
    private static final int    JUMPSCARE_COOLDOWN_TICKS = 480;
    private static final int    JUMPSCARE_RESET_LOS_TICKS = 200;
    private static final int    PATH_CACHE_INTERVAL    = 15;
    private static final int    MOB_SCAN_CACHE_INTERVAL  = 40;
    private static final int    WANDER_RANGE_MIN       = 20;
    private static final int    WANDER_RANGE_MAX       = 48;
    private static final int    WANDER_MAX_LEGS        = 3;
    private static final double CANDIDATE_MAX_DY       = 3.5;
    /**
     * In CHASE, every 18 ticks the budget gains 9, capped at MAX_BUDGET (55 + 15 = 70).
     */
    private static final int    BUDGET_REGEN_INTERVAL  = 18;
    private static final int    BUDGET_REGEN_AMOUNT    = 9;
    private static final int    MAX_BUDGET             = MOVE_BUDGET_GRANT + 15;
    /**
     * updateStateMachine picks HIDING instead of CHASE when a nextInt(4) roll is 0, a 1-in-4
     * chance, and only for player targets.
     */
    private static final int    HIDING_CHANCE_IN       = 4;
    private static final int    HIDING_MIN_TICKS       = 100;
    private static final int    HIDING_MAX_TICKS       = 300;
    private static final double HIDING_AMBUSH_SQ       = 25.0;
    private static final int    HIDING_SPOT_ATTEMPTS   = 20;
    private static final int    HIDING_SPOT_RADIUS_MIN = 5;
    private static final int    HIDING_SPOT_RADIUS_MAX = 12;
    /**
     * wouldBeVisibleAtPos uses min(distance threshold, this value). All three player thresholds
     * are above 0.70, so the move check always uses 0.70, a wider cone than the one that freezes
     * the entity.
     */
    private static final float  LOS_MOVE_DOT = 0.70f;
    private static final int    WASTE_TIMER_MIN = 400;
    private static final int    WASTE_TIMER_MAX = 1200;
    /**
     * Synced flag written by the server in handleObservedTick and handleUnobservedTick; the client
     * reads it in m_7023_ and isObserved because it has no observer set of its own.
     */
    private static final EntityDataAccessor<Boolean> OBSERVED =
            SynchedEntityData.m_135353_(SCP173Entity.class, EntityDataSerializers.f_135035_);

    /** UUIDs of entities that currently observe us (server-authoritative). */
    private final Set<UUID> currentObservers = new HashSet<>();
    /**
     * Remaining jumpscare cooldown per player id. An entry's presence blocks
     * playJumpscareToPlayer; tickJumpscareCooldowns counts entries down by one per tick and drops
     * them at zero.
     */
    private final Map<UUID, Integer> jumpscareCooldowns  = new HashMap<>();
    /**
     * Consecutive ticks each valid player has spent not observing; reaching
     * JUMPSCARE_RESET_LOS_TICKS clears that player's cooldown early.
     */
    private final Map<UUID, Integer> playerLosLostTicks  = new HashMap<>();
    /**
     * serverObserved is this tick's result of rebuildObserverSet; prevObserved holds last tick's
     * value so m_8119_ can act once on each edge.
     */
    private boolean serverObserved  = false;
    private boolean prevObserved    = false;
    /**
     * State to resume when observation ends. It is captured only on the first observed tick, so
     * FROZEN itself is never stored here.
     */
    private State   preFreezeState  = State.IDLE;
    /**
     * Position and yaw captured in onStateEnter on entering FROZEN; handleObservedTick pulls X and
     * Z back to these values and refreshes frozenY each tick.
     */
    private double  frozenX, frozenY, frozenZ;
    private float   frozenYRot;
    private LivingEntity chaseTarget = null;

    /** UUID of the current chase target. */
    private UUID chaseTargetId = null;
    private int losGraceTimer   = 0;
    private int targetLossTimer = 0;
    private int wanderIdleTimer = 0;
    private int hidingTimer = 0;
    private LivingEntity hidingTarget = null;
    private Vec3 hidingDestination = null;
    private int observeRebuildTimer = 0;
    private int candidateCheckTimer = 0;
    /**
     * Result of the last hasAnyCandidateNearby scan, reused until candidateCheckTimer runs out.
     */
    private boolean cachedHasCandidate = false;
    private int     pathCacheTimer    = 0;
    private boolean cachedPathValid   = false;
    private int          mobScanCacheTimer = 0;
    private LivingEntity cachedMobTarget   = null;
    /**
     * Counts down in tickChase and tickHiding; a jump happens when it reaches zero, after which it
     * is reset to TELEPORT_INTERVAL. Setting it to 1 makes the next chase tick jump at once.
     */
    private int teleportTimer = TELEPORT_INTERVAL;
    private int     stuckTimer      = 0;
    private Vec3    lastTrackedPos  = Vec3.f_82478_;
    private int  buttonCooldown   = 0;
    private boolean approachSounded = false;
    private int wanderPauseTimer = 0;
    private BlockPos wanderTarget = null;
    private int wanderLegCount = 0;
    /**
     * Blocks of movement left for the current unobserved period. It is zeroed on every
     * unobserved-to-observed edge and set to MOVE_BUDGET_GRANT on the reverse edge.
     */
    private int  unobservedMoveBudget  = 0;
    /**
     * Keeps the budget-exhausted jumpscare in executeMove to at most one per unobserved period; it
     * is reset on both observation edges.
     */
    private boolean budgetExhaustedFired = false;
    /**
     * Set by any jump or door opening; on the next unobserved-to-observed edge it triggers
     * triggerProximityJumpscare and is cleared.
     */
    private boolean movedWhileUnobserved = false;
    private int budgetRegenTimer = 0;
    private int doorScanTimer = 0;
    /**
     * While doorApproachDelayTimer counts down, pendingDoorPos holds the blocking door; the
     * opening attempt happens on the tick the timer reaches zero.
     */
    private int     doorApproachDelayTimer = 0;
    private BlockPos pendingDoorPos        = null;
    /**
     * Ticks after a door opening during which tickChase jumps every tick instead of every
     * TELEPORT_INTERVAL ticks.
     */
    private int doorTransitTimer = 0;
    /**
     * Starts equal to WASTE_TIMER_MIN and is counted down only on unobserved ticks, in
     * tryDepositWaste.
     */
    private int wasteTimer = 400;

    public SCP173Entity(EntityType<? extends SCP173Entity> type, Level level) {
        super(type, level);
    }

    /**
     * Attribute values layered on createBaseAttributes. The f_22281_ value is read back in
     * performNeckSnap as the damage of a kill, so 50.0 is the damage each neck snap deals.
     */
    public static AttributeSupplier setAttributes() {
        return createBaseAttributes()
                .m_22268_(Attributes.f_22276_, 500.0)
                .m_22268_(Attributes.f_22281_, 50.0)
                .m_22268_(Attributes.f_22279_, 0.35)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22265_();
    }

    /**
     * Yaw for a horizontal direction, used by pickIdleYaw. SOUTH falls to the default and yields
     * 0, matching executeMove, where movement toward positive Z gives atan2(0, dz) = 0 degrees.
     */
    private static float directionToYaw(Direction dir) {
        return switch (dir) {
            case NORTH -> 180f;
            case EAST  -> -90f;
            case WEST  -> 90f;
            default    -> 0f;
        };
    }

    /**
     * Example: a viewer at squared distance 10 gets 0.78, at 40 gets 0.87 and at 100 gets 0.93.
     * The boundaries 16 and 64 correspond to 4 and 8 blocks.
     */
    private static float dotThresholdForDistSq(double distSq) {
        if (distSq < 16.0)  return PLAYER_LOOK_DOT_NEAR;
        if (distSq < 64.0)  return PLAYER_LOOK_DOT_MID;
        return PLAYER_LOOK_DOT_FAR;
    }

    @Override
    protected void m_8099_() {
        // Goals managed manually in m_8119_
    }

    /**
     * Navigation computes paths and walks the entity during WANDER; chase and hiding moves set the
     * position directly in executeMove and stop navigation after each jump.
     */
    @Override
    protected PathNavigation m_6037_(Level level) {
        GroundPathNavigation nav = new GroundPathNavigation(this, level);
        nav.m_26477_(true);
        nav.m_148214_(true);
        nav.m_7008_(true);
        return nav;
    }

    /**
     * Node types BLOCKED, FENCE and DOOR_IRON_CLOSED get a negative penalty, which keeps them out
     * of computed paths; every other type costs nothing extra.
     */
    @Override
    public float m_21439_(BlockPathTypes pathType) {
        return switch (pathType) {
            case BLOCKED, FENCE, DOOR_IRON_CLOSED -> -1.0f;
            default -> 0.0f;
        };
    }

    @Override
    public float getStepHeight() { return 1.0f; }

    @Override
    protected void m_6135_() {}

    /**
     * Fixed 0.98 by 1.95 box for every pose.
     */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20398_(0.98f, 1.95f);
    }

    /**
     * Registers the OBSERVED flag with default false, so a client entity is not frozen until the
     * server reports otherwise.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(OBSERVED, false);
    }

    @Override
    public void m_8119_() {
        // The client only runs the parent tick; freezing there comes from the synced flag in
        // m_7023_, and all targeting, AI and movement run on the server.
        if (this.m_9236_().m_5776_()) {
            super.m_8119_();
            this.f_20916_ = 0;
            return;
        }

        // Guards the state switches below, which cast getState() and would throw on null.
        if (this.getState() == null) this.transitionTo(State.IDLE);

        // ── Observer set rebuild ──────────────────────────────────────
        if (--this.observeRebuildTimer <= 0) {
            this.observeRebuildTimer = OBSERVE_REBUILD_INTERVAL;
            this.rebuildObserverSet();
        }

        // ── Observed→unobserved / unobserved→observed transitions ────
        if (this.serverObserved) {
            // Unobserved-to-observed edge: players who now see the entity after it moved get a
            // proximity jumpscare, and the budget is zeroed so no movement carries over into the
            // next unobserved period.
            if (!this.prevObserved) {
                if (this.movedWhileUnobserved) this.triggerProximityJumpscare();
                this.unobservedMoveBudget    = 0;
                this.budgetExhaustedFired    = false;
                this.movedWhileUnobserved    = false;
            }
            this.prevObserved = true;
            this.handleObservedTick();
        } else {
            // Observed-to-unobserved edge: grants a fresh 55-block budget and sets teleportTimer
            // to 1, so a chasing entity jumps in tickChase on this same tick.
            if (this.prevObserved) {
                this.unobservedMoveBudget = MOVE_BUDGET_GRANT;
                this.budgetExhaustedFired = false;
                this.teleportTimer        = 1;
            }
            this.prevObserved = false;
            this.handleUnobservedTick();
        }

        // Runs after the branch so cooldown bookkeeping sees the observer set rebuilt this tick.
        this.tickJumpscareCooldowns();
        super.m_8119_();
        this.f_20916_ = 0;
    }

    // ── Observed tick ─────────────────────────────────────────────────

    private void handleObservedTick() {
        // The frozen position and yaw used below are the values captured when FROZEN is entered
        // (see onStateEnter); preFreezeState is written only when coming from a non-FROZEN state.
        if (this.getState() != State.FROZEN) {
            State cur = (State) this.getState();
            this.preFreezeState = (cur != null) ? cur : State.IDLE;
            this.transitionTo(State.FROZEN);
        }
        this.m_21573_().m_26573_();
        // Zero horizontal velocity, keep vertical velocity.
        this.m_20334_(0, this.m_20184_().f_82480_, 0);
        // Only push XZ position, leave Y to the vanilla network entity tracker.
        double xzDriftSq = (this.m_20185_() - this.frozenX) * (this.m_20185_() - this.frozenX) +
                (this.m_20189_() - this.frozenZ) * (this.m_20189_() - this.frozenZ);
        // A squared drift above 1.0e-4, that is more than 0.01 blocks horizontally, snaps the
        // entity back; smaller drift is tolerated.
        if (xzDriftSq > 1.0e-4D) {
            this.m_6021_(this.frozenX, this.m_20186_(), this.frozenZ);
        }
        // frozenY follows the current Y, so the entity can still fall or be carried vertically
        // while frozen.
        this.frozenY = this.m_20186_();
        this.m_146922_(this.frozenYRot);
        this.f_20883_ = this.frozenYRot;
        this.f_20884_ = this.frozenYRot;
        this.f_19804_.m_135381_(OBSERVED, true);
        // Re-arms the chase approach sound so it can play again after each freeze.
        this.approachSounded = false;
    }

    // ── Unobserved tick ───────────────────────────────────────────────

    private void handleUnobservedTick() {
        this.f_19804_.m_135381_(OBSERVED, false);
        // Leaving FROZEN resumes the state held before the freeze, so a chase interrupted by a
        // glance continues as CHASE.
        if (this.getState() == State.FROZEN) {
            this.transitionTo(this.preFreezeState != null ? this.preFreezeState : State.IDLE);
        }

        // Order matters: the target is refreshed first so updateStateMachine decides on this
        // tick's target, and the state tick then runs in whatever state it chose.
        this.refreshTarget();
        this.updateStateMachine((State) this.getState());
        // Waste timing runs on every unobserved tick whatever the state, and not while observed.
        this.tryDepositWaste();

        switch ((State) this.getState()) {
            case IDLE   -> this.tickIdle();
            case WANDER -> this.tickWander();
            case CHASE  -> this.tickChase();
            case HIDING -> this.tickHiding();
            default -> { }
        }
    }

    private void refreshTarget() {
        if (this.chaseTarget != null) {
            // The m_20280_ value is compared against 32 * 32 = 1024, the same limit isValidPlayer
            // applies.
            boolean outOfRange = this.m_20280_(this.chaseTarget) > CHASE_MAX_RANGE * CHASE_MAX_RANGE;
            if (!isLiveTarget(this.chaseTarget) || outOfRange) {
                this.setChaseTarget(null);
            } else {
                // An unreachable target is kept for up to TARGET_LOSS_GRACE_TICKS (60) consecutive
                // unreachable refreshes before it is dropped; any reachable refresh resets the
                // count.
                boolean accessible = this.getCachedPathValid();
                if (!accessible) {
                    if (++this.targetLossTimer > TARGET_LOSS_GRACE_TICKS) this.setChaseTarget(null);
                } else {
                    this.targetLossTimer = 0;
                }
            }
        }

        // ── Player acquisition ────────────────────────────────────────
        boolean currentReachable = this.chaseTarget != null && this.getCachedPathValid();
        Player nearest = this.m_9236_().m_45930_(this, CHASE_MAX_RANGE);
        if (nearest != null && isValidPlayer(nearest)) {
            boolean nearestReachable = isReachable(nearest);
            // The nearest player is taken if there is no target, if it is reachable while the
            // current one is not, if the current target is a mob and the player is reachable, or
            // if both are players and the new one is reachable and more than 1.0 closer in squared
            // distance. Example: current at 100, nearest at 98.5 gives 99.5 < 100, so a reachable
            // nearest wins; at 99.5 it would not.
            boolean shouldSwap = this.chaseTarget == null ||
                    (nearestReachable && !currentReachable) ||
                    (this.chaseTarget instanceof Player
                            ? nearestReachable && this.m_20280_(nearest) + 1.0 < this.m_20280_(this.chaseTarget)
                            : nearestReachable);
            if (shouldSwap) { this.setChaseTarget(nearest); currentReachable = nearestReachable; }
        }

        // Mobs are considered only when no player is targeted. A mob replaces the current target
        // when that target is unreachable and the mob reachable, or when only the new mob passes
        // the line-of-sight check.
        if (!(this.chaseTarget instanceof Player)) {
            LivingEntity mob = this.getCachedMobTarget();
            if (mob != null) {
                if      (this.chaseTarget == null)                                    this.setChaseTarget(mob);
                else if (!currentReachable && isReachable(mob))                       this.setChaseTarget(mob);
                else if (this.chaseTarget != mob && !this.m_142582_(this.chaseTarget) && this.m_142582_(mob))
                    this.setChaseTarget(mob);
            }
        }

        this.m_6710_(this.chaseTarget);
    }

    /** Centralised target assignment. Resets the target-loss timer alongside the cached path. */
    private void setChaseTarget(LivingEntity target) {
        UUID newId = target != null ? target.m_20148_() : null;
        // A new identifier clears the loss timer and forces the next getCachedPathValid call to
        // recompute by zeroing pathCacheTimer. Assigning the same target again changes nothing,
        // and clearing an already empty target only resets the loss timer.
        if (newId != this.chaseTargetId) {
            this.chaseTarget   = target;
            this.chaseTargetId = newId;
            this.targetLossTimer = 0;
            this.pathCacheTimer  = 0;
            this.cachedPathValid = false;
        } else if (target == null) {
            this.chaseTarget   = null;
            this.chaseTargetId = null;
            this.targetLossTimer = 0;
        }
    }

    private boolean getCachedPathValid() {
        if (this.chaseTarget == null) return false;
        // The cache counts calls, not ticks: refreshTarget, updateStateMachine and tickChase may
        // each call this in one tick, so the 15-call interval can pass in fewer than 15 ticks. A
        // null target returns false without touching the timer.
        if (--this.pathCacheTimer <= 0) {
            this.pathCacheTimer  = PATH_CACHE_INTERVAL;
            this.cachedPathValid = isReachable(this.chaseTarget);
        }
        return this.cachedPathValid;
    }

    private LivingEntity getCachedMobTarget() {
        // A cached mob is reused while it stays in line of sight and the timer is positive; losing
        // sight zeroes the timer and forces a rescan now. Without a cached mob the timer still
        // counts down, so an empty result is retried after MOB_SCAN_CACHE_INTERVAL calls.
        if (this.cachedMobTarget != null && this.mobScanCacheTimer > 0) {
            if (this.m_142582_(this.cachedMobTarget)) { this.mobScanCacheTimer--; return this.cachedMobTarget; }
            this.mobScanCacheTimer = 0;
        } else {
            this.mobScanCacheTimer--;
        }
        if (this.mobScanCacheTimer > 0) return this.cachedMobTarget;

        this.mobScanCacheTimer = MOB_SCAN_CACHE_INTERVAL;
        AABB box = this.m_20191_().m_82400_(CHASE_MAX_RANGE);
        LivingEntity bestLos = null; double bestLosDist = Double.MAX_VALUE;
        LivingEntity bestNav = null; double bestNavDist = Double.MAX_VALUE;

        // Players, dead entities, any ISCPEntity and this entity are skipped. The nearest mob in
        // line of sight wins; only if none is in sight does the nearest one behind an openable
        // door, or with a navigation path, win.
        for (LivingEntity e : this.m_9236_().m_45976_(LivingEntity.class, box)) {
            if (e == this || !e.m_6084_() || e instanceof Player || e instanceof ISCPEntity) continue;
            double d = this.m_20280_(e);
            if (this.m_142582_(e)) {
                if (d < bestLosDist) { bestLos = e; bestLosDist = d; }
            } else {
                BlockPos blockingDoor = SCPDoorHelper.findBlockingDoor(this, e);
                boolean navReachable;
                if (blockingDoor != null) {
                    BlockState doorState = this.m_9236_().m_8055_(blockingDoor);
                    navReachable = ButtonDoorEvaluator.INSTANCE.canOpen(doorState, blockingDoor, this.m_9236_());
                } else {
                    navReachable = canNavPath(e);
                }
                if (navReachable && d < bestNavDist) { bestNav = e; bestNavDist = d; }
            }
        }
        this.cachedMobTarget = bestLos != null ? bestLos : bestNav;
        return this.cachedMobTarget;
    }

    private boolean canNavPath(LivingEntity target) {
        // Requests a path toward the target with accuracy 1; any path with at least one node
        // counts as navigable.
        Path p = this.m_21573_().m_6570_(target, 1);
        return p != null && p.m_77398_() > 0;
    }

    private void clearTarget() { this.setChaseTarget(null); }

    /**
     * The same two player checks as isLiveTarget, plus the 1024 squared-distance limit.
     */
    private boolean isValidPlayer(Player p) {
        return p.m_6084_() && !p.m_5833_() && !p.m_7500_()
                && this.m_20280_(p) <= CHASE_MAX_RANGE * CHASE_MAX_RANGE;
    }

    /** True for alive non-player mobs and alive non-creative non-spectator players. */
    private boolean isLiveTarget(LivingEntity e) {
        if (!e.m_6084_()) return false;
        return !(e instanceof Player p) || (!p.m_5833_() && !p.m_7500_());
    }

    private void updateStateMachine(State current) {
        switch (current) {
            // IDLE with a live target goes to HIDING (players, 1 in 4) or CHASE. Without a target,
            // a nearby candidate keeps the entity idle and resets wanderIdleTimer, so WANDER
            // starts only after 1200 consecutive idle evaluations with nobody near. hidingTarget
            // is set before transitionTo so the HIDING entry code can pick a spot around it.
            case IDLE -> {
                if (this.chaseTarget != null && isLiveTarget(this.chaseTarget)) {
                    this.wanderIdleTimer = 0;
                    this.losGraceTimer   = 0;
                    if (this.chaseTarget instanceof Player
                            && this.m_217043_().m_188503_(HIDING_CHANCE_IN) == 0) {
                        this.hidingTarget = this.chaseTarget;
                        this.transitionTo(State.HIDING);
                    } else {
                        this.transitionTo(State.CHASE);
                    }
                    return;
                }
                if (this.hasAnyCandidateNearby()) { this.wanderIdleTimer = 0; return; }
                if (++this.wanderIdleTimer >= WANDER_IDLE_TICKS) {
                    this.wanderIdleTimer = 0;
                    this.transitionTo(State.WANDER);
                }
            }
            // WANDER gives way to a target the same way IDLE does, and falls back to IDLE as soon
            // as a candidate is nearby, even without a target.
            case WANDER -> {
                if (this.chaseTarget != null && isLiveTarget(this.chaseTarget)) {
                    if (this.chaseTarget instanceof Player
                            && this.m_217043_().m_188503_(HIDING_CHANCE_IN) == 0) {
                        this.hidingTarget = this.chaseTarget;
                        this.transitionTo(State.HIDING);
                    } else {
                        this.transitionTo(State.CHASE);
                    }
                } else if (this.hasAnyCandidateNearby()) {
                    this.transitionTo(State.IDLE);
                }
            }
            case CHASE -> {
                if (this.chaseTarget == null || !isLiveTarget(this.chaseTarget)) {
                    this.clearTarget(); this.losGraceTimer = 0;
                    this.transitionTo(State.IDLE); return;
                }
                if (!this.m_142582_(this.chaseTarget)) {
                    // Line of sight may be lost for up to 40 ticks before an unreachable chase
                    // falls back to IDLE. The target itself is kept.
                    if (++this.losGraceTimer > CHASE_LOS_GRACE_TICKS && !this.getCachedPathValid()) {
                        this.losGraceTimer = 0;
                        this.transitionTo(State.IDLE);
                    }
                } else {
                    this.losGraceTimer = 0;
                }
            }
            // HIDING ends here only when its target is gone; ambush and timeout are handled in
            // tickHiding.
            case HIDING -> {
                if (this.hidingTarget == null || !isLiveTarget(this.hidingTarget)) {
                    this.hidingTarget      = null;
                    this.hidingDestination = null;
                    this.transitionTo(State.IDLE);
                }
            }
            default -> { }
        }
    }

    /**
     * Stands still: stops navigation and zeroes horizontal velocity while keeping vertical
     * velocity.
     */
    private void tickIdle() {
        this.m_21573_().m_26573_();
        this.m_20334_(0, this.m_20184_().f_82480_, 0);
    }

    private void tickWander() {
        // Pause between legs, 20 to 79 ticks, set when a leg finishes.
        if (this.wanderPauseTimer > 0) {
            this.wanderPauseTimer--;
            this.m_21573_().m_26573_();
            return;
        }
        // A new leg starts when there is none or navigation reports done. Example: range 30 and
        // angle 0 give dx = 30, dz = 0; that point is lowered onto standable ground by
        // findStandablePos and handed to navigation.
        if (this.wanderTarget == null || this.m_21573_().m_26571_()) {
            if (this.wanderLegCount >= WANDER_MAX_LEGS) {
                this.transitionTo(State.IDLE);
                return;
            }
            int range = WANDER_RANGE_MIN + this.m_217043_().m_188503_(WANDER_RANGE_MAX - WANDER_RANGE_MIN + 1);
            double angle = this.m_217043_().m_188500_() * Math.PI * 2;
            int dx = (int)(Math.cos(angle) * range);
            int dz = (int)(Math.sin(angle) * range);
            this.wanderTarget = this.findStandablePos(this.m_20183_().m_7918_(dx, 0, dz));
            this.m_21573_().m_26519_(
                    this.wanderTarget.m_123341_() + 0.5,
                    this.wanderTarget.m_123342_(),
                    this.wanderTarget.m_123343_() + 0.5, 0.5);
        }
        // The same done check ends a leg, so if navigation reports done right after a leg is
        // issued, the leg counts at once; after three legs WANDER returns to IDLE.
        if (this.m_21573_().m_26571_() && this.wanderTarget != null) {
            this.wanderTarget = null;
            this.wanderLegCount++;
            if (this.wanderLegCount >= WANDER_MAX_LEGS) {
                this.transitionTo(State.IDLE);
            } else {
                this.wanderPauseTimer = 20 + this.m_217043_().m_188503_(60);
                this.applyBodyYaw(this.pickIdleYaw());
            }
        }
    }

    private void tickChase() {
        if (this.chaseTarget == null || !isLiveTarget(this.chaseTarget)) return;

        double distSq = this.m_20280_(this.chaseTarget);
        // The approach sound plays once when a player target comes within 8 blocks (squared 64)
        // and re-arms only beyond 16 blocks (squared 256), so hovering around 8 blocks does not
        // repeat it.
        if (this.chaseTarget instanceof Player && distSq <= APPROACH_SOUND_SQ && !this.approachSounded) {
            this.approachSounded = true;
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundType.f_56742_.m_56778_(),
                    SoundSource.HOSTILE, 1.2f, 0.5f + this.m_217043_().m_188501_() * 0.15f);
        } else if (distSq > APPROACH_SOUND_SQ * 4) {
            this.approachSounded = false;
        }

        // A regular jump comes every TELEPORT_INTERVAL ticks; otherwise, while doorTransitTimer
        // runs, an extra jump comes on each in-between tick. After each jump the observer set is
        // rebuilt from the new position, and if nobody sees the entity and the target is within
        // 2.5 blocks (squared 6.25), it kills at once.
        if (--this.teleportTimer <= 0) {
            this.teleportTimer = TELEPORT_INTERVAL;
            this.advanceAlongPath();
            this.rebuildObserverSet();
            if (!this.serverObserved && this.chaseTarget != null
                    && this.m_20280_(this.chaseTarget) <= NECK_SNAP_RANGE_SQ) {
                this.performNeckSnap(this.chaseTarget); return;
            }
        } else if (this.doorTransitTimer > 0) {
            this.doorTransitTimer--;
            this.advanceAlongPath();
            this.rebuildObserverSet();
            if (!this.serverObserved && this.chaseTarget != null
                    && this.m_20280_(this.chaseTarget) <= NECK_SNAP_RANGE_SQ) {
                this.performNeckSnap(this.chaseTarget); return;
            }
        }

        // Covers a target that came into range without a jump this tick; the observer set is
        // refreshed first so the kill check uses the current view.
        if (distSq <= NECK_SNAP_RANGE_SQ) {
            this.rebuildObserverSet();
            if (!this.serverObserved) { this.performNeckSnap(this.chaseTarget); return; }
        }

        if (this.buttonCooldown > 0) this.buttonCooldown--;

        // Doors are handled in two phases: the scan below records a blocking door and a random 40
        // to 200 tick delay. When the delay ends, the door is opened if the button cooldown is
        // over and the budget covers BUTTON_ACTION_COST. Success grants 60 ticks of fast jumping
        // and a 95 to 249 tick cooldown; a door that cannot be opened at all drops the target.
        if (this.doorApproachDelayTimer > 0) {
            this.doorApproachDelayTimer--;
            if (this.doorApproachDelayTimer == 0 && this.pendingDoorPos != null) {
                if (this.buttonCooldown <= 0) {
                    BlockState pendingState = this.m_9236_().m_8055_(this.pendingDoorPos);
                    if (this.unobservedMoveBudget >= BUTTON_ACTION_COST
                            && ButtonDoorEvaluator.INSTANCE.tryOpen(pendingState, this.pendingDoorPos, this.m_9236_(), this)) {
                        this.unobservedMoveBudget -= BUTTON_ACTION_COST;
                        this.movedWhileUnobserved  = true;
                        this.doorTransitTimer      = POST_DOOR_COOLDOWN_TICKS + 20;
                        this.teleportTimer         = 1;
                        this.buttonCooldown        = BTN_COOLDOWN_MIN + 40 + this.m_217043_().m_188503_(BTN_COOLDOWN_MAX - BTN_COOLDOWN_MIN);
                    } else {
                        if (!ButtonDoorEvaluator.INSTANCE.canOpen(pendingState, this.pendingDoorPos, this.m_9236_())) {
                            this.pendingDoorPos = null;
                            this.clearTarget();
                            return;
                        }
                    }
                }
                this.pendingDoorPos = null;
            }
        }

        // Scans for a blocking door every 8 ticks while no delay is running and the button
        // cooldown is over. The delay restarts only for a different door, and an unopenable door
        // ends the chase target.
        if (this.doorApproachDelayTimer <= 0 && --this.doorScanTimer <= 0) {
            this.doorScanTimer = 8;
            if (this.buttonCooldown <= 0) {
                BlockPos door = SCPDoorHelper.findBlockingDoor(this, this.chaseTarget);
                if (door != null) {
                    BlockState doorState = this.m_9236_().m_8055_(door);
                    if (!ButtonDoorEvaluator.INSTANCE.canOpen(doorState, door, this.m_9236_())) { this.clearTarget(); return; }
                    if (this.pendingDoorPos == null || !this.pendingDoorPos.equals(door)) {
                        this.pendingDoorPos        = door;
                        this.doorApproachDelayTimer = DOOR_APPROACH_DELAY_MIN + this.m_217043_().m_188503_(DOOR_APPROACH_DELAY_MAX - DOOR_APPROACH_DELAY_MIN + 1);
                    }
                } else {
                    this.pendingDoorPos = null;
                }
            }
        }

        // budgetRegenTimer is zeroed on entering CHASE, so the first regen of 9 happens on the
        // first chase tick.
        if (--this.budgetRegenTimer <= 0) {
            this.budgetRegenTimer      = BUDGET_REGEN_INTERVAL;
            this.unobservedMoveBudget  = Math.min(this.unobservedMoveBudget + BUDGET_REGEN_AMOUNT, MAX_BUDGET);
        }

        // A target is dropped after more than 100 ticks of barely moving when it is both out of
        // sight and unreachable. Moving less than 0.2 blocks (squared 0.04) counts as stuck, and
        // executeMove resets the counter on every jump.
        if (this.stuckTimer > STUCK_TICKS_THRESHOLD * 2 && !this.m_142582_(this.chaseTarget) && !this.getCachedPathValid()) {
            this.clearTarget();
            this.stuckTimer = 0;
            return;
        }

        Vec3 pos = this.m_20182_();
        if (pos.m_82557_(this.lastTrackedPos) < 0.04) this.stuckTimer++;
        else { this.stuckTimer = 0; this.lastTrackedPos = pos; }
    }

    private void tickHiding() {
        if (this.hidingTarget == null || !this.hidingTarget.m_6084_()) {
            this.hidingTarget      = null;
            this.hidingDestination = null;
            this.transitionTo(State.IDLE);
            return;
        }

        // Within 5 blocks (squared 25) the hiding entity ambushes: the hidden-from target becomes
        // the chase target and CHASE begins. The same happens when hidingTimer runs out.
        if (this.m_20280_(this.hidingTarget) <= HIDING_AMBUSH_SQ) {
            this.setChaseTarget(this.hidingTarget);
            this.hidingTarget      = null;
            this.hidingDestination = null;
            this.transitionTo(State.CHASE);
            return;
        }

        if (--this.hidingTimer <= 0) {
            this.setChaseTarget(this.hidingTarget);
            this.hidingTarget      = null;
            this.hidingDestination = null;
            this.transitionTo(State.CHASE);
            return;
        }

        // Moves toward the hiding spot in budgeted jumps every TELEPORT_INTERVAL ticks and stops
        // within 1 block (squared 1.0), turning to an idle facing; with no spot it stands still
        // until the ambush or the timeout.
        if (this.hidingDestination != null) {
            double distToDestSq = this.m_20275_(
                    this.hidingDestination.f_82479_,
                    this.hidingDestination.f_82480_,
                    this.hidingDestination.f_82481_);
            if (distToDestSq > 1.0) {
                if (--this.teleportTimer <= 0) {
                    this.teleportTimer = TELEPORT_INTERVAL;
                    this.advanceToward(this.hidingDestination);
                }
            }
            if (distToDestSq <= 1.0) {
                this.hidingDestination = null;
                this.applyBodyYaw(this.pickIdleYaw());
            }
        } else {
            this.m_21573_().m_26573_();
            this.m_20334_(0, this.m_20184_().f_82480_, 0);
        }
    }

    /**
     * Tries up to 20 random spots 5 to 12 blocks from the target, each lowered to standable
     * ground, and returns the first one that wouldBeVisibleAtPos clears; returns null if every
     * attempt would be seen.
     */
    private Vec3 findHidingPos(LivingEntity target) {
        Vec3 targetPos = target.m_20182_();
        for (int attempt = 0; attempt < HIDING_SPOT_ATTEMPTS; attempt++) {
            double angle  = this.m_217043_().m_188500_() * Math.PI * 2;
            int    radius = HIDING_SPOT_RADIUS_MIN
                    + this.m_217043_().m_188503_(HIDING_SPOT_RADIUS_MAX - HIDING_SPOT_RADIUS_MIN + 1);
            double cx = targetPos.f_82479_ + Math.cos(angle) * radius;
            double cz = targetPos.f_82481_ + Math.sin(angle) * radius;
            BlockPos candidateBlock = this.findStandablePos(
                    BlockPos.m_274561_(cx, targetPos.f_82480_, cz));
            Vec3 candidate = Vec3.m_82539_(candidateBlock);
            if (!this.wouldBeVisibleAtPos(candidate)) return candidate;
        }
        return null;
    }
    private void advanceAlongPath() {
        if (this.chaseTarget == null) return;
        // A chase path needs at least two nodes to jump along; shorter or missing paths go to
        // handlePathFailure.
        Path path = this.m_21573_().m_6570_(this.chaseTarget, 1);
        if (path != null && path.m_77398_() >= 2) { this.executeMove(path); return; }
        this.handlePathFailure();
    }

    private void advanceToward(Vec3 destination) {
        Path path = this.m_21573_().m_26524_(
                destination.f_82479_, destination.f_82480_, destination.f_82481_, 1);
        // Unlike advanceAlongPath, a missing path here does nothing; the hiding entity waits for
        // the next attempt.
        if (path != null && path.m_77398_() >= 2) { this.executeMove(path); return; }
    }

    private void executeMove(Path path) {
        // With no budget left the entity stops; a player target gets one jumpscare per unobserved
        // period and nothing more until an observation edge resets the flag.
        if (this.unobservedMoveBudget <= 0) {
            if (!this.budgetExhaustedFired && this.chaseTarget instanceof ServerPlayer sp) {
                this.budgetExhaustedFired = true;
                this.playJumpscareToPlayer(sp);
            }
            this.m_21573_().m_26573_();
            return;
        }

        int destIdx = Math.min(NODES_PER_BURST, path.m_77398_() - 1);
        Node dest = path.m_77375_(destIdx);
        double nx = dest.f_77271_  + 0.5;
        double nz = dest.f_77273_  + 0.5;
        double ny = findStandableY(nx, dest.f_77272_, nz);

        double dist = Math.sqrt((nx - this.m_20185_()) * (nx - this.m_20185_()) + (nz - this.m_20189_()) * (nz - this.m_20189_()));
        int budgetCost = (int)Math.ceil(dist);
        // Example: budget 2 and a jump of 3.2 blocks cost ceil(3.2) = 4 > 2, so frac = 0.5, the
        // landing is moved halfway and the cost becomes 2, leaving 0. Y is recomputed with
        // findStandableY for the shortened point.
        if (budgetCost > this.unobservedMoveBudget) {
            double frac = (double) this.unobservedMoveBudget / budgetCost;
            nx = this.m_20185_() + (nx - this.m_20185_()) * frac;
            nz = this.m_20189_() + (nz - this.m_20189_()) * frac;
            ny = findStandableY(nx, dest.f_77272_, nz);
            budgetCost = this.unobservedMoveBudget;
        }

        Vec3 destination = new Vec3(nx, ny, nz);
        // A landing spot a valid player would see cancels the jump without spending budget.
        if (this.wouldBeVisibleAtPos(destination)) { this.m_21573_().m_26573_(); return; }

        float dx = (float)(nx - this.m_20185_());
        float dz = (float)(nz - this.m_20189_());
        // Faces the move: atan2(-dx, dz) gives 0 for positive Z and -90 for positive X, matching
        // directionToYaw. Moves shorter than 0.1 blocks keep the old yaw.
        if (dx * dx + dz * dz > 0.01f) this.applyBodyYaw((float) Math.toDegrees(Math.atan2(-dx, dz)));

        this.m_6021_(nx, ny, nz);
        this.unobservedMoveBudget -= budgetCost;
        this.movedWhileUnobserved  = true;
        this.m_9236_().m_5594_(null, this.m_20183_(), CSSounds.SCP_173_WALK.get(),
                SoundSource.HOSTILE, 0.8f, 0.9f + this.m_217043_().m_188501_() * 0.2f);
        this.stuckTimer     = 0;
        this.lastTrackedPos = this.m_20182_();
        // Navigation is stopped after every jump; here it serves only to plan the path.
        this.m_21573_().m_26573_();
    }

    private void tryDepositWaste() {
        if (--this.wasteTimer > 0) return;
        // The next deposit comes after 400 to 1199 ticks (nextInt(800)). The timer resets before
        // the level and ground checks, so a skipped deposit still waits a full interval.
        this.wasteTimer = WASTE_TIMER_MIN + this.m_217043_().m_188503_(WASTE_TIMER_MAX - WASTE_TIMER_MIN);
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;
        BlockPos pos = this.m_20183_();
        // Only deposit if there is solid ground below, prevents floating waste masses in the sky or in mid-air.
        if (!serverLevel.m_8055_(pos.m_7495_()).m_280296_()) return;
        BlockState current = serverLevel.m_8055_(pos);
        // Stacks onto an existing waste block up to 8 layers; at 8 nothing changes. Otherwise a
        // new default waste block is placed only where the current state passes m_60795_.
        if (current.m_60734_() instanceof SCP173WasteBlock) {
            int layers = current.m_61143_(SCP173WasteBlock.LAYERS);
            if (layers < 8) serverLevel.m_7731_(pos, current.m_61124_(SCP173WasteBlock.LAYERS, layers + 1), 3);
        } else if (current.m_60795_()) {
            serverLevel.m_7731_(pos, CSBlocks.SCP_173_WASTE.get().m_49966_(), 3);
        }
    }

    private void handlePathFailure() {
        // Each failed path adds 5 to stuckTimer. If a door blocks the target and the cooldown
        // allows, one opening attempt is made, costing 15 budget and starting a 55 to 209 tick
        // cooldown on success; the stuck count resets whenever a door is found.
        this.stuckTimer += 5;
        if (this.buttonCooldown <= 0 && this.chaseTarget != null) {
            BlockPos door = SCPDoorHelper.findBlockingDoor(this, this.chaseTarget);
            if (door != null) {
                BlockState doorState = this.m_9236_().m_8055_(door);
                if (this.unobservedMoveBudget >= BUTTON_ACTION_COST
                        && ButtonDoorEvaluator.INSTANCE.tryOpen(doorState, door, this.m_9236_(), this)) {
                    this.unobservedMoveBudget -= BUTTON_ACTION_COST;
                    this.movedWhileUnobserved  = true;
                    this.buttonCooldown        = BTN_COOLDOWN_MIN + this.m_217043_().m_188503_(BTN_COOLDOWN_MAX - BTN_COOLDOWN_MIN);
                }
                this.stuckTimer = 0;
            } else {
                if (this.stuckTimer >= STUCK_TICKS_THRESHOLD) {
                    this.stuckTimer = 0;
                }
            }
        }
        this.m_21573_().m_26573_();
    }

    /**
     * Only players are considered, not mobs. Each valid player is tested against a 0.70 cone at
     * the destination's eye height, and a clear visual raycast from the player's eye, ignoring
     * fluids, means the spot would be seen.
     */
    private boolean wouldBeVisibleAtPos(Vec3 dest) {
        double destEyeY = dest.f_82480_ + this.m_20236_(this.m_20089_());

        for (Player p : this.m_9236_().m_6907_()) {
            if (!isValidPlayer(p)) continue;

            Vec3 toDestination = new Vec3(
                    dest.f_82479_ - p.m_20185_(), destEyeY - p.m_20188_(), dest.f_82481_ - p.m_20189_()).m_82541_();
            double distSq = p.m_20275_(dest.f_82479_, dest.f_82480_, dest.f_82481_);
            float dot = Math.min(dotThresholdForDistSq(distSq), LOS_MOVE_DOT);
            if (p.m_20154_().m_82526_(toDestination) > dot) {
                Vec3 from = new Vec3(p.m_20185_(), p.m_20188_(), p.m_20189_());
                HitResult hit = this.m_9236_().m_45547_(new ClipContext( from, new Vec3(dest.f_82479_, destEyeY, dest.f_82481_), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, p));
                if (hit.m_6662_() == HitResult.Type.MISS) return true;
            }
        }
        return false;
    }

    /**
     * Cheapest checks first: line of sight, then whether a blocking door can be opened, then a
     * navigation path. A blocking door that ButtonDoorEvaluator cannot open makes the target
     * unreachable without a path search.
     */
    private boolean isReachable(LivingEntity target) {
        if (target == null) return false;
        if (this.m_142582_(target)) return true;
        BlockPos blockingDoor = SCPDoorHelper.findBlockingDoor(this, target);
        if (blockingDoor != null) {
            BlockState doorState = this.m_9236_().m_8055_(blockingDoor);
            return ButtonDoorEvaluator.INSTANCE.canOpen(doorState, blockingDoor, this.m_9236_());
        }
        return canNavPath(target);
    }

    private void performNeckSnap(LivingEntity victim) {
        // Players for whom m_7500_ is true are skipped. The fresh rebuild below checks only
        // whether the victim itself observes; callers have already required that nobody at all
        // does.
        if (victim instanceof Player p && p.m_7500_()) return;
        if (!this.m_142582_(victim)) return;
        this.rebuildObserverSet();
        if (this.currentObservers.contains(victim.m_20148_())) return;

        float damage = (float) this.m_21133_(Attributes.f_22281_);

        if (victim instanceof ServerPlayer sp) {
            // A player kill costs 24 budget and moves the entity onto the victim before the
            // jumpscare, attack sound and damage. Without enough budget the player only gets a
            // jumpscare and the budget is emptied, so executeMove stays stopped until the next
            // unobserved period.
            if (this.unobservedMoveBudget >= KILL_BUDGET_COST) {
                this.unobservedMoveBudget -= KILL_BUDGET_COST;
                this.teleportTimer         = 1;
                this.m_6021_(victim.m_20185_(), victim.m_20186_(), victim.m_20189_());
                this.playJumpscareToPlayer(sp);
                this.m_9236_().m_5594_(null, this.m_20183_(), CSSounds.SCP_173_ATTACK.get(),
                        SoundSource.HOSTILE, 1.5f, 0.8f + this.m_217043_().m_188501_() * 0.2f);
                victim.f_19802_ = 0;
                victim.m_6469_(CSDamageTypes.of(this.m_9236_(), CSDamageTypes.GENERIC_ANOMALY, this, this), damage);
            } else {
                this.playJumpscareToPlayer(sp);
                this.unobservedMoveBudget = 0;
                this.budgetExhaustedFired = true;
            }
        } else {
            // Mob kills skip the budget check and the jumpscare.
            this.teleportTimer = 1;
            this.m_6021_(victim.m_20185_(), victim.m_20186_(), victim.m_20189_());
            this.m_9236_().m_5594_(null, this.m_20183_(), CSSounds.SCP_173_ATTACK.get(),
                    SoundSource.HOSTILE, 1.5f, 0.8f + this.m_217043_().m_188501_() * 0.2f);
            // f_19802_ is the post-hurt invulnerability timer.
            victim.f_19802_ = 0;
            victim.m_6469_(CSDamageTypes.of(this.m_9236_(), CSDamageTypes.GENERIC_ANOMALY, this, this), damage);
        }
    }

    private boolean hasDirectSightLine(ServerPlayer sp) {
        // Eye-to-eye raycast against visual block shapes, ignoring fluids; used to gate jumpscares
        // so a player behind a wall gets none.
        Vec3 from = new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
        Vec3 to   = new Vec3(sp.m_20185_(),   sp.m_20188_(),   sp.m_20189_());
        return this.m_9236_().m_45547_(new ClipContext( from, to, ClipContext.Block.VISUAL,
                ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    // ── Jumpscare ─────────────────────────────────────────────────────
    private void tickJumpscareCooldowns() {
        // Cooldowns fall by 1 per tick and are removed at 0. Separately, each valid player not
        // observing accumulates ticks, and after 200 in a row the cooldown is cleared early.
        // Example: a player scared with cooldown 480 who then looks away for 200 ticks can be
        // scared again 280 ticks sooner.
        this.jumpscareCooldowns.replaceAll((id, ticks) -> ticks - 1);
        this.jumpscareCooldowns.values().removeIf(t -> t <= 0);
        for (Player p : this.m_9236_().m_6907_()) {
            UUID id = p.m_20148_();
            boolean observing = this.currentObservers.contains(id);
            if (!observing && isValidPlayer(p)) {
                this.playerLosLostTicks.merge(id, 1, Integer::sum);
                if (this.playerLosLostTicks.getOrDefault(id, 0) >= JUMPSCARE_RESET_LOS_TICKS) {
                    this.jumpscareCooldowns.remove(id);
                    this.playerLosLostTicks.remove(id);
                }
            } else {
                // Observing, or failing isValidPlayer, resets the count, so only an unbroken run
                // of 200 ticks clears a cooldown.
                this.playerLosLostTicks.remove(id);
            }
        }
    }

    private void playJumpscareToPlayer(ServerPlayer sp) {
        // Needs a direct sight line and no active cooldown; a successful play starts the 480-tick
        // cooldown and restarts the look-away count.
        if (!this.hasDirectSightLine(sp)) return;
        if (this.jumpscareCooldowns.containsKey(sp.m_20148_())) return;
        this.jumpscareCooldowns.put(sp.m_20148_(), JUMPSCARE_COOLDOWN_TICKS);
        this.playerLosLostTicks.remove(sp.m_20148_());
        float pitch = 0.5f + this.m_217043_().m_188501_() * 0.1f;
        // The sound packet goes only to this player's connection, placed at the player, at volume
        // 2.0 and pitch 0.5 to 0.6, so other players nearby do not hear it.
        sp.f_8906_.m_9829_(new ClientboundSoundPacket(
                Holder.m_205709_(CSSounds.JUMPSCARE.get()),
                SoundSource.HOSTILE, sp.m_20185_(), sp.m_20186_(), sp.m_20189_(),
                2.0f, pitch, this.m_217043_().m_188505_()
        ));
    }

    /**
     * Scares each server player who is in the current observer set, within 6 blocks (squared 36)
     * and with a direct sight line, that is, those who catch the entity after it moved.
     */
    private void triggerProximityJumpscare() {
        for (Player p : this.m_9236_().m_6907_()) {
            if (!(p instanceof ServerPlayer sp)) continue;
            if (!this.currentObservers.contains(sp.m_20148_())) continue;
            if (this.m_20280_(sp) > PROXIMITY_JUMPSCARE_SQ) continue;
            if (!this.hasDirectSightLine(sp)) continue;
            this.playJumpscareToPlayer(sp);
        }
    }

    private boolean hasAnyCandidateNearby() {
        // Cached for 10 calls. Players count when within 24 blocks horizontally and 3.5
        // vertically; mobs are then searched in a box around the entity with the same limits,
        // skipping any ISCPEntity.
        if (--this.candidateCheckTimer > 0) return this.cachedHasCandidate;
        this.candidateCheckTimer = CANDIDATE_CHECK_INTERVAL;
        double horizSq = (double) OBSERVE_RANGE * OBSERVE_RANGE;
        for (Player p : this.m_9236_().m_6907_()) {
            if (!isValidPlayer(p)) continue;
            double dy = Math.abs(p.m_20186_() - this.m_20186_());
            if (dy > CANDIDATE_MAX_DY) continue;
            double dx = p.m_20185_() - this.m_20185_(), dz = p.m_20189_() - this.m_20189_();
            if (dx * dx + dz * dz <= horizSq) { this.cachedHasCandidate = true; return true; }
        }
        AABB box = this.m_20191_().m_82400_(OBSERVE_RANGE);
        for (LivingEntity e : this.m_9236_().m_45976_(LivingEntity.class, box)) {
            if (e == this || !e.m_6084_() || e instanceof Player || e instanceof ISCPEntity) continue;
            double dy = Math.abs(e.m_20186_() - this.m_20186_());
            if (dy > CANDIDATE_MAX_DY) continue;
            double dx = e.m_20185_() - this.m_20185_(), dz = e.m_20189_() - this.m_20189_();
            if (dx * dx + dz * dz <= horizSq) { this.cachedHasCandidate = true; return true; }
        }
        this.cachedHasCandidate = false;
        return false;
    }

    private void rebuildObserverSet() {
        // Cleared and refilled on each call; tickChase and performNeckSnap call it again after
        // jumps, so later checks in the same tick see the current position.
        this.currentObservers.clear();
        double rangeSq = (double) OBSERVE_RANGE * OBSERVE_RANGE;

        // Players within 24 blocks who pass m_142582_ toward this entity count when inside the
        // distance-based cone; inside FORCED_OBSERVER_RANGE_SQ a dot above -0.1 is enough. Unlike
        // isValidPlayer, only m_5833_ and dead players are skipped here.
        for (Player player : this.m_9236_().m_6907_()) {
            if (player.m_5833_() || !player.m_6084_()) continue;
            double distSq = player.m_20280_(this);
            if (distSq > rangeSq) continue;
            if (!player.m_142582_(this)) continue;
            float dot = dotThresholdForDistSq(distSq);
            if (this.isLookingAtUs(player.m_20154_(), player.m_20185_(), player.m_20188_(), player.m_20189_(), dot)) {
                this.currentObservers.add(player.m_20148_());
            } else if (distSq <= FORCED_OBSERVER_RANGE_SQ
                    && this.isLookingAtUs(player.m_20154_(), player.m_20185_(), player.m_20188_(), player.m_20189_(), -0.1f)) {
                this.currentObservers.add(player.m_20148_());
            }
        }

        AABB mobBox = this.m_20191_().m_82400_(MOB_OBSERVE_RANGE);
        // Mobs in a box 12 blocks around count with line of sight and the same distance cone.
        // Other SCP173Entity instances are excluded, while other entity kinds, including other
        // ISCPEntity, can observe.
        for (LivingEntity mob : this.m_9236_().m_45976_(LivingEntity.class, mobBox)) {
            if (mob == this || mob instanceof Player || !mob.m_6084_() || mob instanceof SCP173Entity) continue;
            if (!mob.m_142582_(this)) continue;
            double distSq = mob.m_20280_(this);
            float dot = dotThresholdForDistSq(distSq);
            if (this.isLookingAtUs(mob.m_20154_(), mob.m_20185_(), mob.m_20188_(), mob.m_20189_(), dot))
                this.currentObservers.add(mob.m_20148_());
        }

        this.serverObserved = !this.currentObservers.isEmpty();
    }

    private boolean isLookingAtUs(Vec3 lookAngle, double fromX, double fromEyeY, double fromZ, float dot) {
        // The vector runs from the viewer's eye to this entity's eye height and is normalized, so
        // for a unit look vector the dot product is the cosine of the angle between them; a
        // threshold of 0.93 allows roughly 21.6 degrees.
        Vec3 toSCP = new Vec3(this.m_20185_() - fromX, this.m_20188_() - fromEyeY, this.m_20189_() - fromZ).m_82541_();
        return lookAngle.m_82526_(toSCP) > dot;
    }

    private double findStandableY(double x, double y, double z) {
        // Checks the block at the point and up to 3 below; the first that passes m_280296_ yields
        // the Y just above it. Example: starting at y 64 with the first passing block at 62
        // returns 63.0. If none pass, y is returned unchanged.
        BlockPos start = BlockPos.m_274561_(x, y, z);
        for (int drop = 0; drop <= 3; drop++) {
            BlockPos check = start.m_6625_(drop);
            if (this.m_9236_().m_8055_(check).m_280296_()) return check.m_123342_() + 1.0;
        }
        return y;
    }

    private BlockPos findStandablePos(BlockPos pos) {
        // Searches the position and up to 4 blocks below for a block passing m_280296_ with a
        // state passing m_60795_ above it, and returns that upper position; otherwise the input.
        // Nothing above the input is searched, so targets on higher ground keep the input height.
        for (int drop = 0; drop <= 4; drop++) {
            BlockPos check = pos.m_6625_(drop);
            if (this.m_9236_().m_8055_(check).m_280296_() && this.m_9236_().m_8055_(check.m_7494_()).m_60795_())
                return check.m_7494_();
        }
        return pos;
    }

    @Override
    protected void onStateEnter(BaseSCPEntity.SCPState state) {
        if (state == State.FROZEN) {
            this.frozenX = this.m_20185_(); this.frozenY = this.m_20186_();
            this.frozenZ = this.m_20189_(); this.frozenYRot = this.m_146908_();
            this.m_21573_().m_26573_();
        }
        if (state == State.IDLE) {
            this.m_21573_().m_26573_(); this.applyBodyYaw(this.pickIdleYaw());
            this.stuckTimer = 0;
            this.teleportTimer = TELEPORT_INTERVAL;
        }
        if (state == State.CHASE) {
            this.stuckTimer = 0; this.buttonCooldown = 0; this.lastTrackedPos = this.m_20182_(); this.approachSounded = false;
            this.pendingDoorPos = null; this.doorApproachDelayTimer = 0; this.doorTransitTimer = 0;
            this.hidingTarget = null; this.hidingDestination = null;
            if (this.unobservedMoveBudget <= 0) this.unobservedMoveBudget = MOVE_BUDGET_GRANT;
            this.budgetRegenTimer = 0; this.doorScanTimer = 0; this.targetLossTimer = 0;
        }
        if (state == State.WANDER) { this.wanderTarget = null; this.wanderLegCount = 0; this.wanderPauseTimer = 0; }
        if (state == State.HIDING) {
            this.stuckTimer = 0; this.teleportTimer = TELEPORT_INTERVAL;
            // Hiding lasts 100 to 299 ticks. The spot is chosen around hidingTarget, which
            // updateStateMachine sets before the transition; without a spot the entity stops and
            // turns to an idle facing.
            this.hidingTimer = HIDING_MIN_TICKS + this.m_217043_().m_188503_(HIDING_MAX_TICKS - HIDING_MIN_TICKS);
            if (this.unobservedMoveBudget <= 0) this.unobservedMoveBudget = MOVE_BUDGET_GRANT;
            this.hidingDestination = this.hidingTarget != null ? this.findHidingPos(this.hidingTarget) : null;
            if (this.hidingDestination == null) { this.m_21573_().m_26573_(); this.applyBodyYaw(this.pickIdleYaw()); }
        }
    }

    /**
     * Writes the same yaw through m_146922_ and into f_20883_ and f_20884_, the same trio
     * handleObservedTick holds fixed while frozen.
     */
    public void applyBodyYaw(float yaw) { this.m_146922_(yaw); this.f_20883_ = yaw; this.f_20884_ = yaw; }

    private float pickIdleYaw() {
        BlockPos origin = this.m_20183_(); Level lvl = this.m_9236_();
        Direction[] horizontals = { Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST };
        for (int i = 0; i < horizontals.length; i++) {
            Direction d1 = horizontals[i]; Direction d2 = horizontals[(i + 1) % 4];
            // First choice is a corner: two adjacent sides passing m_280296_ make the entity face
            // out of it, at the average of the two opposite directions. Example: NORTH and EAST
            // give SOUTH 0 and WEST 90, so 45; SOUTH and WEST give NORTH 180 and EAST -90, a gap
            // above 180, so -90 becomes 270 and the result is 225.
            if (lvl.m_8055_(origin.m_121945_(d1)).m_280296_() && lvl.m_8055_(origin.m_121945_(d2)).m_280296_()) {
                float a = directionToYaw(d1.m_122424_());
                float b = directionToYaw(d2.m_122424_());
                if (Math.abs(a - b) > 180f) b += 360f;
                return (a + b) / 2f;
            }
        }
        // Next, a neighbour with the f_61446_ property is faced directly; then a single side
        // passing m_280296_ is faced away from; otherwise a random multiple of 90 is used.
        for (Direction dir : horizontals)
            if (lvl.m_8055_(origin.m_121945_(dir)).m_61138_(BlockStateProperties.f_61446_))
                return directionToYaw(dir);
        for (Direction dir : horizontals)
            if (lvl.m_8055_(origin.m_121945_(dir)).m_280296_())
                return directionToYaw(dir.m_122424_());
        return this.m_217043_().m_188503_(4) * 90f;
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // The freeze source differs by side: the client uses the synced flag, the server its own
        // field. Travel then runs with a zero vector and horizontal velocity is cleared while
        // vertical velocity is kept.
        boolean freeze = this.m_9236_().m_5776_() ? this.f_19804_.m_135370_(OBSERVED) : this.serverObserved;
        if (freeze) { super.m_7023_(Vec3.f_82478_); this.m_20334_(0, this.m_20184_().f_82480_, 0); return; }
        super.m_7023_(travelVector);
    }

    @Override protected boolean despawnsInPeaceful() { return true; }
    /**
     * Same side split as m_7023_.
     */
    @Override public boolean isObserved() { return this.m_9236_().m_5776_() ? this.f_19804_.m_135370_(OBSERVED) : this.serverObserved; }
    protected SoundEvent m_7975_(DamageSource source) { return SoundType.f_56742_.m_56778_(); }
    protected SoundEvent m_5592_() { return SoundType.f_56742_.m_56775_(); }
    @Override public void m_6053_(float yaw) { }
    @Override public boolean m_7327_(Entity target) { return super.m_7327_(target); }
    @Override protected void m_7355_(BlockPos pos, BlockState state) { }

    @Override
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> state) {
        // The idle loop plays whatever the state.
        state.getController().setAnimation(ANIM_IDLE);
        return PlayState.CONTINUE;
    }

    /**
     * In this class FROZEN is entered only from handleObservedTick and is never stored as
     * preFreezeState.
     */
    public enum State implements BaseSCPEntity.SCPState { IDLE, WANDER, CHASE, FROZEN, HIDING }
}
