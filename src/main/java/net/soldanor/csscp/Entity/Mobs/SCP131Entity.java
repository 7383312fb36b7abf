/*
 * Defines a passive mob with two colour variants that toggles between wandering and following when
 * a player uses it with the main hand, and takes the SCP-420-J effect when given that joint item.
 * On the server it keeps a flee countdown, started whenever it takes damage, and caches the
 * nearest SCP-173 and SCP-096 from a periodic scan; getters expose both. Synced flags carry the
 * variant, follow mode, staring and effect state to the client, where the animation predicate
 * picks the stare, walk or idle loop. The variant, follow mode and flee countdown are written to
 * and read from the entity's saved tag.
 */
package net.soldanor.csscp.Entity.Mobs;

import net.soldanor.csscp.Util.ActionbarUtil;
import net.soldanor.csscp.Entity.BaseSCPEntity;
import net.soldanor.csscp.Entity.Goals.SCP131FleeGoal;
import net.soldanor.csscp.Entity.Goals.SCP131FollowGoal;
import net.soldanor.csscp.Entity.Goals.SCP131HighLookGoal;
import net.soldanor.csscp.Entity.Goals.SCP131StareGoal;
import net.soldanor.csscp.Entity.Goals.SCP131WanderGoal;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Item.scps.SCP420JJoint;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class SCP131Entity extends BaseSCPEntity implements ISCPEntity {

    private static final RawAnimation ANIM_IDLE = RawAnimation.begin().then("idle", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_WALK = RawAnimation.begin().then("walk", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_STARE = RawAnimation.begin().then("stare", Animation.LoopType.LOOP);

    private static final double FLEE_RANGE = 8.0;
    /**
     * Ticks that isFleeing stays true after a hit that lands.
     */
    private static final int FLEE_DURATION = 80;
    /**
     * Used twice: as the number of ticks between scans and as the radius the bounding box is
     * inflated by when searching.
     */
    private static final int STARE_SCAN_RANGE = 20;
    /**
     * Ticks of the effect added per joint; each use extends any remaining duration by this amount.
     */
    private static final int HIGH_EFFECT_BASE_DURATION = 200;

    public enum Variant {
        YELLOW, ORANGE;

        /**
         * Ordinals are what gets synced and saved, so reordering the constants would change how
         * existing saved mobs load.
         */
        public byte id() { return (byte) ordinal(); }
    }

    public enum FollowMode {
        WANDER, FOLLOW;

        public byte id() { return (byte) ordinal(); }
    }

    /**
     * Byte-valued accessors hold enum ordinals, and the boolean ones hold server-computed flags
     * that the client reads through the getters.
     */
    private static final EntityDataAccessor<Byte> VARIANT =
            SynchedEntityData.m_135353_(SCP131Entity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Byte> FOLLOW_MODE =
            SynchedEntityData.m_135353_(SCP131Entity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Boolean> IS_STARING =
            SynchedEntityData.m_135353_(SCP131Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_HIGH =
            SynchedEntityData.m_135353_(SCP131Entity.class, EntityDataSerializers.f_135035_);

    /**
     * Server-side caches, refreshed only by tickStareScan and never saved, so after loading they
     * stay empty until the first scan.
     */
    private SCP096Entity cachedFleeTarget = null;
    private int fleeTicks = 0;
    private @Nullable SCP173Entity cachedStareTarget = null;
    private int stareScanTimer = 0;

    public SCP131Entity(EntityType<? extends SCP131Entity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes() {
        return createBaseAttributes()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 24.0D)
                .m_22268_(Attributes.f_22278_, 0.0D)
                .m_22265_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(VARIANT, (byte) 0);
        this.f_19804_.m_135372_(FOLLOW_MODE, FollowMode.WANDER.id());
        this.f_19804_.m_135372_(IS_STARING, false);
        this.f_19804_.m_135372_(IS_HIGH, false);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        GroundPathNavigation nav = (GroundPathNavigation) super.m_6037_(level);
        nav.m_26477_(false);
        nav.m_148214_(true);
        return nav;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower priority numbers win, so the high-look behaviour pre-empts fleeing, fleeing
        // pre-empts staring, and following and wandering only run when none of those do.
        this.f_21345_.m_25352_(0, new SCP131HighLookGoal(this));
        this.f_21345_.m_25352_(1, new SCP131FleeGoal(this, FLEE_RANGE));
        this.f_21345_.m_25352_(2, new SCP131StareGoal(this));
        this.f_21345_.m_25352_(3, new SCP131FollowGoal(this));
        this.f_21345_.m_25352_(4, new SCP131WanderGoal(this));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // State changes happen only on the server; the client learns about them through the synced
        // flags.
        if (!m_9236_().m_5776_()) {
            if (fleeTicks > 0) fleeTicks--;
            boolean high = this.m_21023_(CSEffects.SCP_420_J.get());
            // Only writes when the value differs, so the synced flag mirrors whether the effect is
            // present.
            if (this.f_19804_.m_135370_(IS_HIGH) != high) {
                this.f_19804_.m_135381_(IS_HIGH, high);
            }
            tickStareScan();
        }
    }

    // Refreshes the nearest SCP-173 and SCP-096 targets every 20 ticks.
    private void tickStareScan() {
        // The timer starts at 0, so the first call drops it to -1 and scans at once; after that it
        // scans once every STARE_SCAN_RANGE calls.
        if (--stareScanTimer > 0) return;
        stareScanTimer = STARE_SCAN_RANGE;

        // The 400.0 cutoff is STARE_SCAN_RANGE squared, and a target that died or was removed is
        // dropped as well.
        if (cachedStareTarget != null && (!cachedStareTarget.m_6084_() || cachedStareTarget.m_213877_()
                || this.m_20280_(cachedStareTarget) > 400.0)) cachedStareTarget = null;
        if (cachedStareTarget == null) {
            cachedStareTarget = m_9236_().m_6443_(SCP173Entity.class,
                            this.m_20191_().m_82400_(STARE_SCAN_RANGE),
                            e -> e.m_6084_() && !e.m_213877_())
                    .stream()
                    .min((a, b) -> Double.compare(this.m_20280_(a), this.m_20280_(b)))
                    .orElse(null);
            // The flee target is only searched in the same pass as a stare search, so while a
            // valid SCP-173 stays cached, cachedFleeTarget keeps its last value, which may be
            // null.
            cachedFleeTarget = m_9236_().m_6443_(SCP096Entity.class,
                            this.m_20191_().m_82400_(STARE_SCAN_RANGE),
                            e -> e.m_6084_() && !e.m_213877_())
                    .stream()
                    .min((a, b) -> Double.compare(this.m_20280_(a), this.m_20280_(b)))
                    .orElse(null);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean result = super.m_6469_(source, amount);
        // Only hits that super accepted restart the countdown; repeated hits reset it to 80 rather
        // than adding to it.
        if (result && !m_9236_().m_5776_()) fleeTicks = FLEE_DURATION;
        return result;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Client calls and off-hand calls fall through to the default, so one click is handled
        // once, on the server.
        if (m_9236_().m_5776_() || hand != InteractionHand.MAIN_HAND) {
            return super.m_6071_(player, hand);
        }
        ItemStack held = player.m_21120_(hand);
        if (held.m_41720_() instanceof SCP420JJoint) {
            MobEffectInstance current = this.m_21124_(CSEffects.SCP_420_J.get());
            // For example, 150 ticks remaining plus 200 gives 350; with no effect present it
            // starts at 200.
            int duration = current != null ? current.m_19557_() + HIGH_EFFECT_BASE_DURATION
                    : HIGH_EFFECT_BASE_DURATION;
            this.m_7292_(new MobEffectInstance(CSEffects.SCP_420_J.get(), duration, 0, false, false, true));
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), CSSounds.SCP_420_J.get(), m_5720_(), 1.0F, 1.0F);
            // The held stack shrinks by one unless player.m_7500_() is true.
            if (!player.m_7500_()) held.m_41774_(1);
            return InteractionResult.SUCCESS;
        }
        // Any non-joint main-hand use flips the mode and reports the new mode on the action bar.
        FollowMode next = getFollowMode() == FollowMode.WANDER ? FollowMode.FOLLOW : FollowMode.WANDER;
        setFollowMode(next);
        ActionbarUtil.send(player, next == FollowMode.FOLLOW ? "message.csscp.mob_follow"
                : "message.csscp.mob_wander", this.m_5446_());
        return InteractionResult.SUCCESS;
    }

    public boolean isHigh() { return this.f_19804_.m_135370_(IS_HIGH); }
    public Variant getVariant() {
        byte id = this.f_19804_.m_135370_(VARIANT);
        // Any byte other than ORANGE's (1) reads as YELLOW, so out-of-range saved values fall back
        // to YELLOW.
        return id == Variant.ORANGE.id() ? Variant.ORANGE : Variant.YELLOW;
    }

    public FollowMode getFollowMode() {
        byte id = this.f_19804_.m_135370_(FOLLOW_MODE);
        // Likewise, any byte other than FOLLOW's ordinal reads as WANDER.
        return id == FollowMode.FOLLOW.id() ? FollowMode.FOLLOW : FollowMode.WANDER;
    }

    public void setFollowMode(FollowMode mode) { this.f_19804_.m_135381_(FOLLOW_MODE, mode.id()); }

    public boolean isStaring() { return this.f_19804_.m_135370_(IS_STARING); }
    public void setStaring(boolean staring) { this.f_19804_.m_135381_(IS_STARING, staring); }
    public boolean isFleeing() { return fleeTicks > 0; }
    public @Nullable SCP173Entity getStareTarget() { return cachedStareTarget; }
    public SCP096Entity getFleeTarget() { return cachedFleeTarget; }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, @Nullable SpawnGroupData spawnData,
                                  @Nullable CompoundTag dataTag) {
        SpawnGroupData result = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        // Gives the mob a random facing from 0 to 360 degrees at spawn and copies the same value
        // into f_19859_.
        this.m_146922_(this.m_217043_().m_188501_() * 360.0F);
        this.f_19859_ = this.m_146908_();
        // Picks an index in the range [0, Variant.values().length), which with two constants is 0
        // or 1.
        this.f_19804_.m_135381_(VARIANT, (byte) this.m_217043_().m_188503_(Variant.values().length));
        return result;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128344_("Variant", this.f_19804_.m_135370_(VARIANT));
        tag.m_128344_("FollowMode", this.f_19804_.m_135370_(FOLLOW_MODE));
        tag.m_128405_("FleeTicks", fleeTicks);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Bytes are stored as read, with no range check; the getters handle values outside the
        // enum.
        this.f_19804_.m_135381_(VARIANT, tag.m_128445_("Variant"));
        this.f_19804_.m_135381_(FOLLOW_MODE, tag.m_128445_("FollowMode"));
        fleeTicks = tag.m_128451_("FleeTicks");
    }

    @Override public boolean isObserved() { return false; }
    @Override protected boolean despawnsInPeaceful() { return false; }
    @Override public boolean m_5825_() { return false; }
    @Override public boolean m_6094_() { return true; }

    @Override
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> state) {
        // Staring takes precedence over movement, whatever the entity's velocity.
        if (isStaring()) {
            state.getController().setAnimation(ANIM_STARE);
            return PlayState.CONTINUE;
        }
        // Counts as moving if the animation state says so, if squared horizontal speed exceeds
        // 1.0E-6, or if the navigation's m_26572_() is true, so the walk loop also plays while a
        // path is being followed.
        boolean moving = state.isMoving() || this.m_20184_().m_165925_() > 1.0E-6
                || this.m_21573_().m_26572_();
        state.getController().setAnimation(moving ? ANIM_WALK : ANIM_IDLE);
        return PlayState.CONTINUE;
    }
}
