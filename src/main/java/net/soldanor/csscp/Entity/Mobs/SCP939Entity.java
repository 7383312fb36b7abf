package net.soldanor.csscp.Entity.Mobs;

import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.BiConsumer;

import javax.annotation.Nullable;

import net.soldanor.csscp.Entity.BaseSCPEntity;
import net.soldanor.csscp.Entity.Goals.SCP939BreakBlockGoal;
import net.soldanor.csscp.Entity.Goals.SCP939ChaseGoal;
import net.soldanor.csscp.Entity.Goals.SCP939DoorGoal;
import net.soldanor.csscp.Entity.Goals.SCP939InvestigateGoal;
import net.soldanor.csscp.Entity.Goals.SCP939LeapGoal;
import net.soldanor.csscp.Entity.Goals.SCP939SleepGoal;
import net.soldanor.csscp.Entity.Goals.SCP939WanderGoal;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Entity.Lingering.AMNC227LingeringEntity;
import net.soldanor.csscp.Entity.Navigation.SCP939ClimbNavigation;
import net.soldanor.csscp.Registry.CSEntities;
import net.soldanor.csscp.Registry.CSItems;
import net.soldanor.csscp.Registry.CSParticles;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.gameevent.DynamicGameEventListener;
import net.minecraft.world.level.gameevent.EntityPositionSource;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.PositionSource;
import net.minecraft.world.level.gameevent.vibrations.VibrationSystem;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * SCP-939-C2 — "The Hunting Pack".
 *
 * Hostility is implemented in m_8099_() by the explicit goal set below; no
 * vanilla targeting goal is registered. Ambient/hurt/death sounds swap between
 * light and darkness samples based on the block light level at the entity's
 * position.
 *
 * Sound perception is the entity's hearing layer: VibrationSystem.Ticker
 * delivers received vibrations to the vibration user, which pushes a
 * SoundPercept the goals read to determine where to move.
 */
public class SCP939Entity extends BaseSCPEntity implements ISCPEntity, VibrationSystem {

    /**
     * Ordinals of these constants are both synced and saved, so the declaration order is part of
     * the stored format.
     */
    public enum State implements SCPState {
        SLEEPING, WANDERING, INVESTIGATING, CHASING
    }

    /**
     * STATE_ID holds a State ordinal. IS_CLIMBING mirrors the climb so the client-side animation
     * predicate can read it.
     */
    private static final EntityDataAccessor<Integer> STATE_ID =
            SynchedEntityData.m_135353_(SCP939Entity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Boolean> IS_CLIMBING =
            SynchedEntityData.m_135353_(SCP939Entity.class, EntityDataSerializers.f_135035_);

    /// Vibration listener radius.
    private static final int HEARING_RANGE = 40;
    /// When already in SLEEPING state, sounds originating > this distance away
    /// don't wake the entity.
    private static final int SLEEP_HEARING_RANGE = 16;
    /**
     * Cast to long before multiplying so the square is computed in long: 16 * 16 = 256.
     */
    private static final long SLEEP_HEARING_RANGE_SQ = (long) SLEEP_HEARING_RANGE * SLEEP_HEARING_RANGE;

    // Light threshold for sound selection: at or above this block-light level
    // the bright sound set is used; below it, the dark set.
    private static final int MIMIC_BRIGHT_THRESHOLD = 7;

    private static final int PACK_SCAN_RANGE = HEARING_RANGE;
    /**
     * Base ticks between pack scans; each reload adds a small random extra.
     */
    private static final int PACK_SCAN_INTERVAL = 100;

    /// Kill count range before the entity promotes to
    /// SCP-939-C2-Elder. Picked per-entity so tally thresholds
    /// vary across encounters.
    private static final int EVOLUTION_MIN_KILLS = 40;
    private static final int EVOLUTION_MAX_KILLS = 60;

    private static final int MAX_PERCEPT_HISTORY = 8;
    /// Sounds older than this are treated as "cold" trails and dropped.
    private static final int PERCEPT_DECAY_TICKS = 200;

    private static final int ATTACK_COOLDOWN = 20;
    /**
     * Squared, so 9.0 means a melee reach of 3 blocks.
     */
    private static final double MELEE_RANGE_SQ = 9.0;

    /// Ticks of deliberate stillness after landing from a wall-climb before
    /// normal movement resumes.
    private static final int CLIMB_LAND_STABILIZE_TICKS = 8;
    /// Ticks of "no horizontal collision" tolerated before ending a climb —
    /// prevents a single-frame miss near the crest from dropping the entity
    /// mid-wall.
    private static final int CLIMB_CREST_TOLERANCE_TICKS = 3;
    /// Ticks stuck against a tall wall before forcing a climb.
    private static final int WALL_STUCK_THRESHOLD = 5;

    /// Hunger gained per kill.
    private static final int HUNGER_PER_KILL = 30;
    private static final int HUNGER_DECAY_INTERVAL = 400; // ~20s
    private static final int HUNGER_DOCILE_THRESHOLD = 80;

    /// Regurgitation wind-up: after at least one kill, wait REGURGITATE_TIMER_MIN
    /// base ticks, plus a random addition up to REGURGITATE_TIMER_MAX - MIN.
    private static final int REGURGITATE_TIMER_MIN = 800;
    private static final int REGURGITATE_TIMER_MAX = 2400;
    private static final int VOMIT_SPAWN_DELAY = 40; // 2s during which the entity is rooted

    /// Cooldown between AMN-C227 clouds released when hurt.
    private static final int AMN_ATTACK_COOLDOWN = 300; // 15s
    /// Passive, short-range smell detection.
    private static final int SMELL_AGGRO_RANGE = 6;

    /// A heard or smelled stimulus: where it came from, when it was received,
    /// and the entity (if any) that caused it.
    public record SoundPercept(Vec3 position, int receivedTick, @Nullable Entity sourceEntity) {}

    /// One vibration listener per entity, ticked in m_8119_.
    private final SCP939VibrationUser vibrationUser = new SCP939VibrationUser();
    private final DynamicGameEventListener<VibrationSystem.Listener> dynamicGameEventListener =
            new DynamicGameEventListener<>(new VibrationSystem.Listener(this));

    /**
     * Newest percept at the head, capped at MAX_PERCEPT_HISTORY (8) entries.
     */
    private final Deque<SoundPercept> perceptHistory = new ArrayDeque<>();
    /// Most recent unexpired percept. Goals read this to find the sound
    /// origin.
    protected @Nullable SoundPercept latestPercept = null;

    protected int killCount = 0;
    protected @Nullable UUID packId = null;
    private VibrationSystem.Data vibrationData = new VibrationSystem.Data();

    /// Rolled on first spawn, or on load when the save has none (uniform 40-60).
    /// Zero means "not yet rolled".
    private int evolutionThreshold = 0;
    private int packScanTimer = 0;
    private int attackCooldown = 0;

    /// Hunger is the canonical metric for docility: 0-100 scale, spawn default
    /// 50. Kills raise it; it decays over time and drops on regurgitation.
    private int hunger = 50;

    /// Kills pending regurgitation — flushed to drops when the wind-up
    /// finishes or when the entity is killed or discarded.
    private int pendingRegurgitateKills = 0;
    /// Ticks until the next vomit wind-up fires. 0 = not armed.
    private int regurgitateTimer = 0;
    /// Ticks remaining in "rooted, about to vomit" state. When 0, spawn
    /// carrion and clear pending kills.
    private int vomitCountdown = 0;

    /// Cooldown between AMNC227LingeringEntity cloud spawns when hurt —
    /// prevents a single burst from planting a forest of clouds.
    private int amnAttackCooldown = 0;

    private int hungerDecayTimer = 0;
    /// Active only during an actual wall-climb — the axis-aligned unit normal
    /// of the wall press (e.g. (1,0,0) = wall on +X side). Null outside climbs.
    private Vec3 climbWallDirection = null;
    /// Set after any landing; while true the entity is pinned in place for a
    /// few ticks so it settles on the ground before pathing resumes.
    private boolean justLandedFromClimb = false;
    private int climbLandingTimer = 0;
    /// Consecutive ticks the entity is climbing but not actually touching a
    /// wall. Past CLIMB_CREST_TOLERANCE_TICKS the climb ends.
    private int climbNoCollisionTicks = 0;
    /// Consecutive ticks pressed against a tall wall while not climbing.
    /// Reaching WALL_STUCK_THRESHOLD forces a climb.
    private int wallStuckTicks = 0;

    public SCP939Entity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, -1.0F);
    }

    public static AttributeSupplier setAttributes() {
        return BaseSCPEntity.createBaseAttributes()
                .m_22268_(Attributes.f_22276_, 50.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22278_, 0.5D)
                .m_22268_(Attributes.f_22284_, 2.0D)
                .m_22268_(ForgeMod.SWIM_SPEED.get(), 3.0D)
                .m_22265_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(STATE_ID, State.WANDERING.ordinal());
        this.f_19804_.m_135372_(IS_CLIMBING, false);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SCP939SleepGoal(this));
        this.f_21345_.m_25352_(2, new SCP939LeapGoal(this));
        this.f_21345_.m_25352_(3, new SCP939BreakBlockGoal(this));
        this.f_21345_.m_25352_(4, new SCP939ChaseGoal(this));
        this.f_21345_.m_25352_(5, new SCP939InvestigateGoal(this));
        this.f_21345_.m_25352_(6, new SCP939WanderGoal(this));
        this.f_21345_.m_25352_(7, new SCP939DoorGoal(this));
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        SCP939ClimbNavigation nav = new SCP939ClimbNavigation(this, level);
        nav.m_26477_(true);
        nav.m_148214_(true);
        return nav;
    }

    @Override
    public void m_8119_() {
        if (this.m_9236_() instanceof ServerLevel sl) {
            // The vibration ticker runs before the rest of the tick. Any sound it delivers here is
            // already pushed when tickServer reads percepts.
            VibrationSystem.Ticker.m_280259_(sl, this.vibrationData, this.vibrationUser);
        }
        super.m_8119_();
        if (!this.m_9236_().m_5776_()) {
            tickServer();
        }
    }

    private void tickServer() {
        // Stale percepts are evicted first, so the later steps in this tick never act on an
        // expired one.
        evictStalePercepts();
        if (attackCooldown > 0) attackCooldown--;
        if (amnAttackCooldown > 0) amnAttackCooldown--;
        tickPackScan();
        tickHungerDecay();
        tickRegurgitate();
        tickWallClimbing();
        tickSmell();
        tickDayNightSleep();
    }

    /** Passive smell detection: smaller AoE than hearing, the closest living
     * non-SCP entity in SMELL_AGGRO_RANGE triggers a chase. Skipped while
     * sleeping or docile. */
    private void tickSmell() {
        // Runs every server tick and re-pushes the closest target's position, so a chase keeps a
        // fresh percept while anything stays within 6 blocks.
        if (getCurrentState() == State.SLEEPING || isDocile()) return;
        List<LivingEntity> nearby = m_9236_().m_6443_(LivingEntity.class,
                this.m_20191_().m_82400_(SMELL_AGGRO_RANGE),
                e -> e.m_6084_() && !(e instanceof ISCPEntity)
                        && (!(e instanceof Player p) || (!p.m_7500_() && !p.m_5833_()))
                        && e != this);
        if (nearby.isEmpty()) return;
        LivingEntity closest = nearby.stream()
                .min(Comparator.comparingDouble(this::m_20280_))
                .orElse(null);
        if (closest == null) return;
        pushPercept(new SCP939Entity.SoundPercept(closest.m_20182_(), this.f_19797_, closest));
        if (getCurrentState() != State.CHASING) {
            initiateTransitionTo(State.CHASING);
        }
    }

    private void evictStalePercepts() {
        // Ages are measured against f_19797_. Anything more than 200 ticks old is dropped, and
        // latestPercept is held to the same limit.
        perceptHistory.removeIf(p -> f_19797_ - p.receivedTick() > PERCEPT_DECAY_TICKS);
        if (latestPercept != null && f_19797_ - latestPercept.receivedTick() > PERCEPT_DECAY_TICKS) {
            latestPercept = null;
        }
    }

    private void tickPackScan() {
        // The timer starts at 0, so the first scan runs on the first server tick. Each reload adds
        // a random extra, so entities spawned together do not keep scanning on the same tick.
        if (--packScanTimer <= 0) {
            packScanTimer = PACK_SCAN_INTERVAL + m_217043_().m_188503_(20);
            SCP939PackTracker.scanAndJoinPack(this, PACK_SCAN_RANGE);
        }
    }

    private void tickHungerDecay() {
        if (hunger <= 0) return;
        if (++hungerDecayTimer >= HUNGER_DECAY_INTERVAL) {
            hungerDecayTimer = 0;
            // One point per 400 ticks: falling from 100 to the non-docile 80 takes 20 steps, 8000
            // ticks. At 0 the timer stops advancing.
            hunger = Math.max(0, hunger - 1);
        }
    }

    private void tickDayNightSleep() {
        if (!(m_9236_() instanceof ServerLevel sl)) return;
        // Day = timeOfDay 0..12999 and 23001..23999. Night = 13000..23000.
        long time = sl.m_46468_() % 24000L;
        // The modulo keeps the value in 0..23999 however many days have passed. Both 13000 and
        // 23000 count as night.
        boolean isNight = time >= 13000L && time <= 23000L;
        State current = getCurrentState();
        // Nightfall never interrupts CHASING or INVESTIGATING; only WANDERING is sent to sleep.
        if (isNight && current == State.WANDERING) {
            initiateTransitionTo(State.SLEEPING);
        } else if (!isNight && current == State.SLEEPING) {
            initiateTransitionTo(State.WANDERING);
        }
    }

    private void tickRegurgitate() {
        // With no pending kills nothing counts down, so both timers only run after a kill.
        if (pendingRegurgitateKills <= 0) return;

        // The countdown is checked first. regurgitateTimer is already 0 by then, so it cannot
        // re-arm mid-animation.
        if (vomitCountdown > 0) {
            // In the middle of a vomit animation: root the entity, then spawn
            // the carrion and clear the pending kills.
            m_21573_().m_26573_();
            vomitCountdown--;
            if (vomitCountdown == 0) {
                spawnCarrion();
            }
            return;
        }

        if (regurgitateTimer > 0) {
            regurgitateTimer--;
            if (regurgitateTimer == 0) {
                // Rooting lasts VOMIT_SPAWN_DELAY (40) ticks from here. The animation is triggered
                // on the same tick, so it lines up with the drop.
                vomitCountdown = VOMIT_SPAWN_DELAY;
                triggerAnim("actionController", "vomit");
            }
        }
    }

    /**
     * Tracks the wall-climb state while chasing or investigating: forces a
     * climb after being stuck against a tall wall, ends it on landing or after
     * losing wall contact, and pins the entity briefly after landing.
     */
    protected void tickWallClimbing() {
        State current = getCurrentState();
        if (current != State.CHASING && current != State.INVESTIGATING) {
            // Leaving CHASING or INVESTIGATING drops every climb flag, including a pending landing
            // pin.
            climbWallDirection = null;
            setClimbing(false);
            justLandedFromClimb = false;
            climbLandingTimer = 0;
            wallStuckTicks = 0;
            return;
        }

        // Post-landing stabilization window: pin the entity so it settles on
        // the ground, while looking toward the latest percept.
        if (justLandedFromClimb) {
            // Navigation stays stopped on every tick while justLandedFromClimb is set, not only
            // during the 8 counted ticks. The pin lifts only when clearClimbLanding() is called.
            m_21573_().m_26573_();
            if (climbLandingTimer > 0) {
                climbLandingTimer--;
                SoundPercept percept = latestPercept;
                if (percept != null) {
                    m_21563_().m_24950_(percept.position().f_82479_,
                            percept.position().f_82480_, percept.position().f_82481_,
                            30.0F, 30.0F);
                }
            }
            return;
        }

        SoundPercept percept = latestPercept;
        // With no percept, any climb ends at once, even off the ground.
        if (percept == null) {
            climbWallDirection = null;
            setClimbing(false);
            wallStuckTicks = 0;
            return;
        }

        if (isClimbing()) {
            // Navigation is stopped while climbing. Exit rules:
            //
            //   1. Landed (m_20096_) → clear state, enter stabilization.
            //   2. No horizontal collision for more than CREST_TOLERANCE
            //      consecutive ticks → end the climb.
            //   3. Otherwise (still pressed against wall) → clear toleration.
            m_21573_().m_26573_();
            wallStuckTicks = 0;
            // Landing is checked before contact, so a climb that ends on the ground always enters
            // the stabilization window, even while still touching the wall.
            if (m_20096_()) {
                climbNoCollisionTicks = 0;
                climbWallDirection = null;
                setClimbing(false);
                justLandedFromClimb = true;
                climbLandingTimer = CLIMB_LAND_STABILIZE_TICKS;
            } else if (!this.f_19862_) {
                climbNoCollisionTicks++;
                // Strictly greater, so the climb ends on the fourth consecutive tick without wall
                // contact. Any tick with contact resets the count.
                if (climbNoCollisionTicks > CLIMB_CREST_TOLERANCE_TICKS) {
                    climbNoCollisionTicks = 0;
                    climbWallDirection = null;
                    setClimbing(false);
                }
            } else {
                climbNoCollisionTicks = 0;
            }
            return;
        }

        // Not climbing — accumulate pressure against a tall solid wall.
        if (this.f_19862_ && isWallTallerThanStep()) {
            wallStuckTicks++;
        } else {
            wallStuckTicks = 0;
        }

        if (wallStuckTicks >= WALL_STUCK_THRESHOLD) {
            // Snap the wall direction to the dominant horizontal axis of the
            // look vector.
            Vec3 look = this.m_20154_();
            double len = Math.sqrt(look.f_82479_ * look.f_82479_ + look.f_82481_ * look.f_82481_);
            // Guards the division below. When the look vector has almost no horizontal part, the
            // wall direction is left unchanged, but the climb still starts.
            if (len > 1.0E-4) {
                double nx = look.f_82479_ / len;
                double nz = look.f_82481_ / len;
                // Ties go to X. Example: look (0.8, y, 0.6) gives (1,0,0); look (-0.3, y, -0.9)
                // gives (0,0,-1).
                if (Math.abs(nx) >= Math.abs(nz)) {
                    climbWallDirection = new Vec3(Math.signum(nx), 0, 0);
                } else {
                    climbWallDirection = new Vec3(0, 0, Math.signum(nz));
                }
                // Immediate orientation snap so the climb starts already
                // facing the wall.
                float snappedYaw = (float) Math.toDegrees(Math.atan2(
                        -climbWallDirection.f_82479_, climbWallDirection.f_82481_));
                // For (1,0,0) the yaw is atan2(-1, 0) = -90 degrees; for (0,0,1) it is atan2(0, 1)
                // = 0.
                this.m_146922_(snappedYaw);
                this.f_19859_ = snappedYaw;
                // One-shot velocity nudge into the wall.
                Vec3 dm = this.m_20184_();
                // Keeps vertical speed and sets horizontal speed to 0.1 toward the wall, e.g.
                // (0.1, vy, 0) for a wall on +X.
                this.m_20334_(climbWallDirection.f_82479_ * 0.1, dm.f_82480_,
                        climbWallDirection.f_82481_ * 0.1);
            }
            // Reset counter before entering climb so the next non-climb tick
            // can start accumulating fresh if the climb never lands.
            wallStuckTicks = 0;
            // Both counters are cleared, so every climb starts with none of its crest tolerance
            // used.
            climbNoCollisionTicks = 0;
            m_21573_().m_26573_();
            setClimbing(true);
        }
    }

    private void spawnCarrion() {
        // One carrion item per pending kill, spawned 0.5 above the entity. Hunger then falls by
        // 40, e.g. 100 to 60, floored at 0. Clearing regurgitateTimer lets the next kill arm a
        // fresh wind-up.
        for (int i = 0; i < pendingRegurgitateKills; i++) {
            ItemEntity drop = new ItemEntity(m_9236_(),
                    m_20185_(), m_20186_() + 0.5, m_20189_(),
                    new ItemStack(CSItems.CARRION.get()));
            m_9236_().m_7967_(drop);
        }
        pendingRegurgitateKills = 0;
        hunger = Math.max(0, hunger - 40);
        regurgitateTimer = 0;
    }

    private void spawnAMNCloud() {
        if (!(m_9236_() instanceof ServerLevel sl)) return;
        AMNC227LingeringEntity cloud = CSEntities.AMN_C227_LINGERING.get().m_20615_(sl);
        if (cloud == null) return;
        cloud.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), 0);
        cloud.setElderCloud(isElderCloud());
        sl.m_7967_(cloud);
    }

    /**
     * Small particle burst released together with the lingering cloud when
     * the entity is hurt. Sent to all tracking clients.
     */
    private void spawnAMNHitBurst() {
        if (!(m_9236_() instanceof ServerLevel sl)) return;
        sl.m_8767_(CSParticles.AMN_C227_PARTICLE.get(),
                m_20185_(), m_20186_() + m_20192_() * 0.5, m_20189_(),
                20, 0.6, 0.6, 0.6, 0.08);
    }

    protected boolean isElderCloud() {
        return false;
    }

    /**
     * Whether the block two above the one ahead (1 block in facing direction)
     * is solid. Gating the climb on this instead of raw collision keeps steps
     * and stairs from triggering it.
     */
    private boolean isWallTallerThanStep() {
        Vec3 look = this.m_20154_();
        // Rounding picks the block ahead: look (0.71, y, 0.71) rounds to (1, 1), a diagonal
        // neighbour. Components under 0.5 round to 0, so a steep pitch can make front equal feet.
        int dx = (int) Math.round(look.f_82479_);
        int dz = (int) Math.round(look.f_82481_);
        BlockPos feet = this.m_20183_();
        BlockPos front = feet.m_7918_(dx, 0, dz);
        // Only the cell at height +2 is tested, so a one-block step with open space at +2 never
        // counts as tall.
        return m_9236_().m_8055_(front.m_6630_(2))
                .m_280296_();
    }

    @Override
    public boolean m_6147_() {
        return isClimbing();
    }

    public boolean isClimbing() {
        return this.f_19804_.m_135370_(IS_CLIMBING);
    }

    protected void setClimbing(boolean climbing) {
        this.f_19804_.m_135381_(IS_CLIMBING, climbing);
    }

    /** True once the post-landing stabilization window has run out and the
     * landing hasn't been cleared yet. */
    public boolean isJustLandedFromClimb() {
        // False during the countdown from CLIMB_LAND_STABILIZE_TICKS (8) even though the entity is
        // already pinned. True from the tick the timer reaches zero until the landing is cleared.
        return justLandedFromClimb && climbLandingTimer <= 0;
    }

    public void clearClimbLanding() {
        justLandedFromClimb = false;
        climbLandingTimer = 0;
    }

    @Override
    public boolean m_6094_() {
        return true;
    }

    public boolean isDocile() {
        // Strictly above 80. While docile the entity ignores smell and every vibration, but it
        // still reacts when hurt.
        return hunger > HUNGER_DOCILE_THRESHOLD;
    }

    public boolean isRegurgitating() {
        return vomitCountdown > 0;
    }

    public State getCurrentState() {
        // The synced int is used directly as an index into State.values(), so it must always hold
        // a valid ordinal. Reordering or inserting State constants changes what both synced and
        // saved values mean.
        return State.values()[this.f_19804_.m_135370_(STATE_ID)];
    }

    public void initiateTransitionTo(State newState) {
        transitionTo(newState);
    }

    @Override
    protected void onStateEnter(SCPState state) {
        if (!(state instanceof State s)) return;
        // The synced state is written only here, so clients and getCurrentState() change only when
        // a transition reaches onStateEnter.
        this.f_19804_.m_135381_(STATE_ID, s.ordinal());
        AttributeInstance speed = this.m_21051_(Attributes.f_22279_);
        // SLEEPING sets movement speed to 0, so a sleeping entity cannot walk even if a goal
        // starts a path.
        if (speed != null) speed.m_22100_(speedForState(s));

        // Audible cue when the entity flips to CHASING, with a small random
        // pitch wobble so repeat triggers don't sound identical.
        if (s == State.CHASING) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_12363_, this.m_5720_(), 1.0F,
                    1.1F + this.m_217043_().m_188501_() * 0.2F);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_144149_, this.m_5720_(), 1.0F,
                    1.3F + this.m_217043_().m_188501_() * 0.2F);
        }
    }

    protected double speedForState(State s) {
        // The switch has no default, so adding a State constant without a case here fails to
        // compile.
        return switch (s) {
            case SLEEPING -> 0.0D;
            case WANDERING, INVESTIGATING -> 0.28D;
            case CHASING -> 0.36D;
        };
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean result = super.m_6469_(source, amount);
        // Reactions happen only when the damage took effect, and only on the server. SCP attackers
        // and non-living sources trigger nothing below.
        if (!result || m_9236_().m_5776_()) return result;

        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity le && !(attacker instanceof ISCPEntity)) {
            // Release an AMN-C227 cloud and particle burst, throttled to one
            // per AMN_ATTACK_COOLDOWN ticks.
            if (amnAttackCooldown <= 0) {
                // The cooldown throttles only the cloud and the burst. The percept, chase and pack
                // alert below run on every qualifying hit.
                spawnAMNCloud();
                spawnAMNHitBurst();
                amnAttackCooldown = AMN_ATTACK_COOLDOWN;
            }
            pushPercept(new SoundPercept(
                    le.m_20182_(),
                    this.f_19797_,
                    le));
            if (getCurrentState() != State.CHASING) {
                initiateTransitionTo(State.CHASING);
            }
            notifyPackOfThreat(le);
        }
        return result;
    }

    private void notifyPackOfThreat(LivingEntity threat) {
        if (packId == null) return;
        // Only living members within 40 blocks that share this packId are alerted. An entity with
        // no pack alerts nobody.
        m_9236_().m_6443_(SCP939Entity.class,
                this.m_20191_().m_82400_(PACK_SCAN_RANGE),
                    e -> e != this && e.m_6084_()
                            && Objects.equals(e.getPackId(), packId))
                .forEach(member -> {
                    member.pushPercept(new SoundPercept(
                            threat.m_20182_(),
                            this.f_19797_,
                            threat));
                    if (member.getCurrentState() != State.CHASING) {
                        member.initiateTransitionTo(State.CHASING);
                    }
                });
    }

    public void pushPercept(SoundPercept percept) {
        // Newest first; past 8 entries the oldest are dropped from the tail.
        perceptHistory.addFirst(percept);
        while (perceptHistory.size() > MAX_PERCEPT_HISTORY) {
            perceptHistory.removeLast();
        }
        // latestPercept always follows the most recent push, whatever its distance or source.
        latestPercept = percept;
    }

    public @Nullable SoundPercept getLatestPercept() {
        return latestPercept;
    }

    public void tryMeleeAttack(LivingEntity target) {
        if (attackCooldown > 0) return;
        if (!this.m_142582_(target)) return;
        // The cooldown is spent before the damage call, so a hit that deals nothing still costs 20
        // ticks.
        attackCooldown = ATTACK_COOLDOWN;
        target.m_6469_(this.m_269291_().m_269333_(this),
                (float) this.m_21133_(Attributes.f_22281_));
        // Only count as a "kill" when the target is genuinely dead — damaging
        // it without killing should not progress the evolution threshold or
        // feed the regurgitation timer.
        if (!target.m_6084_()) {
            // Checked right after the hit; a target that dies later from another cause never
            // counts.
            killCount++;
            pendingRegurgitateKills++;
            // From the default 50, one kill gives 80, which is not yet docile because that needs
            // more than 80. A second kill gives 110, capped to 100.
            hunger = Math.min(100, hunger + HUNGER_PER_KILL);
            // Clearing the percept drops the trail to the victim, and the switch to WANDERING
            // below ends the chase.
            latestPercept = null;
            // Arm the regurgitation wind-up on first kill (sticky — further
            // kills don't reset and stack into the same regurgitate event).
            if (regurgitateTimer <= 0) {
                // Yields 800 plus a roll bounded by 1600; at 20 ticks per second that is at least
                // 40 s. It is armed only while the timer is 0, so later kills join the same
                // regurgitation.
                regurgitateTimer = REGURGITATE_TIMER_MIN
                        + m_217043_().m_188503_(REGURGITATE_TIMER_MAX - REGURGITATE_TIMER_MIN);
            }
            initiateTransitionTo(State.WANDERING);
            checkEvolution();
        }
    }

    protected void checkEvolution() {
        if (this instanceof SCP939ElderEntity) return;
        // A threshold of 0 means it was never rolled; no evolution happens until spawn or load
        // sets it.
        if (evolutionThreshold <= 0) return;
        if (killCount < evolutionThreshold) return;

        // Evolve cap: at most 2 living elders of this pack nearby. If the pack
        // already meets the cap, stay as SCP-939-C2 (killCount still grows but
        // no evolution happens).
        long elderCount = m_9236_().m_6443_(SCP939ElderEntity.class,
                this.m_20191_().m_82400_(PACK_SCAN_RANGE),
                e -> e.m_6084_() && Objects.equals(e.getPackId(), packId)).size();
        // Counts living elders within PACK_SCAN_RANGE (40) whose packId equals this one's. At two
        // or more, killCount keeps rising, and the check only runs again on the next kill.
        if (elderCount >= 2) return;

        // The elder is created from this entity first, and only then is this one removed.
        if (m_9236_() instanceof ServerLevel sl) {
            SCP939ElderEntity.fromEvolution(this, sl);
            m_146870_();
        }
    }

    public @Nullable UUID getPackId() {
        return packId;
    }

    public void setPackId(@Nullable UUID id) {
        this.packId = id;
    }

    public int getAttackCooldown() {
        return attackCooldown;
    }

    public double getMeleeRangeSq() {
        return MELEE_RANGE_SQ;
    }

    /// Ticks needed to break a block with the given destroy time.
    public float breakDuration(float destroyTime) {
        // 20 ticks per destroy-time unit: a block with destroy time 1.5 takes 30 ticks.
        return destroyTime * 20.0f;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // State, counters, hunger and the regurgitate and cloud timers are saved. vomitCountdown
        // is not, so a reload mid-vomit does not resume the rooted countdown.
        tag.m_128405_("State939", getCurrentState().ordinal());
        tag.m_128405_("KillCount", killCount);
        tag.m_128405_("EvolutionThreshold", evolutionThreshold);
        tag.m_128405_("Hunger", hunger);
        tag.m_128405_("PendingKills", pendingRegurgitateKills);
        tag.m_128405_("RegurgitateTimer", regurgitateTimer);
        tag.m_128405_("AmnCooldown", amnAttackCooldown);
        // The pack id is split into two longs and omitted when null. Loading restores it only if
        // PackIdMost exists.
        if (packId != null) {
            tag.m_128356_("PackIdMost", packId.getMostSignificantBits());
            tag.m_128356_("PackIdLeast", packId.getLeastSignificantBits());
        }
        VibrationSystem.Data.f_279637_.encodeStart(NbtOps.f_128958_, this.vibrationData)
                .resultOrPartial(e -> {})
                .ifPresent(nbt -> tag.m_128365_("listener", nbt));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        int ord = tag.m_128451_("State939");
        // An out-of-range ordinal skips the transition and leaves the state the entity already
        // had.
        if (ord >= 0 && ord < State.values().length) {
            transitionTo(State.values()[ord]);
        }
        killCount = tag.m_128451_("KillCount");
        // Roll an evolution threshold if the save has none.
        if (tag.m_128441_("EvolutionThreshold")) {
            evolutionThreshold = tag.m_128451_("EvolutionThreshold");
        } else {
            // EVOLUTION_MAX_KILLS - EVOLUTION_MIN_KILLS + 1 = 21 makes 60 reachable, so the
            // threshold falls in 40..60 inclusive, matching the field comment.
            evolutionThreshold = EVOLUTION_MIN_KILLS
                    + m_217043_().m_188503_(EVOLUTION_MAX_KILLS - EVOLUTION_MIN_KILLS + 1);
        }
        // A save without Hunger starts at the spawn default of 50.
        hunger = tag.m_128441_("Hunger") ? tag.m_128451_("Hunger") : 50;
        pendingRegurgitateKills = tag.m_128451_("PendingKills");
        regurgitateTimer = tag.m_128451_("RegurgitateTimer");
        amnAttackCooldown = tag.m_128451_("AmnCooldown");
        if (tag.m_128441_("PackIdMost")) {
            packId = new UUID(tag.m_128454_("PackIdMost"), tag.m_128454_("PackIdLeast"));
        }
        if (tag.m_128425_("listener", 10)) {
            // Decode errors are discarded; if parsing yields nothing, the existing vibrationData
            // is kept.
            VibrationSystem.Data.f_279637_
                    .parse(NbtOps.f_128958_, tag.m_128469_("listener"))
                    .resultOrPartial(e -> {})
                    .ifPresent(data -> this.vibrationData = data);
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level,
                                  DifficultyInstance difficulty,
                                  MobSpawnType reason,
                                  @Nullable SpawnGroupData data,
                                  @Nullable CompoundTag nbt) {
        SpawnGroupData result = super.m_6518_(level, difficulty, reason, data, nbt);
        // Roll a fresh evolution threshold if none has been rolled yet.
        if (evolutionThreshold <= 0) {
            // Same roll as on load; a threshold already read from a save is kept.
            evolutionThreshold = EVOLUTION_MIN_KILLS
                    + m_217043_().m_188503_(EVOLUTION_MAX_KILLS - EVOLUTION_MIN_KILLS + 1);
        }
        // Every spawn through this path starts WANDERING.
        transitionTo(State.WANDERING);
        return result;
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // Flush any pending regurgitation kills as carrion when the entity is
        // killed or discarded.
        if (!m_9236_().m_5776_()
                && pendingRegurgitateKills > 0
                && (reason == Entity.RemovalReason.KILLED || reason == Entity.RemovalReason.DISCARDED)) {
            // Carrion is flushed only on the server and only for KILLED or DISCARDED; other
            // reasons leave pendingRegurgitateKills untouched. The pack tracker is told about
            // every removal.
            spawnCarrion();
        }
        SCP939PackTracker.removeFromPack(this);
        super.m_142687_(reason);
    }

    // --- VibrationSystem ----------------------------------------------------

    @Override
    public void m_213651_(BiConsumer<DynamicGameEventListener<?>, ServerLevel> consumer) {
        if (m_9236_() instanceof ServerLevel sl) {
            consumer.accept(this.dynamicGameEventListener, sl);
        }
    }

    @Override
    public VibrationSystem.Data m_280002_() {
        return this.vibrationData;
    }

    @Override
    public VibrationSystem.User m_280445_() {
        return this.vibrationUser;
    }

    private class SCP939VibrationUser implements VibrationSystem.User {
        private final PositionSource positionSource =
                new EntityPositionSource(SCP939Entity.this, SCP939Entity.this.m_20192_());

        @Override public int m_280351_() { return HEARING_RANGE; }
        @Override public PositionSource m_280010_() { return positionSource; }
        @Override public boolean m_280076_() { return true; }

        // Event filtering. We reject (a) anything while docile, (b) anything
        // sourced from a peer SCP entity, (c) anything sourced from a water
        // animal, and (d) four ignored event types. Remaining events are
        // accepted while the entity is alive.
        @Override
        public boolean m_280080_(ServerLevel level, BlockPos pos, GameEvent event, GameEvent.Context context) {
            // Docility is checked before the source, so a docile entity hears nothing at all.
            if (SCP939Entity.this.isDocile()) return false;
            Entity source = context.f_223711_();
            if (source instanceof ISCPEntity) return false;
            if (source instanceof WaterAnimal) return false;
            if (event == GameEvent.f_157786_ || event == GameEvent.f_157784_
                    || event == GameEvent.f_157769_ || event == GameEvent.f_157816_) {
                return false;
            }
            // Events that pass every filter above are accepted only while this entity is alive.
            return SCP939Entity.this.m_6084_();
        }

        @Override
        public void m_280271_(ServerLevel level, BlockPos pos, GameEvent event,
                              @Nullable Entity entity,
                              @Nullable Entity passenger, float distance) {
            Vec3 soundPos = Vec3.m_82512_(pos);
            // Distances here are squared. The sleep limit is 16 * 16 = 256, so a sleeping entity
            // hears 16 blocks out while the listener range is 40.
            double distSq = SCP939Entity.this.m_20238_(soundPos);

            // While sleeping, ignore sounds past the short sleep-hearing range.
            if (SCP939Entity.this.getCurrentState() == State.SLEEPING && distSq > SLEEP_HEARING_RANGE_SQ) {
                return;
            }

            // When already CHASING a live source, ignore sounds that aren't
            // from that source AND are no closer than the current percept.
            State current = SCP939Entity.this.getCurrentState();
            // A new sound is dropped only when all three hold: the tracked source is alive, the
            // sound came from something else, and it is at least as far as the current percept.
            // Sounds from the tracked source always refresh it.
            if (current == State.CHASING && SCP939Entity.this.latestPercept != null) {
                Entity trackedSource = SCP939Entity.this.latestPercept.sourceEntity();
                if (trackedSource != null && trackedSource.m_6084_()
                        && entity != trackedSource
                        && distSq >= SCP939Entity.this.m_20238_(SCP939Entity.this.latestPercept.position())) {
                    return;
                }
            }

            SCP939Entity.this.pushPercept(new SoundPercept(
                    soundPos,
                    SCP939Entity.this.f_19797_,
                    entity));

            // Sleeping or wandering entities start investigating; other states
            // are left as they are.
            if (current == State.SLEEPING || current == State.WANDERING) {
                // INVESTIGATING and CHASING stay as they are. The percept above is still pushed,
                // so goals see the new position.
                SCP939Entity.this.transitionTo(State.INVESTIGATING);
            }
        }
    }

    // --- Sound events (light-sensitive ambient/hurt/death) ------------------

    @Override
    protected SoundEvent m_7515_() {
        return isInBrightLight() ? brightAmbientSound() : darkAmbientSound();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return isInBrightLight() ? brightHurtSound() : darkHurtSound();
    }

    @Override
    protected SoundEvent m_5592_() {
        return isInBrightLight() ? brightDeathSound() : darkDeathSound();
    }

    private boolean isInBrightLight() {
        // 7 and above counts as bright. Anything lower switches the ambient, hurt and death sounds
        // to the dark samples.
        int lightLevel = m_9236_().m_46803_(m_20183_());
        return lightLevel >= MIMIC_BRIGHT_THRESHOLD;
    }

    private SoundEvent brightAmbientSound() {
        // Each set picks one of three samples with equal odds.
        return switch (m_217043_().m_188503_(3)) {
            case 0 -> SoundEvents.f_11830_;
            case 1 -> SoundEvents.f_12233_;
            default -> SoundEvents.f_12341_;
        };
    }

    private SoundEvent darkAmbientSound() {
        return switch (m_217043_().m_188503_(3)) {
            case 0 -> SoundEvents.f_12598_;
            case 1 -> SoundEvents.f_12423_;
            default -> SoundEvents.f_12432_;
        };
    }

    private SoundEvent brightHurtSound() {
        return switch (m_217043_().m_188503_(3)) {
            case 0 -> SoundEvents.f_11832_;
            case 1 -> SoundEvents.f_12235_;
            default -> SoundEvents.f_12343_;
        };
    }

    private SoundEvent darkHurtSound() {
        return switch (m_217043_().m_188503_(3)) {
            case 0 -> SoundEvents.f_12608_;
            case 1 -> SoundEvents.f_12381_;
            default -> SoundEvents.f_11836_;
        };
    }

    private SoundEvent brightDeathSound() {
        return switch (m_217043_().m_188503_(3)) {
            case 0 -> SoundEvents.f_11831_;
            case 1 -> SoundEvents.f_12234_;
            default -> SoundEvents.f_12342_;
        };
    }

    private SoundEvent darkDeathSound() {
        return switch (m_217043_().m_188503_(3)) {
            case 0 -> SoundEvents.f_12603_;
            case 1 -> SoundEvents.f_12424_;
            default -> SoundEvents.f_11835_;
        };
    }

    // --- GeckoLib -----------------------------------------------------------

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // The base controller blends over 4 ticks. actionController uses 0, so the vomit starts
        // with no blend.
        registrar.add(new AnimationController<>(this, "controller", 4, this::animationPredicate));
        AnimationController<SCP939Entity> actionController = new AnimationController<>(this, "actionController", 0,
                state -> {
                    // Keeps playing only while a triggered animation is set, so "vomit" plays once
                    // and the controller then stops.
                    if (state.getController().getCurrentAnimation() != null) {
                        return PlayState.CONTINUE;
                    }
                    return PlayState.STOP;
                });
        actionController.triggerableAnim("vomit", RawAnimation.begin().then("vomit", Animation.LoopType.PLAY_ONCE));
        registrar.add(actionController);
    }

    @Override
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> state) {
        AnimationController<?> controller = state.getController();
        State current = getCurrentState();
        // Order decides priority: sleep beats climb, which beats the investigate idle, then the
        // chase run, then walk, then idle.
        if (current == State.SLEEPING) {
            controller.setAnimation(RawAnimation.begin().then("sleep", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        if (isClimbing()) {
            controller.setAnimation(RawAnimation.begin().then("climb", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        // Any one of the three signals counts as moving.
        boolean moving = state.isMoving()
                || this.m_20184_().m_165925_() > 1.0E-6
                || this.m_21573_().m_26572_();

        if (current == State.INVESTIGATING && !moving) {
            controller.setAnimation(RawAnimation.begin().then("aidle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        if (current == State.CHASING && moving) {
            controller.setAnimation(RawAnimation.begin().then("aggro", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        if (moving) {
            controller.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        controller.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public boolean isObserved() {
        return false;
    }

    @Override
    protected boolean despawnsInPeaceful() {
        return true;
    }
}
