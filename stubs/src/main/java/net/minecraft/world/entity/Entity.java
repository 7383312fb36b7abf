// Stand-in for Minecraft's Entity: position, motion, box, rotation, synced data, NBT, removal, capabilities.
package net.minecraft.world.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fluids.FluidType;

/**
 * Keeps an entity's position, motion, box, rotation, pose, fire and flags in plain fields, with a
 * simplified move that checks full-block overlap in small steps, a short base tick, NBT save and
 * load, and Forge capability lookup over the providers gathered from AttachCapabilitiesEvent in
 * the constructor. Unlike the game, invisibility and sneaking are plain fields rather than flags
 * in the synced data.
 */
public abstract class Entity implements ICapabilityProvider {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID f_19820_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;

    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    public float f_19859_, f_19860_;
    public double f_19854_, f_19855_, f_19856_;
    private AABB bb;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private Pose pose = Pose.STANDING;

    public int f_19797_;
    public int f_19802_;
    public boolean f_19862_;
    public boolean f_19863_;
    public boolean f_19812_;
    public boolean f_19794_;
    public float f_19789_;
    private boolean onGround;
    private float walkDist;
    private float nextStep = 1.0F;
    private boolean noGravity;
    private boolean invisible;
    private boolean invulnerable;
    private boolean shiftKeyDown;
    private int remainingFireTicks;
    @Nullable private Component customName;
    @Nullable private Entity.RemovalReason removalReason;
    private CompoundTag persistentData;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private boolean capsValid = true;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19820_ = UUID.randomUUID();
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0.0D, 0.0D, 0.0D);
        this.eyeHeight = this.m_6431_(Pose.STANDING, this.dimensions);
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities.putAll(event.getCapabilities());
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    /**
     * Empty here; in the game, a change to the synced pose makes the entity refresh its
     * dimensions.
     */
    public void m_7350_(EntityDataAccessor<?> key) {}

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    public void m_284535_(Level level) { this.level = level; }

    @Nullable
    public MinecraftServer m_20194_() { return level.m_7654_(); }

    public int m_19879_() { return id; }

    public UUID m_20148_() { return f_19820_; }

    /** setId: the client's copy of an entity takes the id the server gave it */
    public void m_20234_(int id) { this.id = id; }

    /** getEntityData */
    public SynchedEntityData m_20088_() { return f_19804_; }

    public void m_20084_(UUID uuid) { this.f_19820_ = uuid; }

    public RandomSource m_217043_() { return f_19796_; }

    public DamageSources m_269291_() { return level.m_269111_(); }

    // ---- position ----
    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double m_20227_(double scale) { return y + m_20206_() * scale; }

    public double m_20188_() { return y + eyeHeight; }

    public float m_20192_() { return eyeHeight; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }

    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

    public int m_146903_() { return (int) Math.floor(x); }

    public int m_146904_() { return (int) Math.floor(y); }

    public int m_146907_() { return (int) Math.floor(z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = dimensions.m_20393_(x, y, z);
    }

    public void m_6027_(double x, double y, double z) {
        m_6034_(x, y, z);
        m_146867_();
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
        m_146867_();
    }

    public void m_6021_(double x, double y, double z) { m_6027_(x, y, z); }

    public void m_146867_() {
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    public void m_20359_(Entity other) {
        m_7678_(other.x, other.y, other.z, other.yRot, other.xRot);
    }

    // ---- motion ----
    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }

    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
        f_19812_ = true;
    }

    public void m_19920_(float speed, Vec3 input) {
        double len = input.m_82556_();
        if (len < 1.0E-7D) return;
        Vec3 in = (len > 1.0D ? input.m_82541_() : input).m_82490_(speed);
        double sin = Math.sin(yRot * Math.PI / 180.0D);
        double cos = Math.cos(yRot * Math.PI / 180.0D);
        m_20256_(deltaMovement.m_82520_(in.f_82479_ * cos - in.f_82481_ * sin, in.f_82480_, in.f_82481_ * cos + in.f_82479_ * sin));
    }

    /** Moves by the given offset; blocks that block motion stop each axis (collision is box overlap). */
    public void m_6478_(MoverType type, Vec3 move) {
        // Unlike the game, the mover type is ignored, each block that blocks motion counts as a
        // full cube, the step height is not consulted, so there is no stepping up ledges, and an
        // entity already inside a solid block moves freely.
        if (f_19794_ || collides(bb)) {
            m_6034_(x + move.f_82479_, y + move.f_82480_, z + move.f_82481_);
            f_19862_ = f_19863_ = false;
            onGround = false;
            return;
        }
        double dy = clipAxis(move.f_82480_, 1);
        double dx = clipAxis(move.f_82479_, 0);
        double dz = clipAxis(move.f_82481_, 2);
        f_19862_ = dx != move.f_82479_ || dz != move.f_82481_;
        f_19863_ = dy != move.f_82480_;
        onGround = f_19863_ && move.f_82480_ < 0.0D;
        if (f_19862_ || f_19863_) {
            m_20334_(dx != move.f_82479_ ? 0.0D : deltaMovement.f_82479_,
                    dy != move.f_82480_ ? 0.0D : deltaMovement.f_82480_,
                    dz != move.f_82481_ ? 0.0D : deltaMovement.f_82481_);
        }
        if (!level.m_5776_()) stepSound(Math.sqrt(dx * dx + dz * dz));
        BlockPos on = BlockPos.m_274561_(x, y - 0.2D, z);
        BlockState onState = level.m_8055_(on);
        if (move.f_82480_ > 0.0D || !onGround) f_19789_ = move.f_82480_ < 0.0D ? f_19789_ - (float) move.f_82480_ : 0.0F;
        else {
            // checkFallDamage: landing hands the fall to the block below (fallOn), then the fall is forgotten
            if (f_19789_ > 0.0F) onState.m_60734_().m_142072_(level, onState, on, this, f_19789_);
            f_19789_ = 0.0F;
        }
        if (onGround) onState.m_60734_().m_141947_(level, on, onState, this);
        checkInsideBlocks();
    }

    /** The blocks the box is inside of react to the entity (entityInside), as after each move in the game. */
    protected void checkInsideBlocks() {
        BlockPos from = BlockPos.m_274561_(bb.f_82288_ + 1.0E-7D, bb.f_82289_ + 1.0E-7D, bb.f_82290_ + 1.0E-7D);
        BlockPos to = BlockPos.m_274561_(bb.f_82291_ - 1.0E-7D, bb.f_82292_ - 1.0E-7D, bb.f_82293_ - 1.0E-7D);
        for (int bx = from.m_123341_(); bx <= to.m_123341_(); bx++)
            for (int by = from.m_123342_(); by <= to.m_123342_(); by++)
                for (int bz = from.m_123343_(); bz <= to.m_123343_(); bz++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    level.m_8055_(pos).m_60682_(level, pos, this);
                }
    }

    /** Moves along one axis in steps of at most a quarter block, stopping where the box would overlap a solid block. */
    private double clipAxis(double d, int axis) {
        if (d == 0.0D) return 0.0D;
        double done = 0.0D;
        int steps = (int) Math.ceil(Math.abs(d) / 0.25D);
        double step = d / steps;
        for (int i = 0; i < steps; i++) {
            double next = done + step;
            if (collides(bb.m_82386_(axis == 0 ? step : 0, axis == 1 ? step : 0, axis == 2 ? step : 0))) {
                double fine = step / 8.0D;
                for (int j = 0; j < 8 && !collides(bb.m_82386_(axis == 0 ? fine : 0, axis == 1 ? fine : 0, axis == 2 ? fine : 0)); j++) {
                    m_6034_(x + (axis == 0 ? fine : 0), y + (axis == 1 ? fine : 0), z + (axis == 2 ? fine : 0));
                    done += fine;
                }
                return done;
            }
            m_6034_(x + (axis == 0 ? step : 0), y + (axis == 1 ? step : 0), z + (axis == 2 ? step : 0));
            done = next;
        }
        return done;
    }

    private boolean collides(AABB box) {
        int x0 = (int) Math.floor(box.f_82288_), x1 = (int) Math.floor(box.f_82291_ - 1.0E-7D);
        int y0 = (int) Math.floor(box.f_82289_), y1 = (int) Math.floor(box.f_82292_ - 1.0E-7D);
        int z0 = (int) Math.floor(box.f_82290_), z1 = (int) Math.floor(box.f_82293_ - 1.0E-7D);
        for (int bx = x0; bx <= x1; bx++)
            for (int by = y0; by <= y1; by++)
                for (int bz = z0; bz <= z1; bz++)
                    if (level.m_8055_(new BlockPos(bx, by, bz)).m_280296_()) return true;
        return false;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {}

    private void stepSound(double horizontal) {
        walkDist += (float) horizontal * 0.6F;
        if (onGround && walkDist > nextStep) {
            nextStep = (int) walkDist + 1;
            BlockPos below = BlockPos.m_274561_(x, y - 0.2D, z);
            BlockState state = level.m_8055_(below);
            if (!state.m_60795_()) m_7355_(below, state);
        }
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }

    public boolean m_20096_() { return onGround; }

    public boolean m_20068_() { return noGravity; }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    // ---- box and size ----
    public AABB m_20191_() { return bb; }

    public float m_20205_() { return dimensions.f_20377_; }

    public float m_20206_() { return dimensions.f_20378_; }

    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) { return dimensions.f_20378_ * 0.85F; }

    public void m_6210_() {
        this.dimensions = m_6972_(pose);
        this.eyeHeight = m_6431_(pose, dimensions);
        this.bb = dimensions.m_20393_(x, y, z);
    }

    public final float m_20236_(Pose pose) { return m_6431_(pose, m_6972_(pose)); }

    public Pose m_20089_() { return pose; }

    public void m_20124_(Pose pose) {
        this.pose = pose;
        m_6210_();
    }

    public float getStepHeight() { return 0.6F; }

    // ---- rotation ----
    public float m_146908_() { return yRot; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public float m_146909_() { return xRot; }

    /**
     * The game's setter stores the pitch as given; this stub takes it modulo 360 and clamps it to
     * -90..90, so 120 becomes 90.
     */
    public void m_146926_(float xRot) { this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot % 360.0F)); }

    public float m_6080_() { return 0.0F; }

    public void m_5616_(float yHeadRot) {}

    public void m_5618_(float yBodyRot) {}

    public Vec3 m_20154_() { return m_20252_(1.0F); }

    /**
     * partialTick is ignored here; the game blends the old and current rotation when it is below
     * 1, so this stub always uses the current rotation.
     */
    public Vec3 m_20252_(float partialTick) {
        float pitch = xRot * ((float) Math.PI / 180.0F);
        float yaw = -yRot * ((float) Math.PI / 180.0F);
        double cosYaw = Math.cos(yaw), sinYaw = Math.sin(yaw);
        double cosPitch = Math.cos(pitch), sinPitch = Math.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public Direction m_6350_() { return Direction.m_122364_(yRot); }

    public HitResult m_19907_(double distance, float partialTick, boolean hitFluids) {
        Vec3 eye = m_146892_();
        Vec3 end = eye.m_82549_(m_20252_(partialTick).m_82490_(distance));
        return level.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE,
                hitFluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    // ---- distance ----
    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }

    public double m_20238_(Vec3 pos) { return m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    // ---- tick ----
    /** interact: a player's right-click on this entity; a plain entity does nothing. */
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    public void m_8119_() { m_6075_(); }

    /** Saves the old position, advances tickCount and fire; the level only calls tick(). */
    public void m_6075_() {
        // In the game, the level's per-entity tick advances tickCount and baseTick hurts entities
        // in lava; here baseTick counts the tick and lava does no harm.
        m_146867_();
        f_19797_++;
        if (f_19802_ > 0) f_19802_--;
        if (remainingFireTicks > 0) {
            if (m_5825_()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                if (remainingFireTicks % 20 == 0) m_6469_(m_269291_().m_269549_(), 1.0F);
                remainingFireTicks--;
            }
        }
        if (m_20069_()) m_20095_();
        if (y < level.m_141937_() - 64) m_6088_();
    }

    protected void m_6088_() { m_146870_(); }

    /** Called by the level before each tick; a mob may despawn here. */
    public void m_6043_() {}

    // ---- state ----
    public boolean m_6084_() { return !m_213877_(); }

    /** Hands the level the game-event listeners this entity carries (none unless overridden). */
    public void m_213651_(java.util.function.BiConsumer<net.minecraft.world.level.gameevent.DynamicGameEventListener<?>, net.minecraft.server.level.ServerLevel> consumer) {}

    public boolean m_213877_() { return removalReason != null; }

    public void m_146870_() { m_142687_(Entity.RemovalReason.DISCARDED); }

    public void m_142687_(Entity.RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        if (reason.m_146965_()) invalidateCaps();
    }

    public void m_146912_() { this.removalReason = null; }

    public void m_6074_() { m_142687_(Entity.RemovalReason.KILLED); }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public boolean m_6673_(DamageSource source) {
        return m_213877_() || invulnerable && !source.m_276093_(DamageTypes.f_268724_) && !source.m_276093_(DamageTypes.f_286979_)
                || source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268745_) && m_5825_();
    }

    public boolean m_20147_() { return invulnerable; }

    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }

    public boolean m_20145_() { return invisible; }

    public void m_6842_(boolean invisible) { this.invisible = invisible; }

    public boolean m_5833_() { return false; }

    public boolean m_6144_() { return shiftKeyDown; }

    public void m_20260_(boolean down) { this.shiftKeyDown = down; }

    public boolean m_6094_() { return false; }

    public boolean m_5829_() { return false; }

    public boolean m_6087_() { return false; }

    public void m_7334_(Entity other) {
        if (f_19794_ || other.f_19794_) return;
        double dx = other.x - x, dz = other.z - z;
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d < 0.01D) return;
        d = Math.sqrt(d);
        dx = dx / d * Math.min(1.0D, 1.0D / d) * 0.05D;
        dz = dz / d * Math.min(1.0D, 1.0D / d) * 0.05D;
        if (m_6094_()) m_5997_(-dx, 0.0D, -dz);
        if (other.m_6094_()) other.m_5997_(dx, 0.0D, dz);
    }

    // ---- fluids and fire ----
    private FluidState fluidHere() { return level.m_6425_(BlockPos.m_274561_(x, y + 0.1D, z)); }

    /**
     * The game tracks water contact for the whole box during its fluid update; here only the fluid
     * 0.1 above the feet at x and z counts.
     */
    public boolean m_20069_() { return fluidHere().m_205070_(net.minecraft.tags.FluidTags.f_13131_); }

    public boolean m_20077_() { return fluidHere().m_205070_(net.minecraft.tags.FluidTags.f_13132_); }

    public boolean m_5825_() { return type.m_20672_(); }

    /**
     * The game lowers this for living entities by fire protection; here 5 seconds always sets at
     * least 100 ticks.
     */
    public void m_20254_(int seconds) {
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) remainingFireTicks = ticks;
    }

    public void m_20095_() { remainingFireTicks = 0; }

    public boolean canDrownInFluidType(FluidType type) { return true; }

    // ---- names ----
    public Component m_7755_() {
        return customName != null ? customName : Component.m_237115_(type.m_20675_());
    }

    public Component m_5446_() { return m_7755_(); }

    public boolean m_8077_() { return customName != null; }

    @Nullable
    public Component m_7770_() { return customName; }

    public void m_6593_(@Nullable Component name) { this.customName = name; }

    // ---- items and sound ----
    public Iterable<ItemStack> m_20158_() { return Collections.emptyList(); }

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) { return m_5552_(stack, 0.0F); }

    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        // Unlike Forge, drops are not diverted into a capture list; the item goes into the level
        // directly.
        if (stack.m_41619_() || level.m_5776_()) return null;
        ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
        item.m_32060_();
        level.m_7967_(item);
        return item;
    }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!m_20067_()) level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }

    /**
     * Fixed false, so playSound here always plays; in the game, silence is a synced flag set per
     * entity.
     */
    public boolean m_20067_() { return false; }

    // ---- NBT ----
    public CompoundTag m_20240_(CompoundTag tag) {
        // The game writes Pos and Motion as lists of three doubles and Rotation as a list of two
        // floats; here they are compounds with X, Y and Z keys plus separate YRot and XRot, so the
        // layouts don't match, and many of the game's keys, such as Air and CustomName, are left
        // out.
        tag.m_128365_("Pos", vector(x, y, z));
        tag.m_128365_("Motion", vector(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", f_19820_);
        if (noGravity) tag.m_128379_("NoGravity", true);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> s && s.serializeNBT() instanceof Tag t) caps.m_128365_(key.toString(), t);
        });
        if (!caps.m_128456_()) tag.m_128365_("ForgeCaps", caps);
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        CompoundTag pos = tag.m_128469_("Pos");
        CompoundTag motion = tag.m_128469_("Motion");
        m_20334_(motion.m_128459_("X"), motion.m_128459_("Y"), motion.m_128459_("Z"));
        m_6034_(pos.m_128459_("X"), pos.m_128459_("Y"), pos.m_128459_("Z"));
        m_146922_(tag.m_128457_("YRot"));
        m_146926_(tag.m_128457_("XRot"));
        m_146867_();
        f_19789_ = tag.m_128457_("FallDistance");
        remainingFireTicks = tag.m_128451_("Fire");
        onGround = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128441_("UUID")) f_19820_ = tag.m_128342_("UUID");
        noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128425_("ForgeData", 10)) persistentData = tag.m_128469_("ForgeData");
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> s && caps.m_128441_(key.toString())) deserializeCap(s, caps.m_128423_(key.toString()));
        });
        m_7378_(tag);
    }

    private static CompoundTag vector(double x, double y, double z) {
        CompoundTag v = new CompoundTag();
        v.m_128347_("X", x);
        v.m_128347_("Y", y);
        v.m_128347_("Z", z);
        return v;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    /** Forge's move to another level: the type builds a copy there from this entity's NBT, and this one is removed. */
    @Nullable
    public Entity changeDimension(ServerLevel dest, ITeleporter teleporter) {
        if (!(level instanceof ServerLevel current) || m_213877_()) return null;
        Entity moved = teleporter.placeEntity(this, current, dest, yRot, spawnPortal -> {
            Entity copy = type.m_20615_(dest);
            if (copy == null) return null;
            copy.m_20258_(m_20240_(new CompoundTag()));
            dest.m_7967_(copy);
            return copy;
        });
        m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
        return moved;
    }

    // ---- Forge capabilities ----
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (!capsValid) return LazyOptional.empty();
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }

    @SuppressWarnings("unchecked")
    private static <T> void deserializeCap(INBTSerializable<T> provider, Tag tag) { provider.deserializeNBT((T) tag); }

    public void invalidateCaps() { capsValid = false; }

    public void reviveCaps() { capsValid = true; }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
    }

    public enum RemovalReason {
        KILLED(true),
        DISCARDED(true),
        UNLOADED_TO_CHUNK(false),
        UNLOADED_WITH_PLAYER(false),
        CHANGED_DIMENSION(false);

        private final boolean destroy;

        RemovalReason(boolean destroy) { this.destroy = destroy; }

        public boolean m_146965_() { return destroy; }
    }
}
