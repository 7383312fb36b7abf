/*
 * Models a creature whose synced state, stuffing count and inactive flag drive its AI goals, its
 * animation and how players can feed it. Stuffing ranges from 0 to 64, a heal spends 16, and
 * reaching zero marks the entity inactive. After that, one unit regrows every 187 calls of the
 * overridden update method, and the flag clears only once stuffing is full again, either from
 * regrowth or from feeding stuffing items. The state is kept as an enum ordinal in synced data, so
 * the animation predicate reads the same state that transitionTo and onStateEnter write. All three
 * synced values and the regrowth timer are saved to the entity tag and read back from it.
 */
package net.soldanor.csscp.Entity.Mobs;

import net.soldanor.csscp.Entity.BaseSCPEntity;
import net.soldanor.csscp.Entity.Goals.SCP2295PatchworkGoal;
import net.soldanor.csscp.Entity.Goals.SCP2295RestingGoal;
import net.soldanor.csscp.Entity.Goals.SCP2295WalkGoal;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Registry.CSItems;
import net.soldanor.csscp.Registry.CSParticles;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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

public class SCP2295Entity extends BaseSCPEntity implements ISCPEntity {
    public static final int MAX_STUFFING = 64;
    /**
     * A full 64 supports four heals: 64 to 48 to 32 to 16 to 0, and the fourth heal sets the
     * inactive flag.
     */
    public static final int STUFFING_PER_HEAL = 16;

    /**
     * Holds a State ordinal rather than the enum itself; getCurrentState maps it back.
     */
    private static final EntityDataAccessor<Integer> STATE_ID =
            SynchedEntityData.m_135353_(SCP2295Entity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> STUFFING_DATA =
            SynchedEntityData.m_135353_(SCP2295Entity.class, EntityDataSerializers.f_135028_);
    /**
     * Set only when a heal drains stuffing to zero or when a saved tag is loaded, and cleared only
     * when stuffing reaches 64 again or from a saved tag.
     */
    private static final EntityDataAccessor<Boolean> INACTIVE =
            SynchedEntityData.m_135353_(SCP2295Entity.class, EntityDataSerializers.f_135035_);

    private static final RawAnimation ANIM_RESTING = RawAnimation.begin().then("resting", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_IDLE = RawAnimation.begin().then("idle", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_WALK = RawAnimation.begin().then("walk", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_PATCHWORKING = RawAnimation.begin().then("patchworking", Animation.LoopType.LOOP);
    /**
     * Refilling from empty takes 64 × 187 = 11968 calls of the update method.
     */
    private static final int STUFFING_REGEN_INTERVAL = 187;

    /**
     * Not synced; it is saved in the tag so partial regrowth progress survives a reload.
     */
    private int stuffingRegenTimer = 0;

    public SCP2295Entity(EntityType<? extends SCP2295Entity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes() {
        return createBaseAttributes()
                .m_22268_(Attributes.f_22276_, 80.0)
                .m_22268_(Attributes.f_22279_, 0.22)
                .m_22268_(Attributes.f_22277_, 24.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22265_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // A new entity starts RESTING, full at 64 stuffing and active.
        this.f_19804_.m_135372_(STATE_ID, State.RESTING.ordinal());
        this.f_19804_.m_135372_(STUFFING_DATA, MAX_STUFFING);
        this.f_19804_.m_135372_(INACTIVE, false);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SCP2295PatchworkGoal(this));
        this.f_21345_.m_25352_(2, new SCP2295WalkGoal(this));
        this.f_21345_.m_25352_(3, new SCP2295RestingGoal(this));
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, @Nullable SpawnGroupData spawnData,
                                  @Nullable CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        // Forcing RESTING here goes through onStateEnter, so STATE_ID matches right after spawn
        // setup.
        this.transitionTo(State.RESTING);
        return data;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Regrowth is skipped when this level flag is set, the same flag that guards feeding in
        // the interaction handler.
        if (this.m_9236_().m_5776_()) {
            return;
        }

        // Slowly regrow one stuffing per interval; a full refill reactivates the entity
        int currentStuffing = this.getStuffing();
        if (currentStuffing < MAX_STUFFING) {
            this.stuffingRegenTimer++;
            if (this.stuffingRegenTimer >= STUFFING_REGEN_INTERVAL) {
                this.stuffingRegenTimer = 0;
                int newStuffing = currentStuffing + 1;
                this.setStuffing(newStuffing);
                // Partial regrowth leaves the entity inactive: at 40 stuffing it is still inactive
                // even though hasStuffingForHeal is true, and only the step from 63 to 64 clears
                // the flag.
                if (this.isInactive() && newStuffing >= MAX_STUFFING) {
                    this.f_19804_.m_135381_(INACTIVE, false);
                }
            }
        } else {
            // Resetting while full makes the next drain start a fresh 187-call count.
            this.stuffingRegenTimer = 0;
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean result = super.m_6469_(source, amount);
        // Six particles spread around mid-height, shown only when the base damage handling
        // returned true and the level is a ServerLevel.
        if (result && !this.m_9236_().m_5776_() && this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    CSParticles.STUFFING_PARTICLE.get(),
                    this.m_20185_(),
                    this.m_20186_() + this.m_20192_() * 0.5,
                    this.m_20189_(),
                    6,
                    0.35,
                    0.35,
                    0.35,
                    0.08
            );
        }
        return result;
    }

    /**
     * Emits two particles at a random point within ±0.3 horizontally and 0 to 0.8 upward of the
     * entity's position.
     */
    public void tickHealParticles() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    CSParticles.STUFFING_PARTICLE.get(),
                    this.m_20185_() + (this.m_217043_().m_188500_() - 0.5D) * 0.6D,
                    this.m_20186_() + this.m_217043_().m_188500_() * 0.8D,
                    this.m_20189_() + (this.m_217043_().m_188500_() - 0.5D) * 0.6D,
                    2,
                    0.0,
                    0.0,
                    0.0,
                    0.04
            );
        }
    }

    @Override
    protected void onStateEnter(SCPState state) {
        // Only this class's own State values are written; any other SCPState leaves STATE_ID
        // unchanged.
        if (state instanceof State scpState) {
            this.f_19804_.m_135381_(STATE_ID, scpState.ordinal());
        }
    }

    public State getCurrentState() {
        int ordinal = this.f_19804_.m_135370_(STATE_ID);
        State[] values = State.values();
        // A corrupt or out-of-range ordinal falls back to RESTING instead of throwing.
        if (ordinal < 0 || ordinal >= values.length) {
            return State.RESTING;
        }
        return values[ordinal];
    }

    public void changeState(State state) {
        this.transitionTo(state);
    }

    public int getStuffing() {
        return this.f_19804_.m_135370_(STUFFING_DATA);
    }

    public void setStuffing(int amount) {
        // The value is clamped, so setStuffing(70) stores 64 and setStuffing(-5) stores 0.
        this.f_19804_.m_135381_(STUFFING_DATA, Math.max(0, Math.min(MAX_STUFFING, amount)));
    }

    public boolean isInactive() {
        return this.f_19804_.m_135370_(INACTIVE);
    }

    public boolean hasStuffingForHeal() {
        return this.getStuffing() >= STUFFING_PER_HEAL;
    }

    /**
     * This method does not check hasStuffingForHeal itself. From 20 it leaves 4 and stays active.
     * From 16, or from 10 clamped up to 0, it sets the inactive flag and restarts the regrowth
     * timer.
     */
    public void consumeStuffingForHeal() {
        this.setStuffing(this.getStuffing() - STUFFING_PER_HEAL);
        if (this.getStuffing() <= 0) {
            this.f_19804_.m_135381_(INACTIVE, true);
            this.stuffingRegenTimer = 0;
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Example: with 50 stuffing and a stack of 32, space is 14, so 14 are added, reaching 64
        // and clearing the inactive flag. The stack shrinks by 14 unless player.m_7500_() is true.
        // When already full, the interaction returns PASS and the item is kept.
        if (!this.m_9236_().m_5776_() && stack.m_150930_(CSItems.STUFFING.get())) {
            int current = this.getStuffing();
            int space = MAX_STUFFING - current;
            if (space <= 0) {
                return InteractionResult.PASS;
            }

            int toAdd = Math.min(stack.m_41613_(), space);
            this.setStuffing(current + toAdd);
            if (!player.m_7500_()) {
                stack.m_41774_(toAdd);
            }

            if (this.isInactive() && this.getStuffing() >= MAX_STUFFING) {
                this.f_19804_.m_135381_(INACTIVE, false);
            }
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Each value is saved under its own key. The state is saved as an ordinal, so reordering
        // the enum changes what old saves load as.
        tag.m_128405_("SCP2295State", this.getCurrentState().ordinal());
        tag.m_128405_("SCP2295Stuffing", this.getStuffing());
        tag.m_128405_("SCP2295StuffingRegenTimer", this.stuffingRegenTimer);
        tag.m_128379_("SCP2295Inactive", this.isInactive());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        State[] states = State.values();

        // Loading goes through transitionTo so onStateEnter refreshes STATE_ID, and an invalid
        // ordinal becomes RESTING.
        if (tag.m_128441_("SCP2295State")) {
            int ordinal = tag.m_128451_("SCP2295State");
            this.transitionTo(ordinal >= 0 && ordinal < states.length ? states[ordinal] : State.RESTING);
        }

        if (tag.m_128441_("SCP2295Stuffing")) {
            // setStuffing clamps saved values into 0 to 64.
            this.setStuffing(tag.m_128451_("SCP2295Stuffing"));
        }

        if (tag.m_128441_("SCP2295StuffingRegenTimer")) {
            // The timer is restored without a range check; a saved value of 187 or more regrows
            // one unit on the next update when stuffing is below 64.
            this.stuffingRegenTimer = tag.m_128451_("SCP2295StuffingRegenTimer");
        }
        if (tag.m_128441_("SCP2295Inactive")) {
            // The flag is read last, so the saved value wins even if the stuffing loaded above is
            // full.
            this.f_19804_.m_135381_(INACTIVE, tag.m_128471_("SCP2295Inactive"));
        }
    }

    @Override
    protected boolean despawnsInPeaceful() {
        // Always false, so peaceful difficulty is not a reason for this entity to despawn.
        return false;
    }

    @Override
    public boolean isObserved() {
        // Always false, whatever players are doing.
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_21532_() {
        return true;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // A single controller drives every animation, with a transition length of 4.
        registrar.add(
                new AnimationController<>(this, "moveController", 4, this::animationPredicate)
        );
    }

    @Override
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> animState) {
        State current = this.getCurrentState();
        // RESTING and PATCHWORKING play their own loops whether or not the entity moves.
        if (current == State.RESTING) {
            animState.getController().setAnimation(ANIM_RESTING);
            return PlayState.CONTINUE;
        }
        if (current == State.PATCHWORKING) {
            animState.getController().setAnimation(ANIM_PATCHWORKING);
            return PlayState.CONTINUE;
        }

        // Counts as moving when GeckoLib reports movement, when m_20184_().m_165925_() exceeds
        // 1.0E-6, or when m_21573_().m_26572_() is true, so IDLE and any moving state share the
        // walk and idle choice.
        boolean moving = animState.isMoving()
                || this.m_20184_().m_165925_() > 1.0E-6D
                || this.m_21573_().m_26572_();
        animState.getController().setAnimation(moving ? ANIM_WALK : ANIM_IDLE);
        return PlayState.CONTINUE;
    }

    /**
     * Ordinals are synced and saved, so new constants must be appended to keep existing data
     * valid.
     */
    public enum State implements SCPState {
        RESTING, IDLE, PATCHWORKING
    }
}
