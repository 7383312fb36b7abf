package net.soldanor.csscp.Entity.Mobs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;
import net.soldanor.csfoundation.API.Interfaces.IHazmatProtectable;
import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csfoundation.Registry.LibParticles;
import net.soldanor.csscp.Client.Sounds.SCP096AmbientSound;
import net.soldanor.csscp.Client.Sounds.SCP096ChaseSound;
import net.soldanor.csscp.Client.Sounds.SCP096HuntingSound;
import net.soldanor.csscp.Client.Sounds.SCP096PanicSound;
import net.soldanor.csscp.Entity.BaseSCPEntity;
import net.soldanor.csscp.Entity.Goals.SCP096ChaseGoal;
import net.soldanor.csscp.Entity.Goals.SCP096DanceGoal;
import net.soldanor.csscp.Entity.Goals.SCP096DocileGoal;
import net.soldanor.csscp.Entity.Goals.SCP096PanicGoal;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Entity.Navigation.SCP096PathNavigation;
import net.soldanor.csscp.Item.armoritems.base.ScrambleGogglesArmorItem;
import net.soldanor.csscp.Item.scps.PaperBagItem;
import net.soldanor.csscp.Registry.CSParticles;
import net.soldanor.csscp.Registry.CSSounds;
import net.soldanor.csscp.core.LivingEntityDataProvider;
import net.soldanor.csscp.network.Network;
import net.soldanor.csscp.network.packets.S2CScp096HuntPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * This is SCP-096 with three synced states: DOCILE, PANIC and CHASE. Server logic runs in
 * tickServer and visuals in tickClient. targetSet drives the state: it is empty in DOCILE and
 * non-empty in CHASE, and CHASE with an empty set falls back to DOCILE.
 */
public class SCP096Entity extends BaseSCPEntity implements ISCPEntity {

    /* Constants */
    private static final EntityDataAccessor<Integer> STATE_ID =
            SynchedEntityData.m_135353_(SCP096Entity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IS_BAGGED =
            SynchedEntityData.m_135353_(SCP096Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_SITTING =
            SynchedEntityData.m_135353_(SCP096Entity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> IS_DANCING =
            SynchedEntityData.m_135353_(SCP096Entity.class, EntityDataSerializers.f_135035_);



    private static final RawAnimation ANIM_IDLE = RawAnimation.begin().then("idle", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_WALK = RawAnimation.begin().then("walk", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_BAGGED_IDLE = RawAnimation.begin().then("baggedidle", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_BAGGED_WALK = RawAnimation.begin().then("baggedwalk", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_AGGRO_IDLE = RawAnimation.begin().then("aidle", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_AGGRO_WALK = RawAnimation.begin().then("aggro", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_SIT = RawAnimation.begin().then("sit", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_BAGGED_SIT = RawAnimation.begin().then("baggedsit", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_SWIM = RawAnimation.begin().then("swim", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_PANIC = RawAnimation.begin().then("panic", Animation.LoopType.PLAY_ONCE);
    private static final RawAnimation ANIM_DANCE = RawAnimation.begin().then("dance", Animation.LoopType.LOOP);
    private static final RawAnimation ANIM_BAGGED_DANCE = RawAnimation.begin().then("baggeddance", Animation.LoopType.LOOP);

    /**
     * 760 ticks at 20 ticks per second is 38 seconds of PANIC before finishPanic.
     */
    private static final int PANIC_DURATION_TICKS = 760;
    /**
     * A scan every 10 ticks is two scans per second.
     */
    private static final int FACE_SCAN_INTERVAL = 10;

    /** Radius (blocks) at which a player staring at the face becomes a target while standing */
    private static final double FACE_DETECTION_RANGE = 30.0;

    /** Much tighter detection range while sitting */
    private static final double SITTING_FACE_DETECTION_RANGE = 1.5;

    /** Eye height used while sitting. */
    private static final float SITTING_EYE_HEIGHT = 0.55F;
    /** Forward offset of the face from the body centre, along the look vector */
    private static final double FACE_FORWARD_OFFSET = 0.5;
    /**
     * Fraction of SCP-096's eye height at which the face is placed, just below eye level.
     */
    private static final double FACE_EYE_FRACTION = 0.9;

    /**
     * FOV cos-threshold: 0.5 = 60° half-angle (120° total cone).
     */
    private static final double FOV_COS_THRESHOLD = 0.5;

    /**
     * This is the movement-attribute base value while in CHASE; SPEED_DOCILE is used in DOCILE and
     * PANIC.
     */
    public static final double SPEED_CHASE = 0.55;

    private static final double SPEED_DOCILE = 0.18;

    /* Chunk-ticket maintenance interval (ticks) */
    private static final int CHUNK_UPDATE_INTERVAL = 40;
    /** Maximum number of simultaneous force-loaded chunk targets */
    private static final int MAX_CHUNK_TARGETS = 5;
    /** Force-load radius around each target (2 = 5×5 grid) */
    private static final int CHUNK_TARGET_RADIUS = 2;
    /** Force-load radius around SCP-096 itself (always keeps its own chunks hot) */
    private static final int CHUNK_SELF_RADIUS   = 1;

    /**
     * This is the forward push of the front black pixels. It lies past headHalfDepth (0.25), so
     * they sit in front of the shield cube.
     */
    private static final double HEAD_FORWARD_OFFSET = 0.62;

    /* State */
    private transient boolean sitting = false;
    /** Ordered set of target UUIDs (players and mobs) that have been aggroed. */
    private final LinkedHashSet<UUID>                   targetSet         = new LinkedHashSet<>();
    /**
     * These are players already played the sting during the current hunt. The set is cleared on
     * DOCILE and persisted with the entity.
     */
    private final Set<UUID>                             stungPlayers      = new HashSet<>();
    /**
     * This is a lookup cache only. A cleared or dead reference falls back to a full lookup in
     * resolveTarget, so it never decides membership; targetSet does.
     */
    private final Map<UUID, WeakReference<LivingEntity>> targetCache      = new HashMap<>();
    /**
     * This counts down once per server tick while in PANIC. It is persisted so a reload resumes
     * the remaining spasm.
     */
    private int     panicTimer           = 0;
    private int     faceDetectionTimer   = 0;
    private int     chunkUpdateTimer     = 0;
    private int     footParticleTimer    = 0;
    private boolean bagRemovedAtEndOfPanic = false;
    /**
     * This is a count-1 copy of the bag applied in m_6071_. It is dropped by dropBag on unbagging
     * and discarded without a drop on entering PANIC.
     */
    @Nullable private ItemStack heldBagStack   = null;

    /**
     * These are set by initiateTransferToDimension and consumed on the next server tick by
     * executeDimensionTransfer.
     */
    @Nullable private ResourceKey<Level> pendingDimensionKey       = null;
    @Nullable private BlockPos           pendingDimensionTargetPos = null;

    /* NOTE: These are typed Object (not client-only types) to satisfy the compiler on both sides.
       They may only be set and read on the client, inside @OnlyIn(Dist.CLIENT) methods. */
    @Nullable private Object ambientSoundHandle = null;
    @Nullable private Object panicSoundHandle   = null;
    @Nullable private Object chaseSoundHandle   = null;
    @Nullable private Object huntingSoundHandle = null;

    /* Constructor */

    public SCP096Entity(EntityType<? extends SCP096Entity> type, Level level) {
        super(type, level);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
    }

    public static AttributeSupplier setAttributes() {
        return createBaseAttributes()
                .m_22268_(Attributes.f_22276_, 5000.0)
                .m_22268_(Attributes.f_22279_, 0.18)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22281_, 80.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(ForgeMod.SWIM_SPEED.get(), 2.0)
                .m_22265_();
    }

    /**
     * Finds a safe landing position for teleport above/near the given target position.
     * Prefers a clear 2-tile air column with solid floor below.
     * Walks up to 32 blocks then outward in expanding rings up to radius 10.
     *
     * @param level     the server level to search in
     * @param targetPos the desired landing position (surface position above target)
     * @return a safe landing block position, or targetPos if nothing better found
     */
    public static BlockPos findSafeLanding(ServerLevel level, BlockPos targetPos) {
        // Start at the target column; walk up looking for a 2-block air gap over solid ground
        for (int dy = 0; dy <= 32; dy++) {
            // The column is tried from targetPos upward, 33 positions (dy 0..32): two non-solid
            // blocks over a solid one.
            BlockPos pos = targetPos.m_6630_(dy);
            if (!level.m_8055_(pos).m_280296_()
                    && !level.m_8055_(pos.m_7494_()).m_280296_()
                    && level.m_8055_(pos.m_7495_()).m_280296_()) {
                return pos;
            }
        }
        // Fallback: expanding rings around the target column
        for (int r = 1; r <= 10; r++) {
            // Each ring scans the whole (2r+1)² square at targetPos's Y only, so inner cells are
            // re-checked and no other heights are tried.
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos base = new BlockPos(
                            targetPos.m_123341_() + dx,
                            targetPos.m_123342_(),
                            targetPos.m_123343_() + dz);
                    if (!level.m_8055_(base).m_280296_()
                            && !level.m_8055_(base.m_7494_()).m_280296_()
                            && level.m_8055_(base.m_7495_()).m_280296_()) {
                        return base;
                    }
                }
            }
        }
        // If nothing matches, targetPos is returned unchanged, even if it is inside blocks.
        return targetPos;
    }

    /* Random point on the head cube surface, used for the holographic static shield particles */
    @OnlyIn(Dist.CLIENT)
    private static Vec3 randomHeadSurfacePoint(RandomSource rng, Vec3 center, Vec3 look, Vec3 right, Vec3 up,
            double hw, double hh, double hd) {
        // Only front, sides and top are chosen, each with a third of the samples. Back and bottom
        // never get particles.
        int face = rng.m_188503_(3);
        switch (face) {
            case 0 -> { // front face — L/R biased outward toward the edges
                // For example, lr = -0.5 maps to -(0.5 × 0.6 + 0.4) = -0.7 of hw. Front points
                // never fall in the inner 40% of the width, except at lr = 0 exactly.
                double lr = rng.m_188500_() * 2.0 - 1.0; // -1..1
                // Edge bias: magnitude mapped to 0.4..1.0 of the half-width
                double edgeLr = Math.signum(lr) * (Math.abs(lr) * 0.6 + 0.4) * hw;
                double ud = (rng.m_188500_() * 2.0 - 1.0) * hh;
                // The depth jitter of ±0.02 keeps the points on a thin shell rather than a flat
                // plane.
                double dep = (rng.m_188500_() - 0.5) * 0.04;
                return center.m_82549_(right.m_82490_(edgeLr)).m_82549_(up.m_82490_(ud)).m_82549_(look.m_82490_(hd + dep));
            }
            case 1 -> { // side faces (L/R)
                double sideSign = rng.m_188499_() ? 1.0 : -1.0;
                // Side and top points only cover the front half of the depth (0..hd).
                double fwd = rng.m_188500_() * hd;
                double ud = (rng.m_188500_() * 2.0 - 1.0) * hh;
                double dep = (rng.m_188500_() - 0.5) * 0.04;
                return center.m_82549_(right.m_82490_(sideSign * (hw + dep))).m_82549_(up.m_82490_(ud)).m_82549_(look.m_82490_(fwd));
            }
            default -> { // top face
                double lr = (rng.m_188500_() * 2.0 - 1.0) * hw;
                double fwd = rng.m_188500_() * hd;
                double dep = (rng.m_188500_() - 0.5) * 0.04;
                return center.m_82549_(right.m_82490_(lr)).m_82549_(up.m_82490_(hh + dep)).m_82549_(look.m_82490_(fwd));
            }
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // A freshly constructed entity starts DOCILE, unbagged, standing and not dancing.
        this.f_19804_.m_135372_(STATE_ID,   State.DOCILE.ordinal());
        this.f_19804_.m_135372_(IS_BAGGED,  false);
        this.f_19804_.m_135372_(IS_SITTING, false);
        this.f_19804_.m_135372_(IS_DANCING, false);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Naturally spawned entities are forced into DOCILE after the base spawn setup.
        SpawnGroupData data = super.m_6518_(levelAccessor, difficulty, spawnType, spawnData, dataTag);
        /* Ensure entity starts in DOCILE when naturally spawned */
        this.transitionTo(State.DOCILE);
        return data;
    }

    @Override
    protected void m_8099_() {
        /*
         * Goal priority map — lower number = higher priority:
         *   1  SCP096PanicGoal   — outranks everything while spasming
         *   2  SCP096ChaseGoal   — direct seek, overrides idle
         *   3  SCP096DanceGoal   — idle party mode
         *   4  SCP096DocileGoal  — lowest, handles passive state
         */
        this.f_21345_.m_25352_(1, new SCP096PanicGoal(this));
        this.f_21345_.m_25352_(2, new SCP096ChaseGoal(this));
        this.f_21345_.m_25352_(3, new SCP096DanceGoal(this));
        this.f_21345_.m_25352_(4, new SCP096DocileGoal(this));
    }

    /* Navigation */

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new SCP096PathNavigation(this, level);
    }

    /** Path malus per block path type. */
    @Override
    public float m_21439_(BlockPathTypes pathType) {
        // Water costs nothing and closed doors a small penalty, so paths go through water and
        // doors rather than around them. Lava is penalised by 8.
        return switch (pathType) {
            case WATER, WATER_BORDER -> 0.0F;
            case DOOR_WOOD_CLOSED, DOOR_IRON_CLOSED -> 2.0F;
            case DOOR_OPEN, WALKABLE -> 0.0F;
            case LAVA -> 8.0F;
            default -> super.m_21439_(pathType);
        };
    }

    /* Tick Dispatcher */

    @Override
    public void m_8119_() {
        // Regen runs before the super tick and only on the server; the client sees health through
        // normal sync.
        if (!this.m_9236_().m_5776_()) {
            syncBaseRegen();
        }

        super.m_8119_();

        if (this.m_9236_().m_5776_()) {
            tickClient();
        } else {
            tickServer();
        }
    }

    /* Client tick (visual effects / hologram shield) */

    @OnlyIn(Dist.CLIENT)
    private void tickClient() {
        /* Don't apply the hologram shield when the entity is bagged */
        if (isBagged()) return;

        // From here on this is client-only; the shield is drawn only for a local player wearing
        // powered scramble goggles.
        Minecraft mc = Minecraft.m_91087_();
        Player local = mc.f_91074_;
        if (local == null) return;

        ItemStack helmet = local.m_6844_(EquipmentSlot.HEAD);
        if (!(helmet.m_41720_() instanceof ScrambleGogglesArmorItem goggles)) return;
        if (!goggles.hasEnoughEnergy(helmet, 1)) return;

        boolean goggleActive = local.getCapability(LivingEntityDataProvider.getLivingData())
                .map(data -> data.getGogglesMode() != GogglesMode.NONE)
                .orElse(false);

        // The goggles also need a mode other than NONE; a powered helmet alone is not enough.
        if (goggleActive) {
            /* Only ticks that spawn particles need the head position */
            if (this.f_19797_ % 5 != 0 && this.f_19797_ % 10 != 0 && this.f_19797_ % 20 != 0) return;

            /* Use the rendered head bone position if available so particles and shield follow animation. */
            Vec3 pivotWorldPos = null;
            try {
                EntityRenderDispatcher dispatcher = mc.m_91290_();
                @SuppressWarnings({ "unchecked", "rawtypes" })
                EntityRenderer<? super SCP096Entity> er = (EntityRenderer) dispatcher.m_114382_(this);
                if (er instanceof GeoEntityRenderer<?> geoRenderer) {
                    @SuppressWarnings("unchecked")
                    GeoModel<SCP096Entity> geoModel = (GeoModel<SCP096Entity>) geoRenderer.getGeoModel();
                    Object boneOpt = geoModel.getBone("head").orElse(null);
                    if (boneOpt instanceof GeoBone headBone) {
                        // Tracking is switched on so the bone keeps a world-space matrix. Until it
                        // has one, the fixed fallback below is used.
                        headBone.setTrackingMatrices(true);
                        Matrix4f mat = headBone.getWorldSpaceMatrix();
                        if (mat != null) {
                            // Column 3 of the matrix (m30, m31, m32) holds the translation, which
                            // is the bone pivot in world space.
                            pivotWorldPos = new Vec3(mat.m30(), mat.m31(), mat.m32());
                        }
                    }
                }
            } catch (Exception ex) {
                throw new IllegalArgumentException(ex);
            }

            // With no matrix, the pivot is placed 2.53125 above the entity origin.
            if (pivotWorldPos == null) {
                /* fallback: use rough model-space offset from entity origin */
                pivotWorldPos = new Vec3(this.m_20185_(), this.m_20186_() + 2.53125, this.m_20189_());
            }

            Vec3 look = this.m_20154_();

            /* Build right and up from look so orientation follows entity yaw/pitch */
            double yawRad = Math.toRadians(this.m_146908_());
            // This is the horizontal vector perpendicular to the facing direction, built from yaw
            // only. up is the cross product of look and right, so it tilts with pitch.
            Vec3 right = new Vec3(Math.cos(yawRad), 0.0, Math.sin(yawRad));
            Vec3 up    = look.m_82537_(right).m_82541_();

            // These are offsets from the head pivot to the centre of the head cube, along up and
            // look.
            double pivotToCubeCenterUp      = 0.25;
            double pivotToCubeCenterForward = 0.1875;

            Vec3 headCenter = pivotWorldPos
                    .m_82549_(up.m_82490_(pivotToCubeCenterUp))
                    .m_82549_(look.m_82490_(pivotToCubeCenterForward));

            /* cube scale for holographic shield */
            double headHalfWidth  = 0.25;
            double headHalfHeight = 0.28125;
            double headHalfDepth  = 0.25;

            RandomSource rng = this.m_217043_();
            /* Every 5 ticks: static particles (main) - used to form the holographic shield */
            if (this.f_19797_ % 5 == 0) {
                // On ticks divisible by 20, all three bursts fire: 8 static, 3 shapes and 4–5
                // black.
                for (int i = 0; i < 8; i++) {
                    Vec3 p = randomHeadSurfacePoint(rng, headCenter, look, right, up, headHalfWidth, headHalfHeight, headHalfDepth);
                    this.m_9236_().m_7106_(CSParticles.SCRAMBLE_STATIC_PARTICLE.get(), p.f_82479_, p.f_82480_, p.f_82481_, 0.0, 0.0, 0.0);
                }
            }
            /* every 10 ticks: shapes (slow envelope) */
            if (this.f_19797_ % 10 == 0) {
                for (int i = 0; i < 3; i++) {
                    Vec3 p = randomHeadSurfacePoint(rng, headCenter, look, right, up, headHalfWidth, headHalfHeight, headHalfDepth);
                    this.m_9236_().m_7106_(CSParticles.SCRAMBLE_SHAPES_PARTICLE.get(), p.f_82479_, p.f_82480_, p.f_82481_, 0.0, 0.0, 0.0);
                }
            }
            /* every 20 ticks: black particles mostly in front of the face, with a few at the sides */
            if (this.f_19797_ % 20 == 0) {
                // nextInt(2) gives 0 or 1, so 4 or 5 pixels. Indices 0–2 go on the front, 3 on the
                // left side and 4 (if present) on the right.
                int count = 4 + rng.m_188503_(2);
                double verticalNudge = -0.12; // lower the spawn origin slightly so pixels hug the face more
                for (int i = 0; i < count; i++) {
                    // mostly front-face pixels (closest to player) — slight clustering toward center for sleeker look
                    if (i < 3) {
                        // slightly tighter clustering for front pixels (0.8) and a forward bias
                        double lr = (rng.m_188500_() * 2.0 - 1.0) * headHalfWidth * 0.8;
                        double ud = (rng.m_188500_() * 2.0 - 1.0) * headHalfHeight * 0.8 + verticalNudge;
                        double dep = (rng.m_188500_() - 0.5) * 0.06;
                        // nudge pixels closer to the player (slightly more forward)
                        this.m_9236_().m_7106_(CSParticles.SCRAMBLE_BLACK_PARTICLE.get(),
                                headCenter.f_82479_ + right.f_82479_ * lr + up.f_82479_ * ud + look.f_82479_ * (HEAD_FORWARD_OFFSET + dep),
                                headCenter.f_82480_ + right.f_82480_ * lr + up.f_82480_ * ud + look.f_82480_ * (HEAD_FORWARD_OFFSET + dep),
                                headCenter.f_82481_ + right.f_82481_ * lr + up.f_82481_ * ud + look.f_82481_ * (HEAD_FORWARD_OFFSET + dep),
                                0.0, 0.0, 0.0);
                    } else {
                        // occasional outliers from the sides — keep them tight to the head
                        double sideSign = (i % 2 == 0) ? 1.0 : -1.0;
                        // The side offset is 0.30 to 0.38 from the centre, just outside the 0.25
                        // half-width.
                        double sideOffset = headHalfWidth + 0.05 + rng.m_188500_() * 0.08; // much closer to face
                        double ud = (rng.m_188500_() * 2.0 - 1.0) * headHalfHeight * 0.8 + verticalNudge;
                        double fwd = rng.m_188500_() * (headHalfDepth * 0.5);
                        this.m_9236_().m_7106_(CSParticles.SCRAMBLE_BLACK_PARTICLE.get(),
                                headCenter.f_82479_ + right.f_82479_ * (sideSign * sideOffset) + up.f_82479_ * ud + look.f_82479_ * fwd,
                                headCenter.f_82480_ + right.f_82480_ * (sideSign * sideOffset) + up.f_82480_ * ud + look.f_82480_ * fwd,
                                headCenter.f_82481_ + right.f_82481_ * (sideSign * sideOffset) + up.f_82481_ * ud + look.f_82481_ * fwd,
                                0.0, 0.0, 0.0);
                    }
                }
            }
        }
    }

    /* Server tick (all AI + state logic) */

    private void syncBaseRegen() {
        float max = this.m_21233_();
        float hp  = this.m_21223_();
        // There is no regen when dead, at full health, or on ticks not divisible by 5.
        if (hp <= 0.0F || hp >= max || this.f_19797_ % 5 != 0) return;

        // The healing rate rises with the square of the missing fraction. At half health, missing
        // = 0.5 and boost = 0.02 × 0.25 = 0.005, so 0.01 of max is healed each run. Near zero
        // health it is 0.025 of max, and near full about 0.005.
        float missing  = 1.0F - hp / max;
        float baseRate = 0.005F;
        float boost    = 0.02F * missing * missing;
        this.m_5634_(max * (baseRate + boost));
    }

    private void tickServer() {
        // A null state is replaced by DOCILE, and the rest of the tick is skipped.
        if (this.getState() == null) {
            this.transitionTo(State.DOCILE);
            return;
        }

        /* One-shot cross-dimension hunt trigger */
        if (this.pendingDimensionKey != null) {
            // The transfer consumes the whole tick, and nothing else runs until the next one.
            executeDimensionTransfer();
            return;
        }

        /* In the End, keep SCP-096 out of the void */
        if (this.m_9236_().m_46472_() == Level.f_46430_) {
            tickEndVoidPrevention();
        }

        /* Dynamic chunk ticket maintenance */
        if (++chunkUpdateTimer >= CHUNK_UPDATE_INTERVAL) {
            // Tickets are rebuilt every 40 ticks (2 seconds), in addition to the rebuilds on
            // target add and remove.
            chunkUpdateTimer = 0;
            if (this.m_9236_() instanceof ServerLevel sl) {
                rebuildForcedChunks(sl);
            }
        }

        // While in PANIC this tick returns before tickFaceDetection and the chase particles. New
        // targets are then only added through direct aggroTrigger calls until the timer runs out.
        if (this.getCurrentState() == State.PANIC) {
            if (panicTimer > 0) panicTimer--;
            if (panicTimer <= 0) finishPanic();
            return;
        }

        // CHASE never persists with an empty target set.
        if (this.getCurrentState() == State.CHASE && targetSet.isEmpty()) {
            this.transitionTo(State.DOCILE);
            return;
        }

        /* Chase foot particles */
        if (this.getCurrentState() == State.CHASE) {
            tickChaseParticles();
        }

        tickFaceDetection();
    }

    /* Foot Particles (chase only) */

    private void tickChaseParticles() {
        if (this.m_20069_() || this.m_20077_()) return;

        if (!this.m_20096_()) return;
        if (this.m_20184_().m_165925_() < 0.01) return;

        if (this.m_9236_() instanceof ServerLevel sl) {
            // This only fires on every second tick that passes the checks above; the timer does
            // not advance otherwise.
            if (++footParticleTimer < 2) return;
            footParticleTimer = 0;
            double px = this.m_20185_() + (this.m_217043_().m_188500_() - 0.5) * 0.4;
            double py = this.m_20186_() + 0.05;
            double pz = this.m_20189_() + (this.m_217043_().m_188500_() - 0.5) * 0.4;

            /* Primary puff */
            sl.m_8767_(ParticleTypes.f_123777_,
                    px, py, pz, 1, 0.05, 0.02, 0.05, 0.003);
            /* Cloud support */
            sl.m_8767_(ParticleTypes.f_123755_,
                    px, py, pz, 1, 0.10, 0.0, 0.10, 0.001);
            /* Ground dust */
            sl.m_8767_(ParticleTypes.f_123796_,
                    this.m_20185_(), py, this.m_20189_(),
                    2, 0.3, 0.05, 0.3, 0.0);
        }
    }

    /**
     * Scans for players and mobs looking at SCP-096's face.
     * Called every 10 ticks to avoid excessive ray-casting.
     *
     * <p>Detection rules:</p>
     * <ul>
     *   <li>Player must be in the same dimension and within FACE_DETECTION_RANGE.</li>
     *   <li>SCP-096 must be within the player's forward 120° cone (cos &gt;= 0.5).</li>
     *   <li>There must be no solid block between the player's eye and SCP-096's face.</li>
     *   <li>GRANT IMMUNITY: players wearing any {@link IHazmatProtectable} piece that
     *       prevents {@link ProtectionType#VISUAL}.</li>
     * </ul>
     */
    private void tickFaceDetection() {
        // While bagged the scan timer does not advance, so the first scan after unbagging waits a
        // full interval.
        if (this.f_19804_.m_135370_(IS_BAGGED)) return;

        if (++faceDetectionTimer < FACE_SCAN_INTERVAL) return;
        faceDetectionTimer = 0;

        // Sitting shrinks player detection to 1.5 blocks, and mob detection is skipped entirely
        // below.
        double range = sitting ? SITTING_FACE_DETECTION_RANGE : FACE_DETECTION_RANGE;

        /* ── Player detection — can add new targets from DOCILE, PANIC, or CHASE ──── */
        Vec3 facePos = getFacePosition();

        // The query area is only a coarse filter; isPlayerObservingFace applies the spherical
        // range check from the face.
        var playerCandidates = this.m_9236_().m_6443_(
                Player.class,
                this.m_20191_().m_82400_(range),
                p -> true);

        for (Player player : playerCandidates) {
            // Already-tracked targets are skipped, so a known target repeating the stare has no
            // effect.
            if (targetSet.contains(player.m_20148_())) continue;
            if (!isPlayerObservingFace(player, facePos, range)) continue;
            aggroTrigger(player, true);
        }

        /* Living-entity detection — can add new targets from DOCILE, PANIC, or CHASE */
        /* Mobs only trigger when not sitting */
        if (sitting) return;

        // This always uses FACE_DETECTION_RANGE, because sitting has returned above. Mobs get no
        // separate distance check, so this query area alone bounds their range.
        var mobCandidates = this.m_9236_().m_6443_(
                LivingEntity.class,
                this.m_20191_().m_82400_(FACE_DETECTION_RANGE),
                e -> !(e instanceof Player) && !(e instanceof ISCPEntity) && e != this);

        for (LivingEntity mob : mobCandidates) {
            if (targetSet.contains(mob.m_20148_())) continue;

            // Both cones apply to mobs as for players: the mob looks within 60° of the face, and
            // SCP-096 faces the mob within 90°.
            Vec3 toFace = facePos.m_82546_(mob.m_146892_()).m_82541_();
            if (mob.m_20154_().m_82526_(toFace) < FOV_COS_THRESHOLD) continue;
            Vec3 toMob = mob.m_146892_().m_82546_(facePos).m_82541_();
            if (this.m_20154_().m_82526_(toMob) < 0.0) continue;

            BlockHitResult mobBlockHit = this.m_9236_().m_45547_(new ClipContext(
                    mob.m_146892_(), facePos,
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE,
                    mob));
            // Any block collider between the mob's eyes and the face blocks the trigger; fluids
            // never do.
            if (mobBlockHit.m_6662_() == HitResult.Type.BLOCK) continue;

            aggroTrigger(mob, false);
        }
    }

    /**
     * Computes the world-space face position of SCP-096 using its current standing/sitting
     * pose so it is accurate whether the entity is sitting or standing and whether it sits on
     * an elevated block.
     */
    private Vec3 getFacePosition() {
        // The face sits at 0.9 of eye height plus 0.5 blocks forward. Standing with 2.6 that is
        // 2.34 above the feet; sitting it is 0.55 × 0.9 = 0.495.
        float eyeH = sitting ? SITTING_EYE_HEIGHT : this.m_20192_();
        return new Vec3(this.m_20185_(), this.m_20186_() + eyeH * FACE_EYE_FRACTION, this.m_20189_())
                .m_82549_(this.m_20154_().m_82490_(FACE_FORWARD_OFFSET));
    }

    /**
     * Returns true if {@code player} is within {@code maxRange} blocks, has SCP-096 in their
     * forward cone, has line-of-sight to SCP-096's face, and is not immune due to hazmat gear.
     *
     * @param player   the player to test
     * @param facePos  pre-computed face world position (reused across multiple calls)
     * @param maxRange maximum detection radius
     */
    private boolean isPlayerObservingFace(Player player, Vec3 facePos, double maxRange) {
        // Dead, removed, creative, spectator and invulnerable players, and players in another level,
        // never trigger.
        if (!player.m_6084_() || player.m_213877_()) return false;
        if (player.m_7500_() || player.m_5833_() || player.m_20147_()) return false;
        if (player.m_9236_() != this.m_9236_()) return false;

        /* ── Distance check ───────────────────────────────────────────────────── */
        if (player.m_20275_(facePos.f_82479_, facePos.f_82480_, facePos.f_82481_)
                > maxRange * maxRange) return false;

        /* ── Anti-stare cone check ────────────────────────────────────────────── */
        Vec3 toPlayer = player.m_146892_().m_82546_(facePos).m_82541_();
        // SCP-096 must face the player within 90° (dot ≥ 0); a player behind it can stare without
        // effect.
        if (this.m_20154_().m_82526_(toPlayer) < 0.0) return false;
        Vec3 toFace = facePos.m_82546_(player.m_146892_()).m_82541_();
        // The player's look must be within 60° of the face (cos ≥ 0.5), so the face need not be
        // centred on screen.
        if (player.m_20154_().m_82526_(toFace) < FOV_COS_THRESHOLD) return false;

        /* ── Line-of-sight check ──────────────────────────────────────────────── */
        BlockHitResult blockHit = this.m_9236_().m_45547_(new ClipContext(
                player.m_146892_(), facePos,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player));
        // Any collider block on the eye-to-face ray blocks the trigger, but fluids do not.
        if (blockHit.m_6662_() == HitResult.Type.BLOCK) return false;

        /* ── GRANT IMMUNITY: hazmat facial protection ─────────────────────────── */
        if (isShielded(player)) return false;

        return true;
    }

    /**
     * Active-gear gate: returns {@code true} if the player is wearing a piece of
     * {@link IHazmatProtectable} gear that currently prevents VISUAL input.
     * Energy items must have enough energy; on scramble goggles the player must also
     * have their goggles mode active; on other gear simply wearing it is sufficient.
     */
    private boolean isShielded(Player player) {
        // One qualifying piece in any slot grants immunity. Energy items need at least 1 energy,
        // and the scramble goggles also need a mode other than NONE.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = player.m_6844_(slot);
            if (stack.m_41619_()) continue;
            if (!(stack.m_41720_() instanceof IHazmatProtectable prot)) continue;
            if (!prot.prevents(ProtectionType.VISUAL)) continue;
            if (stack.m_41720_() instanceof IEnergyItem ei && !ei.hasEnoughEnergy(stack, 1)) continue;
            if (stack.m_41720_() instanceof ScrambleGogglesArmorItem) {
                boolean gogglesActive = player.getCapability(LivingEntityDataProvider.getLivingData())
                        .map(data -> data.getGogglesMode() != GogglesMode.NONE)
                        .orElse(false);
                if (!gogglesActive) continue;
            }
            return true;
        }
        return false;
    }

    /**
     * First-time target registration: adds {@code source} to the target set and
     * triggers the transition from DOCILE to PANIC (or, in CHASE, just extends the set).
     *
     * @param source          the entity that looked at SCP-096's face
     * @param shouldPlaySting {@code true} when a player looked; {@code false} when a mob did
     */
    public void aggroTrigger(LivingEntity source, boolean shouldPlaySting) {
        /* Guard: missing, dead or removed */
        if (source == null || !source.m_6084_() || source.m_213877_()) return;
        /* Guard: creative/spectator/invulnerable players */
        if (source instanceof Player p && (p.m_7500_() || p.m_5833_() || p.m_20147_())) return;

        // The add runs first so that a duplicate returns before the chunk rebuild, the sting and
        // the state change. Each target triggers these once.
        boolean isNewTarget = targetSet.add(source.m_20148_());
        if (!isNewTarget) return;

        // The weak reference keeps a lookup shortcut without holding the entity alive.
        targetCache.put(source.m_20148_(), new WeakReference<>(source));

        // The chunk rebuild runs immediately so a new target's area gets tickets without waiting
        // for the 40-tick cycle.
        if (this.m_9236_() instanceof ServerLevel sl) {
            rebuildForcedChunks(sl);
        }

        /* Sting sound — play only for the first time each player is aggroed. */
        if (shouldPlaySting && stungPlayers.add(source.m_20148_())) {
            // stungPlayers survives CHASE and PANIC and is only cleared on DOCILE. A player
            // looking again during the same hunt gets no second sting.
            if (source instanceof ServerPlayer sp) {
                sp.m_6330_(CSSounds.SCP_096_STING.get(), SoundSource.HOSTILE, 1.2F, 1.0F);
            } else {
                this.m_9236_().m_6263_(
                        null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        CSSounds.SCP_096_STING.get(), SoundSource.HOSTILE, 1.2F, 1.0F);
            }
        }

        // A target added during PANIC gets no hunt packet here. It is covered when finishPanic
        // enters CHASE and onStateEnter sends the packet to every target. A player added during
        // CHASE missed that broadcast, so it is sent now.
        if (getCurrentState() == State.DOCILE) {
            transitionTo(State.PANIC);
        } else if (getCurrentState() == State.CHASE && source instanceof ServerPlayer sp) {
            Network.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                    new S2CScp096HuntPacket(this.m_19879_(), this.m_20148_(), true));
        }
    }

    /**
     * Handles the death of an entity. If {@code killed} was one of our targets, we
     * remove it; when the set becomes empty we revert to DOCILE.
     *
     * @param killed the entity that just died
     */
    public void onTargetKilled(LivingEntity killed) {
        /* Spawn a dense, gory cloud of blood particles at the killed entity */
        if (this.m_9236_() instanceof ServerLevel sl) {
            // The blood burst is server-spawned, so every watching client sees it.
            sl.m_8767_(
                    LibParticles.BLOOD_PARTICLE.get(),
                    killed.m_20185_(),
                    killed.m_20227_(0.5),   /* mid-body, not feet */
                    killed.m_20189_(),
                    64,                     /* heavy burst */
                    0.55, 0.7, 0.55,        /* wide spread: explosive gibs */
                    0.14);                  /* fast outward velocity */

            /* Stop the hunting sound on the dead player's client */
            if (killed instanceof ServerPlayer sp) {
                Network.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                        new S2CScp096HuntPacket(this.m_19879_(), this.m_20148_(), false));
            }
        }

        /* Whoever it was — remove from target set */
        targetSet.remove(killed.m_20148_());
        targetCache.remove(killed.m_20148_());

        if (this.m_9236_() instanceof ServerLevel sl) {
            rebuildForcedChunks(sl);
        }

        // Removing the last target returns to DOCILE, which also releases target chunk tickets.
        if (targetSet.isEmpty()) {
            this.transitionTo(State.DOCILE);
        }
    }

    /* Helpers (public surface for Goals) */

    /**
     * Returns the nearest living entity from the target set, or {@code null} if the set is
     * empty.  Players are preferred over non-player entities: if any player is present,
     * only player targets are considered (returns the nearest one).  If no players are
     * targeted but mobs remain, the nearest mob is returned so SCP-096 keeps hunting them.
     * Any targets in other dimensions are skipped when the current-dimension lists have entries.
     */
    public LivingEntity nearestLivingTarget() {
        if (targetSet.isEmpty()) return null;
        if (!(this.m_9236_() instanceof ServerLevel sl)) return null;

        LivingEntity nearestPlayer   = null;
        double       nearestPlayerSq = Double.MAX_VALUE;
        LivingEntity nearestMob      = null;
        double       nearestMobSq    = Double.MAX_VALUE;
        LivingEntity cross           = null;

        // The loop iterates over a copy because entries are removed mid-loop. Removing from
        // targetSet directly while iterating it would throw ConcurrentModificationException.
        for (UUID uuid : new ArrayList<>(targetSet)) {
            LivingEntity lv = resolveTarget(uuid, sl);
            // Dead, removed or unresolvable targets are dropped here, and chunk tickets are
            // rebuilt after each removal. Invulnerable players stay targeted; invulnerability only
            // blocks a new aggroTrigger.
            if (lv == null || !lv.m_6084_() || lv.m_213877_()) {
                targetSet.remove(uuid);
                targetCache.remove(uuid);
                rebuildForcedChunks(sl);
                continue;
            }
            /* Remove creative/spectator players */
            if (lv instanceof Player p && (p.m_7500_() || p.m_5833_())) {
                targetSet.remove(uuid);
                targetCache.remove(uuid);
                rebuildForcedChunks(sl);
                continue;
            }
            if (lv.m_9236_() != this.m_9236_()) {
                if (cross == null) cross = lv;
                continue;
            }
            if (lv instanceof Player) {
                double d = this.m_20280_(lv);
                if (d < nearestPlayerSq) { nearestPlayerSq = d; nearestPlayer = lv; }
            } else {
                double d = this.m_20280_(lv);
                if (d < nearestMobSq) { nearestMobSq = d; nearestMob = lv; }
            }
        }
        /* Prefer player targets; only fall back to mobs when no players remain */
        if (nearestPlayer != null) return nearestPlayer;
        if (nearestMob    != null) return nearestMob;
        // A target in another level is returned only when no same-level player or mob remains. It
        // is the first one met in insertion order, not the nearest.
        return cross;
    }

    /**
     * Resolves a UUID to a living entity.  Uses the weak-ref cache first
     * and a full cross-dimension scan as fallback.  Returns {@code null} if the entity
     * cannot be found.
     */
    private LivingEntity resolveTarget(UUID uuid, ServerLevel currentLevel) {
        /* Weak-ref cache: fast path */
        WeakReference<LivingEntity> ref = targetCache.get(uuid);
        // A dead or removed cached entity is evicted and looked up again below. Those lookups do
        // not check liveness; callers do.
        if (ref != null) {
            LivingEntity cached = ref.get();
            if (cached != null && cached.m_6084_() && !cached.m_213877_()) return cached;
            targetCache.remove(uuid);
        }

        /* Online players first, then the current dimension */
        ServerPlayer direct = currentLevel.m_7654_().m_6846_().m_11259_(uuid);
        // An online player is found by UUID in any level, before the current level's entity
        // lookup.
        if (direct != null) return direct;
        Entity byId = currentLevel.m_8791_(uuid);
        if (byId instanceof LivingEntity lv) return lv;

        /* Cross-dimension: scan all loaded levels */
        for (ServerLevel otherLevel : currentLevel.m_7654_().m_129785_()) {
            // The current level was already searched above.
            if (otherLevel == currentLevel) continue;
            Entity crossEntity = otherLevel.m_8791_(uuid);
            if (crossEntity instanceof LivingEntity lv) return lv;
        }
        return null;
    }

    /** Returns the set of tracked target UUIDs. Safe — callers may read but not mutate. */
    public Set<UUID> getTargetSet() {
        // This is a read-only view, not a copy, so callers see later changes to targetSet.
        return Collections.unmodifiableSet(targetSet);
    }

    /**
     * Transitions directly to the given state, bypassing PANIC-first logic.
     */
    public void initiateTransitionTo(State state) {
        // This only forwards to transitionTo, so entering PANIC or CHASE through it still runs
        // onStateEnter.
        transitionTo(state);
    }

    /**
     * Schedules a one-shot hunt transfer to {@code dimensionKey}.
     * Actual dimension change is performed by {@link #executeDimensionTransfer()} on the next server tick.
     *
     * @param dimensionKey the destination dimension key
     * @param targetPos    the trigger position (used as an anchor; SCP-096 lands 40–70 blocks away)
     */
    public void initiateTransferToDimension(ResourceKey<Level> dimensionKey, BlockPos targetPos) {
        // A request made while another is pending is ignored; the first one wins.
        if (pendingDimensionKey != null) return;
        pendingDimensionKey       = dimensionKey;
        pendingDimensionTargetPos = targetPos;
    }

    /** Sends a hunting-status packet to every targeted player who is online. */
    private void sendHuntPacketsToTargets(boolean hunting) {
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        int entityId = this.m_19879_();
        UUID thisUUID = this.m_20148_();
        // Players who are offline or not players (mobs) are skipped.
        for (UUID uuid : targetSet) {
            ServerPlayer sp = sl.m_7654_().m_6846_().m_11259_(uuid);
            if (sp != null) {
                Network.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                        new S2CScp096HuntPacket(entityId, thisUUID, hunting));
            }
        }
    }

    /**
     * This moves SCP-096 to the pending dimension, landing 40 to 70 blocks from the anchor in a
     * random direction.
     */
    private void executeDimensionTransfer() {
        if (!(this.m_9236_() instanceof ServerLevel currentLevel)) {
            pendingDimensionKey = null;
            pendingDimensionTargetPos = null;
            return;
        }
        ServerLevel destLevel = currentLevel.m_7654_().m_129880_(pendingDimensionKey);
        // Both pending fields are cleared before any early return. A missing or same destination
        // level therefore drops the request instead of retrying it every tick.
        pendingDimensionKey = null;

        BlockPos center = pendingDimensionTargetPos != null
                ? pendingDimensionTargetPos
                : this.m_20183_();
        pendingDimensionTargetPos = null;

        // The position anchor defaults to SCP-096's own block position when none was given.
        if (destLevel == null || destLevel == currentLevel) return;

        // Tickets in the old level are released before leaving, because rebuildForcedChunks only
        // runs on the level the entity is in.
        releaseAllChunks(currentLevel);

        double spawnAngle = this.m_217043_().m_188500_() * 2 * Math.PI;
        // The distance is in 40 ≤ d < 70. For example, angle 0 and d = 55.7 give an x offset of 55
        // and z of 0; the int cast truncates toward zero. Y is kept, and findSafeLanding adjusts
        // it.
        double spawnDist  = 40 + this.m_217043_().m_188500_() * 30;
        BlockPos rawDest  = center.m_7918_(
                (int)(Math.cos(spawnAngle) * spawnDist),
                0,
                (int)(Math.sin(spawnAngle) * spawnDist));
        /* Snap to a safe landing spot near the offset position */
        BlockPos safeSpawn = findSafeLanding(destLevel, rawDest);
        // +0.5 centres the entity on the landing block in x and z.
        final double finalX = safeSpawn.m_123341_() + 0.5;
        final double finalY = safeSpawn.m_123342_();
        final double finalZ = safeSpawn.m_123343_() + 0.5;

        this.changeDimension(destLevel, new ITeleporter() {
            @Override
            public Entity placeEntity(Entity entity, ServerLevel current, ServerLevel destination,
                                      float yaw, Function<Boolean, Entity> repositioner) {
                // The landing position is applied after the entity is repositioned into the
                // destination.
                Entity result = repositioner.apply(false);
                result.m_6021_(finalX, finalY, finalZ);
                return result;
            }
        });
    }

    /** Maintains own chunk tickets using CHUNK_SELF_RADIUS. */
    private void maintainSelfChunks(ServerLevel level) {
        // A block coordinate >> 4 is the chunk coordinate (16 blocks per chunk). The arithmetic
        // shift floors negatives, so -1 gives -1 and -17 gives -2.
        int cx = this.m_20183_().m_123341_() >> 4;
        int cz = this.m_20183_().m_123343_() >> 4;
        for (int rx = -CHUNK_SELF_RADIUS; rx <= CHUNK_SELF_RADIUS; rx++)
            for (int rz = -CHUNK_SELF_RADIUS; rz <= CHUNK_SELF_RADIUS; rz++)
                acquireChunk(level, cx + rx, cz + rz);
    }

    /**
     * Rebuilds the full set of force-loaded chunks based on current targets.
     * Releases all old tickets and acquires new ones.
     */
    private void rebuildForcedChunks(ServerLevel level) {
        // All old tickets are released first, so targets that left or died lose theirs. The self
        // area is then always re-acquired: 3×3 chunks, plus 5×5 per target.
        releaseAllChunks(level);
        maintainSelfChunks(level);

        int count = 0;
        for (UUID uuid : targetSet) {
            // count grows for every entry, including ones skipped below as unresolved or in
            // another level. So only the first MAX_CHUNK_TARGETS entries, in insertion order, can
            // get tickets, not the first five that resolve.
            if (count++ >= MAX_CHUNK_TARGETS) break;
            LivingEntity lv = resolveTarget(uuid, level);
            // resolveTarget only touches targetCache, so targetSet is not modified while this loop
            // iterates it. Targets in another level get no tickets in this level.
            if (lv == null || lv.m_9236_() != level) continue;
            int cx = lv.m_20183_().m_123341_() >> 4;
            int cz = lv.m_20183_().m_123343_() >> 4;
            for (int rx = -CHUNK_TARGET_RADIUS; rx <= CHUNK_TARGET_RADIUS; rx++)
                for (int rz = -CHUNK_TARGET_RADIUS; rz <= CHUNK_TARGET_RADIUS; rz++)
                    acquireChunk(level, cx + rx, cz + rz);
        }
    }

    /**
     * This is an external entry for the same full rebuild.
     */
    public void revalidateChunkTickets(ServerLevel level) {
        rebuildForcedChunks(level);
    }

    /**
     * Called only while SCP-096 is in the End dimension.
     * Keeps the entity from falling through the void:
     *  - below the minimum build height: teleports to the nearest target (at least minY + 5),
     *    or straight up to minY + 5 when there is none
     *  - within 15 blocks above it while falling with no floor close below: stops the descent
     */
    private void tickEndVoidPrevention() {
        double minY = this.m_9236_().m_141937_();
        double y = this.m_20186_();

        // Below the minimum height, SCP-096 is teleported to the nearest target's x/z at no lower
        // than minY + 5, or straight up to minY + 5 with no target. Its motion is zeroed.
        if (y < minY) {
            /* Below minimum build height — emergency snap back */
            LivingEntity target = nearestLivingTarget();
            double tx = target != null ? target.m_20185_() : this.m_20185_();
            double ty = target != null ? Math.max(target.m_20186_(), minY + 5.0) : minY + 5.0;
            double tz = target != null ? target.m_20189_() : this.m_20189_();
            this.m_6021_(tx, ty, tz);
            this.m_20256_(Vec3.f_82478_);
        } else if (y < minY + 15.0) {
            /* Gently push up if moving downward and no floor is near below */
            if (this.m_20184_().f_82480_ < 0.0) {
                boolean hasFloor = false;
                BlockPos floor = this.m_20183_().m_7495_();
                // The check covers six blocks, from the one under the feet down to five below it.
                for (int i = 0; i <= 5; i++) {
                    if (this.m_9236_().m_8055_(floor.m_6625_(i)).m_280296_()) { hasFloor = true; break; }
                }
                if (!hasFloor) {
                    /* No solid floor ahead — counteract the fall */
                    Vec3 vel = this.m_20184_();
                    // Raising the vertical speed to at least 0.10 turns a fall into a slow rise
                    // until a floor comes within reach.
                    this.m_20334_(vel.f_82479_, Math.max(vel.f_82480_, 0.10), vel.f_82481_);
                }
            }
        }
    }

    /**
     * Ends the panic phase, e.g. from the panic-timeout branch of
     * {@link #tickServer()}, so that exit always routes through the state machine.
     */
    public void finishPanic() {
        // PANIC ends in CHASE whenever any target remains, including ones added during the spasm.
        if (targetSet.isEmpty()) {
            /* No targets left — safe to go docile */
            transitionTo(State.DOCILE);
        } else {
            transitionTo(State.CHASE);
        }
    }

    /* Bag Logic */

    /**
     * Drops the stored paper bag as an item entity, keeping its NBT, and clears the stored stack.
     */
    private void dropBag() {
        // This does nothing without a stored bag. The drop is spawned one block above the feet
        // from a copy, and the field is cleared afterwards.
        if (this.heldBagStack == null || this.heldBagStack.m_41619_()) return;
        ItemEntity entity = new ItemEntity(this.m_9236_(),
                this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                this.heldBagStack.m_41777_());
        entity.m_32010_(20);
        this.m_9236_().m_7967_(entity);
        this.heldBagStack = null;
    }

    /* Called on every state switch; configures speed, sync data and hunt packets */
    @Override
    protected void onStateEnter(BaseSCPEntity.SCPState newState) {
        // States of other SCPs are ignored.
        if (!(newState instanceof State state)) return;

        /* Writing to dirty SynchedEntityData on the server auto-syncs to watching clients */
        this.f_19804_.m_135381_(STATE_ID, state.ordinal());

        switch (state) {
            case DOCILE -> {
                setSpeedAttribute(SPEED_DOCILE);
                /* Stop hunting music on all target clients when calming down */
                sendHuntPacketsToTargets(false);
                // This clear must come after sendHuntPacketsToTargets(false), which walks
                // targetSet. Clearing first would leave the targets' clients playing the hunting
                // music.
                targetSet.clear();
                targetCache.clear();
                stungPlayers.clear();
                if (this.m_9236_() instanceof ServerLevel sl) {
                    releaseAllChunks(sl);        /* zero active tickets */
                    maintainSelfChunks(sl);      /* keep only own-position ticket */
                }
            }
            case PANIC -> {
                // PANIC uses the docile speed, with navigation and the attack target cleared
                // below, so it stays in place for the spasm.
                setSpeedAttribute(SPEED_DOCILE);
                /* Force-stand then start spasm countdown */
                this.f_19804_.m_135381_(IS_SITTING, false);
                this.f_19804_.m_135381_(IS_DANCING, false);
                this.sitting = false;
                // The panic timer is reset to the full duration on every entry into PANIC.
                panicTimer = PANIC_DURATION_TICKS;
                /* Entering panic removes the bag without dropping it */
                if (this.f_19804_.m_135370_(IS_BAGGED)) {
                    this.f_19804_.m_135381_(IS_BAGGED, false);

                    // The stored bag is discarded without a drop here, unlike unbagging through
                    // m_6071_.
                    this.heldBagStack = null; // clear stored bag

                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                            SoundEvents.f_12639_, SoundSource.BLOCKS, 0.9F, 1.0F);
                }
                /* Stop any currently playing hunting music */
                sendHuntPacketsToTargets(false);
                /* Stop any in-progress navigation & clear the attack target */
                this.m_21573_().m_26573_();
                this.m_6710_(null);
            }
            case CHASE -> {
                // The hunt packets go to every current target, including ones added during PANIC.
                setSpeedAttribute(SPEED_CHASE);
                /* Leaving dance state — reset so stale state never persists into chase */
                this.f_19804_.m_135381_(IS_DANCING, false);
                /* Start hunting music on relevant clients */
                sendHuntPacketsToTargets(true);
            }
        }
    }

    @Override
    protected void onStateExit(BaseSCPEntity.SCPState oldState) {

    }

    @Override
    public void m_142687_(RemovalReason reason) {
        // Hunt packets go out before removal, because targetSet is still intact and the server
        // level is still reachable.
        if (!this.m_9236_().m_5776_()) {
            sendHuntPacketsToTargets(false);
        }
        super.m_142687_(reason);
    }

    private void setSpeedAttribute(double speed) {
        AttributeInstance attr = this.m_21204_().m_22146_(Attributes.f_22279_);
        if (attr != null) attr.m_22100_(speed);
    }

    public State getCurrentState() {
        int ordinal = this.f_19804_.m_135370_(STATE_ID);
        State[] vals = State.values();
        // An ordinal outside the enum range reads as DOCILE rather than throwing.
        return ordinal >= 0 && ordinal < vals.length ? vals[ordinal] : State.DOCILE;
    }

    public boolean isBagged() {
        return this.f_19804_.m_135370_(IS_BAGGED);
    }

    public boolean isSitting() {
        return this.sitting;
    }

    /**
     * The field and the synced flag are set together; the client mirrors the field in m_7350_.
     */
    public void setIsSitting(boolean value) {
        this.sitting = value;
        this.f_19804_.m_135381_(IS_SITTING, value);
    }

    /** True when SCP-096 is in "party mode" — playing a dance animation in DOCILE state. */
    public boolean isDancing() {
        return this.f_19804_.m_135370_(IS_DANCING);
    }

    /** Starts/stops the dance visual. */
    public void setIsDancing(boolean value) {
        this.f_19804_.m_135381_(IS_DANCING, value);
    }

    /* Bagging / Unbagging */

    /**
     * Right-click interaction in DOCILE state: a paper bag in hand is put over SCP-096's head,
     * which stops face detection while bagged.
     *
     * <p>Sneak-right-clicking a bagged SCP-096 removes the bag and drops it as an item.</p>
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        /* Server-side handling only */
        if (this.m_9236_().m_5776_()) return InteractionResult.PASS;

        /* Cannot bag or unbag while in panic or chase */
        if (this.getCurrentState() != State.DOCILE) return InteractionResult.PASS;

        /* UNBAG: if already bagged, drop the paper bag and restore entity */
        if (player.m_6144_() && this.f_19804_.m_135370_(IS_BAGGED)) {
            // The bag is dropped before the flag is cleared; dropBag only depends on heldBagStack.
            this.dropBag();
            this.f_19804_.m_135381_(IS_BAGGED, false);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_12639_, SoundSource.BLOCKS, 0.9F, 1.0F);
            return InteractionResult.m_19078_(false);
        }

        /* Verify player is holding a Paper Bag */
        ItemStack handItem = player.m_21120_(hand);
        if (handItem.m_41619_() || !(handItem.m_41720_() instanceof PaperBagItem) || this.f_19804_.m_135370_(IS_BAGGED)) {
            return InteractionResult.PASS;
        }

        /* Store the bag stack WITH all NBT properties */
        this.heldBagStack = handItem.m_255036_(1); // copy with count 1; the held stack is untouched

        /* Consume the paper bag from player inventory */
        if (!player.m_7500_()) {
            // Creative players keep their bag, while the entity still stores a copy.
            handItem.m_41774_(1);
        }

        /* Apply bagged state to entity */
        this.f_19804_.m_135381_(IS_BAGGED, true);

        return InteractionResult.m_19078_(false);
    }

    /**
     * Synced data listener. Mirrors the sitting flag and drives client audio when the state changes.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);

        // The sitting mirror updates on both sides, because eye height and dimensions read the
        // field.
        if (key.equals(IS_SITTING)) {
            this.sitting = this.f_19804_.m_135370_(IS_SITTING);
        }

        // Audio only reacts on the client.
        if (!this.m_9236_().m_5776_()) return;

        if (key.equals(STATE_ID)) {
            handleClientAudio();
        }
    }

    /**
     * Starts and stops the state-specific looping sounds for DOCILE, PANIC and CHASE.
     */
    @OnlyIn(Dist.CLIENT)
    private void handleClientAudio() {
        // Each state starts its own loop and stops the others. The hunting loop is stopped here on
        // DOCILE and PANIC but only started by packets.
        switch (this.getCurrentState()) {
            case DOCILE -> {
                startAmbientSound();
                stopPanicSound();
                stopChaseSound();
                stopHuntingSound();
            }
            case PANIC  -> {
                stopAmbientSound();
                startPanicSound();
                stopChaseSound();
                stopHuntingSound();
            }
            case CHASE  -> {
                stopAmbientSound();
                stopPanicSound();
                startChaseSound();
                /* huntingSoundHandle managed separately via packets */
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    private void startAmbientSound() {
        SCP096AmbientSound existing = (SCP096AmbientSound) this.ambientSoundHandle;
        // Starting again while the previous instance is still playing is a no-op, so repeated
        // state syncs do not stack sounds.
        if (existing != null && !existing.m_7801_()) return; /* already playing */
        SCP096AmbientSound snd = new SCP096AmbientSound(this);
        this.ambientSoundHandle = snd;
        Minecraft.m_91087_().m_91106_().m_120367_(snd);
    }

    @OnlyIn(Dist.CLIENT)
    private void stopAmbientSound() {
        SCP096AmbientSound existing = (SCP096AmbientSound) this.ambientSoundHandle;
        // A finished sound only clears the handle.
        if (existing == null || existing.m_7801_()) {
            this.ambientSoundHandle = null;
            return;
        }
        Minecraft.m_91087_().m_91106_().m_120399_(existing);
        this.ambientSoundHandle = null;
    }

    @OnlyIn(Dist.CLIENT)
    private void startPanicSound() {
        SCP096PanicSound existing = (SCP096PanicSound) this.panicSoundHandle;
        if (existing != null && !existing.m_7801_()) return; /* already playing */
        SCP096PanicSound snd = new SCP096PanicSound(this);
        this.panicSoundHandle = snd;
        Minecraft.m_91087_().m_91106_().m_120367_(snd);
    }

    @OnlyIn(Dist.CLIENT)
    private void stopPanicSound() {
        SCP096PanicSound existing = (SCP096PanicSound) this.panicSoundHandle;
        if (existing == null || existing.m_7801_()) {
            this.panicSoundHandle = null;
            return;
        }
        Minecraft.m_91087_().m_91106_().m_120399_(existing);
        this.panicSoundHandle = null;
    }

    @OnlyIn(Dist.CLIENT)
    private void startChaseSound() {
        SCP096ChaseSound existing = (SCP096ChaseSound) this.chaseSoundHandle;
        if (existing != null && !existing.m_7801_()) return; /* already playing */
        SCP096ChaseSound snd = new SCP096ChaseSound(this);
        this.chaseSoundHandle = snd;
        Minecraft.m_91087_().m_91106_().m_120367_(snd);
    }

    @OnlyIn(Dist.CLIENT)
    private void stopChaseSound() {
        SCP096ChaseSound existing = (SCP096ChaseSound) this.chaseSoundHandle;
        if (existing == null || existing.m_7801_()) {
            this.chaseSoundHandle = null;
            return;
        }
        Minecraft.m_91087_().m_91106_().m_120399_(existing);
        this.chaseSoundHandle = null;
    }

    @OnlyIn(Dist.CLIENT)
    public void stopHuntingSound() {
        SCP096HuntingSound existing = (SCP096HuntingSound) this.huntingSoundHandle;
        if (existing == null || existing.m_7801_()) {
            this.huntingSoundHandle = null;
            return;
        }
        Minecraft.m_91087_().m_91106_().m_120399_(existing);
        this.huntingSoundHandle = null;
    }

    /**
     * Stores the client-side hunting sound so it can be stopped later.
     */
    @OnlyIn(Dist.CLIENT)
    public void setHuntingSoundHandle(SCP096HuntingSound sound) {
        // The handle replaces any earlier one without stopping it.
        this.huntingSoundHandle = sound;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        State cur = getCurrentState();
        // Step sounds only play in DOCILE; PANIC and CHASE are silent here.
        if (cur == State.DOCILE) {
            this.m_9236_().m_6263_(
                    null,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_12047_,
                    SoundSource.HOSTILE,
                    0.35F,
                    0.9F + this.m_217043_().m_188501_() * 0.2F
            );
        }
    }

    /* ── Disable default hurt / death / ambient sounds ───────────────────── */

    @Nullable
    @Override
    protected SoundEvent m_7515_()                  { return null; }

    @Nullable
    @Override
    protected SoundEvent m_7975_(DamageSource s)    { return null; }

    @Nullable
    @Override
    protected SoundEvent m_5592_()                  { return null; }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        /* Persist state as its ordinal */
        tag.m_128405_("SCP096StateOrdinal", getCurrentState().ordinal());
        tag.m_128379_("SCP096IsBagged",  this.f_19804_.m_135370_(IS_BAGGED));
        tag.m_128379_("SCP096IsSitting", this.f_19804_.m_135370_(IS_SITTING));
        tag.m_128405_("SCP096PanicTimer", panicTimer);
        tag.m_128379_("SCP096BagRemovedFlag", bagRemovedAtEndOfPanic);

        /* Store heldBagStack NBT if present */
        if (this.heldBagStack != null && !this.heldBagStack.m_41619_()) {
            tag.m_128365_("SCP096BagStack", this.heldBagStack.m_41739_(new CompoundTag()));
        }

        /* Persist all tracked target UUIDs */
        ListTag targetList = new ListTag();
        // targetCache is not saved. After loading, resolveTarget rebuilds it from the
        // online-player and level lookups.
        for (UUID u : targetSet) {
            CompoundTag t = new CompoundTag();
            t.m_128362_("UUID", u);
            targetList.add(t);
        }
        tag.m_128365_("SCP096Targets", targetList);

        ListTag stungList = new ListTag();
        for (UUID u : stungPlayers) {
            CompoundTag t = new CompoundTag();
            t.m_128362_("UUID", u);
            stungList.add(t);
        }
        tag.m_128365_("SCP096StungPlayers", stungList);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        /* Restore state from int ordinal; default to DOCILE for unknown values */
        State[] vals = State.values();
        int ordinal = tag.m_128451_("SCP096StateOrdinal");
        // Order matters here. The state is set first because onStateEnter resets panicTimer to
        // PANIC_DURATION_TICKS and clears targetSet and stungPlayers on DOCILE. The saved values
        // are read after it, so the reset does not wipe them.
        this.transitionTo(ordinal >= 0 && ordinal < vals.length ? vals[ordinal] : State.DOCILE);
        this.f_19804_.m_135381_(IS_BAGGED,  tag.m_128471_("SCP096IsBagged"));
        boolean savedSitting = tag.m_128471_("SCP096IsSitting");
        this.f_19804_.m_135381_(IS_SITTING, savedSitting);
        this.sitting = savedSitting;
        // The saved timer overrides the full duration set by the PANIC entry above.
        panicTimer     = tag.m_128451_("SCP096PanicTimer");
        bagRemovedAtEndOfPanic = tag.m_128471_("SCP096BagRemovedFlag");
        /* Restore heldBagStack if stored */
        this.heldBagStack = tag.m_128441_("SCP096BagStack")
                ? ItemStack.m_41712_(tag.m_128469_("SCP096BagStack"))
                : null;

        /* Restore tracked target UUIDs */
        targetSet.clear();
        // 9 is the NBT list tag id and 10 the compound tag id. A missing or differently typed
        // entry leaves the set empty.
        if (tag.m_128425_("SCP096Targets", 9)) {
            ListTag targetList = tag.m_128437_("SCP096Targets", 10);
            for (int i = 0; i < targetList.size(); i++) {
                targetSet.add(targetList.m_128728_(i).m_128342_("UUID"));
            }
        }
        if (getCurrentState() == State.CHASE) sendHuntPacketsToTargets(true);

        stungPlayers.clear();
        if (tag.m_128425_("SCP096StungPlayers", 9)) {
            ListTag stungList = tag.m_128437_("SCP096StungPlayers", 10);
            for (int i = 0; i < stungList.size(); i++) {
                stungPlayers.add(stungList.m_128728_(i).m_128342_("UUID"));
            }
        }
    }

    /* Entity Metadata */
    /* Lower eye height while sitting */

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Eye height reads the mirrored field, so it changes on both sides once IS_SITTING syncs.
        return this.sitting ? SITTING_EYE_HEIGHT : 2.6F;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        /* Smaller hit-box while sitting */
        if (this.sitting) {
            return EntityDimensions.m_20395_(0.9F, 1.2F);
        }
        return super.m_6972_(pose);
    }


    @Override
    public boolean m_6040_() {
        return true;
    }

    @Override
    public float getStepHeight() {
        // The step height is 1.5 blocks in CHASE, so SCP-096 walks up full blocks while hunting,
        // and 0.6 otherwise.
        return getCurrentState() == State.CHASE ? 1.5F : 0.6F;
    }

    @Override
    public int m_6056_() {
        return getCurrentState() == State.CHASE ? 20 : super.m_6056_();
    }

    @Override
    public boolean m_6094_() { return false; }


    @Override
    public boolean m_21532_() { return true; }

    /**
     * Returns true while SCP-096 has any target.
     */
    @Override
    public boolean isObserved() {
        // This is true for the whole hunt, PANIC and CHASE, and false only with an empty set.
        return !targetSet.isEmpty();
    }


    /* Despawn in Peaceful */
    @Override
    protected boolean despawnsInPeaceful() { return true; }

    /* GeckoLib – Animation controller registration & state predicate */

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        registrar.add(
                new AnimationController<>(this, "moveController", 6, this::animationPredicate)
        );
    }

    @Override
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> event) {
        // Priority is PANIC, then CHASE (swim beats walk), then in DOCILE: dance, sit, swim when
        // moving in water, and walk or idle.
        State state = getCurrentState();
        boolean bagged    = isBagged();
        boolean sit       = isSitting();
        boolean wet       = m_20069_();
        // Horizontal motion above 1.0e-6 counts as moving even when the event says otherwise.
        boolean moving    = event.isMoving() || m_20184_().m_165925_() > 1.0e-6;

        if (state == State.PANIC) {
            /* ── PANIC override ─────────────────────────────────── */
            event.getController().setAnimation(ANIM_PANIC);
            return PlayState.CONTINUE;
        }

        if (state == State.CHASE) {
            /* Aggro / swim override — submerged check before moving check */
            if (wet) {
                event.getController().setAnimation(ANIM_SWIM);
            } else {
                event.getController().setAnimation(moving ? ANIM_AGGRO_WALK : ANIM_AGGRO_IDLE);
            }
            return PlayState.CONTINUE;
        }

        /* ── DOCILE state ───────────────────────────────────── */
        /* Dance (synced) takes priority over sitting, swimming and walking */
        if (isDancing()) {
            event.getController().setAnimation(bagged ? ANIM_BAGGED_DANCE : ANIM_DANCE);
            return PlayState.CONTINUE;
        }

        /* Sitting pose, bagged or not */
        if (sit) {
            event.getController().setAnimation(bagged ? ANIM_BAGGED_SIT : ANIM_SIT);
            return PlayState.CONTINUE;
        }

        /* Swimming while moving in water */
        if (wet && moving) {
            event.getController().setAnimation(ANIM_SWIM);
            return PlayState.CONTINUE;
        }

        /* fallback: bagged idle / walk or normal idle / walk */
        event.getController().setAnimation(bagged
                ? (moving ? ANIM_BAGGED_WALK : ANIM_BAGGED_IDLE)
                : (moving ? ANIM_WALK        : ANIM_IDLE));

        return PlayState.CONTINUE;
    }

    /**
     * Ordinals are synced through STATE_ID and saved as SCP096StateOrdinal. Reordering or
     * inserting constants changes the meaning of existing saves and of synced values; append only.
     */
    public enum State implements BaseSCPEntity.SCPState {
        DOCILE,
        PANIC,
        CHASE
    }

}
