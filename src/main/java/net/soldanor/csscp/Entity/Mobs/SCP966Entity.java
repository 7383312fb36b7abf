/*
 * Defines a hostile mob run by a five-state machine whose current state is kept as an ordinal in
 * synced entity data, so the server's logic and the animation predicates read the same value. On
 * the server, each tick counts down the screech cooldown, spreads an Insomnia aura and scans for a
 * player or animal target. The same tick also drops an attacking target that has become invalid;
 * the prioritised goals then act on whatever state and target result. Damage from a living non-SCP
 * source sets a provoked flag, makes that attacker the target and forces ATTACKING. State,
 * cooldown, provoked flag and persistence are written to NBT and restored on load.
 */
package net.soldanor.csscp.Entity.Mobs;

import java.util.Comparator;

import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csfoundation.API.Interfaces.IVisionRestricted;
import net.soldanor.csscp.Entity.BaseSCPEntity;
import net.soldanor.csscp.Entity.Doors.ButtonDoorEvaluator;
import net.soldanor.csscp.Entity.Goals.SCP966ChaseGoal;
import net.soldanor.csscp.Entity.Goals.SCP966FleeGoal;
import net.soldanor.csscp.Entity.Goals.SCP966ScreechGoal;
import net.soldanor.csscp.Entity.Goals.SCP966StalkGoal;
import net.soldanor.csscp.Entity.Goals.SCPDoorGoal;
import net.soldanor.csscp.Entity.Goals.SCPRandomWalkGoal;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * SCP-966 — "The Nightmare"
 */
public class SCP966Entity extends BaseSCPEntity implements ISCPEntity, IVisionRestricted {

    // ── Tunables ─────────────────────────────────────────────────────────────

    public static final int    SCREECH_DURATION       = 110;    // screech length in ticks
    /**
     * At 20 ticks per second, 2400 ticks is 120 seconds; resetScreechCooldown loads this value and
     * the tick loop takes one off per server tick.
     */
    public static final int    SCREECH_COOLDOWN       = 2400;    // 2 min between screeches
    public static final double INSOMNIA_AURA_RADIUS   = 3.5;     // Insomnia cloud radius
    /**
     * Compared against squared distances to avoid a square root: 6 × 6 = 36.
     */
    public static final double SCREECH_TRIGGER_RANGE_SQ = 36.0;  // 6 blocks, squared
    public static final double MELEE_RANGE_SQ         = 4.0;     // ~2 blocks
    /**
     * Used unsquared, both as the player search radius and as the size of the box for the animal
     * search in findTarget.
     */
    public static final double DETECT_RANGE           = 24.0;    // target scan range (blocks)
    /**
     * 36 × 36 = 1296, so a squared distance above this means more than 36 blocks.
     */
    public static final double ABANDON_RANGE_SQ       = 1296.0;  // 36 blocks squared

    // ── Synced data ─────────────────────────────────────────────────────────

    private static final EntityDataAccessor<Integer> STATE_ID =
            SynchedEntityData.m_135353_(SCP966Entity.class, EntityDataSerializers.f_135028_);

    // ── Animations ──────────────────────────────────────────────────────────

    private static final RawAnimation ANIM_IDLE          = RawAnimation.begin().then("idle",    Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_WALK          = RawAnimation.begin().then("walk",    Animation.LoopType.LOOP);
    /**
     * The two LOOP animations feed the movement controller; these PLAY_ONCE ones are registered as
     * triggerable on the action controller under the names "screech" and "attack".
     */
    private static final RawAnimation ANIM_SCREECH_ACTION = RawAnimation.begin().then("screech", Animation.LoopType.PLAY_ONCE);
    private static final RawAnimation ANIM_ATTACK_ACTION  = RawAnimation.begin().then("attack",  Animation.LoopType.PLAY_ONCE);

    // ── Speeds ──────────────────────────────────────────────────────────────

    private static final double SPEED_DEFAULT = 0.15;
    /**
     * onStateEnter writes one of these into the same attribute that setAttributes seeds with
     * SPEED_DEFAULT: chase for ATTACKING, flee for FLEEING, default for IDLE and STALKING, while
     * SCREECHING uses 0.
     */
    private static final double SPEED_CHASE   = 0.18;
    private static final double SPEED_FLEE    = 0.26;

    // ── State flags ─────────────────────────────────────────────────────

    /** Ticks left until the next screech is allowed. */
    private int screechCooldown = 0;
    /** True if a non-SCP living attacker has damaged this entity. */
    private boolean wasProvoked = false;
    
    /** True if the entity should not despawn (set via spawn egg or naming). */
    private boolean persistenceRequiredOverride = false;

    // ── Construction ────────────────────────────────────────────────────────

    public SCP966Entity(EntityType<? extends SCP966Entity> type, Level level) {
        super(type, level);
    }

    // ── Attributes & spawn rules ─────────────────────────────────────────────

    public static AttributeSupplier setAttributes() {
        // Builds on createBaseAttributes and overrides five attributes; the third is the movement
        // attribute that setSpeed later rewrites on each state entry.
        return createBaseAttributes()
                .m_22268_(Attributes.f_22276_,         12.0)   // max health
                .m_22268_(Attributes.f_22281_,          8.0)   // melee damage
                .m_22268_(Attributes.f_22279_,          SPEED_DEFAULT)
                .m_22268_(Attributes.f_22277_,         24.0)
                .m_22268_(Attributes.f_22278_,          0.0)
                .m_22265_();
    }

    /** Spawns at night in dark blocks, or anywhere via spawner, spawn egg, command or event. */
    public static boolean checkSpawnRules(EntityType<SCP966Entity> type, ServerLevelAccessor level,
                                           MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Always allow via spawner, spawn egg, command or event
        if (reason == MobSpawnType.SPAWNER || reason == MobSpawnType.SPAWN_EGG ||
            reason == MobSpawnType.COMMAND || reason == MobSpawnType.EVENT) {
            return true;
        }
        
        // Natural spawn rules
        if (level.m_46791_() == Difficulty.PEACEFUL) return false;
        if (!level.m_6018_().m_46469_().m_46207_(GameRules.f_46134_)) return false;
        // Only positions where this reading is exactly 0 pass; any positive value blocks a natural
        // spawn.
        if (level.m_46803_(pos) > 0) return false;
        // Reduces running time to a position within a 24000-tick day; e.g. 37000 % 24000 = 13000,
        // which passes the inclusive 13000 to 23000 window, while 12999 fails.
        final long dayTime = level.m_6106_().m_6792_() % 24000L;
        return dayTime >= 13000L && dayTime <= 23000L;
    }

    // ── Synched data ─────────────────────────────────────────────────────────

    /** Registers the synced state id, starting at IDLE. */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registered with the IDLE ordinal so getCurrentState returns a valid state before any
        // transition has run.
        this.f_19804_.m_135372_(STATE_ID, State.IDLE.ordinal());
    }

    // ── AI goals ─────────────────────────────────────────────────────────────

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals compete for the same controls, so fleeing pre-empts
        // chasing, chasing pre-empts screeching, and random walking runs only when nothing above
        // it claims control.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SCP966FleeGoal(this));
        this.f_21345_.m_25352_(2, new SCP966ChaseGoal(this));
        this.f_21345_.m_25352_(3, new SCP966ScreechGoal(this));
        this.f_21345_.m_25352_(4, new SCPDoorGoal(this, ButtonDoorEvaluator.INSTANCE));
        this.f_21345_.m_25352_(5, new SCP966StalkGoal(this));
        this.f_21345_.m_25352_(6, new SCPRandomWalkGoal(this, 0.6));
        // No target goals — targets are picked in the tick loop.
    }

    // ── Spawn data ────────────────────────────────────────────────────────────

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance diff,
                                   MobSpawnType reason, @Nullable SpawnGroupData data,
                                   @Nullable CompoundTag tag) {
        final SpawnGroupData result = super.m_6518_(level, diff, reason, data, tag);
        // Spawn egg spawns don't despawn
        this.persistenceRequiredOverride = reason == MobSpawnType.SPAWN_EGG;
        // Forces IDLE through the state machine at spawn time, whatever state the parent call may
        // have left.
        transitionTo(State.IDLE);
        return result;
    }

    // ── State-machine hooks ───────────────────────────────────────────────────

    @Override
    protected void onStateEnter(SCPState state) {
        // Only this class's State values are handled; any other SCPState leaves both synced data
        // and speed unchanged.
        if (!(state instanceof State s)) return;
        // Stored as an ordinal, so reordering the State constants changes the meaning of both
        // synced and saved values.
        this.f_19804_.m_135381_(STATE_ID, s.ordinal());
        switch (s) {
            case IDLE, STALKING -> setSpeed(SPEED_DEFAULT);
            case SCREECHING -> {
                // Zero speed plus the call below keeps the entity in place for the screech.
                setSpeed(0);
                this.m_21573_().m_26573_();
            }
            case ATTACKING -> setSpeed(SPEED_CHASE);
            case FLEEING   -> setSpeed(SPEED_FLEE);
        }
    }

    @Override
    protected void onStateExit(SCPState state) {}

    private void setSpeed(double speed) {
        final AttributeInstance inst = this.m_21204_().m_22146_(Attributes.f_22279_);
        // Changes the base value, so the speed lasts until the next state entry; if the attribute
        // is missing, the change is skipped without error.
        if (inst != null) inst.m_22100_(speed);
    }

    // ── Tick loop ─────────────────────────────────────────────────────────────

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) return;  // server-side AI only

        // Tick cooldown
        if (this.screechCooldown > 0)  this.screechCooldown--;
        
        // If the state machine has no state yet, set to IDLE
        if (getState() == null) {
            transitionTo(State.IDLE);
        }

        // The aura runs before the scan, and the abandon check below then works on whatever target
        // the scan left.
        tickAura();
        scanForTarget();

        // Abandon a target that is gone, dead or no longer valid
        if (getCurrentState() == State.ATTACKING) {
            final LivingEntity tgt = this.m_5448_();
            // A target can become invalid while ATTACKING, for example a non-animal attacker once
            // the provoked flag is cleared; the target is then dropped and the state falls to
            // IDLE, so the next tick's scan can pick a new one.
            if (tgt == null || !tgt.m_6084_() || !isValidTarget(tgt)) {
                this.m_6710_(null);
                clearProvoked();
                changeState(State.IDLE);
            }
        }
    }

    /** Applies Insomnia I aura while not FLEEING. */
    private void tickAura() {
        if (getCurrentState() == State.FLEEING) return;
        applyInsomniaAura();
    }

    /**
     * Target scan range: {@link #DETECT_RANGE}.
     * The nearest player is checked first.
     */
    private void scanForTarget() {
        final State current = getCurrentState();
        // The scan leaves the target alone in these three states, so the flee, screech and chase
        // goals keep whatever target they hold.
        if (current == State.FLEEING || current == State.SCREECHING || current == State.ATTACKING) return;
        // A target that is still valid is kept, so the entity does not switch to a nearer one
        // mid-stalk.
        if (this.m_5448_() != null && isValidTarget(this.m_5448_())) return;

        final LivingEntity found = findTarget();
        if (found != null) {
            this.m_6710_(found);
            // Finding a target moves IDLE to STALKING; a STALKING entity just takes the new
            // target. No transition to ATTACKING happens here.
            if (current == State.IDLE) changeState(State.STALKING);
        } else {
            // With nothing found, STALKING falls back to IDLE and drops its target; IDLE stays as
            // it is.
            if (current == State.STALKING) {
                this.m_6710_(null);
                changeState(State.IDLE);
            }
        }
    }

    public boolean isValidTarget(LivingEntity e) {
        if (!e.m_6084_() || e.m_213877_()) return false;
        // A player passes only when all three of these checks are false.
        if (e instanceof Player p) return !p.m_7500_() && !p.m_5833_() && !p.m_20147_();
        // SCP entities are never targets. Any other living entity that is not a player or Animal
        // is one only while it is the current target after provoking this entity.
        if (e instanceof ISCPEntity)                 return false;
        // Animals are valid whenever the two checks above pass, which is what lets findTarget's
        // animal search return them.
        if (e instanceof Animal)                     return true;
        // Any other mob counts only while provoked and already the target, so findTarget can never
        // pick one, since it searches only players and animals.
        return this.wasProvoked && e == this.m_5448_();
    }

    @Nullable
    private LivingEntity findTarget() {
        // Prefer player if in range
        final Player player = this.m_9236_().m_45930_(this, DETECT_RANGE);
        // A valid player found within DETECT_RANGE wins outright; animals are considered only when
        // there is none.
        if (player != null && isValidTarget(player)) return player;

        // Animals come from a box built from this entity's bounds and DETECT_RANGE, filtered by
        // isValidTarget; the one with the smallest m_20280_ value is taken, and an empty list
        // gives null.
        return this.m_9236_().m_6443_(Animal.class,
                        this.m_20191_().m_82400_(DETECT_RANGE),
                        this::isValidTarget)
                .stream()
                .min(Comparator.comparingDouble(this::m_20280_))
                .orElse(null);
    }

    // ── Public helpers ─────────────────────────────────────────────────────────

    /** Reads the synced state, falling back to IDLE for an out-of-range ordinal. */
    public State getCurrentState() {
        final int ordinal = this.f_19804_.m_135370_(STATE_ID);
        final State[] values = State.values();
        // An ordinal outside 0 to 4, such as 7 from corrupt data, reads back as IDLE instead of
        // throwing.
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : State.IDLE;
    }
    /**
     * Public entry for other classes into the protected transitionTo.
     */
    public void  changeState(State s)                   { transitionTo(s); }
    public int   getScreechCooldown()                   { return this.screechCooldown; }
    /**
     * Sets the full 2400 ticks; the tick loop counts it back to 0, and a screech is allowed again
     * only when it reaches 0.
     */
    public void  resetScreechCooldown()                 { this.screechCooldown = SCREECH_COOLDOWN; }
    public boolean isWasProvoked()                      { return this.wasProvoked; }
    public void  clearProvoked()                        { this.wasProvoked = false; }

    /**
     * True if the current target should be attacked (provoked, or Insomnia amplifier of at least 2).
     */
    public boolean targetShouldBeAttacked() {
        final LivingEntity t = this.m_5448_();
        if (t == null) return false;
        // Provocation overrides the Insomnia check, so a provoked entity attacks any current
        // target. Without it, a target at amplifier 1 is left alone and one at 2 or more is
        // attacked.
        if (this.wasProvoked) return true;
        final MobEffectInstance inst = t.m_21124_(CSEffects.INSOMNIA.get());
        // Amplifier 2 is level III. The aura in this class gives amplifier 0, which insomnia's
        // own stages raise over time.
        return inst != null && inst.m_19564_() >= 2;
    }

    /** Applies Insomnia to all nearby non‑SCP entities, with the effect icon shown. */
    public void applyInsomniaAura() {
        // The client check lets callers use this public method from either side without effects
        // ever being applied client-side.
        if (this.m_9236_().m_5776_()) return;
        final AABB aura = this.m_20191_().m_82400_(INSOMNIA_AURA_RADIUS);
        for (LivingEntity e : this.m_9236_().m_45976_(LivingEntity.class, aura)) {
            if (e == this) continue;
            if (e instanceof ISCPEntity) continue;
            // Players are skipped only when one of these two checks is true; every other living
            // entity that is not an SCP is affected.
            if (e instanceof Player p && (p.m_7500_() || p.m_5833_())) continue;
            // Only entities without Insomnia receive it, so an existing instance, including one
            // with a raised amplifier, is neither overwritten nor refreshed each tick.
            if (!e.m_21023_(CSEffects.INSOMNIA.get())) {
                // Lasts 24000 ticks at amplifier 0; by MobEffectInstance's constructor the flags
                // mean not ambient, no particles, and icon shown.
                e.m_7292_(new MobEffectInstance(CSEffects.INSOMNIA.get(), 24000, 0, false, false, true));
            }
        }
    }

    // ── Damage hook ──────────────────────────────────────────────────────────

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // These damage types never provoke
        if (source.m_276093_(DamageTypes.f_286979_) || source.m_276093_(DamageTypes.f_268724_)) {
            // These two damage types still hurt normally but skip the provoke logic entirely.
            return super.m_6469_(source, amount);
        }
        final boolean hurt = super.m_6469_(source, amount);
        // Provocation happens only when the damage actually landed, and only on the server.
        if (hurt && !this.m_9236_().m_5776_()) {
            if (source.m_7639_() instanceof LivingEntity attacker
                    && !(attacker instanceof ISCPEntity)) {
                this.wasProvoked = true;
                // The target is set before the state changes, so the tick loop's abandon check
                // finds the attacker, and isValidTarget accepts a non-animal attacker because it
                // is now the target with wasProvoked true. ATTACKING is forced even from FLEEING
                // or SCREECHING.
                this.m_6710_(attacker);
                changeState(State.ATTACKING);
            }
        }
        return hurt;
    }

    // ── Sounds ────────────────────────────────────────────────────────────────

    @Nullable @Override protected SoundEvent m_7515_()              { return null; }
    @Nullable @Override protected SoundEvent m_7975_(DamageSource s) { return SoundEvents.f_11915_; }
    @Nullable @Override protected SoundEvent m_5592_()               { return SoundEvents.f_11910_; }
    /**
     * Empty body: this hook does nothing for this entity.
     */
    @Override protected void m_7355_(BlockPos pos, BlockState state) {}

    // ── Ground movement ──────────────────────────────────────────────────────

    @Override
    protected PathNavigation m_6037_(Level level) {
        final GroundPathNavigation nav = new GroundPathNavigation(this, level);
        nav.m_26477_(true);
        nav.m_148214_(true);
        nav.m_7008_(true);
        return nav;
    }

    /**
     * Blocked cells and fences are impassable; closed and open doors cost nothing.
     */
    @Override
    public float m_21439_(BlockPathTypes pathType) {
        return switch (pathType) {
            // A cost of -1 makes these nodes unwalkable, and 0 removes any extra cost, so paths
            // run straight through doors whether they are open or closed.
            case BLOCKED, FENCE -> -1.0f;
            case DOOR_WOOD_CLOSED, DOOR_IRON_CLOSED, DOOR_OPEN -> 0.0f;
            default -> super.m_21439_(pathType);
        };
    }

    /**
     * A value of 1.0 lets the entity step up a full block.
     */
    @Override public float getStepHeight()  { return 1.0f; }
    @Override public boolean isObserved()   { return false; }  // SCP‑966 never counts as observed
    @Override protected boolean despawnsInPeaceful() { return true; }
    @Override public boolean m_6094_()      { return false; }
    
    /**
     * Whether this entity should never despawn.
     * Returns true if the entity was spawned via spawn egg or made persistent (e.g. named).
     */
    @Override
    public boolean m_21532_() {
        // Returns only the local flag and ignores the parent's value, so persistence depends on
        // the spawn-egg reason, m_21530_ and saved NBT.
        return persistenceRequiredOverride;
    }

    /** Naming (and anything else that makes a mob persistent) keeps this one too. */
    @Override
    public void m_21530_() {
        super.m_21530_();
        // Calls the parent first, then sets the flag that m_21532_ returns, so the two stay in
        // agreement.
        this.persistenceRequiredOverride = true;
    }

    @Override
    public GogglesMode getRequiredVisionMode() {
        return GogglesMode.THERMAL;
    }

    // ── NBT ───────────────────────────────────────────────────────────────────

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The state is saved as its ordinal, the same value that is kept in synced data.
        tag.m_128405_("SCP966State",          getCurrentState().ordinal());
        tag.m_128405_("SCP966ScreechCooldown", this.screechCooldown);
        tag.m_128379_("SCP966WasProvoked",   this.wasProvoked);
        tag.m_128379_("SCP966Persistent",    this.persistenceRequiredOverride);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        final State[] vals = State.values();
        // Each key is read only when present, so a save that lacks a key keeps the defaults:
        // synced IDLE, cooldown 0, not provoked, not persistent.
        if (tag.m_128441_("SCP966State")) {
            final int ord = tag.m_128451_("SCP966State");
            // The state is re-entered through transitionTo rather than by writing synced data
            // directly; an out-of-range ordinal becomes IDLE, as in getCurrentState.
            transitionTo(ord >= 0 && ord < vals.length ? vals[ord] : State.IDLE);
        }
        if (tag.m_128441_("SCP966ScreechCooldown"))
            this.screechCooldown = tag.m_128451_("SCP966ScreechCooldown");
        if (tag.m_128441_("SCP966WasProvoked"))
            this.wasProvoked = tag.m_128471_("SCP966WasProvoked");
        if (tag.m_128441_("SCP966Persistent"))
            this.persistenceRequiredOverride = tag.m_128471_("SCP966Persistent");
    }

    // ── Animation controllers ────────────────────────────────────────────────

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The movement controller blends over 4 ticks and picks its loop in animationPredicate.
        controllers.add(new AnimationController<>(this, "moveController",   4, this::animationPredicate));
        // Action controller: plays the triggered one-shot screech and attack animations.
        final AnimationController<SCP966Entity> action =
                new AnimationController<>(this, "actionController", 0, state -> {
                    // Keeps running while a triggered animation is present and stops otherwise, so
                    // this layer stays silent until a screech or attack is triggered.
                    if (state.getController().getCurrentAnimation() != null) {
                        return PlayState.CONTINUE;
                    }
                    return PlayState.STOP;
                });
        // These trigger names must match the names callers pass when firing the one-shot
        // animations.
        action.triggerableAnim("screech", ANIM_SCREECH_ACTION);
        action.triggerableAnim("attack",  ANIM_ATTACK_ACTION);
        controllers.add(action);
    }

    @Override
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> event) {
        // While SCREECHING, keep playing idle so the action layer overlay is visible.
        if (getCurrentState() == State.SCREECHING) {
            // Idle is forced even while the entity drifts, so the walk loop never competes with
            // the screech overlay.
            event.getController().setAnimation(ANIM_IDLE);
            return PlayState.CONTINUE;
        }
        // Any one of three signals counts as moving: the animation state's flag, a velocity
        // measure above 1.0E-6, or the navigation check. A value of exactly 1.0E-6 is not above
        // the limit, so on its own it reads as idle.
        final boolean isMoving = event.isMoving()
                || this.m_20184_().m_165925_() > 1.0E-6D
                || this.m_21573_().m_26572_();
        event.getController().setAnimation(isMoving ? ANIM_WALK : ANIM_IDLE);
        return PlayState.CONTINUE;
    }

    // ── State enum ────────────────────────────────────────────────────────────

    public enum State implements SCPState {
        /**
         * Declaration order fixes the ordinals 0 to 4 used in synced data and NBT; IDLE, at 0, is
         * also the fallback for bad values.
         */
        IDLE, STALKING, SCREECHING, ATTACKING, FLEEING
    }
}
