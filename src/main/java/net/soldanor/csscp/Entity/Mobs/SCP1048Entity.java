/*
 * Runs a passive mob that moves through six synced states. It wanders, gathers flesh and metal
 * counts capped at 16, stands still for a 300-tick build that may spawn one of two variant
 * entities, and from time to time holds out a random item for a nearby player to take. The goals
 * registered in m_8099_ receive this entity and can reach its public methods such as changeState,
 * canBuild and the material adders. tickServer owns every timer and ends the timed states, and any
 * accepted damage cancels a build or offer and forces FLEEING. The state ordinal, offer flag and
 * offer stack are synced so clients and the two GeckoLib animation controllers can read them.
 */
package net.soldanor.csscp.Entity.Mobs;

import java.util.ArrayList;
import java.util.List;

import net.soldanor.csscp.Entity.BaseSCPEntity;
import net.soldanor.csscp.Entity.Goals.SCP1048BuildGoal;
import net.soldanor.csscp.Entity.Goals.SCP1048DanceGoal;
import net.soldanor.csscp.Entity.Goals.SCP1048FleeGoal;
import net.soldanor.csscp.Entity.Goals.SCP1048ItemCollectGoal;
import net.soldanor.csscp.Entity.Goals.SCP1048OfferingGoal;
import net.soldanor.csscp.Entity.Goals.SCP1048WanderGoal;
import net.soldanor.csscp.Entity.Goals.SCP1048WaveGoal;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Registry.CSEntities;
import net.soldanor.csscp.Registry.CSParticles;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class SCP1048Entity extends BaseSCPEntity implements ISCPEntity {

    /**
     * Each threshold is both the cap on its count, which the material adders never exceed, and the
     * level completeBuild checks. Flesh is checked first, so with both counts at 16 only the flesh
     * variant appears.
     */
    public static final int FLESH_BUILD_THRESHOLD = 16;
    public static final int METAL_BUILD_THRESHOLD = 16;

    /**
     * Synced state ordinal that getCurrentState maps back through State.values(), so the enum's
     * declaration order is part of the sync and save format.
     */
    private static final EntityDataAccessor<Integer> STATE_ID =
            SynchedEntityData.m_135353_(SCP1048Entity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced flag and stack for the pending offer; the methods that set currentOffer also write
     * these so client-side reads through hasOffer and getCurrentOffer match.
     */
    private static final EntityDataAccessor<Boolean> HAS_OFFER =
            SynchedEntityData.m_135353_(SCP1048Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<ItemStack> OFFER_ITEM_DATA =
            SynchedEntityData.m_135353_(SCP1048Entity.class, EntityDataSerializers.f_135033_);

    private static final RawAnimation ANIM_IDLE = RawAnimation.begin()
            .then("idle", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_WALK = RawAnimation.begin()
            .then("walk", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_WAVE = RawAnimation.begin()
            .then("wave", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_DANCE = RawAnimation.begin()
            .then("dance", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_OFFERING = RawAnimation.begin()
            .then("offering", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_BUILD = RawAnimation.begin()
            .then("build", Animation.LoopType.LOOP);

    /**
     * Plain fields, not synced, so only the side running tickServer and the material adders sees
     * them; both are saved to NBT.
     */
    private int fleshCount = 0;
    private int metalCount = 0;
    /**
     * Working copy of the pending offer; OFFER_ITEM_DATA receives m_41777_() of it rather than the
     * same stack.
     */
    private ItemStack currentOffer = ItemStack.f_41583_;

    private static final int BUILD_DURATION_TICKS     = 300;
    private int buildTimer = 0;

    private static final int BUILD_COOLDOWN_TICKS     = 1200;
    private int buildCooldownTimer = 0;

    private static final int OFFER_COOLDOWN_TICKS     = 12000; // 10 min
    private static final int OFFER_PLAYER_POLL_TICKS  = 100;
    /**
     * Starts at the full 12000 ticks, so a fresh entity waits the whole cooldown before its first
     * offer attempt unless m_7378_ loads another value.
     */
    private int offerCooldownTimer = OFFER_COOLDOWN_TICKS;

    private static final int OFFERING_TIMEOUT_TICKS        = 3000;
    private static final int OFFERING_PLAYER_ABANDON_TICKS = 1200;
    private static final double OFFERING_PLAYER_RANGE      = 8.0;
    /**
     * Set by onStateEnter(OFFERING), counted down in tickServer and zeroed by rescindOffer.
     */
    private int offeringTimeoutTimer        = 0;
    private int offeringPlayerAbsenceTimer  = 0;

    private static final int BUILD_PARTICLE_INTERVAL = 8;
    /**
     * FLEE_RANGE only goes to SCP1048FleeGoal; FLEE_DURATION_TICKS is the countdown onStateEnter
     * loads on entering FLEEING.
     */
    private static final int FLEE_DURATION_TICKS      = 100;
    private static final double FLEE_RANGE            = 12.0;

    /**
     * Set by m_6469_ from the damage source and cleared when fleeing ends or by getFleeTarget. It
     * is not saved, which is why m_7378_ never restores FLEEING.
     */
    private LivingEntity fleeTarget      = null;
    private int fleeDurationTimer = 0;

    public SCP1048Entity(EntityType<? extends SCP1048Entity> type, Level level) {
        super(type, level);
    }

    /**
     * Adds four values, 30.0, 0.20, 16.0 and 0.0, to the attributes named, on top of
     * createBaseAttributes.
     */
    public static AttributeSupplier setAttributes() {
        return createBaseAttributes()
                .m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22279_, 0.20)
                .m_22268_(Attributes.f_22277_, 16.0)
                .m_22268_(Attributes.f_22278_, 0.0)
                .m_22265_();
    }

    /**
     * Registers defaults for the three synced fields after super's own entries: WANDERING's
     * ordinal, no offer, and an empty stack.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(this.STATE_ID, State.WANDERING.ordinal());
        this.f_19804_.m_135372_(this.HAS_OFFER, false);
        this.f_19804_.m_135372_(OFFER_ITEM_DATA, ItemStack.f_41583_);
    }

    /**
     * Goals get priorities 0 to 7 in this order: float, flee (given FLEE_RANGE of 12.0), item
     * collection, build, offering, dance, wave, and wander (given 0.7).
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SCP1048FleeGoal(this, FLEE_RANGE));
        this.f_21345_.m_25352_(2, new SCP1048ItemCollectGoal(this));
        this.f_21345_.m_25352_(3, new SCP1048BuildGoal(this));
        this.f_21345_.m_25352_(4, new SCP1048OfferingGoal(this));
        this.f_21345_.m_25352_(5, new SCP1048DanceGoal(this));
        this.f_21345_.m_25352_(6, new SCP1048WaveGoal(this));
        this.f_21345_.m_25352_(7, new SCP1048WanderGoal(this, 0.7));
    }

    /**
     * After the base spawn setup, transitionTo(WANDERING) runs onStateEnter so the synced ordinal
     * is written for the new mob.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        this.transitionTo(State.WANDERING);
        return data;
    }

    /**
     * All timer logic runs only when the level's m_5776_() is false; the other side relies on the
     * synced fields alone.
     */
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_()) {
            tickServer();
        }
    }

    /**
     * Handles one state per tick with early returns. FLEEING, OFFERING and BUILDING all return
     * before the cooldown section, so the build and offer cooldowns only count down in WANDERING,
     * WAVING and DANCING.
     */
    private void tickServer() {
        // Fleeing takes 101 ticks: 100 ticks of countdown, then on the tick the timer reads 0 the
        // target is dropped and the mob returns to WANDERING.
        if (getCurrentState() == State.FLEEING) {
            if (this.fleeDurationTimer > 0) {
                this.fleeDurationTimer--;
            } else {
                this.fleeTarget = null;
                transitionTo(State.WANDERING);
            }
            return;
        }
        // An offer ends after 3000 ticks in total, or sooner after 1200 consecutive ticks with no
        // player within 8.0. Any player in range resets the absence count to 1200.
        if (getCurrentState() == State.OFFERING) {
            if (this.offeringTimeoutTimer > 0) this.offeringTimeoutTimer--;

            Player nearest = this.m_9236_().m_45930_(this, OFFERING_PLAYER_RANGE);
            if (nearest == null) {
                if (this.offeringPlayerAbsenceTimer > 0) this.offeringPlayerAbsenceTimer--;
                if (this.offeringPlayerAbsenceTimer <= 0) {
                    // Returning here keeps the timeout check below from rescinding a second time
                    // in the same tick when both timers run out together.
                    rescindOffer();
                    return;
                }
            } else {
                this.offeringPlayerAbsenceTimer = OFFERING_PLAYER_ABANDON_TICKS;
            }

            if (this.offeringTimeoutTimer <= 0) {
                rescindOffer();
            }
            return;
        }

        // Peaceful difficulty aborts a build at any tick. interruptBuild discards the materials
        // and switches to FLEEING, so completeBuild is never reached.
        if (getCurrentState() == State.BUILDING) {
            if (this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                interruptBuild();
                return;
            }
            if (this.buildTimer > 0) {
                this.buildTimer--;
                // With buildTimer starting at 300, the decremented values 296, 288, … 8, 0 pass
                // the modulo-8 test, giving 38 particle bursts. The next tick finds 0 and calls
                // completeBuild. The particle type uses the same flesh-first test as
                // completeBuild.
                if (this.buildTimer % BUILD_PARTICLE_INTERVAL == 0 && this.m_9236_() instanceof ServerLevel) { ServerLevel sl = (ServerLevel)this.m_9236_();
                    boolean isFleshBuild = (this.fleshCount >= this.FLESH_BUILD_THRESHOLD);
                    sl.m_8767_(isFleshBuild ? CSParticles.SCP_1048_A_PARTICLE.get() : CSParticles.SCP_1048_C_PARTICLE.get(), this.m_20185_() + (this.m_217043_()
                            .m_188500_() - 0.5D) * 0.5D, this.m_20186_() + 0.5D + this.m_217043_().m_188500_() * 0.4D, this.m_20189_() + (this.m_217043_()
                            .m_188500_() - 0.5D) * 0.5D, 5, 0.15D, 0.1D, 0.15D, 0.06D);
                }
            } else {
                completeBuild();
            }
            return;
        }

        if (this.buildCooldownTimer > 0) {
            this.buildCooldownTimer--;
        }
        // generateOffer fires only on the exact tick the countdown reaches 0 with no pending
        // offer. When no player is near it sets the cooldown to 100, so the check repeats every
        // 100 ticks instead of every 12000.
        if (this.offerCooldownTimer > 0) {
            this.offerCooldownTimer--;
            if (this.offerCooldownTimer == 0 && !hasOffer()) {
                generateOffer();
            }
        }
    }

    /**
     * Spawns at most one variant, flesh first. It then clears both counts, starts the 1200-tick
     * build cooldown and returns to WANDERING even when neither count reached 16. With 10 flesh
     * and 5 metal, for example, nothing spawns but the materials are still used up.
     */
    private void completeBuild() {
        boolean fleshReady = (this.fleshCount >= this.FLESH_BUILD_THRESHOLD);
        boolean metalReady = (this.metalCount >= this.METAL_BUILD_THRESHOLD);

        if (fleshReady) {
            spawnVariant(true);
        } else if (metalReady) {
            spawnVariant(false);
        }

        this.fleshCount = 0;
        this.metalCount = 0;
        this.buildTimer = 0;
        this.buildCooldownTimer = BUILD_COOLDOWN_TICKS;
        transitionTo(State.WANDERING);
    }

    /**
     * Creates the chosen type in the server level, places it at this entity's coordinates with
     * m_146908_() and 0.0F, then adds it. A null result from m_20615_ skips the spawn without an
     * error.
     */
    private void spawnVariant(boolean fleshBuild) {
        if (this.m_9236_() instanceof ServerLevel sl) { EntityType<?> type = fleshBuild ? (EntityType)CSEntities.SCP_1048_A.get() : (EntityType)CSEntities.SCP_1048_C.get();
            Entity variant = type.m_20615_(sl);
            if (variant == null)
                return;
            variant.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
            sl.m_7967_(variant);

            return;
        }
    }

    /**
     * Requires a player within 8.0, or else schedules a retry in 100 ticks. The draw m_188503_(3)
     * selects case 0, case 1, or the enchanted book for any other value. It then stores the stack,
     * sets both synced fields and enters OFFERING.
     */
    public void generateOffer() {
        if (this.m_9236_().m_45930_(this, OFFERING_PLAYER_RANGE) == null) {
            this.offerCooldownTimer = OFFER_PLAYER_POLL_TICKS;
            return;
        }
        int choice = this.m_217043_().m_188503_(3);
        ItemStack stack;
        switch (choice) {
            case 0:
                stack = new ItemStack(Items.f_42516_);
                break;
            case 1:
                stack = new ItemStack(Items.f_42487_);
                break;
            default:
                stack = buildEnchantedBook();
                break;
        }

        this.currentOffer = stack;
        this.f_19804_.m_135381_(this.OFFER_ITEM_DATA, this.currentOffer.m_41777_());
        this.f_19804_.m_135381_(this.HAS_OFFER, true);
        transitionTo(State.OFFERING);
    }

    /**
     * Withdraws a pending offer without giving it to anyone. It clears both copies, restarts the
     * 12000-tick cooldown and zeroes the offering timers before returning to WANDERING.
     */
    private void rescindOffer() {
        this.currentOffer = ItemStack.f_41583_;
        this.f_19804_.m_135381_(this.OFFER_ITEM_DATA, ItemStack.f_41583_);
        this.f_19804_.m_135381_(this.HAS_OFFER, false);
        this.offerCooldownTimer         = OFFER_COOLDOWN_TICKS;
        this.offeringTimeoutTimer       = 0;
        this.offeringPlayerAbsenceTimer = 0;
        transitionTo(State.WANDERING);
    }

    /**
     * Picks an enchantment by an index drawn below the registry size, then sets level = m_44702_()
     * + a draw below max(1, m_6586_() - m_44702_() + 1). For values 1 and 3 the bound is 3, giving
     * levels 1 to 3. When the second value is not above the first, the bound is 1 and the level
     * equals m_44702_().
     */
    private ItemStack buildEnchantedBook() {
        List<Enchantment> all = new ArrayList<>(ForgeRegistries.ENCHANTMENTS.getValues());
        // An empty registry returns a plain item stack instead of indexing an empty list.
        if (all.isEmpty()) return new ItemStack(Items.f_42517_);
        Enchantment chosen = all.get(this.m_217043_().m_188503_(all.size()));
        int level = chosen.m_44702_() + this.m_217043_()
                .m_188503_(Math.max(1, chosen.m_6586_() - chosen.m_44702_() + 1));
        ItemStack book = new ItemStack(Items.f_42690_);
        EnchantedBookItem.m_41153_(book, new EnchantmentInstance(chosen, level));
        return book;
    }

    /**
     * Aborts a build: the gathered materials are lost, no variant spawns and the mob flees.
     * buildCooldownTimer is left as it was.
     */
    public void interruptBuild() {
        this.fleshCount = 0;
        this.metalCount = 0;
        this.buildTimer = 0;
        transitionTo(State.FLEEING);
    }

    /**
     * The reactions below run only when super accepted the damage and m_5776_() is false.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean result = super.m_6469_(source, amount);
        if (result && !this.m_9236_().m_5776_()) {
            // interruptBuild already moves to FLEEING, so after it the OFFERING check is false. An
            // offer in progress is withdrawn, not handed to the attacker.
            if (getCurrentState() == State.BUILDING) {
                interruptBuild();
            }
            if (getCurrentState() == State.OFFERING) {
                rescindOffer();
            }
            // A non-living or absent attacker leaves fleeTarget untouched, so a target from an
            // earlier hit may remain.
            Entity attacker = source.m_7639_();
            if (attacker instanceof LivingEntity) { LivingEntity living = (LivingEntity)attacker;
                this.fleeTarget = living;
            }

            transitionTo(State.FLEEING);
        }
        return result;
    }

    /**
     * Runs on each transition. It writes the ordinal to STATE_ID, then prepares per-state timers.
     * BUILDING and OFFERING also call m_26573_() on the navigation and keep only the vertical part
     * of the velocity, so the mob stands in place.
     */
    protected void onStateEnter(BaseSCPEntity.SCPState state) {
        // Any other SCPState implementation is ignored.
        if (!(state instanceof State)) return; State s = (State)state;
        this.f_19804_.m_135381_(this.STATE_ID, s.ordinal());

        if (s == State.BUILDING) {
            this.buildTimer = BUILD_DURATION_TICKS;
            this.m_21573_().m_26573_();
            this.m_20256_(this.m_20184_().m_82542_(0.0D, 1.0D, 0.0D));
        }

        if (s == State.OFFERING) {
            this.offeringTimeoutTimer       = OFFERING_TIMEOUT_TICKS;
            this.offeringPlayerAbsenceTimer = OFFERING_PLAYER_ABANDON_TICKS;
            this.m_21573_().m_26573_();
            this.m_20256_(this.m_20184_().m_82542_(0.0D, 1.0D, 0.0D));
        }

        if (s == State.FLEEING) {
            this.fleeDurationTimer = FLEE_DURATION_TICKS;
        }
    }

    protected void onStateExit(BaseSCPEntity.SCPState state) {}

    /**
     * Reads the synced ordinal, so it works on both sides. An out-of-range value falls back to
     * WANDERING instead of throwing.
     */
    public State getCurrentState() {
        int ordinal = this.f_19804_.m_135370_(this.STATE_ID);
        State[] values = State.values();
        return (ordinal >= 0 && ordinal < values.length) ? values[ordinal] : State.WANDERING;
    }

    /**
     * Public route into transitionTo for other classes.
     */
    public void changeState(SCP1048Entity.State state) {
        transitionTo(state);
    }

    public boolean isFleeing() {
        return (getCurrentState() == State.FLEEING);
    }

    /**
     * Drops the target once m_6084_() is false or m_213877_() is true, so callers receive null
     * rather than a stale entity.
     */
    public LivingEntity getFleeTarget() {
        if (this.fleeTarget != null && (
                !this.fleeTarget.m_6084_() || this.fleeTarget.m_213877_()))
            this.fleeTarget = null;
        return this.fleeTarget;
    }

    public boolean hasOffer() {
        return this.f_19804_.m_135370_(this.HAS_OFFER);
    }

    public ItemStack getCurrentOffer() {
        return this.f_19804_.m_135370_(this.OFFER_ITEM_DATA);
    }

    /**
     * Refused in peaceful difficulty or while the 1200-tick cooldown from the last completed build
     * is still counting.
     */
    public boolean canBuild() {
        return (this.m_9236_().m_46791_() != Difficulty.PEACEFUL && this.buildCooldownTimer <= 0);
    }

    public boolean isBuildCooldownActive() {
        return (this.buildCooldownTimer > 0);
    }

    public int getFleshCount() {
        return this.fleshCount;
    }

    public int getMetalCount() {
        return this.metalCount;
    }

    /**
     * Adds at most the space left below 16 and returns the amount taken; the stack itself is not
     * shrunk here. With 10 flesh and a stack of 64 it adds 6 and returns 6. At 16 it returns 0 but
     * still plays the sound.
     */
    public int addFleshMaterial(ItemStack stack) {
        int space = FLESH_BUILD_THRESHOLD - this.fleshCount;
        int toAdd = Math.min(stack.m_41613_(), space);
        this.fleshCount += toAdd;
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12019_, this.m_5720_(), 0.4F, ((this.m_217043_()
                .m_188501_() - this.m_217043_().m_188501_()) * 0.7F + 1.0F) * 2.0F);
        return toAdd;
    }

    /**
     * Same arithmetic as addFleshMaterial, applied to metalCount.
     */
    public int addMetalMaterial(ItemStack stack) {
        int space = METAL_BUILD_THRESHOLD - this.metalCount;
        int toAdd = Math.min(stack.m_41613_(), space);
        this.metalCount += toAdd;
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12019_, this.m_5720_(), 0.4F, ((this.m_217043_()
                .m_188501_() - this.m_217043_().m_188501_()) * 0.7F + 1.0F) * 2.0F);
        return toAdd;
    }

    /**
     * With a pending offer and m_5776_() false, it hands over a copy, clears both offer copies and
     * restarts the 12000-tick cooldown. If m_36054_ returns false, the copy goes to m_36176_
     * instead. Otherwise the base class handles the interaction.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!this.m_9236_().m_5776_() && hasOffer()) {
            ItemStack offer = this.currentOffer.m_41777_();
            this.currentOffer = ItemStack.f_41583_;
            this.f_19804_.m_135381_(this.OFFER_ITEM_DATA, ItemStack.f_41583_);
            this.f_19804_.m_135381_(this.HAS_OFFER, false);
            this.offerCooldownTimer = OFFER_COOLDOWN_TICKS;
            if (!player.m_150109_().m_36054_(offer)) {
                player.m_36176_(offer, false);
            }
            transitionTo(State.WANDERING);
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    /**
     * After super, passes the pending offer to m_19983_, but only when the working copy is
     * non-empty and the synced flag is set.
     */
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        if (!this.currentOffer.m_41619_() && hasOffer())
            m_19983_(this.currentOffer);
    }

    /**
     * Plays the sound from m_7975_ at this entity's position through the level, with volume
     * m_6121_() and pitch m_6100_().
     */
    protected void m_6677_(DamageSource source) {
        SoundEvent sound = m_7975_(source);
        if (sound != null)
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, this.m_5720_(), m_6121_(), m_6100_());
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return CSSounds.SCP_1048_AMBIENT.get();
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12641_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12639_;
    }

    /**
     * Ignores pos and state and plays one fixed sound at volume 0.15 and pitch 1.0.
     */
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12591_, this.m_5720_(), 0.15F, 1.0F);
    }

    /**
     * Same synced read as getCurrentOffer.
     */
    public ItemStack getOfferItem() {
        return this.f_19804_.m_135370_(OFFER_ITEM_DATA);
    }

    /**
     * Saves the state ordinal, both counts, five timers and the offer flag. fleeDurationTimer is
     * not written. The offer stack is written only when non-empty, so an absent key leaves
     * currentOffer as it was on load.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("SCP1048State", getCurrentState().ordinal());
        tag.m_128405_("SCP1048FleshCount", this.fleshCount);
        tag.m_128405_("SCP1048MetalCount", this.metalCount);
        tag.m_128405_("SCP1048BuildTimer", this.buildTimer);
        tag.m_128405_("SCP1048BuildCooldown", this.buildCooldownTimer);
        tag.m_128405_("SCP1048OfferCooldown", this.offerCooldownTimer);
        tag.m_128405_("SCP1048OfferingTimeout", this.offeringTimeoutTimer);
        tag.m_128405_("SCP1048OfferingAbsence", this.offeringPlayerAbsenceTimer);
        tag.m_128379_("SCP1048HasOffer", hasOffer());
        if (!this.currentOffer.m_41619_()) {
            CompoundTag offerTag = new CompoundTag();
            this.currentOffer.m_41739_(offerTag);
            tag.m_128365_("SCP1048OfferItem", offerTag);
        }
    }

    /**
     * Order matters: transitionTo(loaded) runs first, and onStateEnter sets fresh timers for
     * BUILDING or OFFERING that the saved values then overwrite. A mob saved mid-build with
     * buildTimer 120 gets 300 from onStateEnter, then 120 from the tag.
     */
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        State[] states = State.values();
        if (tag.m_128441_("SCP1048State")) {
            int ord = tag.m_128451_("SCP1048State");
            State loaded = (ord >= 0 && ord < states.length) ? states[ord] : State.WANDERING;
            // FLEEING is not restored because neither fleeTarget nor fleeDurationTimer is saved.
            if (loaded == State.FLEEING)
                loaded = State.WANDERING;
            transitionTo(loaded);
        }
        if (tag.m_128441_("SCP1048FleshCount"))
            this.fleshCount = tag.m_128451_("SCP1048FleshCount");
        if (tag.m_128441_("SCP1048MetalCount"))
            this.metalCount = tag.m_128451_("SCP1048MetalCount");
        if (tag.m_128441_("SCP1048BuildTimer"))
            this.buildTimer = tag.m_128451_("SCP1048BuildTimer");
        if (tag.m_128441_("SCP1048BuildCooldown"))
            this.buildCooldownTimer = tag.m_128451_("SCP1048BuildCooldown");
        // A missing key restarts the full 12000-tick cooldown instead of keeping the field's
        // current value.
        if (tag.m_128441_("SCP1048OfferCooldown")) {
            this.offerCooldownTimer = tag.m_128451_("SCP1048OfferCooldown");
        } else {
            this.offerCooldownTimer = OFFER_COOLDOWN_TICKS;
        }
        if (tag.m_128441_("SCP1048OfferingTimeout"))
            this.offeringTimeoutTimer = tag.m_128451_("SCP1048OfferingTimeout");
        if (tag.m_128441_("SCP1048OfferingAbsence"))
            this.offeringPlayerAbsenceTimer = tag.m_128451_("SCP1048OfferingAbsence");
        if (tag.m_128441_("SCP1048HasOffer"))
            this.f_19804_.m_135381_(this.HAS_OFFER, Boolean.valueOf(tag.m_128471_("SCP1048HasOffer")));
        if (tag.m_128441_("SCP1048OfferItem")) {
            this.currentOffer = ItemStack.m_41712_(tag.m_128469_("SCP1048OfferItem"));
            this.f_19804_.m_135381_(this.OFFER_ITEM_DATA, this.currentOffer.m_41777_());
        }
    }

    /**
     * The mob stays in peaceful difficulty, but tickServer and canBuild keep it from building
     * there.
     */
    protected boolean despawnsInPeaceful() {
        return false;
    }

    public boolean isObserved() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_21532_() {
        return true;
    }

    /**
     * Two controllers, each with a 4-tick transition. movePredicate plays walk and idle in
     * WANDERING and FLEEING and stops otherwise. actionPredicate plays the four action loops and
     * stops in WANDERING and FLEEING, so they never both animate.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        registrar.add(new AnimationController[] { new AnimationController(this, "moveController", 4, this::movePredicate) });
        registrar.add(new AnimationController[] { new AnimationController(this, "actionController", 4, this::actionPredicate) });
    }

    private <T extends GeoAnimatable> PlayState movePredicate(AnimationState<T> state) {
        if (getCurrentState() == State.FLEEING) {
            state.getController().setAnimation(this.ANIM_WALK);
            return PlayState.CONTINUE;
        }
        if (getCurrentState() != State.WANDERING)
            return PlayState.STOP;
        // Counts as moving when GeckoLib reports movement, when m_165925_() of the velocity
        // exceeds 1.0E-6, or when the navigation's m_26572_() is true.
        boolean moving = (state.isMoving() || m_20184_().m_165925_() > 1.0E-6D || this.m_21573_().m_26572_());
        state.getController().setAnimation(moving ? this.ANIM_WALK : this.ANIM_IDLE);
        return PlayState.CONTINUE;
    }

    private <T extends GeoAnimatable> PlayState actionPredicate(AnimationState<T> state) {
        switch (getCurrentState()) {
            case WAVING:
                state.getController().setAnimation(this.ANIM_WAVE);
                return PlayState.CONTINUE;
            case DANCING:
                state.getController().setAnimation(this.ANIM_DANCE);
                return PlayState.CONTINUE;
            case OFFERING:
                state.getController().setAnimation(this.ANIM_OFFERING);
                return PlayState.CONTINUE;
            case BUILDING:
                state.getController().setAnimation(this.ANIM_BUILD);
                return PlayState.CONTINUE;
        }
        return PlayState.STOP;
    }

    /**
     * Returns STOP for every state; registerControllers uses the two predicates above, not this
     * one.
     */
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> state) {
        return PlayState.STOP;
    }

    /**
     * Ordinals go into STATE_ID and the saved SCP1048State tag. Appending states keeps old saves
     * readable, but reordering or removing them changes what stored numbers mean.
     */
    public enum State implements BaseSCPEntity.SCPState {
        WANDERING,
        WAVING,
        DANCING,
        OFFERING,
        BUILDING,
        FLEEING;
    }
}
