/*
 * Drives a zombie-like mob through DORMANT, IDLE, CHASE and PERMANENT_DORMANT, keeping the ordinal
 * in the synced STATE_ID entry while BaseSCPEntity's transitionTo fires the enter hook. On each
 * non-client tick, tickServer counts lifetime, draws the first dormant timer once, then dispatches
 * by state. Dormancy counts down and wakes to IDLE. Idling counts up to a random threshold and
 * falls back into dormancy, or, after 72000 counted ticks, possibly into permanent dormancy. Chase
 * drops to IDLE when its target is gone. Target helpers, two GeckoLib controllers, contact damage
 * and NBT persistence round it out.
 */
package net.soldanor.csscp.Entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * ---------------------------------------------------------------------------
 * BaseSCPZombieEntity — dormant zombies that may become permanently dormant
 * after a long lifetime.
 * ---------------------------------------------------------------------------
 */
public abstract class BaseSCPZombieEntity extends BaseSCPEntity implements ISCPEntity {

    /**
     * Each dormant timer draw is DORMANT_TICKS_MIN (1200) plus a value from m_188503_ bounded by
     * the 4800-tick difference.
     */
    protected static final int DORMANT_TICKS_MIN   = 20 * 60;       // 60 seconds
    protected static final int DORMANT_TICKS_MAX   = 20 * 60 * 5;   // 5 minutes

    /**
     * Holds the ZombieState ordinal; getCurrentState reads it, so this entry, not BaseSCPEntity's
     * currentState, decides what runs each tick and which clip plays.
     */
    private static final EntityDataAccessor<Integer> STATE_ID =
            SynchedEntityData.m_135353_(BaseSCPZombieEntity.class, EntityDataSerializers.f_135028_);

    private static final RawAnimation ANIM_DORMANT =
            RawAnimation.begin().then("dormant", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_IDLE =
            RawAnimation.begin().then("idle", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_WALK =
            RawAnimation.begin().then("walk", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_ATTACK_ACTION =
            RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE);

    private static final int IDLE_TO_DORMANT_MIN = 6400;            // 5 minutes 20 seconds
    private static final int IDLE_TO_DORMANT_RANGE = 20 * 60 * 4;   // +4 minutes

    private static final long PERMANENT_DORMANCY_THRESHOLD = 20 * 60 * 60; // 1 hour
    private static final float PERMANENT_DORMANCY_CHANCE = 0.25F;

    private static final double WAKE_DETECTION_RANGE = 4.0D;

    private int dormantTimer = 0;
    private int idleTimer = 0;
    /**
     * Redrawn only by onStateEnter(IDLE) and never saved, so after loading it holds 6400 until the
     * next entry into IDLE.
     */
    private int idleToDormantThreshold = IDLE_TO_DORMANT_MIN;
    private long totalAliveTicks = 0;
    /**
     * Saved, so a reloaded mob keeps its stored DormantTimer instead of drawing a new one.
     */
    private boolean dormantInitialized = false;

    /**
     * False during the first dormancy after spawning, which ends by timer alone;
     * tryTransitionToDormant sets it, after which dormancy also needs shouldWakeFromDormancy and
     * allows shouldWakeImmediately.
     */
    private boolean spawnDormancyOver = false;

    protected BaseSCPZombieEntity(EntityType<? extends BaseSCPZombieEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Gives four attributes from createBaseAttributes different values and adds f_22281_, whose
     * value m_7324_ reads as the contact amount.
     */
    public static AttributeSupplier createZombieAttributes() {
        return BaseSCPEntity.createBaseAttributes()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.21D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22278_, 0.6D)
                .m_22265_();
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // The cast assumes super returns a GroundPathNavigation; any other type throws
        // ClassCastException.
        GroundPathNavigation nav = (GroundPathNavigation) super.m_6037_(level);
        nav.m_26477_(true);
        nav.m_148214_(true);
        return nav;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // New instances start with the DORMANT ordinal even though BaseSCPEntity's currentState is
        // still null.
        this.f_19804_.m_135372_(STATE_ID, ZombieState.DORMANT.ordinal());
    }

    /**
     * transitionTo compares against BaseSCPEntity's own currentState, so STATE_ID is written even
     * when the hooks are skipped; the first call, from a null currentState, always fires the
     * hooks.
     */
    public void changeState(ZombieState newState) {
        this.transitionTo(newState);
        this.f_19804_.m_135381_(STATE_ID, newState.ordinal());
    }

    public ZombieState getCurrentState() {
        int ord = this.f_19804_.m_135370_(STATE_ID);
        ZombieState[] values = ZombieState.values();
        // An ordinal outside the enum, e.g. 7, is read as IDLE.
        return ord >= 0 && ord < values.length ? values[ord] : ZombieState.IDLE;
    }

    @Override
    protected void onStateEnter(SCPState state) {
        if (state == ZombieState.IDLE) {
            // A fresh threshold on each entry into IDLE: IDLE_TO_DORMANT_MIN (6400) plus a value
            // from m_188503_ bounded by IDLE_TO_DORMANT_RANGE (4800).
            this.idleToDormantThreshold = IDLE_TO_DORMANT_MIN + this.m_217043_().m_188503_(IDLE_TO_DORMANT_RANGE);
            this.idleTimer = 0;
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) return;
        this.tickServer();
    }

    private void tickServer() {
        this.totalAliveTicks++;

        if (!this.dormantInitialized) {
            this.dormantTimer = DORMANT_TICKS_MIN + this.m_217043_().m_188503_(DORMANT_TICKS_MAX - DORMANT_TICKS_MIN);
            this.dormantInitialized = true;
        }

        // PERMANENT_DORMANT has no case, so no per-tick work runs in that state and nothing in
        // this method moves the mob out of it.
        switch (this.getCurrentState()) {
            case DORMANT:
                this.tickDormant();
                break;
            case IDLE:
                this.tickIdle();
                break;
            case CHASE:
                this.tickChase();
                break;
        }
    }

    private void tickDormant() {
        if (this.dormantTimer > 0) {
            // An immediate wake only ends the timer; the wake check runs on the next tick
            if (this.spawnDormancyOver && this.shouldWakeImmediately()) {
                this.dormantTimer = 0;
            } else {
                this.dormantTimer--;
            }
            return;
        }

        // Timer finished during the first dormancy after spawn: wake with no condition. Example: a
        // draw of 3000 gives 3000 decrements, then IDLE on the following tick.
        if (!this.spawnDormancyOver) {
            this.changeState(ZombieState.IDLE);
            return;
        }

        // Later dormancies keep the timer at zero and check every tick until
        // shouldWakeFromDormancy returns true.
        if (this.shouldWakeFromDormancy()) {
            this.changeState(ZombieState.IDLE);
        }
    }

    private void tickIdle() {
        this.idleTimer++;
        // Reaching the drawn threshold resets the counter and heads back toward dormancy;
        // resetIdleTimer lets other code postpone this.
        if (this.idleTimer >= this.idleToDormantThreshold) {
            this.idleTimer = 0;
            this.tryTransitionToDormant();
        }
    }

    private void tickChase() {
        LivingEntity target = this.m_5448_();
        // Once the target is null, fails m_6084_ or passes m_213877_, m_6710_(null) clears it
        // before the return to IDLE.
        if (target == null || !target.m_6084_() || target.m_213877_()) {
            this.m_6710_(null);
            this.changeState(ZombieState.IDLE);
        }
    }

    private void tryTransitionToDormant() {
        // Set before the branch, so every dormancy after the first, permanent or not, counts as
        // post-spawn.
        this.spawnDormancyOver = true;

        if (this.canBecomePermanentlyDormant()) {
            this.changeState(ZombieState.PERMANENT_DORMANT);
        } else {
            this.dormantTimer = DORMANT_TICKS_MIN + this.m_217043_().m_188503_(DORMANT_TICKS_MAX - DORMANT_TICKS_MIN);
            this.changeState(ZombieState.DORMANT);
        }
    }

    protected boolean canBecomePermanentlyDormant() {
        // Needs at least 72000 counted ticks and m_188501_() below 0.25. It is only asked when an
        // idle threshold runs out, so a mob past that age gets one such draw per idle period.
        return this.totalAliveTicks >= PERMANENT_DORMANCY_THRESHOLD
                && this.m_217043_().m_188501_() < PERMANENT_DORMANCY_CHANCE;
    }

    protected final boolean isSpawnDormancyOver() {
        return this.spawnDormancyOver;
    }

    protected boolean shouldWakeImmediately() { return false; }

    protected boolean shouldWakeFromDormancy() {
        return this.isWakeTargetNearby();
    }

    protected final boolean isWakeTargetNearby() {
        // Searches LivingEntity instances in m_20191_().m_82400_(WAKE_DETECTION_RANGE) that pass
        // m_6084_, fail m_213877_ and satisfy isWakeTarget; true if any remain.
        return !this.m_9236_().m_6443_(
                LivingEntity.class,
                this.m_20191_().m_82400_(WAKE_DETECTION_RANGE),
                e -> e.m_6084_() && !e.m_213877_() && this.isWakeTarget(e)
        ).isEmpty();
    }

    /**
     * Players count unless m_7500_ or m_5833_ is true; AbstractVillager and AbstractIllager
     * instances always count; every other entity is ignored.
     */
    protected boolean isWakeTarget(LivingEntity entity) {
        if (entity instanceof Player p) {
            return !p.m_7500_() && !p.m_5833_();
        }
        if (entity instanceof AbstractVillager) return true;
        return entity instanceof AbstractIllager;
    }

    public void resetIdleTimer() {
        this.idleTimer = 0;
    }

    public boolean canTargetEntity(LivingEntity entity) {
        // Rejects entities failing m_6084_ or passing m_213877_, any ISCPEntity so these mobs
        // never pick each other, and players for whom m_7500_ or m_5833_ is true.
        if (!entity.m_6084_() || entity.m_213877_()) return false;
        if (entity instanceof ISCPEntity) return false;
        if (entity instanceof Player p) return !p.m_7500_() && !p.m_5833_();
        return true;
    }

    public boolean isPreferredTarget(LivingEntity entity) {
        if (entity instanceof AbstractVillager) return true;
        if (entity instanceof AbstractIllager) return true;
        return entity instanceof Player;
    }

    @Nullable
    public LivingEntity findNearestAttackTarget(double range) {
        return this.m_9236_().m_6443_(
                LivingEntity.class,
                this.m_20191_().m_82400_(range),
                e -> this.canTargetEntity(e) && this.isPreferredTarget(e) && this.m_142582_(e)
        ).stream().min((a, b) -> Double.compare(this.m_20280_(a), this.m_20280_(b))).orElse(null);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // moveController blends over 4 ticks using animationPredicate; actionController has 0
        // blend ticks and only plays clips triggered by name.
        registrar.add(new AnimationController<>(this, "moveController", 4, this::animationPredicate));
        AnimationController<BaseSCPZombieEntity> actionController =
                new AnimationController<>(this, "actionController", 0, state -> {
                    // Continues only while a triggered clip is set, so the controller stops
                    // between attacks.
                    if (state.getController().getCurrentAnimation() != null) return PlayState.CONTINUE;
                    return PlayState.STOP;
                });
        actionController.triggerableAnim("attack", ANIM_ATTACK_ACTION);
        registrar.add(actionController);
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hit = super.m_7327_(target);
        // The attack clip fires only when super reports a hit.
        if (hit) this.triggerAnim("actionController", "attack");
        return hit;
    }

    @Override
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> state) {
        ZombieState current = this.getCurrentState();
        // Both dormant states share the dormant clip regardless of movement.
        if (current == ZombieState.DORMANT || current == ZombieState.PERMANENT_DORMANT) {
            state.getController().setAnimation(ANIM_DORMANT);
        } else {
            boolean moving = state.isMoving() || this.m_20184_().m_165925_() > 1.0E-6D || this.m_21573_().m_26572_();
            state.getController().setAnimation(moving ? ANIM_WALK : ANIM_IDLE);
        }
        return PlayState.CONTINUE;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, @Nullable SpawnGroupData spawnData,
                                  @Nullable CompoundTag dataTag) {
        SpawnGroupData result = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        // Passes a random value times 360 to m_146922_ and copies m_146908_ into f_19859_ so the
        // two match at spawn.
        this.m_146922_(this.m_217043_().m_188501_() * 360.0F);
        this.f_19859_ = this.m_146908_();
        // Spawn-egg mobs skip the first timed dormancy; spawnDormancyOver stays false until the
        // first tryTransitionToDormant.
        if (spawnType == MobSpawnType.SPAWN_EGG) this.changeState(ZombieState.IDLE);
        return result;
    }

    /**
     * Overrides BaseSCPEntity's false.
     */
    @Override public boolean m_6094_() { return true; }

    @Override
    protected void m_7324_(Entity entity) {
        super.m_7324_(entity);
        if (this.m_9236_().m_5776_()) return;
        // On the non-client side any LivingEntity accepted by canTargetEntity takes m_6469_ with a
        // source built from this mob and the current f_22281_ value, e.g. 6.0 with
        // createZombieAttributes; isPreferredTarget is not checked here.
        if (entity instanceof LivingEntity target && this.canTargetEntity(target)) {
            target.m_6469_(this.m_269291_().m_269333_(this), (float) this.m_21133_(Attributes.f_22281_));
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // idleToDormantThreshold and BaseSCPEntity's currentState are not written.
        tag.m_128405_("ZombieState",      this.getCurrentState().ordinal());
        tag.m_128405_("DormantTimer",     this.dormantTimer);
        tag.m_128405_("IdleTimer",        this.idleTimer);
        tag.m_128356_("TotalAliveTicks",  this.totalAliveTicks);
        tag.m_128379_("DormantInit",      this.dormantInitialized);
        tag.m_128379_("SpawnDormancyOver", this.spawnDormancyOver);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        ZombieState[] values = ZombieState.values();
        int ord = tag.m_128451_("ZombieState");
        // Writes the ordinal straight to STATE_ID, using IDLE when out of range; transitionTo and
        // onStateEnter do not run during loading.
        this.f_19804_.m_135381_(STATE_ID, ord >= 0 && ord < values.length ? ord : ZombieState.IDLE.ordinal());
        this.dormantTimer       = tag.m_128451_("DormantTimer");
        this.idleTimer          = tag.m_128451_("IdleTimer");
        this.totalAliveTicks    = tag.m_128454_("TotalAliveTicks");
        this.dormantInitialized = tag.m_128471_("DormantInit");
        this.spawnDormancyOver  = tag.m_128471_("SpawnDormancyOver");
    }

    @Override public boolean isObserved()                { return false; }
    /**
     * Returning true lets BaseSCPEntity's m_6043_ act under PEACEFUL difficulty.
     */
    @Override public boolean despawnsInPeaceful()         { return true;  }

    /**
     * STATE_ID and the ZombieState tag store ordinals, so reordering or inserting constants
     * changes how synced and saved values are read.
     */
    public enum ZombieState implements SCPState {
        DORMANT, IDLE, CHASE, PERMANENT_DORMANT
    }
}
