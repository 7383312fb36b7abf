// Stand-in for Minecraft's ServerLevel: the server's level of one dimension; its tick runs scheduled ticks, random
// ticks, block-entity tickers and entity ticks, and particles sent to players are recorded on the level.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.DynamicGameEventListener;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
    /** Random ticks per 16x16x16 section per tick, the game's default randomTickSpeed. */
    private static final int RANDOM_TICK_SPEED = 3;
    /** The view distance, in chunks, within which players are sent block changes. */
    private static final int VIEW_DISTANCE = 10;
    private final ChunkMap chunkMap = new ChunkMap(VIEW_DISTANCE);
    private final Set<Long> loadedChunks = new HashSet<>();

    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final WorldBorder worldBorder = new WorldBorder();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final Set<ScheduledTick> scheduledKeys = new HashSet<>();
    private long tickSequence;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(DimensionType.m_196975_(dimension, server.worldFolder()).resolve("data").toFile());
    }

    private record ScheduledTick(BlockPos pos, Object type, long dueTime, long sequence) {
        @Override
        public boolean equals(Object o) {
            return o instanceof ScheduledTick t && t.pos.equals(pos) && t.type == type;
        }

        @Override
        public int hashCode() {
            return pos.hashCode() * 31 + System.identityHashCode(type);
        }
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public RegistryAccess m_9598_() {
        return server.m_206579_();
    }

    @Override
    public RecipeManager m_7465_() {
        return server.m_129894_();
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public WorldBorder m_6857_() {
        return worldBorder;
    }

    public BlockPos m_220360_() {
        return BlockPos.f_121853_;
    }

    // ---- entities and players --------------------------------------------------------------------

    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayer> m_6907_() {
        return (List<ServerPlayer>) (List<?>) super.m_6907_();
    }

    public Entity m_8791_(UUID uuid) {
        for (Entity entity : liveEntities()) {
            if (uuid.equals(entity.m_20148_())) return entity;
        }
        return null;
    }

    /** removePlayerImmediately: the player leaves this level at once (used when it changes dimension), and its tracking here ends. */
    public void m_143261_(ServerPlayer player, Entity.RemovalReason reason) {
        player.m_142687_(reason);
        entities.remove(player);
        chunkMap.removePlayer(player);
    }

    // ---- client sync -------------------------------------------------------------------------------

    /**
     * Sends the changed block, and its block entity's update packet if it has one, to every
     * player of this level within view distance (ten chunks), as the game's chunk holders do.
     */
    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = newState.m_155947_() ? m_7702_(pos) : null;
        Packet<ClientGamePacketListener> blockEntityPacket = blockEntity != null ? blockEntity.m_58483_() : null;
        for (ServerPlayer player : m_6907_()) {
            if (player.f_8906_ == null) continue;
            int dx = (player.m_146903_() >> 4) - (pos.m_123341_() >> 4);
            int dz = (player.m_146907_() >> 4) - (pos.m_123343_() >> 4);
            if (Math.max(Math.abs(dx), Math.abs(dz)) > VIEW_DISTANCE) continue;
            player.f_8906_.m_9829_(new ClientboundBlockUpdatePacket(pos, newState));
            if (blockEntityPacket != null) player.f_8906_.m_9829_(blockEntityPacket);
        }
    }

    // ---- particles ---------------------------------------------------------------------------------

    /** Records the particles, sends them to the players within 32 blocks and returns how many they were sent to. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        shownParticles.add(new ShownParticle(particle, x, y, z, xDist, yDist, zDist, count, speed));
        ClientboundLevelParticlesPacket packet = new ClientboundLevelParticlesPacket(particle, x, y, z, xDist, yDist, zDist, speed, count);
        int sent = 0;
        for (ServerPlayer player : m_6907_()) {
            if (player.m_20275_(x, y, z) < 32.0D * 32.0D) {
                if (player.f_8906_ != null) player.f_8906_.m_9829_(packet);
                sent++;
            }
        }
        return sent;
    }

    /** playSound: recorded, and sent to the players here within its range (16 blocks, more when louder) but the one left out. */
    @Override
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        super.m_6263_(except, x, y, z, sound, source, volume, pitch);
        double range = volume > 1.0F ? 16.0D * volume : 16.0D;
        ClientboundSoundPacket packet = new ClientboundSoundPacket(Holder.m_205709_(sound), source, x, y, z, volume, pitch, f_46441_.m_188505_());
        for (ServerPlayer player : m_6907_()) {
            if (player != except && player.f_8906_ != null && player.m_20275_(x, y, z) < range * range) player.f_8906_.m_9829_(packet);
        }
    }

    // ---- scheduled ticks -------------------------------------------------------------------------

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        schedule(pos, block, delay);
    }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        schedule(pos, fluid, delay);
    }

    /** A block or fluid tick at pos; a second one for the same position and type waits for the first. */
    private void schedule(BlockPos pos, Object type, int delay) {
        ScheduledTick tick = new ScheduledTick(pos.m_7949_(), type, gameTime + delay, tickSequence++);
        if (scheduledKeys.add(tick)) scheduledTicks.add(tick);
    }

    /** setDayTime: the clock the /time command and bed sleeping set. */
    public void m_8615_(long time) {
        dayTime = time;
    }

    // ---- the level tick ------------------------------------------------------------------------

    /**
     * One level tick, in the game's order: the clock, due block ticks, due fluid ticks, random
     * ticks, every entity's tick (removed entities leave the level), then block-entity tickers.
     */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        dayTime++;
        loadChunksAroundPlayers();
        runScheduledTicks(Block.class);
        runScheduledTicks(Fluid.class);
        runRandomTicks();
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_()) entity.m_6043_();
            if (!entity.m_213877_()) entity.m_8119_();
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_213877_()) {
                entities.remove(entity);
                entity.m_213651_((listener, level) -> DynamicGameEventListener.remove(listener, this));
            }
        }
        m_46463_();
        chunkMap.tick(this, m_6907_(), liveEntities());
    }

    /** The chunks within view of a player here load once (generation places nothing); Forge's ChunkEvent.Load tells of each. */
    private void loadChunksAroundPlayers() {
        for (ServerPlayer player : m_6907_()) {
            int cx = (int) Math.floor(player.m_20185_()) >> 4, cz = (int) Math.floor(player.m_20189_()) >> 4;
            for (int x = cx - VIEW_DISTANCE; x <= cx + VIEW_DISTANCE; x++) {
                for (int z = cz - VIEW_DISTANCE; z <= cz + VIEW_DISTANCE; z++) {
                    if (loadedChunks.add(net.minecraft.world.level.ChunkPos.m_45589_(x, z)))
                        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.ChunkEvent.Load(
                                new net.minecraft.world.level.chunk.ChunkAccess(new net.minecraft.world.level.ChunkPos(x, z)), this));
                }
            }
        }
    }

    /** Runs the due ticks of one kind (blocks or fluids), earliest first, then in the order they were asked for. */
    private void runScheduledTicks(Class<?> kind) {
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick tick : scheduledTicks) {
            if (tick.dueTime <= gameTime && kind.isInstance(tick.type)) due.add(tick);
        }
        due.sort(Comparator.comparingLong(ScheduledTick::dueTime).thenComparingLong(ScheduledTick::sequence));
        scheduledTicks.removeAll(due);
        due.forEach(scheduledKeys::remove);
        for (ScheduledTick tick : due) {
            if (tick.type instanceof Block block) {
                BlockState state = m_8055_(tick.pos);
                if (state.m_60713_(block)) state.m_222963_(this, tick.pos, f_46441_);
            } else if (tick.type instanceof Fluid fluid) {
                FluidState state = m_6425_(tick.pos);
                if (state.m_76152_() == fluid) state.m_76163_(this, tick.pos);
            }
        }
    }

    /** Each block that ticks randomly is picked with the chance the game gives it: speed / 4096 per tick. */
    private void runRandomTicks() {
        for (BlockPos pos : storedPositions()) {
            BlockState state = m_8055_(pos);
            if (state.m_60823_() && f_46441_.m_188503_(4096) < RANDOM_TICK_SPEED) {
                state.m_222972_(this, pos, f_46441_);
            }
        }
    }
}
