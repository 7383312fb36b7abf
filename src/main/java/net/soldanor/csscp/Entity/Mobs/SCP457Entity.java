/*
 * Runs a mob whose form is driven by a fuel counter. On each tick that passes the m_5776_ check,
 * tickServer changes fuel according to the surroundings, derives SMALL, NORMAL or LARGE from the
 * fuel thresholds, then places fire blocks, emits particles and heals in proportion to fuel. The
 * form lives in a SynchedEntityData entry (STATE_ID), while fuel is a plain field saved to and
 * restored from NBT. changeState writes the synced value before calling transitionTo, and the
 * onStateEnter hook resets attribute base values for each form. Four goals are added with a
 * reference to this entity, and the ITemperatureReactive callbacks add or drain fixed fuel amounts
 * that the next tick turns into a form change.
 */
package net.soldanor.csscp.Entity.Mobs;

import net.soldanor.csscp.Entity.BaseSCPEntity;
import net.soldanor.csscp.Entity.Goals.SCP457AggroGoal;
import net.soldanor.csscp.Entity.Goals.SCP457DormantGoal;
import net.soldanor.csscp.Entity.Goals.SCP457FleeWaterGoal;
import net.soldanor.csscp.Entity.Goals.SCP457IdleGoal;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Registry.CSDamageTypes;
import net.soldanor.csscp.core.interfaces.ITemperatureReactive;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * SCP-457
 *
 * <p><b>SMALL:</b>  invisible, immobile; damageable only by fire sources.
 * <p><b>NORMAL:</b> visible; leaves a fire trail.
 * <p><b>LARGE:</b>  bigger and stronger; longer fire range.
 */
public class SCP457Entity extends BaseSCPEntity implements ISCPEntity, ITemperatureReactive {

    // ==================================================================== //
    //  Enum
    // ==================================================================== //

    public enum State implements SCPState {
        /**
         * Ordinal 0 is the fallback whenever a stored or synced ordinal is out of range; it is
         * also the initial synced value and the form forced on spawn.
         */
        SMALL,
        NORMAL,
        LARGE
    }

    // ==================================================================== //
    //  Constants
    // ==================================================================== //

    public static final int MAX_FUEL               = 12_000;
    /**
     * syncStateFromFuel picks NORMAL at 2,400 or above and LARGE at 8,800 or above, both
     * inclusive; passive gain of 1 per tick reaches NORMAL from empty after 2,400 ticks, or after
     * 600 ticks when the multiplier of 4 applies.
     */
    public static final int FUEL_NORMAL_THRESHOLD  = 2_400;
    public static final int FUEL_LARGE_THRESHOLD   = 8_800;

    /**
     * Per-tick fuel changes used by tickFuel; only the two gains are scaled by
     * NETHER_FUEL_MULTIPLIER, so lava there adds 16 per tick while water still drains 8.
     */
    public static final int FUEL_PASSIVE_GAIN        = 1;
    public static final int FUEL_LAVA_GAIN           = 4;
    public static final int FUEL_WATER_DRAIN         = 8;
    public static final int FUEL_RAIN_DRAIN          = 4;
    public static final int NETHER_FUEL_MULTIPLIER   = 4;

    // Fire
    public static final double FIRE_RANGE_NORMAL   = 6.0;
    /**
     * Ray length in blocks for performFireAttack; only LARGE uses 12 and every other form uses 6.
     * Rays are sampled every 0.5 blocks, giving 24 or 12 samples per ray.
     */
    public static final double FIRE_RANGE_LARGE    = 12.0;
    /**
     * Rays sit evenly around the center in 36° steps. Each is offset from forward by 0.25 of a
     * unit perpendicular before normalizing, about 14° off center, and one extra center ray makes
     * eleven rays in all.
     */
    public static final int    FIRE_CONE_RAYS       = 10;
    public static final double FIRE_CONE_SPREAD     = 0.25;
    public static final int    ATTACK_FIRE_SECS     = 5;

    // Melee
    public static final double MELEE_REACH_NORMAL   = 2.5;
    /**
     * Added to half of m_20205_ in getMeleeRangeSq, and the sum is squared there.
     */
    public static final double MELEE_REACH_LARGE    = 3.5;

    // Speed
    public static final double IDLE_NAV_SPEED        = 0.6;
    public static final double AGGRO_NAV_SPEED_NORMAL = 1.0;
    public static final double AGGRO_NAV_SPEED_LARGE  = 1.25;

    // Attack cooldown (ticks) per state
    public static final int ATTACK_COOLDOWN_NORMAL = 30;
    public static final int ATTACK_COOLDOWN_LARGE  = 20;

    // ==================================================================== //
    //  Synced Data
    // ==================================================================== //

    private static final EntityDataAccessor<Integer> STATE_ID =
            SynchedEntityData.m_135353_(SCP457Entity.class, EntityDataSerializers.f_135028_);

    // ==================================================================== //
    //  State / Timers
    // ==================================================================== //

    private int fuelLevel      = 0;
    /**
     * Neither counter is written to NBT, so after loading both restart at 0 and the first trail or
     * particle burst waits a full interval.
     */
    private int fireTrailTimer = 0;
    private int particleTimer  = 0;

    // ==================================================================== //
    //  Animations
    // ==================================================================== //

    private static final RawAnimation ANIM_IDLE          = RawAnimation.begin().then("idle",   Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_WALK          = RawAnimation.begin().then("walk",   Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_ATTACK_ACTION = RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE);

    // ==================================================================== //
    //  Config
    // ==================================================================== //

    private static final int   FIRE_TRAIL_INTERVAL     = 5;
    private static final int   AMBIENT_PARTICLE_INTERVAL = 2;
    private static final int   FUEL_REGEN_INTERVAL     = 20;
    /**
     * The heal per regen step is m_21233_ × 0.005 × fuel fraction; with m_21233_ at 200 and full
     * fuel, that is 1.0 every 20 ticks.
     */
    private static final float FUEL_REGEN_SCALE        = 0.005f;
    /**
     * m_21439_ returns this for WATER and WATER_BORDER instead of the inherited value.
     */
    private static final float WATER_PATH_MALUS        = 32.0f;
    /**
     * Fixed fuel changes applied by the ITemperatureReactive callbacks, whatever intensity is
     * passed in.
     */
    private static final int   SPEW_HEAT_GAIN          = 30;
    private static final int   SPEW_COOL_DRAIN         = 15;
    private static final int   SPEW_WATER_DRAIN        = 60;
    private static final int   SPEW_GAS_DRAIN          = 20;

    // ==================================================================== //
    //  Dimensions
    // ==================================================================== //

    private static final EntityDimensions DIMS_NORMAL = EntityDimensions.m_20395_(0.8f, 2.0f);
    private static final EntityDimensions DIMS_LARGE  = EntityDimensions.m_20395_(1.1f, 2.6f);

    // ==================================================================== //
    //  Constructor & Attributes
    // ==================================================================== //

    public SCP457Entity(EntityType<? extends SCP457Entity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes() {
        // Builds on the shared base attributes and overrides five values; whenever onStateEnter
        // runs, it replaces the f_22279_ base and, outside SMALL, the f_22281_ base given here.
        return createBaseAttributes()
                .m_22268_(Attributes.f_22276_, 200.0D)
                .m_22268_(Attributes.f_22279_,   0.27D)
                .m_22268_(Attributes.f_22277_,  32D)
                .m_22268_(Attributes.f_22278_,   1.0D)
                .m_22268_(Attributes.f_22281_,   6.0D)
                .m_22265_();
    }

    // ==================================================================== //
    //  Data Synchronization
    // ==================================================================== //

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The synced form starts at SMALL's ordinal, so getCurrentState has a valid value before
        // spawn setup or loading runs.
        this.f_19804_.m_135372_(STATE_ID, State.SMALL.ordinal());
    }

    // ==================================================================== //
    //  Goal Registration
    // ==================================================================== //

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Each goal receives this entity; FleeWater gets the smallest priority number, 0, and Idle
        // the largest, 3.
        this.f_21345_.m_25352_(0, new SCP457FleeWaterGoal(this));
        this.f_21345_.m_25352_(1, new SCP457DormantGoal(this));
        this.f_21345_.m_25352_(2, new SCP457AggroGoal(this));
        this.f_21345_.m_25352_(3, new SCP457IdleGoal(this));
    }

    // ==================================================================== //
    //  Spawning
    // ==================================================================== //

    @Override
    public SpawnGroupData m_6518_(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            MobSpawnType spawnType,
            @Nullable SpawnGroupData spawnData,
            @Nullable CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        // After the inherited setup the spawn path resets the form to SMALL; fuelLevel is left
        // alone and starts at 0, which matches SMALL.
        this.changeState(State.SMALL);
        return data;
    }

    // ==================================================================== //
    //  NBT
    // ==================================================================== //

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("FuelLevel",    this.fuelLevel);
        // Saving the ordinal lets m_7378_ restore the form at once, but fuelLevel still governs,
        // because syncStateFromFuel recomputes the form on the next server tick.
        tag.m_128405_("StateOrdinal", this.getCurrentState().ordinal());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.fuelLevel = tag.m_128451_("FuelLevel");
        int ord = tag.m_128451_("StateOrdinal");
        State[] vals = State.values();
        // An ordinal outside 0..2 falls back to SMALL. The synced entry is written before
        // transitionTo, so getCurrentState already matches when that runs. If the saved form
        // disagrees with the fuel, for example LARGE with fuel 1,000, the next tick switches it to
        // SMALL.
        State loaded = (ord >= 0 && ord < vals.length) ? vals[ord] : State.SMALL;
        this.f_19804_.m_135381_(STATE_ID, loaded.ordinal());
        this.transitionTo(loaded);
    }

    // ==================================================================== //
    //  Tick
    // ==================================================================== //

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Returns early when m_5776_ reports true, so fuel, form changes, fire placement,
        // particles and regen run only on the other branch, through tickServer.
        if (this.m_9236_().m_5776_()) return;
        this.tickServer();
    }

    /**
     * Order matters: fuel changes first, so the form derived next reflects this tick's fuel, and
     * the trail, particles and regen then read that updated form and fuel.
     */
    private void tickServer() {
        this.tickFuel();
        this.syncStateFromFuel();
        this.tickFireTrail();
        this.tickAmbientParticles();
        this.tickFuelRegen();
    }

    // ==================================================================== //
    //  Fuel
    // ==================================================================== //

    private void tickFuel() {
        // Only one branch applies per tick, checked in order: m_20069_, then m_46758_ at the
        // entity's block position, then m_20077_, else passive gain. A matching drain therefore
        // blocks any gain that tick. For example, with no drain outside the multiplier case, fuel
        // 2,398 reaches 2,400 two ticks later.
        boolean inNether = this.m_9236_().m_46472_() == Level.f_46429_;
        int gainMult     = inNether ? NETHER_FUEL_MULTIPLIER : 1;
        if (this.m_20069_()) {
            this.fuelLevel = Math.max(0, this.fuelLevel - FUEL_WATER_DRAIN);
        } else if (this.m_9236_().m_46758_(this.m_20183_())) {
            this.fuelLevel = Math.max(0, this.fuelLevel - FUEL_RAIN_DRAIN);
        } else if (this.m_20077_()) {
            this.fuelLevel = Math.min(MAX_FUEL, this.fuelLevel + FUEL_LAVA_GAIN * gainMult);
        } else {
            this.fuelLevel = Math.min(MAX_FUEL, this.fuelLevel + FUEL_PASSIVE_GAIN * gainMult);
        }
    }

    private void tickFuelRegen() {
        // Runs only on ticks where f_19797_ is a multiple of 20, and skips completely at zero
        // fuel.
        if (this.f_19797_ % FUEL_REGEN_INTERVAL != 0) return;
        if (this.fuelLevel <= 0) return;
        // For example, fuel 6,000 gives a fraction of 0.5, so with m_21233_ at 200 the heal is 200
        // × 0.005 × 0.5 = 0.5.
        float fuelFraction = (float) this.fuelLevel / MAX_FUEL;
        float extraHeal    = this.m_21233_() * FUEL_REGEN_SCALE * fuelFraction;
        if (this.m_21223_() < this.m_21233_()) {
            this.m_5634_(extraHeal);
        }
    }

    private void syncStateFromFuel() {
        State desired;
        // Thresholds are inclusive and tested from the largest down: 8,800 and above gives LARGE,
        // 2,400 to 8,799 gives NORMAL, and anything lower gives SMALL. There is no gap between
        // entering and leaving a form, so fuel dropping from 2,400 to 2,396 in one tick goes
        // straight back to SMALL.
        if (this.fuelLevel >= FUEL_LARGE_THRESHOLD) {
            desired = State.LARGE;
        } else if (this.fuelLevel >= FUEL_NORMAL_THRESHOLD) {
            desired = State.NORMAL;
        } else {
            desired = State.SMALL;
        }
        // changeState runs only on an actual change, so transitionTo is not called on ticks where
        // the form stays the same.
        if (this.getCurrentState() != desired) {
            this.changeState(desired);
        }
    }

    // ==================================================================== //
    //  State Machine
    // ==================================================================== //

    public void changeState(State next) {
        // The synced value is written before transitionTo, so anything reading getCurrentState
        // during the transition already sees next.
        this.f_19804_.m_135381_(STATE_ID, next.ordinal());
        this.transitionTo(next);
    }

    public State getCurrentState() {
        int ord = this.f_19804_.m_135370_(STATE_ID);
        State[] vals = State.values();
        // Any ordinal outside the enum gives SMALL instead of an exception.
        return (ord >= 0 && ord < vals.length) ? vals[ord] : State.SMALL;
    }

    @Override
    protected void onStateEnter(SCPState rawState) {
        // States from other enums are ignored.
        if (!(rawState instanceof State state)) return;
        switch (state) {
            case SMALL -> {
                // SMALL sets the f_22279_ base to 0 and calls m_26573_ on m_21573_; it leaves
                // f_22281_ at whatever the previous form set and does not call m_6210_.
                this.m_21051_(Attributes.f_22279_).m_22100_(0.0D);
                this.m_21573_().m_26573_();
            }
            case NORMAL -> {
                // The f_22281_ values set here and for LARGE, 6.0 and 10.0, are what
                // performMeleeAttack reads as its damage.
                this.m_21051_(Attributes.f_22279_).m_22100_(0.25D);
                this.m_21051_(Attributes.f_22281_).m_22100_(6.0D);
                this.m_6210_();
            }
            case LARGE -> {
                this.m_21051_(Attributes.f_22279_).m_22100_(0.30D);
                this.m_21051_(Attributes.f_22281_).m_22100_(10.0D);
                this.m_6210_();
            }
        }
    }

    // ==================================================================== //
    //  Fire Trail
    // ==================================================================== //

    private void tickFireTrail() {
        // No trail in SMALL, and the counter does not advance then, so it keeps its count through
        // a SMALL period.
        if (this.getCurrentState() == State.SMALL) return;
        if (++this.fireTrailTimer < FIRE_TRAIL_INTERVAL) return;
        this.fireTrailTimer = 0;
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        BlockPos feet     = this.m_20183_();
        BlockState feetState = sl.m_8055_(feet);
        // Places Blocks.f_50083_ with flag 3 only when the feet block passes m_60795_ and the
        // block below passes m_280296_, at most once every 5 ticks.
        if (feetState.m_60795_() && sl.m_8055_(feet.m_7495_()).m_280296_()) {
            sl.m_7731_(feet, Blocks.f_50083_.m_49966_(), 3);
        }
    }

    // ==================================================================== //
    //  Ambient Particles
    // ==================================================================== //

    private void tickAmbientParticles() {
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        // A burst goes out every 2nd tick, with counts growing by form: 1 particle in SMALL, 16
        // plus 2 in NORMAL, and 26 plus 4 plus 2 in LARGE. The first type is swapped when the
        // dimension is f_46429_.
        if (++this.particleTimer < AMBIENT_PARTICLE_INTERVAL) return;
        this.particleTimer = 0;
        boolean nether = this.m_9236_().m_46472_() == Level.f_46429_;
        State s = this.getCurrentState();
        if (s == State.SMALL) {
            sl.m_8767_(nether ? ParticleTypes.f_123745_ : ParticleTypes.f_123744_,
                    this.m_20185_(), this.m_20186_() + 0.1, this.m_20189_(),
                    1, 0.0, 0.0, 0.0, 0.0);
            return;
        }
        if (s == State.NORMAL) {
            sl.m_8767_(nether ? ParticleTypes.f_123745_ : ParticleTypes.f_123744_,
                    this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                    16, 0.35, 0.5, 0.35, 0.05);
            sl.m_8767_(ParticleTypes.f_123755_,
                    this.m_20185_(), this.m_20186_() + 1.6, this.m_20189_(),
                    2, 0.2, 0.25, 0.2, 0.02);
            return;
        }

        // LARGE
        sl.m_8767_(nether ? ParticleTypes.f_123745_ : ParticleTypes.f_123744_,
                this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                26, 0.5, 0.6, 0.5, 0.07);
        sl.m_8767_(ParticleTypes.f_123755_,
                this.m_20185_(), this.m_20186_() + 1.8, this.m_20189_(),
                4, 0.3, 0.4, 0.3, 0.03);
        sl.m_8767_(ParticleTypes.f_123762_,
                this.m_20185_(), this.m_20186_() + 2.2, this.m_20189_(),
                2, 0.4, 0.3, 0.4, 0.01);
    }

    // ==================================================================== //
    //  Sound
    // ==================================================================== //

    @Override
    public void m_8032_() {
        State s = this.getCurrentState();
        if (s == State.SMALL) return;
        // SMALL plays nothing. Other forms play two sounds at volume 0.9, or 1.2 in LARGE, the
        // second at 60% of that. For a draw r between 0 and 1, the base pitch is 0.2 + 0.3r and
        // the second pitch is 1.1 + 0.5r.
        float basePitch  = 0.2f + this.m_217043_().m_188501_() * 0.3f;
        float crackPitch = 1.1f + this.m_217043_().m_188501_() * 0.5f;
        float vol        = (s == State.LARGE) ? 1.2f : 0.9f;
        this.m_5496_(SoundEvents.f_12307_,      vol,        basePitch);
        this.m_5496_(SoundEvents.f_11784_, vol * 0.6f, crackPitch);
        // LARGE adds a third sound when a fresh draw is below 0.4, at half volume and a pitch from
        // 0.8 to 1.2.
        if (s == State.LARGE && this.m_217043_().m_188501_() < 0.4f) {
            this.m_5496_(SoundEvents.f_11936_,
                    vol * 0.5f, 0.8f + this.m_217043_().m_188501_() * 0.4f);
        }
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Every step plays a quiet sound at volume 0.2; outside SMALL, a second draw below 0.5
        // adds a fainter one at 0.1.
        this.m_5496_(SoundEvents.f_12463_,   0.2f, 0.7f + this.m_217043_().m_188501_() * 0.4f);
        if (this.getCurrentState() != State.SMALL && this.m_217043_().m_188501_() < 0.5f) {
            this.m_5496_(SoundEvents.f_11784_, 0.1f, 1.4f + this.m_217043_().m_188501_() * 0.6f);
        }
    }

    // ==================================================================== //
    //  Pathfinding — avoid water
    // ==================================================================== //

    @Override
    public float m_21439_(BlockPathTypes pathType) {
        return switch (pathType) {
            // Both water path types get the fixed cost of 32.0, and every other type keeps the
            // inherited cost.
            case WATER, WATER_BORDER -> WATER_PATH_MALUS;
            default -> super.m_21439_(pathType);
        };
    }

    // ==================================================================== //
    //  ITemperatureReactive
    // ==================================================================== //

    @Override
    public void onSpewed(ServerLevel level, BlockPos pos, BlockState state, ITemperatureReactive.SpewType type) {}

    @Override
    public void onHeatExposed(int intensity)  { this.addFuel(SPEW_HEAT_GAIN); }
    @Override
    public void onCoolExposed(int intensity)  { this.drainFuel(SPEW_COOL_DRAIN); }
    @Override
    public void onWaterExposed(int intensity) { this.drainFuel(SPEW_WATER_DRAIN); }
    @Override
    public void onGasExposed(int intensity)   { this.drainFuel(SPEW_GAS_DRAIN); }

    // ==================================================================== //
    //  Fire Attack
    // ==================================================================== //

    /**
     * Sets {@code target} on fire and shoots a cone of fire rays towards it,
     * placing fire blocks along each ray.
     *
     * @param target The living entity being targeted.
     */
    public void performFireAttack(LivingEntity target) {
        // The target gets m_20254_ before any geometry is computed, so it is affected even when
        // the early return below is taken.
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        target.m_20254_(ATTACK_FIRE_SECS);
        Vec3 origin    = this.m_146892_();
        Vec3 toTarget  = target.m_20191_().m_82399_().m_82546_(origin);
        // Stops when the target's box center is closer than about 0.03 blocks to the origin
        // (squared length under 0.001), where no usable direction exists.
        if (toTarget.m_82556_() < 1.0e-3) return;
        Vec3 forward = toTarget.m_82541_();
        Vec3 up      = new Vec3(0, 1, 0);
        Vec3 perp1   = forward.m_82537_(up);
        // The first perpendicular is taken against the up vector. If its squared length comes out
        // under 0.01, as when aiming nearly straight up or down, it is taken against the x axis
        // instead. perp2 is then built from forward and perp1, giving two axes to spread the rays
        // along.
        if (perp1.m_82556_() < 0.01) perp1 = forward.m_82537_(new Vec3(1, 0, 0));
        perp1 = perp1.m_82541_();
        Vec3 perp2 = forward.m_82537_(perp1).m_82541_();
        double range = (this.getCurrentState() == State.LARGE)
                ? FIRE_RANGE_LARGE : FIRE_RANGE_NORMAL;
        for (int i = 0; i < FIRE_CONE_RAYS; i++) {
            // Ray i sits at angle 2πi/10: i = 0 leans 0.25 along perp1, i = 5 leans 0.25 against
            // it, and i = 2, at 72°, mixes both axes.
            double   angle = (Math.PI * 2.0 * i) / FIRE_CONE_RAYS;
            Vec3     dir   = forward
                    .m_82549_(perp1.m_82490_(FIRE_CONE_SPREAD * Math.cos(angle)))
                    .m_82549_(perp2.m_82490_(FIRE_CONE_SPREAD * Math.sin(angle)))
                    .m_82541_();
            castFireRay(sl, origin, dir, range);
        }
        castFireRay(sl, origin, forward, range); // center ray
    }

    private void castFireRay(ServerLevel level, Vec3 origin, Vec3 dir, double range) {
        BlockPos lastClearPos = null;       // last air block seen along the ray
        // Samples every 0.5 blocks from 0.5 up to and including range, so a 6-block ray checks 12
        // points; consecutive samples often land in the same BlockPos.
        for (double t = 0.5; t <= range; t += 0.5) {
            Vec3    point = origin.m_82549_(dir.m_82490_(t));
            BlockPos pos  = BlockPos.m_274446_(point);
            BlockState bs = level.m_8055_(pos);

            if (bs.m_280296_()) {
                if (lastClearPos != null) placeFireAt(level, lastClearPos); // ray stops = Fire is placed on last clear pos before obstacle
                return;
            }

            // If air and the floor is solid -> place fire directly
            if (level.m_8055_(pos.m_7495_()).m_280296_() && bs.m_60795_()) {
                // Fire can be placed at many points along one ray, not only at its end;
                // placeFireAt reads the block again, so a position is only written if it still
                // passes m_60795_ at that moment.
                placeFireAt(level, pos);
            }

            // lastClearPos moves only on samples that pass m_60795_; a sample passing neither
            // check leaves it at the previous position.
            if (bs.m_60795_()) lastClearPos = pos;
        }
        if (lastClearPos != null) placeFireAt(level, lastClearPos); // When the ray reaches range without an obstruction, fire is placed on the last clear pos
    }

    private void placeFireAt(ServerLevel level, BlockPos pos) {
        // The check uses the block as it is at write time, so placement never replaces a block
        // that fails m_60795_.
        if (level.m_8055_(pos).m_60795_()) {
            level.m_7731_(pos, Blocks.f_50083_.m_49966_(), 3);
        }
    }

    // ==================================================================== //
    //  Melee Attack
    // ==================================================================== //

    public void performMeleeAttack(LivingEntity target) {
        // Damage is the current f_22281_ value, 6.0 in NORMAL and 10.0 in LARGE as set by
        // onStateEnter; the target's f_19802_ is set to 0 just before m_6469_ is called.
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        target.f_19802_ = 0;
        target.m_6469_(CSDamageTypes.of(
                this.m_9236_(), CSDamageTypes.GENERIC_ANOMALY, this, this), damage);
    }

    public double getMeleeRangeSq() {
        // With m_20205_ at 0.8 the reach is 0.4 + 2.5 = 2.9, returned as 8.41; in LARGE with 1.1
        // it is 0.55 + 3.5 = 4.05, returned as 16.4025. SMALL uses the NORMAL reach.
        double reach = this.m_20205_() * 0.5
                + ((this.getCurrentState() == State.LARGE) ? MELEE_REACH_LARGE : MELEE_REACH_NORMAL);
        return reach * reach;
    }

    // ==================================================================== //
    //  Target Validation
    // ==================================================================== //

    public boolean isValidTarget(LivingEntity entity) {
        // Any ISCPEntity is refused, this entity included, as is anything failing m_6084_. A
        // player is kept only when both m_7500_ and m_5833_ are false, and every other living
        // entity is accepted.
        if (entity instanceof ISCPEntity) return false;
        if (!entity.m_6084_()) return false;
        if (entity instanceof Player p) return !p.m_7500_() && !p.m_5833_();
        return true;
    }

    // ==================================================================== //
    //  Fuel Helpers
    // ==================================================================== //

    public void addFuel(int amount)   { this.fuelLevel = Math.min(MAX_FUEL, this.fuelLevel + amount); }
    /**
     * Both helpers clamp into 0..MAX_FUEL, so 11,990 plus 30 stores 12,000 and 10 minus 60 stores
     * 0; the form follows on the next tick, not immediately.
     */
    public void drainFuel(int amount) { this.fuelLevel = Math.max(0, this.fuelLevel - amount); }

    // ==================================================================== //
    //  Entity Behaviour Overrides
    // ==================================================================== //

    @Override
    public boolean m_20145_() {
        // In SMALL this returns true whatever the inherited m_20145_ says; other forms defer to
        // it.
        return this.getCurrentState() == State.SMALL || super.m_20145_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // While SMALL, only damage tagged as fire (or bypassing invulnerability) gets through.
        // Anything else is rejected and reports no hit.
        if (this.getCurrentState() == State.SMALL
                && !source.m_269533_(DamageTypeTags.f_268745_) && !source.m_269533_(DamageTypeTags.f_268738_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return (this.getCurrentState() == State.LARGE) ? DIMS_LARGE : DIMS_NORMAL;
    }

    /**
     * m_5825_ is false only in SMALL, and isObserved is false in every form.
     */
    @Override public boolean m_5825_()                  { return this.getCurrentState() != State.SMALL; }
    @Override public boolean isObserved()               { return false; }
    @Override protected boolean despawnsInPeaceful()    { return true; }

    // ==================================================================== //
    //  GeckoLib Animation
    // ==================================================================== //

    public void triggerAttackAnimation() {
        // The names must match the "actionController" controller and the "attack" key registered
        // in registerControllers.
        this.triggerAnim("actionController", "attack");
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // moveController uses a transition of 4 and takes its animation choice from
        // animationPredicate.
        registrar.add(
                new AnimationController<>(this, "moveController", 4,
                        this::animationPredicate)
        );
        // actionController has zero transition and continues only while it has a current
        // animation, so it stays stopped until triggerAttackAnimation starts the one-shot
        // "attack".
        AnimationController<SCP457Entity> actionController =
                new AnimationController<>(this, "actionController", 0, state ->
                    state.getController().getCurrentAnimation() != null
                            ? PlayState.CONTINUE
                            : PlayState.STOP
                );
        actionController.triggerableAnim("attack", ANIM_ATTACK_ACTION);
        registrar.add(actionController);
    }

    @Override
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> animState) {
        State current = this.getCurrentState();
        // SMALL always shows idle, even while moving.
        if (current == State.SMALL) {
            animState.getController().setAnimation(ANIM_IDLE);
            return PlayState.CONTINUE;
        }
        // Any one of three signals counts as moving: GeckoLib's own flag, an m_165925_ of the
        // m_20184_ vector above 1e-6, or m_26572_ on m_21573_.
        boolean moving = animState.isMoving()
                || this.m_20184_().m_165925_() > 1.0E-6
                || this.m_21573_().m_26572_();
        animState.getController().setAnimation(moving ? ANIM_WALK : ANIM_IDLE);
        return PlayState.CONTINUE;
    }
}
