/*
 * Runs a passive creature whose server-side tick counts down a flee timer and a cake timer, emits
 * particle bursts at fixed intervals, and gives every other living entity inside its grown
 * bounding box a short happiness effect. The effect is stronger while the cake timer is running. A
 * hit that super accepts starts the flee timer and records a position to flee from, which
 * isFleeing and getFleeFromPos expose. Right-clicking with the matched held item turns the
 * creature into a bucket stack carrying its data and removes it. Loading from bucket data queues a
 * one-off particle burst and sound for the next server tick.
 */
package net.soldanor.csscp.Entity.Mobs;

import net.soldanor.csscp.Entity.BaseSCPEntity;
import net.soldanor.csscp.Entity.Goals.SCP999EatCakeGoal;
import net.soldanor.csscp.Entity.Goals.SCP999FleeGoal;
import net.soldanor.csscp.Entity.Goals.SCP999FollowGoal;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSItems;
import net.soldanor.csscp.Registry.CSParticles;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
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
 * SCP-999
 *
 * Status   : Passive, can be picked up with an empty bucket
 *
 * GOALS      :
 *   0 SCP999FleeGoal      — flee on damage
 *   1 SCP999EatCakeGoal   — cake
 *   2 SCP999FollowGoal    — follow
 *   3 LookAtPlayerGoal
 *   4 RandomLookAroundGoal
 */
public class SCP999Entity extends BaseSCPEntity implements ISCPEntity, Bucketable {

    // ── Animations  

    private static final RawAnimation ANIM_IDLE = RawAnimation.begin().then("idle", Animation.LoopType.LOOP);
    /**
     * Both clips loop; animationPredicate chooses walk over idle whenever any of its three
     * movement tests passes.
     */
    private static final RawAnimation ANIM_WALK = RawAnimation.begin().then("walk", Animation.LoopType.LOOP);

    // ── Constants  

    private static final double HAPPINESS_RADIUS = 1.5;
    /**
     * Because tickAreaHappiness reapplies the effect on every server tick, an entity keeps it only
     * while inside the area, and loses it at most 20 ticks after leaving.
     */
    private static final int    HAPPINESS_DURATION = 20;  // 1s effect, refreshed every tick
    /**
     * While cakeBoostTicks is above zero the happiness amplifier is 1 instead of 0.
     */
    private static final int    CAKE_BOOST_DURATION = 200; // 10s
    /**
     * Each accepted hit sets the timer back to 80, so repeated hits restart the window instead of
     * lengthening it.
     */
    private static final int    FLEE_DURATION       = 80;  // 4s after hit
    /**
     * The trail counter only advances on ticks where the ground-movement test holds, so a burst
     * needs eight moving ticks in a row.
     */
    private static final int    PARTICLE_MOVE_INTERVAL = 8; // spawn particles every N ticks when moving
    /**
     * The ambient counter advances on every server tick, moving or not, giving one burst of 3
     * particles every 30 ticks.
     */
    private static final int    PARTICLE_AMBIENT_INTERVAL = 30;

    // ── State 

    private int  cakeBoostTicks = 0;
    /**
     * fleeTicks and cakeBoostTicks are the only fields this class writes in m_7380_; the particle
     * timers, fleeFromPos and the pending flag start fresh after a load.
     */
    private int  fleeTicks      = 0;
    private int  particleMoveTimer = 0;
    private int  particleAmbientTimer = 0;
    /**
     * Set in m_142278_ and cleared at the start of the next server tick, which then plays the
     * placement burst once.
     */
    private boolean pendingBucketParticles = false;
    /**
     * Holds the attacker's position, or this entity's own position, captured when a hit landed; it
     * is cleared on a tick that begins with fleeTicks already at zero.
     */
    @Nullable private Vec3 fleeFromPos = null;

    // ── Bucketable 

    private boolean fromBucket = false;

    // ── Constructor 

    public SCP999Entity(EntityType<? extends SCP999Entity> type, Level level) {
        super(type, level);
    }

    // ── Attributes 

    public static AttributeSupplier setAttributes() {
        // Starts from the shared base builder, overrides four attributes with the fixed values
        // below, then builds the supplier.
        return createBaseAttributes()
                .m_22268_(Attributes.f_22276_,  40.0)
                .m_22268_(Attributes.f_22279_,   0.28)
                .m_22268_(Attributes.f_22277_,  24.0)
                .m_22268_(Attributes.f_22278_,   0.0)
                .m_22265_();
    }

    // ── Goals 

    @Override
    protected void m_8099_() {
        // Registers the goals after super's own, with priorities 0 to 4 in the order given in the
        // class comment: flee at 0, and the two look goals last.
        super.m_8099_();
        this.f_21345_.m_25352_(0, new SCP999FleeGoal(this));
        this.f_21345_.m_25352_(1, new SCP999EatCakeGoal(this));
        this.f_21345_.m_25352_(2, new SCP999FollowGoal(this));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8f));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
    }

    // ── NBT 

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // A reload resumes a running flee or cake boost. fleeFromPos is not stored, so after a
        // reload isFleeing can be true while getFleeFromPos returns null until the next hit.
        tag.m_128405_("CakeBoostTicks", cakeBoostTicks);
        tag.m_128405_("FleeTicks",      fleeTicks);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        cakeBoostTicks = tag.m_128451_("CakeBoostTicks");
        fleeTicks      = tag.m_128451_("FleeTicks");
    }

    // ── Tick 

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The timers, particles and happiness pass run only when m_5776_ is false, so the client
        // copy never changes these counters.
        if (!m_9236_().m_5776_()) tickServer();
    }

    private void tickServer() {
        // This runs before the countdowns, so the placement burst fires on the first server tick
        // after bucket data is loaded.
        if (pendingBucketParticles) {
            pendingBucketParticles = false;
            spawnBucketPlacementParticles();
        }

        // Flee countdown
        if (fleeTicks > 0) {
            // The position is cleared one tick after the count reaches zero. For example, with
            // fleeTicks at 1, this tick drops it to 0 and isFleeing turns false, and the next tick
            // sets fleeFromPos to null.
            fleeTicks--;
        } else {
            fleeFromPos = null;
        }

        // Cake boost countdown
        if (cakeBoostTicks > 0) cakeBoostTicks--;

        // Particles — move trail + constant ambient aura
        tickParticles();

        // Area happiness
        tickAreaHappiness();
    }

    // ── Particles ─────────────────────────────────────────────────────────────

    private void tickParticles() {
        // Returns early unless the level is a ServerLevel, since the m_8767_ particle call below
        // is made on that type.
        if (!(m_9236_() instanceof ServerLevel serverLevel)) return;

        // Movement trail — burst when walking on ground
        if (this.m_20096_() && this.m_20184_().m_165925_() > 0.003) {
            // With the movement test holding, the counter reaches 8 on the eighth consecutive
            // tick. It then sends 8 particles just above the feet, spread 0.3 sideways and 0.1
            // vertically, and restarts from 0.
            if (++particleMoveTimer >= PARTICLE_MOVE_INTERVAL) {
                particleMoveTimer = 0;
                serverLevel.m_8767_(CSParticles.SCP_999_PARTICLE.get(),
                        m_20185_(), m_20186_() + 0.05, m_20189_(),
                        8,
                        0.3, 0.1, 0.3,
                        0.08
                );
            }
        } else {
            // Any tick that fails the movement test resets the trail counter, so stop-and-go
            // movement in runs shorter than eight ticks leaves no trail.
            particleMoveTimer = 0;
        }

        // Ambient aura — always present
        if (++particleAmbientTimer >= PARTICLE_AMBIENT_INTERVAL) {
            // A burst of 3 particles at half a block up, spread 0.35 on each axis, fires once per
            // 30 calls, whatever the movement.
            particleAmbientTimer = 0;
            serverLevel.m_8767_(CSParticles.SCP_999_PARTICLE.get(),
                    m_20185_(), m_20186_() + 0.5, m_20189_(),
                    3,
                    0.35, 0.35, 0.35,
                    0.02
            );
        }
    }

    // ── Area happiness ────────────────────────────────────────────────────────

    private void tickAreaHappiness() {
        AABB area = this.m_20191_().m_82400_(HAPPINESS_RADIUS);
        // The amplifier is 1 while a cake boost is counting down and 0 otherwise; for example,
        // just after triggerCakeBoost, nearby entities get amplifier 1 for the next 200 ticks.
        int amp = cakeBoostTicks > 0 ? 1 : 0;
        // The filter drops this entity itself and anything for which m_6084_ is false, so the
        // creature never gives the effect to itself.
        m_9236_().m_6443_(LivingEntity.class, area, e -> e != this && e.m_6084_())
                .forEach(e -> applyHappiness(e, amp));
    }

    /**
     * Uses the same box, filter and amplifier as tickAreaHappiness, but can be called at any time
     * and does no m_5776_ check of its own.
     */
    public void applyHappinessToNearby() {
        int amp = cakeBoostTicks > 0 ? 1 : 0;
        AABB area = this.m_20191_().m_82400_(HAPPINESS_RADIUS);
        m_9236_().m_6443_(LivingEntity.class, area, e -> e != this && e.m_6084_())
                .forEach(e -> applyHappiness(e, amp));
    }

    private void applyHappiness(LivingEntity entity, int amplifier) {
        // Each call adds a fresh 20-tick instance with the given amplifier and the flags false,
        // false, true; reapplying on every tick keeps the effect at full length.
        entity.m_7292_(new MobEffectInstance(
                CSEffects.HAPPINESS.get(),
                HAPPINESS_DURATION,
                amplifier,
                false, false, true
        ));
    }

    // ── Cake boost

    public void triggerCakeBoost() {
        // Resets rather than adds: two calls 50 ticks apart leave 200 ticks remaining, not 350.
        cakeBoostTicks = CAKE_BOOST_DURATION;
    }

    // ── Flee ──────────────────────────────────────────────────────────────────

    public boolean isFleeing() { return fleeTicks > 0; }
    /**
     * This can be null even while isFleeing is true, for example after a reload, so callers must
     * handle null.
     */
    @Nullable public Vec3 getFleeFromPos() { return fleeFromPos; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Flee state is set only when super reports that the hit took effect, and only on the
        // server side; a rejected hit leaves any running flee unchanged.
        boolean result = super.m_6469_(source, amount);
        if (result && !m_9236_().m_5776_()) {
            fleeTicks = FLEE_DURATION;
            // The position of the source's m_7639_ result is used when that result exists;
            // otherwise the entity records where it stood when hit.
            if (source.m_7639_() != null) {
                fleeFromPos = source.m_7639_().m_20182_();
            } else {
                fleeFromPos = m_20182_();
            }
        }
        return result;
    }

    // ── Particles ─────────────────────────────────────────────────────────────

    private void spawnBucketPlacementParticles() {
        // Called once from tickServer after a bucket load: it sends 30 particles spread 0.5 on
        // each axis around half height, plus one sound with pitch 0.6 plus 0.3 times an m_188501_
        // draw.
        if (!(m_9236_() instanceof ServerLevel serverLevel)) return;

        serverLevel.m_8767_(CSParticles.SCP_999_PARTICLE.get(),
                m_20185_(), m_20186_() + 0.5, m_20189_(), 30, 0.5, 0.5, 0.5, 0.15);

        m_9236_().m_6263_(null,
                m_20185_(), m_20186_(), m_20189_(),
                SoundEvents.f_12388_,
                SoundSource.NEUTRAL,
                1.0f, 0.6f + m_217043_().m_188501_() * 0.3f
        );
    }

    // ── Sounds 

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // super is not called, so this quiet sound at volume 0.25 replaces the inherited one; its
        // pitch is 1.0 plus 0.6 times an m_188501_ draw.
        float pitch = 1.0f + m_217043_().m_188501_() * 0.6f;
        this.m_5496_(SoundEvents.f_12388_, 0.25f, pitch);
    }

    @Override
    public void m_8032_() {
        // Plays the ambient sound at m_6121_ volume with pitch 0.8 plus 0.4 times a draw. When a
        // separate draw falls below 0.3, it also plays a second sound at volume 0.15 with pitch
        // starting at 1.2.
        float pitch = 0.8f + m_217043_().m_188501_() * 0.4f;
        this.m_5496_(CSSounds.SCP_999_AMBIENT.get(), this.m_6121_(), pitch);
        if (m_217043_().m_188501_() < 0.3f) {
            this.m_5496_(SoundEvents.f_12387_, 0.15f, 1.2f + m_217043_().m_188501_() * 0.4f);
        }
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_12386_; }

    @Override
    protected SoundEvent m_5592_() { return SoundEvents.f_12385_; }

    // ── SCP Info 

    @Override public boolean isObserved()             { return false; }
    @Override protected boolean despawnsInPeaceful()  { return false; }
    @Override public boolean m_5825_()                { return false; }
    @Override public boolean m_6094_()                { return true;  }

    // ── Interaction — right-click with empty bucket to collect into a bucket 

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Collection happens only while m_6084_ is true and the hand holds the matched item; every
        // other click falls through to super.
        ItemStack held = player.m_21120_(hand);
        if (held.m_150930_(Items.f_42446_) && m_6084_()) {
            ItemStack bucketStack = new ItemStack(CSItems.SCP_999_BUCKET.get());
            // The bucket stack gets this entity's data through m_6872_ before it is handed out, so
            // this must run before the entity is removed at the end.
            this.m_6872_(bucketStack);
            // When the player's f_35937_ flag is set, the held stack is not reduced and the filled
            // bucket is not handed over.
            if (!player.m_150110_().f_35937_) {
                held.m_41774_(1);
                // If the stack was a single bucket, the filled bucket replaces it in the hand.
                // Otherwise the filled bucket goes to the inventory, or is dropped when it is full.
                if (held.m_41619_()) player.m_21008_(hand, bucketStack);
                else if (!player.m_150109_().m_36054_(bucketStack)) player.m_36176_(bucketStack, false);
            }
            m_9236_().m_6263_(null,
                    m_20185_(), m_20186_(), m_20189_(),
                    SoundEvents.f_12388_, SoundSource.NEUTRAL,
                    0.8f, 0.7f + m_217043_().m_188501_() * 0.3f);
            // The entity is removed after its data has been copied into the stack and the sound
            // has been played; the result is built from m_5776_ through m_19078_.
            m_146870_();
            return InteractionResult.m_19078_(m_9236_().m_5776_());
        }
        return super.m_6071_(player, hand);
    }

    // ── Bucketable 

    @Override
    public ItemStack m_28282_() {
        // Returns a new stack with no entity data; the filled stack in the interaction gets its
        // data from m_6872_.
        return new ItemStack(CSItems.SCP_999_BUCKET.get());
    }

    @Nullable
    @Override
    public SoundEvent m_142623_() { return null; }

    @Override
    public boolean m_27487_() { return fromBucket; }

    @Override
    public void m_27497_(boolean value) { fromBucket = value; }

    @Override
    public void m_6872_(ItemStack stack) {
        // Delegates to the shared Bucketable helper, passing this entity and the target stack.
        Bucketable.m_148822_(this, stack);
    }

    @Override
    public void m_142278_(CompoundTag tag) {
        // Reads the bucket data through the shared helper, then queues the placement burst for the
        // next server tick.
        Bucketable.m_148825_(this, tag);
        this.pendingBucketParticles = true;
    }

    // ── GeckoLib — detects moving via velocity and navigation 

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // A single controller named moveController with a 4-tick transition, driven by
        // animationPredicate.
        registrar.add(new AnimationController<>(this, "moveController", 4, this::animationPredicate));
    }

    @Override
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> animState) {
        // Any one of three signals counts as moving: GeckoLib's own movement flag, a m_20184_
        // value above 1.0e-6, or m_21573_().m_26572_() being true. The walk loop can therefore
        // play even when the velocity test fails.
        boolean moving = animState.isMoving()
                || this.m_20184_().m_165925_() > 1.0e-6
                || this.m_21573_().m_26572_();
        animState.getController().setAnimation(moving ? ANIM_WALK : ANIM_IDLE);
        // The predicate always continues; it only switches which loop plays.
        return PlayState.CONTINUE;
    }
}
