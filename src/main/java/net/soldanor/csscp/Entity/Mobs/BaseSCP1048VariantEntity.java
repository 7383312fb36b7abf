package net.soldanor.csscp.Entity.Mobs;

import net.soldanor.csscp.Entity.BaseSCPEntity;
import net.soldanor.csscp.Entity.Goals.SCP1048VariantChaseGoal;
import net.soldanor.csscp.Entity.Goals.SCP1048VariantScreechGoal;
import net.soldanor.csscp.Entity.Goals.SCP1048VariantWanderGoal;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * SCP-1048 variant base entity.
 *
 * <h2>Behaviour overview</h2>
 * <ol>
 *   <li><strong>IDLE</strong> – wander aimlessly; waits for a threat.</li>
 *   <li><strong>CHASING</strong> – acquired a target; run directly at it.</li>
 *   <li><strong>SCREECHING</strong> – halts, plays sound + animation; subclasses apply
 *       {@link #applyScreetchEffect} to the targets.</li>
 * </ol>
 *
 * <h2>Subclass responsibilities</h2>
 * All abstract methods must be implemented. Stats, mob-effects, and sounds are set in the
 * concrete subclasses; common goal logic lives here.
 */
public abstract class BaseSCP1048VariantEntity extends BaseSCPEntity implements ISCPEntity {

    // ── Variant FSM states ────────────────────────────────────────────────────

    /** All states this variant entity can occupy. Subclasses do not add new states. */
    public enum VariantState implements BaseSCPEntity.SCPState { IDLE, CHASING, SCREECHING }

    // ── Shared constants (accessible by goals from any package) ───────────────

    /** Squared block radius within which a player triggers the screech. */
    public static final double SCREECH_RANGE_SQ = 4.0 * 4.0; // 4 blocks

    /** Squared block radius within which the entity will melee-attack a sighted prey. */
    public static final double ATTACK_RANGE_SQ = 2.5 * 2.5; // 2.5 blocks

    /** Squared block radius beyond which an active chase is abandoned. */
    public static final double ABANDON_RANGE_SQ = 32.0 * 32.0; // 32 blocks

    /** Duration of the screech animation/sound in ticks (6 seconds). */
    public static final int SCREECH_DURATION_TICKS = 6 * 20;

    /** Grace period after screech starts before effects apply (1.5 seconds). */
    public static final int SCREECH_GRACE_PERIOD_TICKS = (int) (1.5 * 20);

    /** Ticks between screech ability uses (2 minutes). */
    public static final int SCREECH_COOLDOWN_TICKS = 2 * 60 * 20;

    /** Ticks between individual melee hits. Default is 20 ticks. */
    public static final int ATTACK_COOLDOWN_TICKS = 20;

    /** Movement speed multiplier applied during an active chase. */
    public static final double CHASE_SPEED = 0.9;

    /** Range within which an idle entity will automatically find and chase a player. */
    private static final double PROACTIVE_AGGRO_RANGE = 12.0;

    // ── Synced data ───────────────────────────────────────────────────────────

    private static final EntityDataAccessor<Integer> VARIANT_STATE_ID =
            SynchedEntityData.m_135353_(BaseSCP1048VariantEntity.class, EntityDataSerializers.f_135028_);
    // ── Animation cache ───────────────────────────────────────────────────────────
    private static final RawAnimation ANIM_IDLE    =
            RawAnimation.begin().then("idle",    Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_WALK    =
            RawAnimation.begin().then("walk",    Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_AGGRO   =
            RawAnimation.begin().then("aggro",   Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_SCREECH =
            RawAnimation.begin().then("screech", Animation.LoopType.PLAY_ONCE);
    private static final RawAnimation ANIM_ATTACK  =
            RawAnimation.begin().then("attack",  Animation.LoopType.PLAY_ONCE);

    // ── Per-instance state ────────────────────────────────────────────────────

    /** Ticks until the screech can be triggered again. */
    private int screechCooldown = 0;

    /** Remaining ticks in the current screech animation. */
    private int screechTimer = 0;
    /** Ticks remaining in the grace period before effects apply. */
    private int screechGracePeriodTimer = 0;

    // ── Constructor ───────────────────────────────────────────────────────────

    protected BaseSCP1048VariantEntity(EntityType<? extends BaseSCP1048VariantEntity> type, Level level) {
        super(type, level);
    }

    // ── Synced data defaults ──────────────────────────────────────────────────

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starts as IDLE. The state is stored as an enum ordinal here and in NBT, so reordering
        // VariantState changes what existing worlds and synced values mean.
        this.f_19804_.m_135372_(VARIANT_STATE_ID, VariantState.IDLE.ordinal());
    }

// ── Goal registration ─────────────────────────────────────────────────────

    @Override
    protected void m_8099_() {
        // The screech goal is registered ahead of chase and wander, and FloatGoal goes first at 0.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SCP1048VariantScreechGoal(this)); // Triggers screech ability
        this.f_21345_.m_25352_(2, new SCP1048VariantChaseGoal(this));   // Chases targets
        this.f_21345_.m_25352_(3, new SCP1048VariantWanderGoal(this, 0.6)); // Default wander state
    }

    // ── Tick ──────────────────────────────────────────────────────────────────

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Timers, target checks and state changes below run only when m_5776_() is false.
        if (this.m_9236_().m_5776_()) return;
        // The cooldown counts down in every state, but finishScreech resets it to the full 2400
        // ticks, so time spent screeching never shortens it.
        if (this.screechCooldown > 0) this.screechCooldown--;
        // While screeching, this returns early, so target checks and proactive aggro are paused.
        // The screech lasts 120 ticks, and the first 30 are the grace period.
        if (getVariantState() == VariantState.SCREECHING) {
            if (screechGracePeriodTimer > 0) screechGracePeriodTimer--;
            if (screechTimer > 0) screechTimer--;
            // Using <= 0 also ends a screech whose timer was loaded as zero or negative, on the
            // next tick.
            if (screechTimer <= 0) {
                finishScreech();
            }
            return;
        }

// Validate active target
        LivingEntity target = m_5448_();
        // A chase is dropped when the target is null, fails m_6084_(), or is a Player with
        // m_7500_() or m_5833_(). The same test appears in finishScreech and the proactive aggro
        // check, so keep all three in sync.
        if (getVariantState() == VariantState.CHASING) {
            if (target == null || !target.m_6084_()
                    || (target instanceof Player p && (p.m_7500_() || p.m_5833_()))) {
                m_6710_(null);
                changeVariantState(VariantState.IDLE);
            }
        } else if (getVariantState() == VariantState.IDLE) {
// Proactive aggro
            Player nearest = this.m_9236_().m_45930_(this, PROACTIVE_AGGRO_RANGE);
            // Only the single nearest player within 12 blocks is considered. If that player is
            // excluded, no other player is tried this tick.
            if (nearest != null && !nearest.m_7500_() && !nearest.m_5833_()) {
                m_6710_(nearest);
                changeVariantState(VariantState.CHASING);
            }
        }

    }

    /**
     * The cooldown is set whatever the outcome. The entity keeps chasing only if the target still
     * passes the same test used while chasing.
     */
    private void finishScreech() {
        screechCooldown = SCREECH_COOLDOWN_TICKS;
        LivingEntity target = m_5448_();
        if (target != null && target.m_6084_()
                && !(target instanceof Player p && (p.m_7500_() || p.m_5833_()))) {
            changeVariantState(VariantState.CHASING);
        } else {
            m_6710_(null);
            changeVariantState(VariantState.IDLE);
        }
    }

    // ── Hit reaction ─────────────────────────────────────────────────────────

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean result = super.m_6469_(source, amount);
        if (result && !this.m_9236_().m_5776_()) {
            Entity attacker = source.m_7639_();
            // Only an IDLE entity reacts, so a hit never switches a chase target or interrupts a
            // screech. The attacker is not filtered here, but the next tick's CHASING check drops
            // an excluded player.
            if (attacker instanceof LivingEntity living
                    && getVariantState() == VariantState.IDLE) {
                m_6710_(living);
                changeVariantState(VariantState.CHASING);
            }
        }
        return result;
    }

    // ── FSM callbacks ─────────────────────────────────────────────────────────

    @Override
    protected void onStateEnter(BaseSCPEntity.SCPState state) {
        if (state instanceof VariantState vs) {
            // The synced ordinal drives getVariantState and both animation predicates. States that
            // are not VariantState are ignored.
            this.f_19804_.m_135381_(VARIANT_STATE_ID, vs.ordinal());
            switch (vs) {
                case SCREECHING -> {
                    // Every entry into SCREECHING restarts both timers, clears the path and zeroes
                    // velocity before the sound plays at volume 1.5.
                    this.screechTimer = SCREECH_DURATION_TICKS;
                    this.screechGracePeriodTimer = SCREECH_GRACE_PERIOD_TICKS;
                    this.m_21573_().m_26573_();
                    this.m_20256_(Vec3.f_82478_); // Stop all movement
                    this.m_9236_().m_6263_(null,
                            this.m_20185_(), this.m_20186_(), this.m_20189_(),
                            CSSounds.SCP_1048_SCREECH.get(), this.m_5720_(), 1.5F, 1.0F);
                }
                default -> {}
            }
        }
    }

    @Override
    protected void onStateExit(BaseSCPEntity.SCPState state) { /* override if needed */ }

    // ── Convenience accessors ─────────────────────────────────────────────────

    public VariantState getVariantState() {
        // An ordinal outside the enum range reads as IDLE instead of throwing.
        int ordinal = this.f_19804_.m_135370_(VARIANT_STATE_ID);
        VariantState[] values = VariantState.values();
         return (ordinal >= 0 && ordinal < values.length) ? values[ordinal] : VariantState.IDLE;
    }

    public void changeVariantState(VariantState state) {
        this.transitionTo(state);
    }

    public int getScreechCooldown() { return screechCooldown; }
    /**
     * There is no clamping. The tick only decrements positive values, so zero or negative stays as
     * set.
     */
    public void setScreechCooldown(int ticks) { this.screechCooldown = ticks; }
    /**
     * This is true for the first 30 of the 120 screech ticks.
     */
    public boolean isInScreechGracePeriod() { return screechGracePeriodTimer > 0; }

    /** Returns {@code true} if there is an unobstructed ray from the entity's eye to the target. */
    public boolean hasLineOfSight(LivingEntity target) {
        Vec3 eyePos = this.m_146892_();
        Vec3 targetEye = target.m_146892_();
        // The ray tests block collider shapes only. Fluids are ignored, so water does not block
        // sight.
        BlockHitResult result = this.m_9236_().m_45547_(new ClipContext(
                eyePos, targetEye,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        return result.m_6662_() == HitResult.Type.MISS;
    }

    /**
     * Applies this variant's unique effect to a target struck by the screech.
     *
     * @param target the entity to affect
     */
    public abstract void applyScreetchEffect(LivingEntity target);

    // ── NBT ───────────────────────────────────────────────────────────────────

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The cooldown key is spelled "Screetch". Renaming it would make saved cooldowns load as
        // absent.
        tag.m_128405_("SCP1048VariantState", getVariantState().ordinal());
        tag.m_128405_("SCP1048ScreetchCooldown", screechCooldown);
        tag.m_128405_("SCP1048ScreechTimer", screechTimer);
        tag.m_128405_("SCP1048ScreechGrace", screechGracePeriodTimer);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        VariantState[] states = VariantState.values();

        // Each key is optional, and a missing key leaves its field unchanged. The state is
        // restored before the timers, so the saved timer values replace any set when the state is
        // entered.
        if (tag.m_128441_("SCP1048VariantState")) {
            int ord = tag.m_128451_("SCP1048VariantState");
            // Safe bounds check
            changeVariantState((ord >= 0 && ord < states.length) ? states[ord] : VariantState.IDLE);
        }
        if (tag.m_128441_("SCP1048ScreetchCooldown"))
            screechCooldown = tag.m_128451_("SCP1048ScreetchCooldown");
        if (tag.m_128441_("SCP1048ScreechTimer"))
            screechTimer = tag.m_128451_("SCP1048ScreechTimer");
        if (tag.m_128441_("SCP1048ScreechGrace"))
            screechGracePeriodTimer = tag.m_128451_("SCP1048ScreechGrace");
    }
    // ── Entity flags ──────────────────────────────────────────────────────────

    @Override protected boolean despawnsInPeaceful() { return true; }
    @Override public boolean isObserved() { return false; }
    @Override public boolean m_6094_() { return false; }
    @Override public boolean m_21532_() { return true; }

    // ── GeckoLib ──────────────────────────────────────────────────────────────

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // The action controller blends over 2 ticks and the move controller over 4. The name
        // "attack" must match whatever triggers it on "actionController".
        AnimationController<BaseSCP1048VariantEntity> action =
                new AnimationController<>(this, "actionController", 2, this::actionPredicate);
        action.triggerableAnim("attack", ANIM_ATTACK);
        registrar.add(new AnimationController<>(this, "moveController", 4, this::movePredicate));
        registrar.add(action);
    }

    private <T extends GeoAnimatable> PlayState movePredicate(AnimationState<T> state) {
        VariantState vs = getVariantState();
        // STOP here leaves the screech animation on the action controller as the only one playing.
        if (vs == VariantState.SCREECHING) return PlayState.STOP; // action controller handles it
        if (vs == VariantState.CHASING) {
            state.getController().setAnimation(ANIM_AGGRO);
            return PlayState.CONTINUE;
        }
        // Wandering/Idle: play walk if the entity has any horizontal velocity or a path,
        // otherwise idle.
        boolean moving = state.isMoving() || this.m_20184_().m_165925_() > 1e-6 || this.m_21573_().m_26572_();
        // The 1e-6 threshold keeps tiny leftover velocity from flipping between walk and idle.
        state.getController().setAnimation(moving ? ANIM_WALK : ANIM_IDLE);
        return PlayState.CONTINUE;
    }

    private <T extends GeoAnimatable> PlayState actionPredicate(AnimationState<T> state) {
        if (getVariantState() == VariantState.SCREECHING) {
            state.getController().setAnimation(ANIM_SCREECH);
            return PlayState.CONTINUE;
        }

        // Outside SCREECHING this predicate sets nothing, so only the triggered attack animation
        // can play on this controller.
        return PlayState.STOP;
    }

    @Override
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> state) {
        // The inherited predicate is disabled because the two registered controllers handle all
        // animation.
        return PlayState.STOP;
    }
}
