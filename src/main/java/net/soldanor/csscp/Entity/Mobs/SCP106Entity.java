package net.soldanor.csscp.Entity.Mobs;

import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;

import net.soldanor.csfoundation.API.Blocks.SplatterBlock;
import net.soldanor.csscp.Block.BlockEntities.MagnetizedContainmentControllerBlockEntity;
import net.soldanor.csscp.Block.Functional.MagnetizedContainmentControllerBlock;
import net.soldanor.csscp.Client.Sounds.SCP106ChaseSound;
import net.soldanor.csscp.Entity.BaseSCPEntity;
import net.soldanor.csscp.Entity.Goals.SCP106ChaseGoal;
import net.soldanor.csscp.Entity.Goals.SCP106IdleGoal;
import net.soldanor.csscp.Entity.Goals.SCP106StalkGoal;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Entity.Navigation.SCP106GroundTracker;
import net.soldanor.csscp.Entity.Navigation.SCP106NodeMapper;
import net.soldanor.csscp.Entity.Navigation.SCP106PathNavigation;
import net.soldanor.csscp.Entity.Navigation.SCP106WallNodeEvaluator;
import net.soldanor.csscp.Registry.CSBlocks;
import net.soldanor.csscp.Registry.CSParticles;
import net.soldanor.csscp.Registry.CSSounds;
import net.soldanor.csscp.Registry.CSTags;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

// ═════════════════════════════════════════════════════════════════════════════
//  SCP-106
// ═════════════════════════════════════════════════════════════════════════════
public class SCP106Entity extends BaseSCPEntity implements ISCPEntity {

    // ── Synched data keys ─────────────────────────────────────────────────────
    private static final EntityDataAccessor<Integer> STATE_ID =
            SynchedEntityData.m_135353_(SCP106Entity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> TRANSITIONING =
            SynchedEntityData.m_135353_(SCP106Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> TELEPORT_HIDDEN =
            SynchedEntityData.m_135353_(SCP106Entity.class, EntityDataSerializers.f_135035_);

    // ── Animations ────────────────────────────────────────────────────────────
    private static final RawAnimation ANIM_IDLE            = RawAnimation.begin().then("idle",     Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_WALK            = RawAnimation.begin().then("walk",     Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_AGGRO           = RawAnimation.begin().then("aggro",    Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_ATTACK_ACTION   = RawAnimation.begin().then("attack",   Animation.LoopType.PLAY_ONCE);
    private static final RawAnimation ANIM_EXIT_ACTION     = RawAnimation.begin().then("exit",     Animation.LoopType.PLAY_ONCE);
    private static final RawAnimation ANIM_ENTRANCE_ACTION = RawAnimation.begin().then("entrance", Animation.LoopType.PLAY_ONCE);

    // ── State timing ──────────────────────────────────────────────────────────
    private static final int TRANSITION_LOCK_TICKS = 35; // ticks a dive/emerge transition and the entrance lock last
    /**
     * 6000 ticks is five minutes at 20 ticks per second.
     */
    private static final int RESTING_DURATION      = 6000;

    // ── Speed values ──────────────────────────────────────────────────────────
    private static final double SPEED_DEFAULT  = 0.20;
    private static final double SPEED_STALK    = 0.16;
    private static final double SPEED_CHASE    = 0.30;

    // ── Teleport anim timings ─────────────────────────────────────────────────
    /** Ticks to wait after the exit anim starts before actually moving the entity. */
    private static final int TELEPORT_EXIT_TICKS   = 18;
    /** Ticks to wait after the entrance anim starts before releasing the transition lock. */
    private static final int TELEPORT_ENTER_TICKS  = 22;

    // ── Chase teleport behaviour ──────────────────────────────────────────────
    private static final int    WALL_TELEPORT_COOLDOWN  = 160;

    // ── Corrosion spread tuning ───────────────────────────────────────────────
    /** Ticks between footstep corrosion particle bursts. */
    private static final int   FOOTSTEP_PARTICLE_INTERVAL  = 4;
    /** Maximum BFS distance from the origin when spreading to nearby blocks. */
    private static final int   CORROSION_SPREAD_RADIUS     = 5;
    /** Distance within which a block is corroded to its destroyed variant. */
    private static final float CORROSION_INNER_RADIUS      = 2.0f;
    /** Base chance for a surface to accept corrosion; decays with distance. */
    private static final float CORROSION_BASE_CHANCE       = 0.85f;
    /** ± variance applied to the decay roll. */
    private static final float CORROSION_VARIANCE          = 0.20f;
    /** Corrosion surface search climbs up to this many blocks above the origin. */
    private static final int   CORROSION_MAX_CLIMB         = 16;

    /** Maximum raycast distance (blocks). */
    private static final double RAYCAST_MAX_DIST  = 35.0;
    /** Step size for the raycast march (blocks). */
    private static final double RAYCAST_STEP      = 0.30;

    // ── Containment cache ─────────────────────────────────────────────────────
    private static final int    CONTAINMENT_CHECK_INTERVAL = 40;

    // ═════════════════════════════════════════════════════════════════════════
    //  Instance state
    // ═════════════════════════════════════════════════════════════════════════

    private final SCP106NodeMapper nodeMapper = new SCP106NodeMapper(this);

    // ── Transition / lock timers ──────────────────────────────────────────────
    /**
     * When > 0 a surface-crossing transition is in progress and normal AI is
     * paused. Set to TRANSITION_LOCK_TICKS by initiateTransitionTo; when it
     * reaches zero the pending state is committed.
     */
    private int transitionLockTimer = 0;
    /**
     * After emerging via initiateTransitionTo, counts down while the entrance
     * animation plays. Normal AI resumes and the transition flag clears at zero.
     */
    private int entranceLockTimer = 0;

    private int restingTimer       = 0;
    private int chaseTimer         = 0;
    private int wallTeleportCooldown = 0;
    private int stuckCheckTimer    = 0;
    private int footParticleTimer  = 0;
    private int ambientTimer       = 0;
    private int containmentCheckTimer = 0;

    // ── Two-phase teleportation ───────────────────────────────────────────────
    /** 0=none, 1=exiting (waiting for exit anim), 2=entering (waiting for entrance anim). */
    private int teleportPhase      = 0;
    private int teleportPhaseTimer = 0;

    // ── Cached containment ────────────────────────────────────────────────────
    private boolean cachedIsContained = false;
    @Nullable private AABB     cachedContainmentAABB = null;
    @Nullable private BlockPos cachedControllerPos   = null;

    // ── Misc state ────────────────────────────────────────────────────────────
    @Nullable private BlockPos lastTrackedPos = null;

    /**
     * The state this entity should settle into once the transition lock expires.
     * Callers simply call initiateTransitionTo() and this field holds the target
     * until it's safe to commit.
     */
    @Nullable private SCPState pendingNextState = null;

    /**
     * Pre-computed destination for a two-phase teleport.
     *
     * Flow when a teleport is triggered:
     *   1. scheduleTeleport() is called → entity enters the transition with the
     *      exit anim. queuedTeleportDest is set.
     *   2. After TELEPORT_EXIT_TICKS the server moves the entity to
     *      queuedTeleportDest and plays the entrance anim.
     *   3. After TELEPORT_ENTER_TICKS the transition lock releases; normal AI
     *      takes over from the new position.
     */
    @Nullable private BlockPos queuedTeleportDest = null;

    /**
     * The state to force immediately when phase 2 completes, bypassing the
     * normal initiateTransitionTo flow. Cleared after the phase 2 snap fires.
     */
    @Nullable private SCPState forcedStateAfterTeleport = null;

    // ── Audio ─────────────────────────────────────────────────────────────────
    @Nullable private Object chaseSoundHandle = null;

    // ═════════════════════════════════════════════════════════════════════════
    //  Constructor & attributes
    // ═════════════════════════════════════════════════════════════════════════

    public SCP106Entity(EntityType<? extends SCP106Entity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes() {
        return createBaseAttributes()
                .m_22268_(Attributes.f_22276_,      500.0)
                .m_22268_(Attributes.f_22279_,  0.2D)
                .m_22268_(Attributes.f_22277_,    48.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22281_,           8.0)
                .m_22265_();
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  State helpers
    // ═════════════════════════════════════════════════════════════════════════

    private static boolean isIntangibleState(State s) {
        // This is by state alone. While the transition flag is set, syncPhysicsFlags decides
        // tangibility instead.
        return s == State.RESTING || s == State.STALKING || s == State.POCKET_DIMENSION;
    }

    private static boolean isAboveGroundState(State s) {
        // STALKING is in neither group, so the surface-crossing rules name it explicitly.
        return s == State.IDLE || s == State.CHASE;
    }

    private static boolean isUndergroundState(State s) {
        return s == State.RESTING || s == State.POCKET_DIMENSION;
    }

    // Maps a face direction to the matching SplatterBlock boolean property.
    private static BooleanProperty splatterFaceProp(Direction dir) {
        return switch (dir) {
            case UP    -> SplatterBlock.UP;
            case DOWN  -> SplatterBlock.DOWN;
            case NORTH -> SplatterBlock.NORTH;
            case SOUTH -> SplatterBlock.SOUTH;
            case EAST  -> SplatterBlock.EAST;
            case WEST  -> SplatterBlock.WEST;
        };
    }

    /**
     * Places a face-aware {@link SplatterBlock} in front of every exposed,
     * sturdy face of {@code solidPos}.
     *
     * <p>For each of the 6 faces whose neighbor is not solid and whose face is sturdy:
     * <ul>
     *   <li>If the neighbor is air → place a CORRODED_SPREAD block there with that
     *       face's property set to {@code true}.</li>
     *   <li>If the neighbor is already a {@code CORRODED_SPREAD} block → set the face
     *       property to {@code true} (preserves any previously active arms).</li>
     *   <li>Any other neighbor → skip that face.</li>
     * </ul>
     */
    private static void placeSplatterCorrosion(ServerLevel level, BlockPos solidPos) {
        Block spreadBlock = CSBlocks.CORRODED_SPREAD.get();

        for (Direction dir : Direction.values()) {
            BlockPos neighborPos = solidPos.m_121945_(dir);
            // Only activate faces that open into non-solid space
            if (level.m_8055_(neighborPos).m_280296_()) continue;
            // The face itself must be sturdy to carry a splatter
            if (!level.m_8055_(solidPos).m_60783_(level, solidPos, dir)) continue;

            BooleanProperty faceProp = splatterFaceProp(dir);

            BlockState existing = level.m_8055_(neighborPos);

            BlockState newState;
            if (existing.m_60713_(spreadBlock)) {
                // Merge into existing splatter block
                newState = existing.m_61124_(faceProp, true);
            } else if (existing.m_60795_()) {
                // Fresh placement
                newState = spreadBlock.m_49966_().m_61124_(faceProp, true);
            } else {
                // Non-air, non-splatter, non-solid block occupying the space — skip
                continue;
            }
            // Flag 3 both triggers a block update and sends the change to clients.
            level.m_7731_(neighborPos, newState, 3);
        }
    }

    /**
     * Finds the solid block whose top face SCP-106 stands on near {@code origin}.
     * If {@code origin} is open with a solid block below, that block is returned.
     * Otherwise it climbs up to {@link #CORROSION_MAX_CLIMB} blocks looking for the
     * first non-solid block and returns the block just below it, and as a last
     * resort scans up to 8 blocks downward for a solid block.
     *
     * <p>If nothing is found, returns {@code origin} unchanged.
     */
    private static BlockPos findCorrosionSurface(ServerLevel level, BlockPos origin) {
        // First check: origin is open and rests on a solid block
        BlockState atOrigin = level.m_8055_(origin);
        // The block under an open origin is the floor. Otherwise the climb below usually returns
        // the block just under the first open space. Example: origin Y 64 and Y 65 solid, Y 66
        // open returns Y 65.
        if (!atOrigin.m_280296_() && level.m_8055_(origin.m_7495_()).m_280296_()) {
            return origin.m_7495_();
        }

        // Walk upward to the first non-solid block, then return the block just below it
        BlockPos check = origin;
        int scanLimit = check.m_123342_() + CORROSION_MAX_CLIMB;
        while (check.m_123342_() < scanLimit) {
            BlockState at = level.m_8055_(check);
            if (!at.m_280296_()) {
                BlockPos candidate = check.m_7495_();
                // A result below the world's minimum build height is rejected in favour of origin.
                return candidate.m_123342_() >= level.m_141937_() ? candidate : origin;
            }
            check = check.m_7494_();
        }

        // Fallback: scan downward
        for (int dy = 1; dy <= 8; dy++) {
            BlockPos candidate = origin.m_6625_(dy);
            if (level.m_8055_(candidate).m_280296_()) return candidate;
        }
        // The returned position may not be solid, and spreadCorrosion then filters it out.
        return origin;
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  Entity data
    // ═════════════════════════════════════════════════════════════════════════

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(STATE_ID,      State.IDLE.ordinal());
        this.f_19804_.m_135372_(TRANSITIONING, false);
        this.f_19804_.m_135372_(TELEPORT_HIDDEN, false);
    }

    public State getCurrentState() {
        int id = this.f_19804_.m_135370_(STATE_ID);
        State[] v = State.values();
        // An out-of-range synced value reads as IDLE.
        return (id >= 0 && id < v.length) ? v[id] : State.IDLE;
    }

    public boolean isTransitionLocked() {
        return this.f_19804_.m_135370_(TRANSITIONING);
    }

    public boolean isTeleporting() { return teleportPhase != 0; }

    // ═════════════════════════════════════════════════════════════════════════
    //  Spawn / NBT
    // ═════════════════════════════════════════════════════════════════════════

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance diff,
                                  MobSpawnType type, @Nullable SpawnGroupData data,
                                  @Nullable CompoundTag tag) {
        SpawnGroupData result = super.m_6518_(level, diff, type, data, tag);
        // Spawning forces IDLE directly, bypassing any lock.
        transitionTo(State.IDLE);
        return result;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("SCP106StateOrdinal",       getCurrentState().ordinal());
        tag.m_128405_("RestingTimer",              restingTimer);
        tag.m_128405_("ChaseTimer",                chaseTimer);
        tag.m_128405_("WallTeleportCooldown",      wallTeleportCooldown);
        tag.m_128405_("TransitionLockTimer",       transitionLockTimer);
        tag.m_128405_("EntranceLockTimer",         entranceLockTimer);
        tag.m_128379_("IsTransitioning",       this.f_19804_.m_135370_(TRANSITIONING));
        // Missing states are stored as -1, which the reader below maps back to null.
        tag.m_128405_("PendingStateOrdinal",       pendingNextState instanceof State ps ? ps.ordinal() : -1);
        tag.m_128405_("TeleportPhase",             teleportPhase);
        tag.m_128405_("TeleportPhaseTimer",        teleportPhaseTimer);
        tag.m_128405_("ForcedPostTeleportState",  forcedStateAfterTeleport instanceof State fs ? fs.ordinal() : -1);
        // Stored only when known; a missing key reads back as null.
        if (cachedControllerPos != null) tag.m_128356_("CachedControllerPos", cachedControllerPos.m_121878_());
        if (queuedTeleportDest != null) tag.m_128356_("QueuedTeleportDest", queuedTeleportDest.m_121878_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);

        State[] vals = State.values();
        int stateOrd = tag.m_128451_("SCP106StateOrdinal");
        // The state is applied before the timers are read, so the saved timer values below replace
        // any defaults set when the state is entered.
        transitionTo(stateOrd >= 0 && stateOrd < vals.length ? vals[stateOrd] : State.IDLE);

        restingTimer         = tag.m_128451_("RestingTimer");
        chaseTimer           = tag.m_128451_("ChaseTimer");
        wallTeleportCooldown = tag.m_128451_("WallTeleportCooldown");
        transitionLockTimer  = tag.m_128451_("TransitionLockTimer");
        entranceLockTimer    = tag.m_128451_("EntranceLockTimer");
        // The transition flag is restored along with the lock timers, so an interrupted transition
        // finishes after reload.
        this.f_19804_.m_135381_(TRANSITIONING, tag.m_128471_("IsTransitioning"));

        teleportPhase      = tag.m_128451_("TeleportPhase");
        teleportPhaseTimer = tag.m_128451_("TeleportPhaseTimer");
        this.f_19804_.m_135381_(TELEPORT_HIDDEN, teleportPhase == 1);
        queuedTeleportDest = tag.m_128441_("QueuedTeleportDest")
                ? BlockPos.m_122022_(tag.m_128454_("QueuedTeleportDest")) : null;

        int pendOrd = tag.m_128451_("PendingStateOrdinal");
        // -1 or an ordinal that no longer exists means nothing pending.
        pendingNextState = pendOrd >= 0 && pendOrd < vals.length ? vals[pendOrd] : null;

        int forcedOrd = tag.m_128451_("ForcedPostTeleportState");
        forcedStateAfterTeleport = forcedOrd >= 0 && forcedOrd < vals.length ? vals[forcedOrd] : null;

        // cachedIsContained isn't saved. The check countdown starts at zero after load, so the
        // first call rescans.
        if (tag.m_128441_("CachedControllerPos")) {
            cachedControllerPos = BlockPos.m_122022_(tag.m_128454_("CachedControllerPos"));
        } else {
            cachedControllerPos = null;
        }
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  Goals
    // ═════════════════════════════════════════════════════════════════════════

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SCP106ChaseGoal(this));
        this.f_21345_.m_25352_(2, new SCP106StalkGoal(this));
        this.f_21345_.m_25352_(3, new SCP106IdleGoal(this));
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  Transition API
    // ═════════════════════════════════════════════════════════════════════════

    /**
     * The single public API for all state transitions.
     *
     * <p>Transitions that cross the surface become pending — the exit or
     * entrance animation plays for TRANSITION_LOCK_TICKS before the new state
     * is committed.
     *
     * <p>Transitions that stay within the same physical side (e.g. IDLE ↔ CHASE)
     * apply immediately.
     */
    public void initiateTransitionTo(SCPState nextState) {
        // State changes are only made on the server and reach clients through the synced STATE_ID
        // and TRANSITIONING keys.
        if (this.m_9236_().m_5776_()) return;
        // Repeating the pending target is a no-op. Asking for the current state while a different
        // one is pending is still accepted and cancels that pending transition through the
        // same-side branch below.
        if (pendingNextState == nextState) return;
        if (getCurrentState() == nextState && pendingNextState == null) return;

        // Block any re-entry during the entrance phase
        if (entranceLockTimer > 0) return;

        State ns = (State) nextState;
        State current = getCurrentState();

        // Halt PathNavigation unconditionally.
        this.m_21573_().m_26573_();

        // Only three moves cross the surface: RESTING or POCKET_DIMENSION to IDLE, IDLE or CHASE
        // to RESTING, and STALKING to CHASE. Every other pair, such as RESTING to STALKING or
        // STALKING to IDLE, is committed at once with no animation.
        boolean crossesSurface =
                (isUndergroundState(current)          && ns == State.IDLE)    ||
                        (isAboveGroundState(current)           && ns == State.RESTING) ||
                        (current == State.STALKING             && ns == State.CHASE);

        if (crossesSurface) {
            pendingNextState   = ns;
            transitionLockTimer = TRANSITION_LOCK_TICKS;
            this.f_19804_.m_135381_(TRANSITIONING, true);
            // Play the downward jump (exit) when hiding, or upward (entrance) when emerging.
            boolean emerging = isUndergroundState(current) || current == State.STALKING;
            if (emerging) {
                triggerAnim("actionController", "entrance");
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        CSSounds.SCP_106_EMERGE.get(), SoundSource.HOSTILE, 1f, 1f);
                spreadCorrosionAtCurrentPos();
            } else {
                triggerAnim("actionController", "exit");
                spreadCorrosionAtCurrentPos();
            }
        } else {
            // Same-side transition: apply immediately.
            pendingNextState    = null;
            transitionLockTimer = 0;
            this.f_19804_.m_135381_(TRANSITIONING, false);
            transitionTo(ns);
        }
    }

    /**
     * Called when the transition lock expires.
     *
     * Going underground: clear the transition flag and commit the pending state.
     * Coming up: snap to a safe standing position, commit the state and hold the
     * entrance lock while the entrance anim plays.
     */
    private void onTransitionLockExpired() {
        // Nothing to commit, for example after a forced flee cleared the pending state.
        if (pendingNextState == null) return;

        SCPState target = pendingNextState;
        pendingNextState = null;

        // Only IDLE and CHASE count as emerging. A pending RESTING clears the transition flag
        // immediately on commit.
        boolean emerging = (target == State.IDLE || target == State.CHASE);

        if (emerging) {
            emergenceSnap();
            transitionTo(target);
            // Keep TRANSITIONING=true during the entrance animation.
            entranceLockTimer = TRANSITION_LOCK_TICKS;
        } else {
            this.f_19804_.m_135381_(TRANSITIONING, false);
            transitionTo(target);
        }
    }

    /**
     * Validates or relocates the entity to a safe standing position near its
     * current XZ, bounded by the containment zone.
     */
    private void emergenceSnap() {
        Level lvl = this.m_9236_();
        BlockPos origin = this.m_20183_();

        BlockState atFeet = lvl.m_8055_(origin);
        BlockState atHead = lvl.m_8055_(origin.m_7494_());
        // Already standing in a clear two-block space on a solid floor: leave the position alone.
        if (!atFeet.m_280296_() && !atHead.m_280296_() && lvl.m_8055_(origin.m_7495_()).m_280296_()) {
            return;
        }

        // Collect the containment AABB once so both steps can use it.
        AABB containment = getActiveContainmentAABB();
        // containmentTopY: highest block Y we are allowed to occupy.
        int maxSearchUp = 24;
        if (containment != null) {
            int containmentTopY = (int) Math.floor(containment.f_82292_) - 1;
            maxSearchUp = Math.min(maxSearchUp, containmentTopY - origin.m_123342_());
        }

        if (maxSearchUp > 0) {
            for (int dy = 1; dy <= maxSearchUp; dy++) {
                BlockPos candidate = origin.m_6630_(dy);
                BlockState feet   = lvl.m_8055_(candidate);
                BlockState head   = lvl.m_8055_(candidate.m_7494_());
                BlockState floor  = lvl.m_8055_(candidate.m_7495_());

                if (feet.m_280296_()) continue;
                if (head.m_280296_()) continue;
                if (!floor.m_280296_()) continue;

                // Must not land outside the containment zone.
                if (containment != null &&
                        !containment.m_82393_(
                                candidate.m_123341_() + 0.5,
                                candidate.m_123342_(),
                                candidate.m_123343_() + 0.5)) continue;

                // Centred on the block, with velocity cleared so the snap isn't carried into the
                // next tick.
                this.m_6021_(candidate.m_123341_() + 0.5, candidate.m_123342_(), candidate.m_123343_() + 0.5);
                this.m_20256_(Vec3.f_82478_);
                return;
            }
        }

        // Nothing clear above — look for a floor further down inside containment.
        if (containment != null) {
            BlockPos floorPos = findFloorInsideContainment(origin, containment);
            if (floorPos != null) {
                this.m_6021_(floorPos.m_123341_() + 0.5, floorPos.m_123342_(), floorPos.m_123343_() + 0.5);
                this.m_20256_(Vec3.f_82478_);
            }
        } else {
            SCP106GroundTracker.snapAfterTeleport(this);
        }
    }

    /**
     * Scans straight down from {@code origin} to the bottom of {@code containment}
     * for the first open standing position that is inside {@code containment}.
     * Returns null if none is found.
     */
    @Nullable
    private BlockPos findFloorInsideContainment(BlockPos origin, AABB containment) {
        Level lvl = this.m_9236_();
        // Scan downward from the entity's Y until we hit the bottom of the containment zone.
        int minY = (int) Math.ceil(containment.f_82289_);
        // dy starts at 0, so the origin itself is tried first. The scan stops at the first whole
        // block Y at or above the zone's minimum.
        for (int dy = 0; origin.m_123342_() - dy >= minY; dy++) {
            BlockPos candidate = origin.m_6625_(dy);
            if (lvl.m_8055_(candidate).m_280296_())       continue;
            if (lvl.m_8055_(candidate.m_7494_()).m_280296_()) continue;
            if (!lvl.m_8055_(candidate.m_7495_()).m_280296_())  continue;
            // Also confirm the position is inside the containment bounds.
            double tx = candidate.m_123341_() + 0.5;
            double ty = candidate.m_123342_();
            double tz = candidate.m_123343_() + 0.5;
            // Containment is tested at feet height here, not at the block centre that
            // isDestinationAllowed uses.
            if (!containment.m_82393_(tx, ty, tz)) continue;
            return candidate;
        }
        return null;
    }

    /**
     * Switches to CHASE.
     *
     * <p>When not contained, first attempts a two-phase teleport through the
     * wall between SCP-106 and its target. Inside containment the entity simply
     * transitions.
     */
    public void commenceChase() {
        if (this.m_9236_().m_5776_()) return;

        if (!isContained()) {
            // Outside containment: attempt the near-target teleport.
            LivingEntity target = this.m_5448_();
            if (target != null) {
                raycastTeleportDest(target).ifPresent(pos -> scheduleTeleport(pos, true));
            }
        }

        // Entered directly rather than through initiateTransitionTo, so no transition lock or
        // animation applies. A teleport scheduled just above still runs, because it takes priority
        // in tickServer.
        transitionTo(State.CHASE);
    }

    public void immediateChase(LivingEntity target) {
        if (this.m_9236_().m_5776_()) return;
        this.m_6710_(target);
        // Goes through initiateTransitionTo, so from STALKING this plays the emerge lock before
        // CHASE is committed.
        initiateTransitionTo(State.CHASE);
    }

    @Override
    protected void onStateEnter(SCPState state) {
        if (!(state instanceof State s)) return;
        this.f_19804_.m_135381_(STATE_ID, s.ordinal());

        boolean intangible = isIntangibleState(s);
        // Both flags are set here and applied again every tick by syncPhysicsFlags.
        this.f_19794_ = intangible;
        this.m_20242_(intangible);

        switch (s) {
            case RESTING -> {
                this.m_6710_(null);
                restingTimer = RESTING_DURATION;
                setSpeed(SPEED_DEFAULT);
            }
            case IDLE -> {
                setSpeed(SPEED_DEFAULT);
                ambientTimer = 40 + this.m_217043_().m_188503_(40);
            }
            case STALKING -> setSpeed(SPEED_STALK);
            case CHASE    -> {
                // Chase lasts 600 to 999 ticks before diving back to RESTING.
                chaseTimer           = 600 + this.m_217043_().m_188503_(400);
                // Cleared so a new chase may teleport on its first eligible tick.
                wallTeleportCooldown = 0;
                stuckCheckTimer      = 0;
                // Forgets the last stuck sample so a position from an earlier chase can't count as
                // "not moved".
                lastTrackedPos       = null;
                setSpeed(SPEED_CHASE);
                ambientTimer = 20 + this.m_217043_().m_188503_(40);
            }
            // POCKET_DIMENSION is left on the next normal tick: tickServer requests RESTING, which
            // both sides treat as underground, so it applies at once.
            case POCKET_DIMENSION -> {
                this.m_6710_(null);
                this.m_21573_().m_26573_();
                setSpeed(SPEED_DEFAULT);
            }
        }
    }

    @Override
    protected void onStateExit(SCPState state) {}

    private void setSpeed(double speed) {
        AttributeInstance inst = this.m_21204_().m_22146_(Attributes.f_22279_);
        if (inst != null) inst.m_22100_(speed);
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  Tick
    // ═════════════════════════════════════════════════════════════════════════

    @Override
    public void m_8119_() {
        // Sync per-tick physics state before the base tick fires.
        if (!this.m_9236_().m_5776_()) syncPhysicsFlags();

        // Flags are applied before the base tick so this tick's movement already uses them.
        super.m_8119_();

        if (this.m_9236_().m_5776_()) return;

        tickServer();
    }

    /**
     * Keeps {@code noPhysics} and the no-gravity flag in sync with the
     * combined (transition flag + state) tangibility model every tick.
     *
     * <p>While the transition flag is set, the entity is intangible only when it
     * is in an above-ground state outside the entrance lock (diving or
     * teleporting). Otherwise {@link #isIntangibleState} decides.
     */
    private void syncPhysicsFlags() {
        State current = getCurrentState();

        if (isTransitionLocked()) {
            // During a lock the entity is intangible only while its committed state is still IDLE
            // or CHASE and no entrance lock runs. That covers a dive that hasn't been committed
            // yet and a teleport. While emerging from RESTING or STALKING it stays physical.
            boolean intangible = (entranceLockTimer <= 0) && isAboveGroundState(current);
            this.f_19794_     = intangible;
            this.m_20242_(intangible);
        } else {
            boolean intangible = isIntangibleState(current);
            this.f_19794_     = intangible;
            this.m_20242_(intangible);
        }
    }

    private void tickServer() {
        // A missing state is repaired to IDLE, and AI resumes on the next tick.
        if (getState() == null) { transitionTo(State.IDLE); return; }

        nodeMapper.tick();
        // Called for its side effect of refreshing the containment cache.
        isContained();  // refresh containment cache (does its own amortised timing)

        // ── Two-phase teleport takes priority over all other logic ────────────
        if (teleportPhase != 0) { tickTeleportPhase(); return; }

        // ── Transition lock countdown ─────────────────────────────────────────
        if (transitionLockTimer > 0) {
            // Decrement-then-test: a timer set to 35 commits on the 35th tick.
            if (--transitionLockTimer == 0) onTransitionLockExpired();
            return; // no normal AI while transitioning
        }

        // ── Entrance lock countdown ───────────────────────────────────────────
        if (entranceLockTimer > 0) {
            if (--entranceLockTimer == 0) this.f_19804_.m_135381_(TRANSITIONING, false);
            return; // no normal AI while playing the entrance animation
        }

        tickAmbientSound();
        tickFootParticles();

        // ── Normal per-state logic ────────────────────────────────────────────
        switch (getCurrentState()) {
            case RESTING -> {
                // Once resting runs out, the next state is picked from nearby targets.
                if (--restingTimer <= 0) selectActiveState();
            }
            case IDLE -> {
                // Keep the body on the floor surface.
                SCP106GroundTracker.preventFloorClipping(this);

                // If we are intersecting solid blocks, pop onto the nearest surface.
                checkIdleStuck();
            }
            case CHASE -> {
                // The chase has run out: dive back underground.
                if (--chaseTimer <= 0) { initiateTransitionTo(State.RESTING); return; }

                // Same floor-tracking as IDLE.
                SCP106GroundTracker.preventFloorClipping(this);

                // Both checks return early once a teleport is running, so at most one is scheduled
                // per tick.
                checkChaseTeleport();

                // If inside a wall, relocate to the nearest safe node; if stuck,
                // teleport through the wall toward the target.
                checkRaycastTeleport();
            }
            case POCKET_DIMENSION -> {
                initiateTransitionTo(State.RESTING);
            }
            default -> {}
        }
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  Two-phase teleportation
    // ═════════════════════════════════════════════════════════════════════════

    /**
     * Entry point for all teleportation.
     *
     * <p>Sequence:
     * <ol>
     *   <li>Phase 1 (TELEPORT_EXIT_TICKS): entity holds the current position
     *       and plays the exit animation. Transition flag is set.</li>
     *   <li>At the phase-1→phase-2 boundary: entity teleports to {@code dest}.</li>
     *   <li>Phase 2 (TELEPORT_ENTER_TICKS): entity plays the entrance animation
     *       at the new position. Lock releases at the end.</li>
     * </ol>
     */
    private void scheduleTeleport(BlockPos dest, boolean playExitAnim) {
        // Teleports never overlap or run inside containment. This also means a forced flee does
        // nothing when contained.
        if (teleportPhase != 0) return;
        if (isContained()) return;

        queuedTeleportDest = dest.m_7949_();

        // Phase 1 plays exit, phase 2 plays entrance.
        this.f_19804_.m_135381_(TRANSITIONING, true);
        triggerAnim("actionController", "exit");
        spreadCorrosionAtCurrentPos();
        // This flag only gates the sound; the exit animation above plays either way.
        if (playExitAnim) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    CSSounds.SCP_106_EMERGE.get(), SoundSource.HOSTILE, 0.8f, 0.7f);
        }

        // Timeline: the entity moves after 18 ticks and the lock releases 22 ticks later, 40 ticks
        // in all. Chase logic doesn't run during this time, so a cooldown of
        // WALL_TELEPORT_COOLDOWN + 40 (200) starts counting only after the teleport ends.
        teleportPhaseTimer = TELEPORT_EXIT_TICKS;
        teleportPhase      = 1;
        this.f_19804_.m_135381_(TELEPORT_HIDDEN, true);
    }

    /** Advances the two-phase teleport state machine by one tick. */
    private void tickTeleportPhase() {
        if (--teleportPhaseTimer > 0) return;

        if (teleportPhase == 1) {
            // ── Phase 1 → Phase 2 ────────────────────────────────────────────
            if (queuedTeleportDest != null) {
                this.m_6021_(
                        queuedTeleportDest.m_123341_() + 0.5,
                        queuedTeleportDest.m_123342_(),
                        queuedTeleportDest.m_123343_() + 0.5
                );
                // The destination is only the block column; the ground tracker settles the final
                // height.
                SCP106GroundTracker.snapAfterTeleport(this);
                spreadCorrosionAtCurrentPos();
                triggerAnim("actionController", "entrance");
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        CSSounds.SCP_106_EMERGE.get(), SoundSource.HOSTILE, 1f, 1f);
                queuedTeleportDest = null;
            }
            teleportPhaseTimer = TELEPORT_ENTER_TICKS;
            teleportPhase      = 2;
            this.f_19804_.m_135381_(TELEPORT_HIDDEN, false);
        } else if (teleportPhase == 2) {
            // ── Phase 2 complete ─────────────────────────────────────────────
            teleportPhase = 0;
            this.f_19804_.m_135381_(TRANSITIONING, false);

            if (forcedStateAfterTeleport != null) {
                // Transition directly to the requested state.
                SCPState forced = forcedStateAfterTeleport;
                forcedStateAfterTeleport = null;
                pendingNextState         = null;
                transitionTo(forced);
            }
        }
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  Pathfinding & chase teleport
    // ═════════════════════════════════════════════════════════════════════════

    private void checkChaseTeleport() {
        if (teleportPhase != 0) return;
        if (isContained())     return;
        // The cooldown is only counted down here, once per CHASE tick. checkRaycastTeleport reads
        // it but never decrements it.
        if (wallTeleportCooldown > 0) { wallTeleportCooldown--; return; }

        LivingEntity target = this.m_5448_();
        if (target == null || !target.m_6084_()) return;

        double distSq = this.m_20280_(target);
        // 36 is 6 blocks squared; within that range no chase teleport is tried.
        if (distSq <= 36.0) return;

        // Cache once — used by every isDestinationAllowed call in this method.
        AABB containment = getActiveContainmentAABB();

        // Probe for a wall between us and the target first.
        Optional<BlockPos> dest = raycastTeleportDest(target);
        if (dest.isPresent()) {
            scheduleTeleport(dest.get(), true);
            wallTeleportCooldown = WALL_TELEPORT_COOLDOWN + 40;
            return;
        }

        // No wall in the way: teleport directly to the target's position.
        BlockPos targetPos = target.m_20183_();
        // Used only when the target's own block is clear to stand in and allowed by containment.
        if (isSafeStandingPos(targetPos) && isDestinationAllowed(targetPos, containment)) {
            scheduleTeleport(targetPos, true);
            wallTeleportCooldown = WALL_TELEPORT_COOLDOWN + 40;
            return;
        }

        // Fall back to open nodes near the target at growing radii
        int[] radii = { 3, 6, 12 };
        for (int r : radii) {
            Optional<BlockPos> node = nodeMapper.findOpenNodeNearDirect(
                    this.m_9236_(), targetPos, r, 4, containment);
            if (node.isPresent()) {
                scheduleTeleport(node.get(), true);
                wallTeleportCooldown = WALL_TELEPORT_COOLDOWN + 40;
                return;
            }
        }
        // Last resort: the node mapper's cached nodes within 12 blocks, filtered by containment.
        Optional<BlockPos> cacheNode = nodeMapper.findOpenNodeNear(targetPos, 12)
                .filter(pos -> isDestinationAllowed(pos, containment));
        if (cacheNode.isPresent()) {
            scheduleTeleport(cacheNode.get(), true);
            wallTeleportCooldown = WALL_TELEPORT_COOLDOWN + 40;
        }
    }

    /**
     * Returns {@code true} if both feet and head blocks at {@code pos} are
     * not solid (i.e. the two-block body envelope is clear) and the block
     * directly below is solid enough to stand on.
     */
    private boolean isSafeStandingPos(BlockPos pos) {
        Level level = this.m_9236_();
        return !level.m_8055_(pos).m_280296_()
                && !level.m_8055_(pos.m_7494_()).m_280296_()
                && level.m_8055_(pos.m_7495_()).m_280296_();
    }

    private void checkRaycastTeleport() {
        if (teleportPhase != 0) return;
        if (isContained())     return;
        if (wallTeleportCooldown > 0) return;

        BlockPos current = this.m_20183_();
        BlockState currentState = this.m_9236_().m_8055_(current);

        // This branch runs when the feet block isn't a full solid block. Every 20 ticks the block
        // position is sampled. If it equals the previous sample and the target is more than 3
        // blocks away (9 = 3²), a wall teleport is tried.
        if (!currentState.m_280296_() || !currentState.m_60838_(this.m_9236_(), current)) {
            stuckCheckTimer++;
            if (stuckCheckTimer < 20) return;
            stuckCheckTimer = 0;

            BlockPos prev = lastTrackedPos;
            lastTrackedPos = current;
            if (!current.equals(prev)) return;

            LivingEntity target = this.m_5448_();
            if (target == null || this.m_20280_(target) <= 9.0) return;
            raycastTeleportDest(target)
                    .ifPresent(dest -> { scheduleTeleport(dest, true); wallTeleportCooldown = WALL_TELEPORT_COOLDOWN + 40; });
            return;
        }

        // Inside a full block: move to the nearest safe node.
        AABB containment = getActiveContainmentAABB();
        nodeMapper.findNearestSafeNode(current)
                .filter(pos -> isDestinationAllowed(pos, containment))
                .ifPresent(pos -> {
                    scheduleTeleport(pos, false);
                    this.m_21573_().m_26573_();
                });
    }

    private void checkIdleStuck() {
        stuckCheckTimer++;
        // Checked every 60 ticks. The counter is shared with the CHASE stuck check and reset on
        // entering CHASE.
        if (stuckCheckTimer < 60) return;
        stuckCheckTimer = 0;

        BlockPos current  = this.m_20183_();
        Level    lvl      = this.m_9236_();
        BlockState feetState = lvl.m_8055_(current);
        BlockState headState = lvl.m_8055_(current.m_7494_());

        // Only intervene when a full solid block is occupying the entity's
        // body space.
        boolean feetClipped = feetState.m_280296_()
                && feetState.m_60838_(lvl, current);
        boolean headClipped = headState.m_280296_()
                && headState.m_60838_(lvl, current.m_7494_());

        if (!feetClipped && !headClipped) return;

        // emergenceSnap() scans upward for a clear standing spot and otherwise
        // falls back to a floor search inside containment or a ground snap.
        emergenceSnap();
    }

    /**
     * Marches from this entity toward the target; after passing through a
     * phaseable wall, returns the first open standing spot within ±2 blocks
     * vertically. Empty if a non-phaseable wall is hit or no spot is found.
     */
    private Optional<BlockPos> raycastTeleportDest(LivingEntity target) {
        Level        lvl     = this.m_9236_();
        Vec3 from    = this.m_20182_();
        Vec3 to      = target.m_20182_();
        Vec3 dir     = to.m_82546_(from);
        double       len     = dir.m_82553_();
        // A target at nearly the same position gives no usable direction.
        if (len < 0.1) return Optional.empty();
        dir = dir.m_82541_();

        AABB containment = getActiveContainmentAABB();

        boolean inWall = false;
        // Example: a target 10 blocks away is sampled from 1.5 to 16 blocks (len + 6) in 0.3
        // steps, about 49 samples. The 35-block cap bounds longer rays.
        for (double d = 1.5; d <= Math.min(len + 6.0, RAYCAST_MAX_DIST); d += RAYCAST_STEP) {
            Vec3 pt   = from.m_82549_(dir.m_82490_(d));
            BlockPos feet  = BlockPos.m_274561_(pt.f_82479_, pt.f_82480_, pt.f_82481_);
            BlockPos head  = feet.m_7494_();
            BlockState fs = lvl.m_8055_(feet);
            BlockState hs = lvl.m_8055_(head);

            boolean fFull    = fs.m_280296_() && fs.m_60838_(lvl, feet);
            boolean hFull    = hs.m_280296_() && hs.m_60838_(lvl, head);
            boolean occupied = fFull || hFull;

            // Only the block where the ray first enters a wall is tested for phaseability. Solid
            // samples after that, while inWall is set, are not tested.
            if (!inWall && occupied) {
                if (fFull && !SCP106WallNodeEvaluator.isPhaseableBlock(fs))
                    return Optional.empty();
                if (hFull && !SCP106WallNodeEvaluator.isPhaseableBlock(hs))
                    return Optional.empty();
                inWall = true;

            } else if (inWall && !occupied) {
                // Exiting wall — scan vertically ±2 for an open standing spot
                for (int o = -2; o <= 2; o++) {
                    BlockPos c = new BlockPos(feet.m_123341_(), feet.m_123342_() + o, feet.m_123343_());
                    if (!lvl.m_8055_(c).m_280296_()
                            && !lvl.m_8055_(c.m_7494_()).m_280296_()
                            && lvl.m_8055_(c.m_7495_()).m_280296_()
                            && isDestinationAllowed(c, containment))
                        return Optional.of(c);
                }
                inWall = false;
            }
        }
        return Optional.empty();
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  Containment
    // ═════════════════════════════════════════════════════════════════════════

    /**
     * Returns {@code true} if this entity's XYZ falls inside the AABB of any
     * active containment controller within 14 blocks.
     *
     * <p>The result is cached; re-queried every {@link #CONTAINMENT_CHECK_INTERVAL}
     * calls or when the cache is cold.
     */
    public boolean isContained() {
        if (this.m_9236_().m_5776_()) return false;

        // The countdown runs per call, not per tick. Several methods call this within one tick, so
        // a refresh happens after 40 calls, often well under 40 ticks. The field starts at 0, so
        // the first call always scans.
        if (--containmentCheckTimer > 0) return cachedIsContained;
        containmentCheckTimer = CONTAINMENT_CHECK_INTERVAL;

        // Cleared before the scan so a miss leaves no stale zone or controller.
        cachedContainmentAABB = null;
        cachedControllerPos   = null;

        BlockPos origin = this.m_20183_();
        // The scan covers a 29×29×29 cube around the entity, 24,389 positions, and stops at the
        // first active controller whose zone holds the entity.
        int r = 14;
        for (BlockPos candidate : BlockPos.m_121940_(
                origin.m_7918_(-r, -r, -r), origin.m_7918_(r, r, r))) {
            if (!(this.m_9236_().m_8055_(candidate).m_60734_()
                    instanceof MagnetizedContainmentControllerBlock)) continue;

            if (!(this.m_9236_().m_7702_(candidate)
                    instanceof MagnetizedContainmentControllerBlockEntity ctrl)) continue;
            if (!ctrl.isActiveContainment()) continue;

            AABB aabb = ctrl.getContainmentAABB();
            if (aabb == null) continue;

            // If the entity's XYZ is inside the zone's volume, it is contained.
            if (aabb.m_82393_(this.m_20185_(), this.m_20186_(), this.m_20189_())) {
                cachedIsContained     = true;
                cachedContainmentAABB = aabb;
                cachedControllerPos   = candidate.m_7949_();
                return true;
            }
        }

        cachedIsContained = false;
        return false;
    }

    @Nullable public AABB getActiveContainmentAABB() {
        if (this.m_9236_().m_5776_()) return null;
        // Fast path on a warm cache. Otherwise isContained may rescan or return its cached false.
        if (cachedIsContained && cachedContainmentAABB != null) return cachedContainmentAABB;
        if (!isContained()) return null;
        return cachedContainmentAABB;
    }

    private boolean isDestinationAllowed(BlockPos dest, @Nullable AABB containment) {
        // While contained, the cached controller alone decides and the passed AABB is ignored. If
        // that controller has gone or is no longer active, every destination is refused until the
        // cache refreshes.
        if (cachedControllerPos != null && cachedIsContained) {
            if (this.m_9236_().m_7702_(cachedControllerPos)
                    instanceof MagnetizedContainmentControllerBlockEntity ctrl
                    && ctrl.isActiveContainment()) {
                return ctrl.isInsideContainment(dest.m_123341_() + 0.5, dest.m_123342_() + 0.5, dest.m_123343_() + 0.5);
            }
            return false;
        }
        // With no containment every destination is allowed.
        if (containment == null) return true;
        return containment.m_82393_(dest.m_123341_() + 0.5, dest.m_123342_() + 0.5, dest.m_123343_() + 0.5);
    }

    public boolean isValidTarget(LivingEntity candidate) {
        // Reads the cache only and never triggers a rescan. With no cached zone, every candidate
        // is valid.
        if (!cachedIsContained) return true;
        if (cachedContainmentAABB == null) return true;
        return cachedContainmentAABB.m_82393_(candidate.m_20185_(), candidate.m_20186_(), candidate.m_20189_());
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  State selection
    // ═════════════════════════════════════════════════════════════════════════

    private void selectActiveState() {
        double followRange = this.m_21133_(Attributes.f_22277_);

        List<Player> nearbyPlayers = this.m_9236_().m_6443_(
                Player.class, this.m_20191_().m_82400_(followRange),
                p -> !p.m_5833_() && !p.m_7500_() && p.m_6084_() && isValidTarget(p));

        List<LivingEntity> otherEntities = this.m_9236_().m_6443_(
                LivingEntity.class, this.m_20191_().m_82400_(followRange),
                e -> !(e instanceof ISCPEntity) && !(e instanceof Player)
                        && e != this && e.m_6084_() && isValidTarget(e));

        // With both lists empty the roll can't produce a target, so IDLE follows whatever the roll
        // gives.
        float stalkChance = !nearbyPlayers.isEmpty() ? 0.8f : !otherEntities.isEmpty() ? 0.6f : 0.4f;

        if (this.m_217043_().m_188501_() < stalkChance) {
            LivingEntity target = selectStalkTarget(nearbyPlayers, otherEntities);
            if (target != null) {
                this.m_6710_(target);
                // RESTING to STALKING is committed at once, while RESTING to IDLE goes through the
                // emerge lock.
                initiateTransitionTo(State.STALKING);
                return;
            }
        }
        initiateTransitionTo(State.IDLE);
    }

    @Nullable
    private LivingEntity selectStalkTarget(List<Player> players, List<LivingEntity> others) {
        // Players always win over other entities, and the nearest one is chosen.
        if (!players.isEmpty())
            return players.stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
        return others.stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  Damage
    // ═════════════════════════════════════════════════════════════════════════

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // These damage types always go through.
        if (source.m_276093_(DamageTypes.f_286979_) || source.m_276093_(DamageTypes.f_268724_))
            return super.m_6469_(source, amount);

        State current = getCurrentState();

        // ── Fully intangible ──────────────────────────────────────────────────
        // RESTING / STALKING / POCKET_DIMENSION cannot be hurt.
        if (isIntangibleState(current)) return false;

        // ── Ignored damage type ───────────────────────────────────────────────
        if (source.m_276093_(DamageTypes.f_268612_)) return false;

        // ── Forced flee ──────────────────────────────────────────────────────
        if (source.m_276093_(DamageTypes.f_268450_)) {
            if (!this.m_9236_().m_5776_()) {
                // 1. Interrupt anything he is in the middle of doing.
                pendingNextState     = null;
                entranceLockTimer    = 0;
                this.f_19804_.m_135381_(TRANSITIONING, false);
                this.m_21573_().m_26573_();

                // 2. Purge all teleport state so a fresh teleport can be scheduled.
                teleportPhase      = 0;
                queuedTeleportDest = null;
                this.f_19804_.m_135381_(TELEPORT_HIDDEN, false);

                // 3. Corrosive particle burst.
                if (this.m_9236_() instanceof ServerLevel sl) {
                    sl.m_8767_(
                            CSParticles.CORROSION_PARTICLE.get(),
                            this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                            80, 0.7, 0.7, 0.7, 0.1);
                }

                // 4. Flush stale node cache so he plans around fresh geometry.
                nodeMapper.forceRebuild();

                // 5. Pick the flee destination: a flee node, else the containment
                //    centre, else a random point 15–25 blocks away.
                BlockPos containmentCenter = null;
                AABB containment = getActiveContainmentAABB();
                if (containment != null) {
                    Vec3 c = containment.m_82399_();
                    containmentCenter = BlockPos.m_274561_(c.f_82479_, c.f_82480_, c.f_82481_);
                }
                final AABB finalContainment = containment;
                final BlockPos finalCenter  = containmentCenter;

                // The flee node must pass containment; otherwise the containment centre is used,
                // then a random point.
                BlockPos fleePos = nodeMapper.findFleeNode(this.m_20183_(), 15, 40)
                        .filter(pos -> isDestinationAllowed(pos, finalContainment))
                        .orElseGet(() -> {
                            if (finalCenter != null) return finalCenter;
                            double angle = this.m_217043_().m_188500_() * Math.PI * 2.0;
                            // Fallback destination: a random angle and a distance of 15 to 25
                            // blocks on the same Y, not checked for standing room.
                            double dist  = 15.0 + this.m_217043_().m_188500_() * 10.0;
                            return BlockPos.m_274561_(
                                    this.m_20185_() + Math.cos(angle) * dist,
                                    this.m_20186_(),
                                    this.m_20189_() + Math.sin(angle) * dist);
                        });

                // 6. Settle into IDLE once the teleport completes.
                forcedStateAfterTeleport = State.IDLE;

                // 7. Schedule teleport.
                scheduleTeleport(fleePos, /* playExitAnim= */ true);
            }

            // The hit is reported as accepted; no health is taken.
            return true;
        }

        return super.m_6469_(source, amount);
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  Client sync
    // ═════════════════════════════════════════════════════════════════════════

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // Audio reacts only on the client, to the two synced keys.
        if (!this.m_9236_().m_5776_()) return;

        if (key.equals(STATE_ID) || key.equals(TRANSITIONING)) handleClientAudio();
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  Client audio
    // ═════════════════════════════════════════════════════════════════════════

    @OnlyIn(Dist.CLIENT)
    private void handleClientAudio() {
        // The chase loop runs only in CHASE with no transition or teleport lock.
        if (getCurrentState() == State.CHASE && !isTransitionLocked()) startChaseSound();
        else stopChaseSound();
    }

    @OnlyIn(Dist.CLIENT)
    private void startChaseSound() {
        var   handle   = chaseSoundHandle;
        // An existing chase sound that hasn't finished is kept, so no duplicate loop starts.
        boolean active = handle instanceof SCP106ChaseSound s && !s.m_7801_();
        if (active) return;
        SCP106ChaseSound sound = new SCP106ChaseSound(this);
        chaseSoundHandle = sound;
        Minecraft.m_91087_().m_91106_().m_120367_(sound);
    }

    @OnlyIn(Dist.CLIENT)
    private void stopChaseSound() {
        var handle = chaseSoundHandle;
        if (handle instanceof SCP106ChaseSound s && !s.m_7801_()) {
            Minecraft.m_91087_().m_91106_().m_120399_(s);
            chaseSoundHandle = null;
            return;
        }
        chaseSoundHandle = null;
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  Physics / visibility overrides
    // ═════════════════════════════════════════════════════════════════════════

    @Override
    public boolean m_6094_() {
        // Cannot be pushed by other entities.
        return false;
    }

    @Override
    public boolean m_20145_() {
        // Hidden while the exit animation plays before a teleport.
        if (this.f_19804_.m_135370_(TELEPORT_HIDDEN)) return true;

        // Visible throughout surface transitions.
        if (this.f_19804_.m_135370_(TRANSITIONING)) return false;

        return isIntangibleState(getCurrentState());
    }

    @Override
    public boolean m_5829_() {
        if (isIntangibleState(getCurrentState())) return false;
        return super.m_5829_();
    }

    @Nullable @Override
    protected SoundEvent m_7515_() {
        if (isIntangibleState(getCurrentState())) return null;
        return CSSounds.SCP_106_AMBIENT.get();
    }

    @Override
    public int m_8100_() {
        State s = getCurrentState();
        // Ambient sounds repeat more often above ground.
        return (s == State.IDLE || s == State.CHASE) ? 80 : 240;
    }

    @Nullable @Override protected SoundEvent m_5592_()  { return null; }
    @Nullable @Override protected SoundEvent m_7975_(DamageSource s) { return null; }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        State current = getCurrentState();
        // No footsteps or splatters while STALKING or RESTING.
        if (current == State.STALKING || current == State.RESTING) return;
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                CSSounds.SCP_106_WALK.get(), SoundSource.HOSTILE,
                0.5f, 0.9f + this.m_217043_().m_188501_() * 0.2f);

        if (this.m_9236_() instanceof ServerLevel sl) {
            BlockState stateAtPos = sl.m_8055_(pos);
            // Splatter the exposed faces of the block being walked on.
            if (canCorrode(stateAtPos)) {
                placeSplatterCorrosion(sl, pos);
            }
        }
    }

    // ── Ambient sound ─────────────────────────────────────────────────────────

    private void tickAmbientSound() {
        State s = getCurrentState();
        if (s != State.IDLE && s != State.CHASE) return;
        if (--ambientTimer <= 0) {
            // The next ambient sound comes 60 to 119 ticks later.
            ambientTimer = 60 + this.m_217043_().m_188503_(60);
            SoundEvent ambient = m_7515_();
            if (ambient != null)
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        ambient, SoundSource.HOSTILE, this.m_6121_(), this.m_6100_());
        }
    }

    private void tickFootParticles() {
        State s = getCurrentState();
        if (s != State.IDLE && s != State.CHASE) return;
        // One particle burst every 4th tick above ground.
        if (++footParticleTimer < FOOTSTEP_PARTICLE_INTERVAL) return;
        footParticleTimer = 0;
        // Sent from the server so nearby clients see them
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(
                    CSParticles.CORROSION_PARTICLE.get(),
                    this.m_20185_(), this.m_20186_() + 0.05, this.m_20189_(),
                    4, 0.25, 0.03, 0.25, 0.003);
        }
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  Pathing
    // ═════════════════════════════════════════════════════════════════════════

    @Override
    protected PathNavigation m_6037_(Level level) {
        SCP106PathNavigation nav = new SCP106PathNavigation(this, level);
        nav.m_7008_(true);
        return nav;
    }

    @Override
    public float m_21439_(BlockPathTypes pathType) {
        return switch (pathType) {
            // Non-negative malus keeps these types pathable, with walls and fences costing more
            // than doors.
            case BLOCKED -> 8.0f;
            case FENCE   -> 6.0f;
            case DOOR_WOOD_CLOSED, DOOR_IRON_CLOSED -> 2.0f;
            case DOOR_OPEN, WALKABLE -> 0.0f;
            default -> super.m_21439_(pathType);
        };
    }

    public float getStepHeight() { return 1.0f; }

    // ═════════════════════════════════════════════════════════════════════════
    //  Misc overrides
    // ═════════════════════════════════════════════════════════════════════════

    @Override public boolean isObserved()               { return false; }
    @Override protected boolean despawnsInPeaceful()    { return true;  }
    @Override public boolean m_21532_()                 { return true;  }

    // ═════════════════════════════════════════════════════════════════════════
    //  Animation
    // ═════════════════════════════════════════════════════════════════════════

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // Passive: looping locomotion animations driven by the animation predicate below.
        registrar.add(new AnimationController<>(this, "moveController", 4, this::animationPredicate));

        // Active: one-shot animations triggered by name.
        var actionController = new AnimationController<SCP106Entity>(this, "actionController", 0, state -> {
            // The action controller runs only while a triggered one-shot animation is set.
            if (state.getController().getCurrentAnimation() != null) return PlayState.CONTINUE;
            return PlayState.STOP;
        });
        actionController.triggerableAnim("attack",   ANIM_ATTACK_ACTION);
        actionController.triggerableAnim("exit",     ANIM_EXIT_ACTION);
        actionController.triggerableAnim("entrance", ANIM_ENTRANCE_ACTION);
        registrar.add(actionController);
    }

    @Override
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> state) {
        State current = getCurrentState();
        if (current == State.RESTING || current == State.POCKET_DIMENSION) {
            state.getController().setAnimation(ANIM_IDLE);
            return PlayState.CONTINUE;
        }
        if (current == State.STALKING) {
            state.getController().setAnimation(ANIM_WALK);
            return PlayState.CONTINUE;
        }
        // Any of three signals counts as moving: animation state, horizontal velocity, or an
        // active path.
        boolean moving = state.isMoving()
                || this.m_20184_().m_165925_() > 1e-6
                || this.m_21573_().m_26572_();
        RawAnimation anim = switch (current) {
            case CHASE -> moving ? ANIM_AGGRO : ANIM_IDLE;
            default    -> moving ? ANIM_WALK  : ANIM_IDLE;
        };
        state.getController().setAnimation(anim);
        return PlayState.CONTINUE;
    }

    public enum State implements SCPState {
        /**
         * Ordinals are written to NBT and to the synced STATE_ID, so reordering or inserting
         * constants changes the meaning of saved worlds and of the client's view. Out-of-range
         * ordinals fall back to IDLE or to "no state".
         */
        RESTING, IDLE, STALKING, CHASE, POCKET_DIMENSION
    }

    // =========================================================================
    //  SCP-106 Corrosion System
    // =========================================================================

    /**
     * Spreads corrosion from SCP-106's current block position.
     */
    private void spreadCorrosionAtCurrentPos() {
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        BlockPos origin = this.m_20183_();
        spreadCorrosion(sl, origin);
    }

    /**
     * Breadth-first spread over solid surface blocks, starting from the surface
     * found by {@link #findCorrosionSurface}.
     *
     * <p>Each visited block that can corrode and has a non-solid neighbor is
     * corroded (see {@link #applyCorrosionToBlock}) and gets particles on its
     * exposed faces. The spread continues up to {@link #CORROSION_SPREAD_RADIUS}
     * steps; each direction passes with a chance of
     * {@code CORROSION_BASE_CHANCE * (1 - d / radius)} plus a random
     * ±{@code CORROSION_VARIANCE / 2}, and only into solid blocks that have an
     * exposed face.
     */
    private void spreadCorrosion(ServerLevel level, BlockPos origin) {
        // ── Phase 0: find the actual floor surface ────────────────────────────────
        BlockPos surfaceOrigin = findCorrosionSurface(level, origin);

        Map<BlockPos, Integer> visited = new HashMap<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        // BFS order means each stored distance is the smallest step count at which the block was
        // admitted.
        visited.put(surfaceOrigin.m_7949_(), 0);
        queue.add(surfaceOrigin.m_7949_());

        while (!queue.isEmpty()) {
            BlockPos pos = queue.poll();
            int d = visited.get(pos);

            BlockState state = level.m_8055_(pos);

            // Apply corrosion effects
            if (canCorrode(level, state, pos)) {
                if (hasSurface(level, pos)) {
                    applyCorrosionToBlock(level, pos, d);
                    spawnCorrosionParticlesAt(level, pos, d);
                }
            }

            // Blocks at the radius are corroded but don't spread further, so the spread goes at
            // most 5 steps from the surface origin.
            if (d >= CORROSION_SPREAD_RADIUS) continue;

            // Spread to all neighbors, decay chance with distance
            for (Direction dir : Direction.values()) {
                // Worked values: at d = 0 the chance is 0.85 ± 0.10. At d = 2 it is 0.51 ± 0.10,
                // and at d = 4 it is 0.17 ± 0.10. A failed roll isn't retried from this block, but
                // the neighbour can still be reached from another one.
                float chance = CORROSION_BASE_CHANCE * (1.0f - (d / (float) CORROSION_SPREAD_RADIUS))
                        + (this.m_217043_().m_188501_() - 0.5f) * CORROSION_VARIANCE;

                if (this.m_217043_().m_188501_() >= chance) continue;

                BlockPos neighbor = pos.m_121945_(dir);
                BlockState neighborState = level.m_8055_(neighbor);

                // Only solid neighbours with an open face join the spread. A neighbour is marked
                // visited only when admitted, so one refused here can still be admitted later from
                // another block.
                if (!neighborState.m_280296_() || !hasSurface(level, neighbor)) continue;

                BlockPos neighborKey = neighbor.m_7949_();
                if (!visited.containsKey(neighborKey)) {
                    visited.put(neighborKey, d + 1);
                    queue.add(neighborKey);
                }
            }
        }
    }

    /** Quick check: does this position have at least one non-solid neighbor? */
    private boolean hasSurface(Level level, BlockPos pos) {
        for (Direction dir : Direction.values()) {
            // Any open neighbour counts, on any of the six faces.
            if (!level.m_8055_(pos.m_121945_(dir)).m_280296_()) return true;
        }
        return false;
    }

    /** Cheap filter: does this state qualify for corrosion at all? */
    private boolean canCorrode(BlockState state) {
        if (!state.m_280296_()) return false;
        if (state.m_204336_(CSTags.Blocks.NON_REPLACEABLE)) return false;
        return true;
    }

    /**
     * Full corrosion eligibility check: the block must also have a full
     * collision shape and carry no block entity.
     */
    private boolean canCorrode(ServerLevel level, BlockState state, BlockPos pos) {
        if (!canCorrode(state)) return false;
        if (!state.m_60838_(level, pos)) return false;

        // Blocks carrying a block entity are never replaced, which keeps their stored contents
        // intact.
        return level.m_7702_(pos) == null;
    }

    /**
     * Applies corrosion visuals and physical block change to a single position.
     *
     * <p>At {@code dist ≤ 2}: transforms the block into its corroded variant
     * (tiles if tagged as corrodable tiles).
     */
    private void applyCorrosionToBlock(ServerLevel level, BlockPos pos, int dist) {
        BlockState state = level.m_8055_(pos);
        if (!canCorrode(level, state, pos)) return;

        // Only the first two BFS steps (distance 0 to 2) are replaced. Outer blocks only receive
        // splatters.
        if (dist <= CORROSION_INNER_RADIUS) {
            Block variant;
            if (state.m_204336_(CSTags.Blocks.CORRODABLE_TILES)) {
                variant = CSBlocks.CORRODED_TILES.get();
            } else {
                variant = CSBlocks.BLOCK_CORRODED.get();
            }
            level.m_7731_(pos, variant.m_49966_(), 3);
        }

        // Add splatter on every exposed sturdy face of this block.
        placeSplatterCorrosion(level, pos);
    }

    /**
     * Spawns corrosion particles on every exposed (non-solid-facing) surface of
     * {@code pos}, and scales the count down with increasing distance so the
     * visual effect fades as corrosion propagates.
     */
    private void spawnCorrosionParticlesAt(ServerLevel level, BlockPos pos, int dist) {
        // Slightly reduced particle count at the outer edge of spread radius
        float distFactor = dist / (float) CORROSION_SPREAD_RADIUS;
        // Example: d = 0 gives 10 particles per face, d = 3 gives 7 and d = 5 gives 5. The floor
        // of 2 isn't reached within the radius.
        int count = Math.max(2, (int) (10 * (1.0f - distFactor * 0.5f)));

        for (Direction dir : Direction.values()) {
            BlockPos air = pos.m_121945_(dir);
            if (level.m_8055_(air).m_280296_()) continue;

            // Offset 0.49 puts the burst just inside the face plane.
            double fx = pos.m_123341_() + 0.5 + dir.m_122429_() * 0.49;
            double fy = pos.m_123342_() + 0.5 + dir.m_122430_() * 0.49;
            double fz = pos.m_123343_() + 0.5 + dir.m_122431_() * 0.49;

            // True for the up and down faces. Their particles spread across X and Z, while side
            // faces spread mainly vertically.
            boolean isHoriz = dir.m_122434_() == Direction.Axis.Y;
            level.m_8767_(
                    CSParticles.CORROSION_PARTICLE.get(),
                    fx, fy, fz, count,
                    isHoriz ? 0.42 : 0.05, isHoriz ? 0.04 : 0.42, isHoriz ? 0.42 : 0.05,
                    0.002
            );
        }
    }
}
