/*
 * Implements a mob that is both a hostile creature and a trader, driven by a synced obsession
 * value from 0 to 100. Each server tick runs a fixed sequence: stun countdown, burst-damage decay,
 * obsession decay, nearby-target obsession gain, the IDLE/AGGRO switch, the trade-stock timer, and
 * a periodic search for dormant zombies to operate on. The current state is stored as an enum
 * ordinal in synced entity data, so clients choose animations from the same value the server
 * writes. Killing an entity in melee starts surgery at the body and may spawn a dormant zombie
 * there, while trading raises trader XP and unlocks offer tiers. Obsession, trade progress,
 * offers, the held keycard and the bound bed are saved to NBT, but loading always resets the state
 * to IDLE.
 */
package net.soldanor.csscp.Entity.Mobs;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.soldanor.csfoundation.API.Interfaces.IHazmatProtectable;
import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csfoundation.Registry.LibParticles;
import net.soldanor.csscp.Entity.BaseSCPEntity;
import net.soldanor.csscp.Entity.BaseSCPZombieEntity;
import net.soldanor.csscp.Entity.Goals.SCP049AggroGoal;
import net.soldanor.csscp.Entity.Goals.SCP049DoorGoal;
import net.soldanor.csscp.Entity.Goals.SCP049IdleGoal;
import net.soldanor.csscp.Entity.Goals.SCP049KeycardGoal;
import net.soldanor.csscp.Entity.Goals.SCP049RestGoal;
import net.soldanor.csscp.Entity.Goals.SCP049SurgeryGoal;
import net.soldanor.csscp.Entity.Goals.SCP049TradeGoal;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Item.KeycardItem;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.soldanor.csscp.Registry.CSEntities;
import net.soldanor.csscp.Registry.CSSounds;
import net.soldanor.csscp.Registry.CSTags;
import net.soldanor.csscp.events.handlers.SCP049TradeHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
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
 * Implements Merchant so the same mob can open a vanilla merchant screen while keeping its own SCP
 * state machine, with the merchant callbacks feeding trade XP and tiers back into this class.
 */
public class SCP049Entity extends BaseSCPEntity implements ISCPEntity, Merchant {

    // ============================================================
    // CONSTANTS
    // ============================================================

    public static final float   THRESHOLD_AGGRO         = 40f;

    /**
     * With THRESHOLD_REST_RESUME this forms a hysteresis band: restBlocked turns on at 60 or more
     * and turns off only at 30 or less, so between them it keeps its last value.
     */
    public static final float   THRESHOLD_NO_REST       = 60f;

    public static final float   THRESHOLD_REST_RESUME   = 30f;

    /**
     * Trading can open only when obsession is at or below 30 and the mob is not in AGGRO, SURGERY,
     * RESTING or TRADING.
     */
    public static final float   THRESHOLD_NO_TRADE      = 30f;

    /**
     * isSurgeryComplete turns true once surgeryTicks reaches 140, which is seven seconds at twenty
     * ticks per second.
     */
    public static final int     SURGERY_DURATION_TICKS  = 140;

    /**
     * isWithinHomeRadius squares this before comparing, so the limit it checks is 48 × 48 = 2304.
     */
    public static final double  HOME_RADIUS             = 48.0;

    /**
     * Caps tradeLevel: loading clamps the saved level to 1..5, and the merchant progress flag
     * stays true only while the level is below 5.
     */
    public static final int     MAX_TRADE_LEVEL         = 5;

    // ---- Animations ----

    private static final RawAnimation ANIM_IDLE          = RawAnimation.begin().then("idle",    Animation.LoopType.LOOP);

    /**
     * Used by moveController for any non-AGGRO state other than SURGERY and RESTING while the mob
     * is moving.
     */
    private static final RawAnimation ANIM_WALK          = RawAnimation.begin().then("walk",    Animation.LoopType.LOOP);

    /**
     * This and ANIM_AGGRO_IDLE form the AGGRO pair, picked by the same moving test as walk and
     * idle.
     */
    private static final RawAnimation ANIM_AGGRO_MOVE    = RawAnimation.begin().then("aggro",   Animation.LoopType.LOOP);

    private static final RawAnimation ANIM_AGGRO_IDLE    = RawAnimation.begin().then("aidle",   Animation.LoopType.LOOP);

    /**
     * Chosen unconditionally while the state is RESTING, whether or not the mob is moving.
     */
    private static final RawAnimation ANIM_RESTING       = RawAnimation.begin().then("resting", Animation.LoopType.LOOP);

    /**
     * Registered on actionController under the trigger name "surgery", which triggerAnim must use
     * exactly.
     */
    private static final RawAnimation ANIM_SURGERY_ACTION = RawAnimation.begin()
        .then("surgery", Animation.LoopType.PLAY_ONCE);

    /**
     * Registered under the trigger name "damage" and played each time damage is accepted.
     */
    private static final RawAnimation ANIM_DAMAGE_ACTION = RawAnimation.begin()
        .then("damage", Animation.LoopType.PLAY_ONCE);

    // ---- Synched Data ----

    private static final EntityDataAccessor<Float>               OBSESSION  = SynchedEntityData.m_135353_(SCP049Entity.class, EntityDataSerializers.f_135029_);

    /**
     * Holds State.ordinal(), so the order of the State constants defines these ids;
     * getCurrentState maps any out-of-range id to IDLE.
     */
    private static final EntityDataAccessor<Integer>             STATE_ID   = SynchedEntityData.m_135353_(SCP049Entity.class, EntityDataSerializers.f_135028_);

    /**
     * An empty Optional means no bound bed, and getBoundBed turns that into null.
     */
    private static final EntityDataAccessor<java.util.Optional<BlockPos>> BED_POS = SynchedEntityData.m_135353_(
        SCP049Entity.class, EntityDataSerializers.f_135039_);

    // ---- Obsession ----

    private static final float   OBSESSION_DECAY_PER_TICK  = 0.0125f;

    /**
     * While RESTING, decay doubles to 0.025 per tick, which is 0.5 per second instead of 0.25.
     */
    private static final float   SLEEP_DECAY_MULTIPLIER    = 2.0f;

    /**
     * The aura runs only on ticks whose tick count is a multiple of 20, about once a second.
     */
    private static final int     OBSESSION_SCAN_INTERVAL   = 20;

    /**
     * Distance bands are inclusive upper bounds: 4 or less, 8 or less, 16 or less, and nothing
     * beyond 16.
     */
    private static final double  DIST_CLOSE                = 4.0;

    private static final double  DIST_MEDIUM               = 8.0;

    private static final double  DIST_FAR                  = 16.0;

    /**
     * One gain per scan, from the strongest single target. For example, a hazmat wearer at 6
     * blocks gives 1.0 × 0.5 = 0.5, against about 0.25 of decay over the same second.
     */
    private static final float   RATE_CLOSE                = 2.0f;

    private static final float   RATE_MEDIUM               = 1.0f;

    private static final float   RATE_FAR                  = 0.5f;

    /**
     * Every accepted hit resets stunTicks to 10 rather than adding to it, so rapid hits keep the
     * mob stopped without stacking.
     */
    private static final int     STUN_DURATION_TICKS       = 10;

    // ---- Keycard Collection ----

    // Only one keycard can be held at a time — collecting a higher-clearance one
    // drops the current one.
    private static final int     MAX_HELD_KEYCARDS         = 1;

    // ---- Merchant XP Thresholds ----

    private static final int     XP_LEVEL_2   =   10;

    /**
     * computeTradeLevel checks these from the top down. For example, 49 XP gives level 2 and 50 XP
     * gives level 3.
     */
    private static final int     XP_LEVEL_3   =   50;

    private static final int     XP_LEVEL_4   =  130;

    private static final int     XP_LEVEL_5   =  300;

    // ---- Merchant Refresh ----

    // Stock refresh interval in ticks (~20 minutes).
    private static final int     TRADE_REFRESH_INTERVAL   = 24000;

    // ---- Burst Drop ----

    // Once accumulated recent damage reaches this, 049 drops his held keycard.
    private static final float   BURST_DROP_THRESHOLD     = 15.0f;

    /**
     * Burst decay is 3 per second. Two 8-damage hits a tick apart give 8 − 0.15 + 8 ≈ 15.85 and
     * trigger a drop, but the same hits 20 ticks apart give 5 + 8 = 13 and do not.
     */
    private static final float   BURST_DECAY_PER_TICK     = 0.15f;

    // ---- Dormant zombie scan ----

    private static final double  DORMANT_SCAN_RADIUS = 16.0;

    private static final int     DORMANT_SCAN_INTERVAL = 60; // every 3 seconds

    // ---- Hazmat armor slots ----

    private static final EquipmentSlot[] ARMOR_SLOTS = {
        EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    // ============================================================
    // STATE
    // ============================================================

    private final List<ItemStack> heldKeycards           = new ArrayList<>();

    private final boolean pendingZombieIsVillager        = false;

    /**
     * Counts down in tickStun; while it is above zero, isStunned is true and navigation is stopped
     * every tick.
     */
    private int stunTicks                                = 0;

    /**
     * Reset to 0 whenever surgery starts and again when SURGERY is left, so each surgery counts
     * from zero.
     */
    private int surgeryTicks                             = 0;

    private int    tradeLevel                            = 1;           // 1-5
    /**
     * Cumulative and never reduced by level-ups; it is saved and clamped to at least 0 on load.
     */
    private int    traderXp                              = 0;
    /**
     * Ticks since the last stock rebuild; it is reset on each rebuild and on each level-up.
     */
    private int    tradeRefreshTimer                     = 0;
    private boolean pendingZombieSpawn                   = false;

    /**
     * A non-null value means a surgery target exists; onStateExit clears it when SURGERY ends.
     */
    @Nullable
    private Vec3 surgeryPos                              = null;

    /**
     * Set through the merchant setter; while it is a ServerPlayer, offer and XP changes are pushed
     * to it immediately.
     */
    @Nullable
    private Player tradingPlayer                         = null;

    /**
     * Built lazily from the current tradeLevel whenever the getter finds it null or empty.
     */
    @Nullable
    private MerchantOffers merchantOffers                = null;

    /**
     * Maintained only by the hysteresis in tickObsessionDecay and exposed through isRestBlocked;
     * it is also saved and loaded.
     */
    private boolean restBlocked                          = false;

    // Highest clearance currently held — used to decide if an incoming keycard is an upgrade
    private int  highestClearance                        = 0;

    // Recently taken damage, used for the burst keycard drop. Decays over time.
    private float burstDamage                            = 0f;

    // ============================================================
    // CONSTRUCTOR
    // ============================================================

    public SCP049Entity(EntityType<? extends SCP049Entity> type, Level level) {
        super(type, level);
    }

    // ============================================================
    // ATTRIBUTES
    // ============================================================

    public static AttributeSupplier setAttributes() {
        // Adds five attribute values on top of the shared base set from createBaseAttributes and
        // builds the supplier.
        return createBaseAttributes()
            .m_22268_(Attributes.f_22276_,  200.0)
            .m_22268_(Attributes.f_22279_,  0.28)
            .m_22268_(Attributes.f_22277_,  32.0)
            .m_22268_(Attributes.f_22281_,  100.0)
            .m_22268_(Attributes.f_22278_,   1.0)
            .m_22265_();
    }

    // Resolves clearance from a keycard stack — checks the typed KeycardItem first,
    // then falls back to the ClearanceLevel NBT tag.
    public static int extractClearance(ItemStack stack) {
        // Empty stacks and stacks without the keycard tag always give 0, so 0 means "not a usable
        // keycard" everywhere else.
        if (stack.m_41619_()) return 0;
        if (!stack.m_204117_(CSTags.Items.KEYCARDS)) return 0;
        if (stack.m_41720_() instanceof KeycardItem kc) {
            int lvl = kc.getLevel();
            // A KeycardItem with a negative level falls through to the NBT lookup instead of
            // returning the negative value.
            if (lvl >= 0) return lvl;
        }
        if (!stack.m_41782_()) return 0;
        CompoundTag tag = stack.m_41784_();
        // A negative ClearanceLevel is raised to 0, and a missing key also gives 0.
        if (tag.m_128441_("ClearanceLevel")) return Math.max(0, tag.m_128451_("ClearanceLevel"));
        return 0;
    }

    /**
     * Returns 1 to 5, the highest tier whose threshold the XP has reached. For example, 130 XP
     * returns 4.
     */
    private static int computeTradeLevel(int xp) {
        if (xp >= XP_LEVEL_5) return 5;
        if (xp >= XP_LEVEL_4) return 4;
        if (xp >= XP_LEVEL_3) return 3;
        if (xp >= XP_LEVEL_2) return 2;
        return 1;
    }

    // ============================================================
    // ENTITY DATA
    // ============================================================

    @Override
    protected void m_8097_() {
        // Calls super first so the base class's synced values are registered, then sets defaults
        // here: obsession 0, state IDLE, no bed.
        super.m_8097_();
        this.f_19804_.m_135372_(OBSESSION, 0f);
        this.f_19804_.m_135372_(STATE_ID,  State.IDLE.ordinal());
        this.f_19804_.m_135372_(BED_POS,   Optional.empty());
    }

    // ============================================================
    // NAVIGATION
    // ============================================================

    @Override
    protected PathNavigation m_6037_(Level level) {
        GroundPathNavigation nav = new GroundPathNavigation(this, level);
        nav.m_26477_(true);
        nav.m_148214_(true);
        nav.m_7008_(true);
        return nav;
    }

    // ============================================================
    // GOALS
    // ============================================================

    @Override
    protected void m_8099_() {
        // In the goal selector a lower number wins when goals compete, so surgery outranks
        // trading, trading outranks resting, and so on; the two door goals share priority 4.
        super.m_8099_();
        this.f_21345_.m_25352_(1, new SCP049SurgeryGoal(this));
        this.f_21345_.m_25352_(2, new SCP049TradeGoal(this));
        this.f_21345_.m_25352_(3, new SCP049RestGoal(this));
        this.f_21345_.m_25352_(4, new SCP049DoorGoal(this));
        this.f_21345_.m_25352_(4, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(5, new SCP049AggroGoal(this));
        this.f_21345_.m_25352_(6, new SCP049KeycardGoal(this));
        this.f_21345_.m_25352_(7, new SCP049IdleGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
    }

    // ============================================================
    // AI TICK
    // ============================================================

    @Override
    public void m_8119_() {
        // The super tick runs on both sides, but everything after the side check is server-only,
        // and its results reach clients through the synced data.
        super.m_8119_();

        if (this.m_9236_().m_5776_()) return;

        // Decay and aura run before the state check, so the IDLE/AGGRO switch sees this tick's
        // updated obsession.
        tickStun();
        tickBurstDamage();
        tickObsessionDecay();
        tickObsessionAura();
        tickStateTransition();
        tickTradeRefresh();
        tickDormantZombieScan();
    }

    private void tickStun() {
        // Stopping navigation every stun tick, not just once, cancels any path a goal sets during
        // the stun.
        if (stunTicks > 0) {
            stunTicks--;
            this.m_21573_().m_26573_();
        }
    }

    // Burst damage decay — applied every tick so the tracker never accumulates indefinitely
    private void tickBurstDamage() {
        if (burstDamage > 0f)
            burstDamage = Math.max(0f, burstDamage - BURST_DECAY_PER_TICK);
    }

    private void tickObsessionDecay() {
        // Obsession is frozen while trading. Otherwise, for example, a resting mob at 31.0 drops
        // to 30.975 in one tick.
        State state = getCurrentState();
        if (state == State.TRADING) return;
        float decay = OBSESSION_DECAY_PER_TICK;
        if (state == State.RESTING) decay *= SLEEP_DECAY_MULTIPLIER;
        adjustObsession(-decay);
        float pool = getObsession();
        // Example: obsession that climbed to 65 sets restBlocked; at 45 it stays set, and only at
        // 30 or below is it cleared.
        if (pool >= THRESHOLD_NO_REST)     this.restBlocked = true;
        else if (pool <= THRESHOLD_REST_RESUME) this.restBlocked = false;
    }

    private void tickObsessionAura() {
        if (this.f_19797_ % OBSESSION_SCAN_INTERVAL != 0) return;
        State state = getCurrentState();
        // No gain while trading, operating or resting, but decay from tickObsessionDecay still
        // applies in the last two states.
        if (state == State.TRADING || state == State.SURGERY || state == State.RESTING) return;

        // The box extends 16 blocks on each side, so corner entities can be farther than 16; those
        // get rate 0 from rateForDistance and are skipped.
        AABB area = this.m_20191_().m_82400_(DIST_FAR);
        List<LivingEntity> nearby = this.m_9236_().m_6443_(
            LivingEntity.class, area, this::isValidObsessionTarget);
        if (nearby.isEmpty()) return;

        // Only the strongest contribution counts, not the sum: three players at 3 blocks add 2.0,
        // not 6.0.
        float highestContribution = 0f;
        for (LivingEntity entity : nearby) {
            double dist = this.m_20270_(entity);
            float rate  = rateForDistance(dist);
            if (rate <= 0f) continue;
            // Halve the rate for players wearing any hazmat piece
            if (entity instanceof Player player && isWearingHazmatSuit(player))
                rate *= 0.5f;
            if (rate > highestContribution)
                highestContribution = rate;
        }
        if (highestContribution > 0f) adjustObsession(highestContribution);
    }

    /**
     * Boundaries belong to the nearer band, so exactly 4.0 returns RATE_CLOSE and exactly 16.0
     * returns RATE_FAR.
     */
    private float rateForDistance(double dist) {
        if (dist <= DIST_CLOSE)  return RATE_CLOSE;
        if (dist <= DIST_MEDIUM) return RATE_MEDIUM;
        if (dist <= DIST_FAR)    return RATE_FAR;
        return 0f;
    }

    // Don't let state transitions fire while mid-action — surgery/resting/trading
    // are always manually controlled, not threshold-driven
    private void tickStateTransition() {
        // Only IDLE and AGGRO change here, both at the same threshold of 40: reaching 40 enters
        // AGGRO, and falling below 40 returns to IDLE.
        State state = getCurrentState();
        if (state == State.SURGERY || state == State.RESTING || state == State.TRADING) return;
        float pool = getObsession();
        if (pool >= THRESHOLD_AGGRO && state == State.IDLE)
            changeState(State.AGGRO);
        else if (pool < THRESHOLD_AGGRO && state == State.AGGRO)
            changeState(State.IDLE);
    }

    // Periodic stock refresh. Accumulates ticks regardless of whether the merchant
    // UI is open, so the wait time for a reroll is roughly 20 minutes of play.
    private void tickTradeRefresh() {
        tradeRefreshTimer++;
        if (tradeRefreshTimer < TRADE_REFRESH_INTERVAL) return;
        // Reset before rebuilding, so the next refresh comes a full interval later.
        tradeRefreshTimer = 0;
        applyPeriodicRefresh();
    }

    // 049 passively scans for dormant BaseSCP049ZombieEntity instances and starts surgery
    // on the nearest PERMANENT_DORMANT one. Runs every DORMANT_SCAN_INTERVAL ticks and
    // only when 049 is IDLE without a surgery target.
    private void tickDormantZombieScan() {
        if (this.f_19797_ % DORMANT_SCAN_INTERVAL != 0) return;
        if (getCurrentState() != State.IDLE) return;
        if (hasSurgeryTarget()) return;

        // The search only runs while no surgery target is set, so a surgery already in progress is
        // never replaced by a new candidate.
        BaseSCP049ZombieEntity candidate = findNearestDormantRevivalCandidate();
        if (candidate == null) return;

        // surgeryPos is set before changing state; the previous state is IDLE, whose exit handling
        // leaves surgery data untouched.
        surgeryPos       = candidate.m_20182_();
        surgeryTicks     = 0;
        pendingZombieSpawn = false;
        changeState(State.SURGERY);
        triggerAnim("actionController", "surgery");
    }

    // Returns the nearest PERMANENT_DORMANT zombie that hasn't failed revival.
    // Failed zombies are skipped.
    @Nullable
    private BaseSCP049ZombieEntity findNearestDormantRevivalCandidate() {
        // Keeps living, not-removed zombies in PERMANENT_DORMANT that have not failed revival, and
        // picks the one with the smallest squared distance; ties keep the stream's first minimum.
        return this.m_9236_().m_6443_(
                BaseSCP049ZombieEntity.class,
                this.m_20191_().m_82400_(DORMANT_SCAN_RADIUS),
                e -> e.m_6084_()
                        && !e.m_213877_()
                        && e.getCurrentState() == BaseSCPZombieEntity.ZombieState.PERMANENT_DORMANT
                        && !e.isRevivalFailed())
                .stream()
                .min((a, b) -> Double.compare(this.m_20280_(a), this.m_20280_(b)))
                .orElse(null);
    }

    private void applyPeriodicRefresh() {
        // Replaces the whole list with a fresh one for the current level, so use counts on old
        // offers are discarded, then pushes the offers, level and XP to an open trading screen.
        merchantOffers = SCP049TradeHandler.buildOffersForLevel(tradeLevel);
        if (tradingPlayer instanceof ServerPlayer sp)
            sp.m_7662_(sp.f_36096_.f_38840_, merchantOffers, tradeLevel, traderXp, true, false);
    }

    // Appends new-tier offers when a level-up fires. Players that are already mid-session
    // get an immediate push so they see the new stock without closing the screen.
    private void applyLevelUpOffers(int newLevel) {
        // A null list is built from scratch for the new level; otherwise the new tier's offers are
        // added to the existing list in place.
        if (merchantOffers == null)
            merchantOffers = SCP049TradeHandler.buildOffersForLevel(newLevel);
        else
            SCP049TradeHandler.appendTierOffers(merchantOffers, newLevel);
        // Plays the level-up sound at the mob's position with no excluded player, so everyone
        // nearby hears it.
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
            SoundEvents.f_12275_, SoundSource.NEUTRAL, 1.0f, 1.0f);
        if (tradingPlayer instanceof ServerPlayer sp)
            sp.m_7662_(sp.f_36096_.f_38840_, merchantOffers, tradeLevel, traderXp, true, false);
    }

    // ============================================================
    // STATE MACHINE
    // ============================================================

    @Override
    protected void onStateEnter(SCPState state) {
        // Only this class's State values are handled. Writing the ordinal here keeps the synced id
        // in step with every transition.
        if (!(state instanceof State s)) return;
        this.f_19804_.m_135381_(STATE_ID, s.ordinal());
        switch (s) {
            // SURGERY, RESTING and TRADING are stationary, so any current path is dropped on
            // entry.
            case SURGERY, RESTING, TRADING -> this.m_21573_().m_26573_();
        }
    }

    @Override
    protected void onStateExit(SCPState state) {
        if (!(state instanceof State s)) return;
        // Clearing the target here makes hasSurgeryTarget false after any exit from SURGERY,
        // whatever caused it.
        if (s == State.SURGERY) { surgeryPos = null; surgeryTicks = 0; }
    }

    public float getObsession()                          { return this.f_19804_.m_135370_(OBSESSION); }
    /**
     * Every write is clamped to 0..100. For example, setting 104 stores 100, and 98 plus the 5
     * added on a hit stores 100.
     */
    public void  setObsession(float v)                   { this.f_19804_.m_135381_(OBSESSION, Math.max(0f, Math.min(100f, v))); }
    public void  adjustObsession(float delta)            { setObsession(getObsession() + delta); }
    public boolean isRestBlocked()                       { return restBlocked; }

    public State getCurrentState() {
        // An unknown id, such as one from a longer enum, is read as IDLE instead of throwing.
        int id = this.f_19804_.m_135370_(STATE_ID);
        State[] values = State.values();
        return (id >= 0 && id < values.length) ? values[id] : State.IDLE;
    }

    public void changeState(State next)    { this.transitionTo(next); }

    public void clearBoundBed() { this.f_19804_.m_135381_(BED_POS, Optional.empty()); }

    @Nullable
    public BlockPos getBoundBed()          { return this.f_19804_.m_135370_(BED_POS).orElse(null); }
    public void     setBoundBed(BlockPos p){ this.f_19804_.m_135381_(BED_POS, Optional.of(p.m_7949_())); }
    public boolean  hasBoundBed()          { return this.f_19804_.m_135370_(BED_POS).isPresent(); }

    public boolean isWithinHomeRadius(BlockPos target) {
        BlockPos home = getBoundBed();
        // With no bound bed every position counts as home. Otherwise, a target 40 blocks away
        // gives 1600, which is within 2304, and one 50 blocks away gives 2500, which is not.
        if (home == null) return true;
        return home.m_123331_(target) <= (HOME_RADIUS * HOME_RADIUS);
    }

    public boolean   hasSurgeryTarget()  { return surgeryPos != null; }
    @Nullable
    public Vec3      getSurgeryPos()     { return surgeryPos; }
    public void      tickSurgery()       {
        // If this is called once per tick, particles appear on ticks 10, 20 … 140, which is 14
        // bursts over a full surgery.
        surgeryTicks++;
        // Spawn blood particles at the surgery spot every 10 ticks
        if (surgeryTicks % 10 == 0 && this.m_9236_() instanceof ServerLevel serverLevel && surgeryPos != null) {
            spawnSurgeryBloodParticles(serverLevel);
        }
    }
    private void spawnSurgeryBloodParticles(ServerLevel serverLevel) {
        // The particles are centred 0.3 blocks toward the facing direction horizontally and 0.3
        // blocks above the surgery spot, with six plus a small random number of particles per
        // burst.
        Vec3 forward = this.m_20154_();
        double cx = surgeryPos.f_82479_ + forward.f_82479_ * 0.3;
        double cy = surgeryPos.f_82480_ + 0.3;
        double cz = surgeryPos.f_82481_ + forward.f_82481_ * 0.3;
        net.minecraft.core.particles.SimpleParticleType bloodParticle =
                (net.minecraft.core.particles.SimpleParticleType) LibParticles.BLOOD_PARTICLE.get();
        serverLevel.m_8767_(bloodParticle,
                cx, cy, cz,
                6 + this.m_217043_().m_188503_(4),
                0.28, 0.14, 0.28, 0.06);
    }
    /**
     * Uses ≥, so a counter that runs past 140 still reports completion.
     */
    public boolean   isSurgeryComplete() { return surgeryTicks >= SURGERY_DURATION_TICKS; }
    public boolean   isStunned()         { return stunTicks > 0; }
    public int       getTradeLevel()     { return tradeLevel; }
    public int       getTraderXp()       { return traderXp; }

    // Spawns a zombie of the given type at the given position, forced into DORMANT state.
    private <T extends BaseSCP049ZombieEntity> void spawnZombieAt(net.minecraft.world.entity.EntityType<T> type, Vec3 pos) {
        // If creating the entity returns null, nothing is spawned and no error is raised.
        T zombie = type.m_20615_(m_9236_());
        if (zombie == null) return;
        zombie.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_,
                m_217043_().m_188501_() * 360f, 0f);
        // The zombie is given a random yaw and put into DORMANT before it is added to the level,
        // so it enters the world already dormant.
        zombie.changeState(BaseSCPZombieEntity.ZombieState.DORMANT);
        m_9236_().m_7967_(zombie);
    }

    // ============================================================
    // KEYCARD MANAGEMENT
    // ============================================================

    public boolean collectKeycard(ItemStack stack) {
        // Rejects non-keycards and anything that is not an upgrade. For example, holding level 2,
        // a level-2 card is refused, while a level-3 card is accepted and the level-2 card is
        // dropped.
        int newLevel = extractClearance(stack);
        if (newLevel <= 0)                 return false;
        if (newLevel <= highestClearance)  return false;

        // Drop the current card on the ground so it isn't silently destroyed
        if (!heldKeycards.isEmpty()) {
            ItemStack old = heldKeycards.get(0);
            ItemEntity drop = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 0.5, m_20189_(), old.m_41777_());
            drop.m_32010_(20);
            m_9236_().m_7967_(drop);
        }

        // Clearing before adding keeps the list at one entry, matching MAX_HELD_KEYCARDS, and
        // highestClearance is then recomputed from it.
        heldKeycards.clear();
        heldKeycards.add(stack.m_255036_(1));
        rebuildHighestClearance();

        m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                SoundEvents.f_12019_, SoundSource.NEUTRAL,
                0.2f, 1.0f + m_217043_().m_188501_() * 0.4f);
        return true;
    }

    public int getHighestClearance() { return highestClearance; }

    /**
     * Uses the same comparison as collectKeycard; because extractClearance never goes below 0, a
     * stack with clearance 0 is never wanted.
     */
    public boolean wantsKeycard(ItemStack stack) {
        return extractClearance(stack) > highestClearance;
    }

    private void rebuildHighestClearance() {
        // An empty list gives 0, so after the card is dropped any positive clearance counts as an
        // upgrade again.
        int max = 0;
        for (ItemStack s : heldKeycards) {
            int lvl = extractClearance(s);
            if (lvl > max) max = lvl;
        }
        this.highestClearance = max;
    }

    // ============================================================
    // MELEE + DAMAGE
    // ============================================================

    @Override
    public boolean m_7327_(Entity target) {
        // Surgery starts for any living target that dies from the hit. Villagers and illagers
        // spawn a villager zombie, players spawn the regular one, and any other entity spawns
        // nothing but still gets surgery.
        boolean hit = super.m_7327_(target);
        if (hit && !m_9236_().m_5776_()
                && target instanceof LivingEntity living && !living.m_6084_()) {

            // Villagers and illagers become villager zombies; players become the regular zombie.
            if (living instanceof AbstractVillager || living instanceof AbstractIllager)
                spawnZombieAt(CSEntities.SCP_049_ZOMBIE_VILLAGER.get(), living.m_20182_());
            else if (living instanceof Player)
                spawnZombieAt(CSEntities.SCP_049_ZOMBIE.get(), living.m_20182_());

            surgeryPos = living.m_20182_();
            surgeryTicks = 0;
            changeState(State.SURGERY);
            triggerAnim("actionController", "surgery");
        }
        return hit;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // All reactions need super to accept the damage, so cancelled or ignored hits do not stun
        // or add obsession.
        boolean result = super.m_6469_(source, amount);
        if (result && !m_9236_().m_5776_()) {
            stunTicks = STUN_DURATION_TICKS;
            triggerAnim("actionController", "damage");
            adjustObsession(5.0f); // getting hit makes him more aggressive
            burstDamage += amount;
            // The burst counter resets after a drop, so another 15 of damage is needed before the
            // next drop.
            if (burstDamage >= BURST_DROP_THRESHOLD) {
                dropHeldKeycard();
                burstDamage = 0f;
            }
        }
        return result;
    }

    /**
     * The empty body leaves the mob's motion untouched whenever this is called.
     */
    @Override
    public void m_147240_(double strength, double x, double z) {}

    // ============================================================
    // HAZMAT CHECKS
    // ============================================================

    // True if a worn hazmat piece with active protection prevents contact or memetic effects,
    // or a held item prevents memetic effects.
    public boolean isProtectedFromAttack(Player player) {
        // Armor counts only if it both prevents contact or memetic effects and reports active
        // protection for the player; a held item needs only memetic prevention, with no active
        // check.
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack stack = player.m_6844_(slot);
            if (!stack.m_41619_() && stack.m_41720_() instanceof AbstractHazmatArmorItem hazmat) {
                if (hazmat.preventsAny(ProtectionType.CONTACT, ProtectionType.MEMETIC)
                        && hazmat.isProtectionActive(player))
                    return true;
            }
        }
        // Check held items
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack held = player.m_21120_(hand);
            if (!held.m_41619_() && held.m_41720_() instanceof IHazmatProtectable hazmat) {
                if (hazmat.prevents(ProtectionType.MEMETIC))
                    return true;
            }
        }
        return false;
    }

    // Used for reduced aura calculation. A single worn piece of hazmat gear is enough.
    public boolean isWearingHazmatSuit(Player player) {
        // Unlike isProtectedFromAttack, any hazmat armor piece counts here, whatever its
        // protection types or whether protection is active.
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack stack = player.m_6844_(slot);
            if (!stack.m_41619_() && stack.m_41720_() instanceof AbstractHazmatArmorItem) return true;
        }
        return false;
    }

    // Strips one piece from the player and drops it: a held memetic-protective item first,
    // then worn hazmat armor preventing contact or memetic effects, then any worn armor.
    // Returns the emptied slot, or null if nothing was stripped. Creative, spectator and
    // invulnerable players are skipped.
    @Nullable
    public EquipmentSlot stripOneArmorPiece(Player player) {
        if (player.m_7500_() || player.m_5833_() || player.m_20147_()) return null;

        // Held memetic protection goes first, then protective hazmat armor.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack held = player.m_21120_(hand);
            if (!held.m_41619_() && held.m_41720_() instanceof IHazmatProtectable hazmat
                    && hazmat.prevents(ProtectionType.MEMETIC)) {
                // A held item is removed through its matching equipment slot, so the returned slot
                // can be a hand slot as well as an armor slot.
                EquipmentSlot slot = (hand == InteractionHand.MAIN_HAND)
                    ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
                dropArmorFromSlot(player, slot, held);
                return slot;
            }
        }
        // The first matching slot in HEAD, CHEST, LEGS, FEET order is stripped, so a helmet goes
        // before boots.
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack stack = player.m_6844_(slot);
            if (!stack.m_41619_() && stack.m_41720_() instanceof AbstractHazmatArmorItem hazmat
                    && hazmat.preventsAny(ProtectionType.CONTACT, ProtectionType.MEMETIC)) {
                dropArmorFromSlot(player, slot, stack);
                return slot;
            }
        }
        // No protective item — strip anything worn
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack stack = player.m_6844_(slot);
            if (!stack.m_41619_()) {
                dropArmorFromSlot(player, slot, stack);
                return slot;
            }
        }
        return null;
    }

    private void dropArmorFromSlot(Player player, EquipmentSlot slot, ItemStack stack) {
        // The slot is emptied first, then a copy of the stack is dropped half a block above the
        // player's position.
        player.m_8061_(slot, ItemStack.f_41583_);
        ItemEntity drop = new ItemEntity(m_9236_(),
            player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), stack.m_41777_());
        drop.m_32010_(40);
        m_9236_().m_7967_(drop);
    }

    private void dropHeldKeycard() {
        // An empty list does nothing. Removing the card before recomputing lowers highestClearance
        // to 0, so lower cards are wanted again afterwards.
        if (heldKeycards.isEmpty()) return;
        ItemStack card = heldKeycards.remove(0);
        rebuildHighestClearance();
        ItemEntity drop = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 0.5, m_20189_(), card);
        drop.m_32010_(20);
        m_9236_().m_7967_(drop);
    }

    // ============================================================
    // TARGETING
    // ============================================================

    public boolean isValidObsessionTarget(LivingEntity entity) {
        // Dead or removed entities and other SCP entities are excluded first; after that, only
        // players, villagers and illagers qualify.
        if (!entity.m_6084_() || entity.m_213877_()) return false;
        if (entity instanceof ISCPEntity) return false;
        // Creative, spectator and invulnerable players are ignored by the aura.
        if (entity instanceof Player p && (p.m_7500_() || p.m_5833_() || p.m_20147_())) return false;
        return entity instanceof Player
            || entity instanceof AbstractVillager
            || entity instanceof AbstractIllager;
    }

    // ============================================================
    // MERCHANT INTERFACE
    // ============================================================

    @Nullable
    @Override
    public Player m_7962_() { return tradingPlayer; }

    @Override
    public void m_7189_(@Nullable Player player) {
        tradingPlayer = player;
        // Only transition state if we're actually trading — don't clobber surgery/aggro
        // when something calls setTradingPlayer(null) defensively.
        if (player != null)
            changeState(State.TRADING);
        else if (getCurrentState() == State.TRADING)
            changeState(getObsession() >= THRESHOLD_AGGRO ? State.AGGRO : State.IDLE);
    }

    @Override
    public void m_45301_(Player player, Component displayName, int level) {
        // The screen's menu reads offers from this merchant. Sending the list, level and XP right
        // after opening lets the client show the level even before any trade.
        player.m_5893_(new SimpleMenuProvider(
            (id, inv, p) -> new MerchantMenu(id, inv, this),
            displayName));
        // Always send the current trade level so the XP bar renders even on first open.
        if (player instanceof ServerPlayer serverPlayer)
            serverPlayer.m_7662_(
                serverPlayer.f_36096_.f_38840_, m_6616_(),
                tradeLevel, traderXp, true, false);
    }

    @Override
    public MerchantOffers m_6616_() {
        // An empty list is treated like a missing one and rebuilt for the current level.
        if (merchantOffers == null || merchantOffers.isEmpty())
            merchantOffers = SCP049TradeHandler.buildOffersForLevel(tradeLevel);
        return merchantOffers;
    }

    /**
     * Replaces the list wholesale with whatever is passed in, without merging.
     */
    @Override
    public void m_6255_(MerchantOffers offers) { merchantOffers = offers; }

    @Override
    public void m_6996_(MerchantOffer offer) {
        offer.m_45374_(); // increment how many times this offer has been used
        // The use count rises on both sides, but sound, XP and level-ups happen only on the
        // server.
        if (m_9236_().m_5776_()) return;
        m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
            SoundEvents.f_11871_, SoundSource.NEUTRAL, 0.6f, 1.0f);
        // For example, 45 XP plus a 6-XP offer gives 51, which computeTradeLevel turns into level
        // 3 when the current level is 2, so the level-up branch runs.
        traderXp += offer.m_45379_();
        int newLevel = computeTradeLevel(traderXp);
        if (newLevel > tradeLevel) {
            // Level-up — add the new tier's offers, then a timer reset so the
            // "time to next reroll" starts from now, not from the previous timer state.
            tradeLevel        = newLevel;
            tradeRefreshTimer = 0;
            applyLevelUpOffers(newLevel);
        } else if (tradingPlayer instanceof ServerPlayer sp) {
            // Normal transaction — just send the XP update, no stock change
            sp.m_7662_(sp.f_36096_.f_38840_, m_6616_(),
                tradeLevel, traderXp, true, false);
        }
    }

    @Override public void m_7713_(ItemStack stack) {}

    @Override
    public int     m_7809_()    { return traderXp; }
    // The trade's result slot calls this after m_6996_ has already counted the offer's XP, so the
    // server keeps its own count, as the game's merchants do.
    @Override
    public void    m_6621_(int xp) { }
    /**
     * Returns true while the level is below MAX_TRADE_LEVEL, and false at level 5.
     */
    @Override
    public boolean m_7826_()    { return tradeLevel < MAX_TRADE_LEVEL; }
    @Override
    public SoundEvent m_7596_() { return SoundEvents.f_11871_; }
    /**
     * Returns true only on the client side.
     */
    @Override
    public boolean m_183595_()  { return this.m_9236_().m_5776_(); }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // For example, an IDLE mob at obsession 25 opens trading, while at 35, or in any busy
        // state, the click falls through to super.
        if (!m_9236_().m_5776_() && this.m_6084_()) {
            State state = getCurrentState();
            boolean canTrade = state != State.AGGRO && state != State.SURGERY
                            && state != State.RESTING && state != State.TRADING
                            && getObsession() <= THRESHOLD_NO_TRADE;
            if (canTrade) {
                m_7189_(player);
                // The trading player and the TRADING state are set before the screen opens, so
                // nobody else can open trading meanwhile.
                m_45301_(player, this.m_5446_(), 1);
                return InteractionResult.m_19078_(false);
            }
        }
        return super.m_6071_(player, hand);
    }

    // ============================================================
    // BEHAVIOR FLAGS
    // ============================================================

    @Override protected boolean despawnsInPeaceful() { return false; }
    @Override public boolean    isObserved()         { return false; }
    @Override public boolean    m_6094_()            { return false; }

    // ============================================================
    // SOUNDS
    // ============================================================

    @Override
    protected SoundEvent m_7515_() {
        return CSSounds.SCP_049_AMBIENT.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Footsteps are quiet at volume 0.35, with pitch 0.9 plus up to 0.2 times a random float.
        this.m_5496_(CSSounds.SCP_049_WALK.get(), 0.35f, 0.9f + this.m_217043_().m_188501_() * 0.2f);
    }

    // ============================================================
    // NBT
    // ============================================================

    @Override
    public void m_7380_(CompoundTag tag) {
        // State, stun, surgery and burst values are not written, so all of them reset on load.
        // Offers and keycards are written only when non-empty, and the bed only when one is bound.
        super.m_7380_(tag);
        tag.m_128350_("SCP049Obsession",        getObsession());
        tag.m_128379_("SCP049RestBlocked",       restBlocked);
        tag.m_128405_("SCP049TradeLevel",        tradeLevel);
        tag.m_128405_("SCP049TraderXP",          traderXp);
        tag.m_128405_("SCP049TradeRefreshTimer", tradeRefreshTimer);
        if (merchantOffers != null && !merchantOffers.isEmpty())
            tag.m_128365_("SCP049Offers", merchantOffers.m_45388_());
        if (!heldKeycards.isEmpty()) {
            ListTag list = new ListTag();
            for (ItemStack stack : heldKeycards)
                list.add(stack.m_41739_(new CompoundTag()));
            tag.m_128365_("SCP049Keycards", list);
        }
        BlockPos bed = getBoundBed();
        if (bed != null) {
            tag.m_128405_("SCP049BedX", bed.m_123341_());
            tag.m_128405_("SCP049BedY", bed.m_123342_());
            tag.m_128405_("SCP049BedZ", bed.m_123343_());
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("SCP049Obsession"))
            setObsession(tag.m_128457_("SCP049Obsession"));
        if (tag.m_128441_("SCP049RestBlocked"))
            restBlocked = tag.m_128471_("SCP049RestBlocked");
        if (tag.m_128441_("SCP049TradeLevel"))
            tradeLevel = Math.max(1, Math.min(MAX_TRADE_LEVEL, tag.m_128451_("SCP049TradeLevel")));
        if (tag.m_128441_("SCP049TraderXP"))
            traderXp = Math.max(0, tag.m_128451_("SCP049TraderXP"));
        if (tag.m_128441_("SCP049TradeRefreshTimer"))
            tradeRefreshTimer = Math.max(0, Math.min(TRADE_REFRESH_INTERVAL, tag.m_128451_("SCP049TradeRefreshTimer")));
        if (tag.m_128441_("SCP049Offers"))
            merchantOffers = new MerchantOffers(tag.m_128469_("SCP049Offers"));
        // Cleared before reading, so a tag without keycards leaves the mob holding none.
        heldKeycards.clear();
        // Only the first stored card is restored (9 = list tag, 10 = compound tag)
        if (tag.m_128425_("SCP049Keycards", 9)) {
            ListTag list = tag.m_128437_("SCP049Keycards", 10);
            for (int i = 0; i < Math.min(list.size(), MAX_HELD_KEYCARDS); i++) {
                ItemStack stack = ItemStack.m_41712_(list.m_128728_(i));
                // Empty stacks are skipped, and highestClearance is recomputed right after so it
                // matches whatever was restored.
                if (!stack.m_41619_()) heldKeycards.add(stack);
            }
        }
        rebuildHighestClearance();
        // Only the X key is checked; if Y or Z is missing, CompoundTag returns 0 for it.
        if (tag.m_128441_("SCP049BedX"))
            setBoundBed(new BlockPos(
                tag.m_128451_("SCP049BedX"),
                tag.m_128451_("SCP049BedY"),
                tag.m_128451_("SCP049BedZ")));
        // Always restarts in IDLE; if the loaded obsession is 40 or more, the next server tick
        // moves the mob to AGGRO.
        this.transitionTo(State.IDLE);
    }

    // ============================================================
    // GECKOLIB
    // ============================================================

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // The move controller blends loops over 6 ticks using animationPredicate, while the action
        // controller has no blending and plays only triggered one-shots.
        registrar.add(new AnimationController<>(this, "moveController",  6, this::animationPredicate));
        AnimationController<SCP049Entity> actionController =
            new AnimationController<>(this, "actionController", 0, state -> {
                // The controller keeps running while a triggered animation is set and stops
                // otherwise, so it stays idle until triggerAnim is called.
                if (state.getController().getCurrentAnimation() != null) return PlayState.CONTINUE;
                return PlayState.STOP;
            });
        actionController.triggerableAnim("surgery", ANIM_SURGERY_ACTION);
        actionController.triggerableAnim("damage",  ANIM_DAMAGE_ACTION);
        registrar.add(actionController);
    }

    @Override
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> animState) {
        // SURGERY shows the idle loop and RESTING the resting loop, both regardless of movement.
        State state = getCurrentState();
        if (state == State.SURGERY) { animState.getController().setAnimation(ANIM_IDLE); return PlayState.CONTINUE; }
        if (state == State.RESTING) { animState.getController().setAnimation(ANIM_RESTING); return PlayState.CONTINUE; }
        // The mob counts as moving if the animation state says so, if its squared horizontal speed
        // is above 1e-6, or if the navigation check returns true.
        boolean moving = animState.isMoving() || this.m_20184_().m_165925_() > 1e-6 || this.m_21573_().m_26572_();
        RawAnimation anim = switch (state) {
            case AGGRO -> moving ? ANIM_AGGRO_MOVE : ANIM_AGGRO_IDLE;
            default    -> moving ? ANIM_WALK       : ANIM_IDLE;
        };
        animState.getController().setAnimation(anim);
        return PlayState.CONTINUE;
    }

    // ============================================================
    // STATE ENUM
    // ============================================================

    public enum State implements SCPState {
        /**
         * Constant order matters: ordinals are the synced STATE_ID values, and reordering changes
         * which state each id means.
         */
        IDLE, AGGRO, SURGERY, RESTING, TRADING
    }
}
