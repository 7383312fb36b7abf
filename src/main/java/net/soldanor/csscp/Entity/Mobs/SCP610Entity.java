/*
 * Defines an abstract mob that gives the SCP_610 effect to living entities touching its hitbox and
 * switches between IDLE, AGGRO and DORMANT, stored as a synced byte. Spawning and
 * markFromConversion both put it into DORMANT with a random countdown that m_8119_ lowers each
 * tick while dormant. Damage handling changes that state: fire while dormant zeroes the countdown,
 * and hits while awake record the attacker for a single read through pollHintTarget. Absorbed item
 * stacks are kept in a list that is saved and loaded with the entity and dropped at mid-height
 * when it dies or is discarded on peaceful.
 */
package net.soldanor.csscp.Entity.Mobs;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Entity.BaseSCPEntity;
import net.soldanor.csscp.Entity.Goals.SCP610AggroGoal;
import net.soldanor.csscp.Entity.Goals.SCP610DormantGoal;
import net.soldanor.csscp.Entity.Goals.SCP610IdleGoal;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public abstract class SCP610Entity extends BaseSCPEntity implements ISCPEntity {

    /**
     * Holds State.id() as a byte; getCurrentState, changeState and save/load are the only places
     * here that read or write it, and fromId turns any unknown byte into IDLE.
     */
    protected static final EntityDataAccessor<Byte> STATE =
            SynchedEntityData.m_135353_(SCP610Entity.class, EntityDataSerializers.f_135027_);


    protected static final RawAnimation ANIM_IDLE            =
            RawAnimation.begin().then("idle",   Animation.LoopType.LOOP);
    protected static final RawAnimation ANIM_WALK            =
            RawAnimation.begin().then("walk",   Animation.LoopType.LOOP);
    protected static final RawAnimation ANIM_AGGRO           =
            RawAnimation.begin().then("aggro",  Animation.LoopType.LOOP);
    protected static final RawAnimation ANIM_DORMANT         =
            RawAnimation.begin().then("dormant",Animation.LoopType.LOOP);
    protected static final RawAnimation ANIM_ATTACK_ACTION   =
            RawAnimation.begin().then("attack", Animation.LoopType.PLAY_ONCE);

    /**
     * The dormant countdown is drawn from 600 to 3600 inclusive: the bound 3600 - 600 + 1 = 3001
     * gives offsets 0 to 3000, which are then added to 600.
     */
    private static final int MIN_DORMANT_TICKS  = 600;
    private static final int MAX_DORMANT_TICKS  = 3600;
    /**
     * Contact spread runs once every 10 ticks, not every tick.
     */
    private static final int SPREAD_INTERVAL    = 10;
    /**
     * The hitbox grows by 0.05 on each side, so an entity that only touches the mob still counts
     * as in contact.
     */
    private static final double CONTACT_INFLATE = 0.05;

    /**
     * Stacks added by absorbLoot or read from save data; the list is emptied after dropping, so
     * the stacks can't drop twice.
     */
    private final List<ItemStack> absorbedLoot = new ArrayList<>();

    /**
     * Falls by one per tick only while DORMANT and never goes below zero.
     */
    private int dormantTicks   = 0;
    /**
     * Starts at 0, so the first server tick decrements it to -1 and spreads straight away.
     */
    private int spreadCooldown = 0;

    /**
     * Set by m_6469_ when an awake mob is hit, then cleared by the first pollHintTarget call.
     */
    @Nullable
    private LivingEntity hintTarget = null;

    protected SCP610Entity(EntityType<? extends SCP610Entity> type, Level level) {
        super(type, level);
    }

    private static boolean hasContactProtection(LivingEntity entity) {
        return AbstractHazmatArmorItem.isFullyProtectedAgainst(entity, ProtectionType.CONTACT);
    }

    /**
     * Skips stacks that m_41619_ rejects and stores the m_41777_ result of each other stack.
     */
    public void absorbLoot(List<ItemStack> items) {
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) absorbedLoot.add(stack.m_41777_());
        }
    }

    /**
     * Spawns every stored stack at the mob's X and Z, half its height above its Y, then clears the
     * list; a later call, such as on removal after death, drops nothing.
     */
    private void dropAbsorbedLoot() {
        for (ItemStack stack : this.absorbedLoot) {
            ItemEntity drop = new ItemEntity(
                    this.m_9236_(),
                    this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.5, this.m_20189_(),
                    stack);
            drop.m_32060_();
            this.m_9236_().m_7967_(drop);
        }
        this.absorbedLoot.clear();
    }

    /**
     * Drops the absorbed loot after the superclass handling, and only when the level's m_5776_
     * check is false.
     */
    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (!this.m_9236_().m_5776_()) dropAbsorbedLoot();
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // Peaceful despawns still hand back the absorbed items
        if (!this.m_9236_().m_5776_()
                && reason == Entity.RemovalReason.DISCARDED
                && this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
            dropAbsorbedLoot();
        }
        // The loot is dropped before the superclass removal runs.
        super.m_142687_(reason);
    }

    /**
     * Subclass hooks with neutral defaults: no knockback, no extra reach and no waypoint.
     */
    public float getAttackKnockbackStrength() { return 0.0F; }
    public float getExtraMeleeReach()         { return 0.0F; }
    @Nullable
    public BlockPos findNavigationWaypoint(LivingEntity target) { return null; }
    @Override
    public boolean  m_5825_()       { return false; }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // IDLE is the default here; m_6518_ and markFromConversion later switch the state to
        // DORMANT.
        this.f_19804_.m_135372_(STATE, State.IDLE.id());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers win in the goal selector, so the dormant goal outranks aggro, which
        // outranks idle; the two look goals come last.
        this.f_21345_.m_25352_(1, new SCP610DormantGoal(this));
        this.f_21345_.m_25352_(2, new SCP610AggroGoal(this));
        this.f_21345_.m_25352_(3, new SCP610IdleGoal(this));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level,
                                        DifficultyInstance difficulty,
                                        MobSpawnType reason,
                                        @Nullable SpawnGroupData spawnData,
                                        @Nullable CompoundTag tag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, tag);
        // For example, a roll of 1200 gives 600 + 1200 = 1800 ticks of dormancy.
        this.dormantTicks = MIN_DORMANT_TICKS
                + this.m_217043_().m_188503_(MAX_DORMANT_TICKS - MIN_DORMANT_TICKS + 1);
        changeState(State.DORMANT);
        return data;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) return;

        // The countdown stops at 0 and does not change in IDLE or AGGRO.
        if (getCurrentState() == State.DORMANT && dormantTicks > 0) dormantTicks--;

        // Pre-decrement: a cooldown of 1 becomes 0, so it spreads and resets to 10, which gives
        // one spread every 10 ticks.
        if (--spreadCooldown <= 0) {
            spreadCooldown = SPREAD_INTERVAL;
            tickContactSpread();
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {

        // The state is read before the super call, so a hit that wakes the mob is still handled as
        // a dormant hit.
        boolean isDormant    = getCurrentState() == State.DORMANT;
        boolean isFire       = source.m_269533_(DamageTypeTags.f_268745_);
        boolean bypassesInv  = source.m_269533_(DamageTypeTags.f_268738_);

        // While dormant only fire or invulnerability-bypassing damage gets through
        if (isDormant && !isFire && !bypassesInv) return false;

        // Fire does four times its damage, so 2 becomes 8.
        float finalAmount = isFire ? amount * 4f : amount;
        boolean result = super.m_6469_(source, finalAmount);

        if (result && !this.m_9236_().m_5776_()) {
            // Zeroing the countdown gives the same value it reaches when it runs out naturally. A
            // dormant mob hit by non-fire damage that bypasses invulnerability records no hint and
            // keeps its countdown.
            if (isDormant && isFire) {
                dormantTicks = 0;
            }
            else if (!isDormant
                    && source.m_7639_() instanceof LivingEntity attacker
                    && !(attacker instanceof SCP610Entity)) {
                hintTarget = attacker;
            }
        }

        return result;
    }

    @Override
    protected void m_7355_(BlockPos pPos, BlockState pState) {
        super.m_7355_(pPos, pState);
        // Step sound pitch ranges from 0.7 to 0.9.
        this.m_5496_(SoundEvents.f_12047_, this.m_6121_(), 0.7F + this.m_217043_().m_188501_() * 0.2F);
    }

    public void m_8032_() {
        // A dormant mob makes no ambient sound; otherwise two sounds play, with pitches from 0.8
        // to 1.2 and from 0.7 to 1.2.
        if (getCurrentState() == State.DORMANT) return;
        float pitchA = 0.8F + this.m_217043_().m_188501_() * 0.4F;
        float pitchB = 0.7F + this.m_217043_().m_188501_() * 0.5F;
        this.m_5496_(SoundEvents.f_12356_, this.m_6121_(), pitchA);
        this.m_5496_(SoundEvents.f_11815_, this.m_6121_(), pitchB);
    }

    private void tickContactSpread() {
        // The filter skips the mob itself, ISCPEntity instances and entities that already have
        // SCP_610, so the effect is not reapplied until it ends.
        AABB area = this.m_20191_().m_82400_(CONTACT_INFLATE);
        this.m_9236_()
                .m_6443_(LivingEntity.class, area,
                        (LivingEntity target) -> target != this
                                && !(target instanceof ISCPEntity)
                                && !target.m_21023_(CSEffects.SCP_610.get()))
                .forEach(this::tryInfect);
    }

    public void tryInfect(LivingEntity target) {
        // These checks repeat the filter because tryInfect is public and can be called with any
        // target.
        if (target instanceof ISCPEntity) return;
        if (target instanceof Player p && (p.m_7500_() || p.m_5833_())) return;
        if (hasContactProtection(target)) return;

        // Applies the effect for 3600 ticks at amplifier 0, without ambient particles or visible
        // particles, with its icon shown.
        target.m_7292_(new MobEffectInstance(
                CSEffects.SCP_610.get(), 3600, 0, false, false, true));
    }

    /**
     * Uses the same exclusions as tryInfect except the hazmat check, so an entity with contact
     * protection can still be targeted.
     */
    public boolean isValidTarget(LivingEntity target) {
        if (!target.m_6084_())                                               return false;
        if (target instanceof ISCPEntity)                                    return false;
        if (target instanceof Player p && (p.m_7500_() || p.m_5833_()))      return false;
        return true;
    }

    /**
     * fromId and id both depend on the enum order IDLE=0, AGGRO=1, DORMANT=2.
     */
    public State getCurrentState()            { return State.fromId(this.f_19804_.m_135370_(STATE)); }
    public void  changeState(State newState)  { this.f_19804_.m_135381_(STATE, newState.id()); }

    public int   getDormantTicks() { return dormantTicks; }

    /**
     * Each call clears the hint, so it is returned at most once; a hint whose entity fails m_6084_
     * is still cleared but yields null.
     */
    @Nullable
    public LivingEntity pollHintTarget() {
        LivingEntity h = this.hintTarget;
        this.hintTarget = null;
        return (h != null && h.m_6084_()) ? h : null;
    }

    /**
     * Uses the same 600 to 3600 tick roll as m_6518_.
     */
    public void markFromConversion() {
        this.dormantTicks = MIN_DORMANT_TICKS
                + this.m_217043_().m_188503_(MAX_DORMANT_TICKS - MIN_DORMANT_TICKS + 1);
        changeState(State.DORMANT);
    }

    @Override public boolean isObserved()          { return false; }
    @Override protected boolean despawnsInPeaceful(){ return true;  }
    @Override public boolean m_21532_()             { return true;  }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // The movement controller blends over 4 ticks and picks its animation through
        // animationPredicate.
        registrar.add(new AnimationController<>(
                this, "moveController", 4, this::animationPredicate));

        AnimationController<SCP610Entity> actionController =
                new AnimationController<>(this, "actionController", 0, state -> {
                    if (state.getController().getCurrentAnimation() != null) return PlayState.CONTINUE;
                    return PlayState.STOP;
                });
        actionController.triggerableAnim("attack", ANIM_ATTACK_ACTION);
        registrar.add(actionController);
    }

    @Override
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> state) {
        State current = getCurrentState();

        if (current == State.DORMANT) {
            state.getController().setAnimation(ANIM_DORMANT);
            return PlayState.CONTINUE;
        }

        // Counts as moving if GeckoLib reports movement, the horizontal speed squared is above
        // 0.000001, or m_26572_ on the navigation returns true.
        boolean moving = state.isMoving()
                || this.m_20184_().m_165925_() > 0.000001
                || this.m_21573_().m_26572_();

        RawAnimation anim = switch (current) {
            // Only AGGRO uses the aggro loop; IDLE falls to walk or idle.
            case AGGRO -> moving ? ANIM_AGGRO : ANIM_IDLE;
            default    -> moving ? ANIM_WALK  : ANIM_IDLE;
        };

        state.getController().setAnimation(anim);
        return PlayState.CONTINUE;
    }

    public void triggerAttackAnimation() {
        this.triggerAnim("actionController", "attack");
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("DormantTicks", dormantTicks);
        // Stores the raw state byte, which m_7378_ writes back into the synced data without
        // checks.
        tag.m_128344_("SCP610State",  this.f_19804_.m_135370_(STATE));
        ListTag lootTag = new ListTag();
        for (ItemStack stack : this.absorbedLoot) {
            lootTag.add(stack.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("AbsorbedLoot", lootTag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag missing these keys loads a countdown of 0 and byte 0, which is IDLE.
        dormantTicks = tag.m_128451_("DormantTicks");
        this.f_19804_.m_135381_(STATE, tag.m_128445_("SCP610State"));
        this.absorbedLoot.clear();
        // Type 10 is the NBT compound tag type; the load drops stacks that come back empty.
        ListTag lootTag = tag.m_128437_("AbsorbedLoot", 10);
        for (int i = 0; i < lootTag.size(); i++) {
            ItemStack stack = ItemStack.m_41712_(lootTag.m_128728_(i));
            if (!stack.m_41619_()) this.absorbedLoot.add(stack);
        }
    }

    /**
     * Constant order sets each byte id through ordinal(), so reordering the constants changes what
     * saved states and synced bytes mean.
     */
    public enum State {
        IDLE,
        AGGRO,
        DORMANT;

        public static State fromId(byte id) {
            return switch (id) {
                case 1  -> AGGRO;
                case 2  -> DORMANT;
                default -> IDLE;
            };
        }

        public byte id() { return (byte) ordinal(); }
    }
}
