// Stand-in for Minecraft's Level: blocks, block entities and entities held in maps; neighbour updates, redstone
// read from neighbours, clock, weather and game rules; sounds and particles are recorded on the level.
package net.minecraft.world.level;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.DynamicGameEventListener;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.GameEventListener;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * State sits in plain maps with no chunks, so nothing loads or unloads.
 */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_end"));
    private static final int MAX_NEIGHBOUR_UPDATES = 1_000_000;
    private static final float[] MOON_BRIGHTNESS = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();

    /** Sounds played in this level, oldest first, as a run can read them. */
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    /** Particles shown in this level, oldest first, as a run can read them. */
    public final List<ShownParticle> shownParticles = new ArrayList<>();

    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final List<GameEventListener> gameEventListeners = new ArrayList<>();
    private final ArrayDeque<Runnable> pendingNeighbourUpdates = new ArrayDeque<>();
    private boolean updatingNeighbours;
    private DamageSources damageSources;
    protected long gameTime;
    protected long dayTime;
    protected boolean raining;
    protected boolean thundering;
    private Difficulty difficulty = Difficulty.NORMAL;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    public record PlayedSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public record ShownParticle(ParticleOptions particle, double x, double y, double z, double xDist, double yDist, double zDist, int count, double speed) {
    }

    public enum ExplosionInteraction {
        NONE,
        BLOCK,
        MOB,
        TNT
    }

    // ---- identity, clock, rules --------------------------------------------------------------

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    public abstract RegistryAccess m_9598_();

    public abstract RecipeManager m_7465_();

    @Override
    public MinecraftServer m_7654_() {
        return null;
    }

    public DamageSources m_269111_() {
        if (damageSources == null) damageSources = new DamageSources(m_9598_());
        return damageSources;
    }

    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public long m_46467_() {
        return gameTime;
    }

    public long m_46468_() {
        return dayTime;
    }

    @Override
    public LevelData m_6106_() {
        return new LevelData() {
            @Override
            public long m_6793_() {
                return gameTime;
            }

            @Override
            public long m_6792_() {
                return dayTime;
            }
        };
    }

    @Override
    public Difficulty m_46791_() {
        return difficulty;
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        // Chunk inhabited time is always 0 here, where the game passes the chunk's own.
        return new DifficultyInstance(m_46791_(), dayTime, 0L, MOON_BRIGHTNESS[(int) (dayTime / 24000L % 8L + 8L) % 8]);
    }

    public boolean m_46471_() {
        return raining;
    }

    public boolean m_46758_(BlockPos pos) {
        // Biome precipitation and the motion-blocking height are not consulted, so any sky-lit
        // place counts as rained on while it rains.
        return raining && m_45527_(pos);
    }

    @Override
    public int m_141937_() {
        // The overworld's range of -64 to 320 holds for every dimension here.
        return -64;
    }

    @Override
    public int m_151558_() {
        return 320;
    }

    public boolean m_46749_(BlockPos pos) {
        return !m_151570_(pos);
    }

    // ---- blocks ------------------------------------------------------------------------------

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /**
     * Sets a block as the game does: the old block is told it is removed, the block entity is
     * built for the new one, the new block is told it is placed; flag 1 tells the neighbours,
     * flag 16 keeps the neighbours' shapes from being updated.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, 512);
    }

    private boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (m_151570_(pos)) return false;
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        boolean sameBlock = old.m_60713_(state.m_60734_());
        if (!f_46443_) {
            // Flag 64 is not passed on: onRemove and onPlace always get isMoving false, where the
            // game passes whether flag 64 is set.
            old.m_60753_(this, pos, state, false);
        }
        if (!sameBlock && old.m_155947_()) {
            m_46747_(pos);
        }
        if (!f_46443_) {
            state.m_60696_(this, pos, old, false);
        }
        if (m_8055_(pos) != state) return true;
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity existing = blockEntities.get(pos);
            if (existing == null) {
                createBlockEntity(pos, entityBlock, state);
            } else {
                existing.m_155250_(state);
            }
        }
        if ((flags & 2) != 0) {
            m_7260_(pos, old, state, flags);
        }
        if ((flags & 1) != 0) {
            m_46672_(pos, old.m_60734_());
            if (!f_46443_ && state.m_60807_()) m_46717_(pos, state.m_60734_());
        }
        // Shape updates run in UPDATE_ORDER, where the game uses west, east, north, south, down,
        // up for them, and no indirect shape updates are made.
        if ((flags & 16) == 0 && recursionLeft > 0) {
            int neighbourFlags = flags & ~(1 | 32);
            for (Direction direction : UPDATE_ORDER) {
                BlockPos neighbourPos = pos.m_121945_(direction);
                BlockState neighbour = m_8055_(neighbourPos);
                BlockState updated = neighbour.m_60728_(direction.m_122424_(), state, this, neighbourPos, pos);
                if (updated != neighbour) {
                    if (updated.m_60795_()) {
                        if (!f_46443_) m_46961_(neighbourPos, true);
                    }
                    else setBlock(neighbourPos, updated, neighbourFlags, recursionLeft - 1);
                }
            }
        }
        return true;
    }

    private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};

    @Override
    public boolean m_7471_(BlockPos pos, boolean movedByPiston) {
        return m_7731_(pos, m_6425_(pos).m_76188_(), 3 | (movedByPiston ? 64 : 0));
    }

    /** Breaks the block: its drops (when asked and allowed) and then air, or the fluid it held. */
    @Override
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        // Unlike the game's destroyBlock, no break effect or BLOCK_DESTROY game event follows, and
        // a call from a shape update gets a fresh recursion budget.
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        FluidState fluid = state.m_60819_();
        if (dropBlock && this instanceof net.minecraft.server.level.ServerLevel serverLevel) {
            BlockEntity blockEntity = state.m_155947_() ? m_7702_(pos) : null;
            Block.m_49892_(state, serverLevel, pos, blockEntity);
        }
        return m_7731_(pos, fluid.m_76188_(), 3);
    }

    /** Tells the six neighbours that the block at pos changed. */
    public void m_46672_(BlockPos pos, Block block) {
        for (Direction direction : UPDATE_ORDER) {
            m_46586_(pos.m_121945_(direction), block, pos);
        }
    }

    /**
     * Runs the neighbour's neighborChanged. Updates caused while one runs are queued and run
     * afterwards in order, as the game's collecting neighbour updater does.
     */
    public void m_46586_(BlockPos pos, Block sourceBlock, BlockPos sourcePos) {
        if (f_46443_) return;
        pendingNeighbourUpdates.add(() -> m_8055_(pos).m_60690_(this, pos, sourceBlock, sourcePos, false));
        if (updatingNeighbours) return;
        updatingNeighbours = true;
        try {
            int done = 0;
            Runnable update;
            // Past MAX_NEIGHBOUR_UPDATES the rest are dropped silently, where the game logs that
            // it skipped them.
            while ((update = pendingNeighbourUpdates.poll()) != null && done++ < MAX_NEIGHBOUR_UPDATES) {
                update.run();
            }
            pendingNeighbourUpdates.clear();
        } finally {
            updatingNeighbours = false;
        }
    }

    /** Tells the horizontal neighbours that a block's comparator output changed. */
    public void m_46717_(BlockPos pos, Block block) {
        for (Direction direction : new Direction[]{Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}) {
            m_46586_(pos.m_121945_(direction), block, pos);
        }
    }

    /** The game sends the change to watching clients here; no block change is sent to a client level yet. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void m_6801_(int breakerId, BlockPos pos, int progress) {
    }

    /** Every position that holds something other than air. */
    public List<BlockPos> storedPositions() {
        return new ArrayList<>(blocks.keySet());
    }

    // ---- block entities ------------------------------------------------------------------------

    /** The block entity at pos; one is built at once if the block there should have one and has none yet. */
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity == null) {
            BlockState state = m_8055_(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                blockEntity = createBlockEntity(pos.m_7949_(), entityBlock, state);
            }
        }
        return blockEntity == null || blockEntity.m_58901_() ? null : blockEntity;
    }

    private BlockEntity createBlockEntity(BlockPos pos, EntityBlock block, BlockState state) {
        BlockEntity created = block.m_142194_(pos, state);
        if (created != null) {
            m_151523_(created);
            created.onLoad();
        }
        return created;
    }

    public void m_151523_(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.m_58899_().m_7949_();
        if (!m_8055_(pos).m_155947_()) return;
        blockEntity.m_142339_(this);
        blockEntity.m_6339_();
        BlockEntity old = blockEntities.put(pos, blockEntity);
        if (old != null && old != blockEntity) old.m_7651_();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity blockEntity = blockEntities.remove(pos);
        if (blockEntity != null) blockEntity.m_7651_();
    }

    /** Runs each block entity's ticker, as its block hands it out for the current state. */
    protected void m_46463_() {
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            if (blockEntity.m_58901_()) continue;
            BlockPos pos = blockEntity.m_58899_();
            BlockState state = m_8055_(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock && blockEntity.m_58903_().m_155262_(state)) {
                BlockEntityTicker<BlockEntity> ticker = tickerFor(entityBlock, state, blockEntity);
                if (ticker != null) ticker.m_155252_(this, pos, state, blockEntity);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> BlockEntityTicker<T> tickerFor(EntityBlock block, BlockState state, T blockEntity) {
        return block.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<T>) blockEntity.m_58903_());
    }

    // ---- redstone --------------------------------------------------------------------------------

    /** True when some neighbour sends power into pos, directly or through a conductor it powers. */
    public boolean m_276867_(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (signal(pos.m_121945_(direction), direction) > 0) return true;
        }
        return false;
    }

    /** The power pos gives out toward dir: its own signal, or for a conductor the strong power it holds. */
    private int signal(BlockPos pos, Direction direction) {
        BlockState state = m_8055_(pos);
        int signal = state.m_60746_(this, pos, direction);
        return state.m_60796_(this, pos) ? Math.max(signal, directSignalTo(pos)) : signal;
    }

    private int directSignalTo(BlockPos pos) {
        int best = 0;
        for (Direction direction : Direction.values()) {
            BlockPos from = pos.m_121945_(direction);
            best = Math.max(best, m_8055_(from).m_60775_(this, from, direction));
            if (best >= 15) return best;
        }
        return best;
    }

    // ---- light and sky -----------------------------------------------------------------------

    /** Nothing above pos stops sky light: no occluding block and no fluid up to the build limit. */
    @Override
    public boolean m_45527_(BlockPos pos) {
        // Only occluding blocks and fluids block the sky here; the game reads the sky light level,
        // which light-dampening blocks such as leaves also lower.
        for (int y = pos.m_123342_() + 1; y < m_151558_(); y++) {
            BlockState state = blocks.get(new BlockPos(pos.m_123341_(), y, pos.m_123343_()));
            if (state != null && (state.m_60815_() || !state.m_60819_().m_76178_())) return false;
        }
        return true;
    }

    /** The brighter of sky light (darkened by night and rain) and the light of emitting blocks nearby. */
    @Override
    public int m_46803_(BlockPos pos) {
        // No light is propagated: block light falls off by Manhattan distance straight through
        // walls, and sky light is all or nothing.
        int sky = m_45527_(pos) ? 15 - skyDarken() : 0;
        int block = 0;
        for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
            int emission = entry.getValue().m_60791_();
            if (emission <= block) continue;
            BlockPos p = entry.getKey();
            int distance = Math.abs(p.m_123341_() - pos.m_123341_()) + Math.abs(p.m_123342_() - pos.m_123342_()) + Math.abs(p.m_123343_() - pos.m_123343_());
            block = Math.max(block, emission - distance);
        }
        return Math.max(sky, block);
    }

    private int skyDarken() {
        // Rain and thunder are fully on or off, where the game fades them; thunder here also
        // darkens without rain.
        double d0 = 1.0D - (raining ? 1.0D : 0.0D) * 5.0D / 16.0D;
        double d1 = 1.0D - (thundering ? 1.0D : 0.0D) * 5.0D / 16.0D;
        // Every dimension follows the overworld's day cycle here, though the game fixes the time
        // of day for the nether and the end.
        double f = frac(dayTime / 24000.0D - 0.25D);
        double timeOfDay = (f * 2.0D + (0.5D - Math.cos(f * Math.PI) / 2.0D)) / 3.0D;
        double d2 = 0.5D + 2.0D * Math.max(-0.25D, Math.min(0.25D, Math.cos(timeOfDay * Math.PI * 2.0D)));
        return (int) ((1.0D - d2 * d0 * d1) * 11.0D);
    }

    private static double frac(double v) {
        return v - Math.floor(v);
    }

    // ---- entities ---------------------------------------------------------------------------------

    /** Adds the entity unless it is removed, already here, or an EntityJoinLevelEvent handler cancels it. */
    public boolean m_7967_(Entity entity) {
        // Duplicates are found by identity, where the game refuses a second entity with the same
        // UUID.
        if (entity.m_213877_() || entities.contains(entity)) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false))) return false;
        entity.m_284535_(this);
        entities.add(entity);
        if (this instanceof net.minecraft.server.level.ServerLevel serverLevel) {
            entity.m_213651_((listener, level) -> DynamicGameEventListener.add(listener, serverLevel));
        }
        return true;
    }

    public Entity m_6815_(int id) {
        for (Entity entity : entities) {
            if (entity.m_19879_() == id && !entity.m_213877_()) return entity;
        }
        return null;
    }

    /** Every entity in the level that is not removed, in the order they were added. */
    protected List<Entity> liveEntities() {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.m_213877_()) list.add(entity);
        }
        return list;
    }

    @Override
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> list = new ArrayList<>();
        // Parts of multipart entities are not added, here or in the class query below, unlike the
        // game's entity queries.
        for (Entity entity : liveEntities()) {
            if (entity != except && entity.m_20191_().m_82381_(box) && predicate.test(entity)) list.add(entity);
        }
        return list;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (Entity entity : liveEntities()) {
            if (type.isInstance(entity) && entity.m_20191_().m_82381_(box)) {
                T t = type.cast(entity);
                if (predicate.test(t)) list.add(t);
            }
        }
        return list;
    }

    @Override
    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : liveEntities()) {
            if (entity instanceof Player player) players.add(player);
        }
        return players;
    }

    public boolean m_7966_(Player player, BlockPos pos) {
        return true;
    }

    // ---- sounds, particles, events -----------------------------------------------------------

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(new PlayedSound(except, x, y, z, sound, source, volume, pitch));
    }

    @Override
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // The speeds fill the xDist, yDist and zDist slots with count 0 and speed 1; the game's
        // Level shows no particle on this call.
        shownParticles.add(new ShownParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed, 0, 1.0D));
    }

    /** Tells every listener whose radius reaches pos about the event (server side). */
    @Override
    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {
        if (!(this instanceof net.minecraft.server.level.ServerLevel serverLevel)) return;
        Vec3 origin = Vec3.m_82512_(pos);
        GameEvent.Context context = GameEvent.Context.m_223717_(entity);
        // Listeners hear the event in the order they were added, where the game delivers to
        // listeners that ask for it nearest first.
        for (GameEventListener listener : new ArrayList<>(gameEventListeners)) {
            Optional<Vec3> at = listener.m_142460_().m_142502_(this);
            if (at.isPresent() && at.get().m_82557_(origin) <= (double) listener.m_142078_() * listener.m_142078_()) {
                listener.m_214068_(serverLevel, event, context, origin);
            }
        }
    }

    public void addGameEventListener(GameEventListener listener) {
        if (!gameEventListeners.contains(listener)) gameEventListeners.add(listener);
    }

    public void removeGameEventListener(GameEventListener listener) {
        gameEventListeners.remove(listener);
    }

    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // No ExplosionEvent.Start is posted and MOB reads the mobGriefing rule directly, where
        // Forge posts that event and asks its mob-griefing event.
        boolean breaks = switch (interaction) {
            case NONE -> false;
            case MOB -> m_46469_().m_46207_(GameRules.f_46132_);
            case BLOCK, TNT -> true;
        };
        Explosion explosion = new Explosion(this, source, x, y, z, radius, breaks);
        explosion.m_46061_();
        explosion.m_46075_(true);
        return explosion;
    }

}
