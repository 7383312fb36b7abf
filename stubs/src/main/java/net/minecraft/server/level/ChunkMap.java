// Stand-in for Minecraft's ChunkMap (with the player's container broadcast): each tick sends every connected player the
// chunks that came into view (and forgets those that left), the entities within view (spawn, position, removal), its own
// position, and the inventory slots and effects that changed.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.network.protocol.game.ClientboundForgetLevelChunkPacket;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveMobEffectPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkMap {
    private final int viewChunks;
    private final int viewBlocks;
    private final Map<ServerGamePacketListenerImpl, Seen> seen = new HashMap<>();

    /** What one connection's client was last sent. */
    private static final class Seen {
        final Map<Integer, Entity> entities = new HashMap<>();
        final Map<Integer, ItemStack> slots = new HashMap<>();
        final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
        final Map<Integer, List<Float>> places = new HashMap<>();
        final Map<Integer, Map<Integer, Object>> data = new HashMap<>();
        final Set<ChunkPos> chunks = new HashSet<>();
        ChunkPos centre;
    }

    public ChunkMap(int viewDistanceChunks) {
        this.viewChunks = viewDistanceChunks;
        this.viewBlocks = viewDistanceChunks * 16;
    }

    public void tick(ServerLevel level, List<ServerPlayer> players, List<Entity> entities) {
        for (ServerPlayer player : players) {
            ServerGamePacketListenerImpl connection = player.f_8906_;
            if (connection == null) continue;
            Seen was = seen.computeIfAbsent(connection, c -> new Seen());
            updateChunks(level, player, connection, was);
            trackEntities(player, connection, was, entities);
            // This stub sends the player its own position whenever it moved or turned since last
            // sent; the game sends this packet only when the server itself moves the player, as on
            // a teleport.
            if (moved(was, player))
                connection.m_9829_(new ClientboundPlayerPositionPacket(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_()));
            broadcastSlots(player.m_150109_(), connection, was);
            broadcastEffects(player, connection, was);
        }
    }

    /** When the player enters another chunk, the chunks that left its view are forgotten and those that came into it sent. */
    private void updateChunks(ServerLevel level, ServerPlayer player, ServerGamePacketListenerImpl connection, Seen was) {
        ChunkPos centre = new ChunkPos(player.m_146903_() >> 4, player.m_146907_() >> 4);
        if (centre.equals(was.centre)) return;
        was.centre = centre;
        Set<ChunkPos> inView = new HashSet<>();
        for (int x = -viewChunks; x <= viewChunks; x++) {
            for (int z = -viewChunks; z <= viewChunks; z++) inView.add(new ChunkPos(centre.f_45578_ + x, centre.f_45579_ + z));
        }
        was.chunks.removeIf(chunk -> {
            if (inView.contains(chunk)) return false;
            connection.m_9829_(new ClientboundForgetLevelChunkPacket(chunk));
            return true;
        });
        Map<ChunkPos, Map<BlockPos, BlockState>> arriving = new HashMap<>();
        for (BlockPos pos : level.storedPositions()) {
            ChunkPos chunk = new ChunkPos(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
            if (inView.contains(chunk) && !was.chunks.contains(chunk))
                arriving.computeIfAbsent(chunk, c -> new HashMap<>()).put(pos, level.m_8055_(pos));
        }
        was.chunks.addAll(inView);
        // a chunk that holds only air brings the client nothing
        arriving.forEach((chunk, blocks) -> connection.m_9829_(ClientboundLevelChunkWithLightPacket.of(level, chunk, blocks)));
    }

    private void trackEntities(ServerPlayer player, ServerGamePacketListenerImpl connection, Seen was, List<Entity> entities) {
        List<Integer> gone = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity == player) continue;
            // This stub treats an entity as in view within a square of viewBlocks on x and z; the
            // game tracks an entity within a horizontal circle whose radius is that entity type's
            // tracking range, capped at the view distance.
            boolean inView = Math.abs(entity.m_20185_() - player.m_20185_()) <= viewBlocks
                    && Math.abs(entity.m_20189_() - player.m_20189_()) <= viewBlocks;
            int id = entity.m_19879_();
            if (!inView) {
                if (was.entities.remove(id) != null) gone.add(id);
            } else if (was.entities.putIfAbsent(id, entity) == null) {
                moved(was, entity);
                connection.m_9829_(new ClientboundAddEntityPacket(id, entity.m_20148_(), entity.m_6095_(), entity.m_20185_(),
                        entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_()));
            } else if (moved(was, entity)) {
                // Here any move or turn sends a full teleport; the game sends small moves as
                // relative move and rotation packets and keeps the full teleport for larger jumps
                // or set intervals.
                connection.m_9829_(new ClientboundTeleportEntityPacket(id, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                        entity.m_146908_(), entity.m_146909_()));
            }
            if (inView) sendChangedData(was, connection, entity);
        }
        was.entities.entrySet().removeIf(e -> {
            if (entities.contains(e.getValue())) return false;
            gone.add(e.getKey());
            was.places.remove(e.getKey());
            was.data.remove(e.getKey());
            return true;
        });
        if (!gone.isEmpty()) connection.m_9829_(new ClientboundRemoveEntitiesPacket(gone));
    }

    /** A spawn carries the values off their defaults; later ticks carry the values that changed since last sent. */
    private static void sendChangedData(Seen was, ServerGamePacketListenerImpl connection, Entity entity) {
        Map<Integer, Object> sent = was.data.get(entity.m_19879_());
        Map<Integer, Object> changed = new HashMap<>();
        if (sent == null) {
            changed.putAll(entity.m_20088_().values(true));
            was.data.put(entity.m_19879_(), entity.m_20088_().values(false));
        } else {
            entity.m_20088_().values(false).forEach((key, value) -> {
                if (!Objects.equals(sent.get(key), value)) changed.put(key, value);
            });
            sent.putAll(changed);
        }
        if (!changed.isEmpty()) connection.m_9829_(new ClientboundSetEntityDataPacket(entity.m_19879_(), changed));
    }

    /** removeEntity(player): the player left this level; what its client was sent from here is forgotten. */
    public void removePlayer(ServerPlayer player) {
        if (player.f_8906_ != null) seen.remove(player.f_8906_);
    }

    /** Whether the entity stands or looks elsewhere than when last sent (and remembers where it is now). */
    private static boolean moved(Seen was, Entity entity) {
        List<Float> place = List.of((float) entity.m_20185_(), (float) entity.m_20186_(), (float) entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
        return !place.equals(was.places.put(entity.m_19879_(), place));
    }

    private static void broadcastSlots(Inventory inventory, ServerGamePacketListenerImpl connection, Seen was) {
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            ItemStack sent = was.slots.getOrDefault(i, ItemStack.f_41583_);
            if (sent.m_41720_() == stack.m_41720_() && sent.m_41613_() == stack.m_41613_() && Objects.equals(sent.m_41783_(), stack.m_41783_()))
                continue;
            was.slots.put(i, stack.m_41777_());
            connection.m_9829_(new ClientboundContainerSetSlotPacket(i, stack));
        }
    }

    /** A new effect, a changed amplifier or a renewed duration is sent; a lost effect is removed. */
    private static void broadcastEffects(ServerPlayer player, ServerGamePacketListenerImpl connection, Seen was) {
        Map<MobEffect, MobEffectInstance> now = new HashMap<>();
        for (MobEffectInstance effect : player.m_21220_()) now.put(effect.m_19544_(), effect);
        for (MobEffectInstance effect : now.values()) {
            MobEffectInstance sent = was.effects.get(effect.m_19544_());
            // This stub compares effects each tick; the game sends these packets from the player's
            // own effect added, updated and removed hooks as each change happens.
            if (sent != null && sent.m_19564_() == effect.m_19564_() && sent.m_19557_() >= effect.m_19557_()) continue;
            was.effects.put(effect.m_19544_(), new MobEffectInstance(effect));
            connection.m_9829_(new ClientboundUpdateMobEffectPacket(player.m_19879_(), effect));
        }
        was.effects.keySet().removeIf(effect -> {
            if (now.containsKey(effect)) return false;
            connection.m_9829_(new ClientboundRemoveMobEffectPacket(player.m_19879_(), effect));
            return true;
        });
    }
}
