// Stand-in for Forge's ForgeChunkManager: per-level chunk tickets held by mods for entity owners.
package net.minecraftforge.common.world;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;

public class ForgeChunkManager {
    @FunctionalInterface
    public interface LoadingValidationCallback {
        void validateTickets(ServerLevel level, TicketHelper ticketHelper);
    }

    /** Tickets of one mod in one level: each owner's ticking chunks (as ChunkPos longs). */
    public static class TicketHelper {
        private final Map<UUID, LongSet> entityTickets = new HashMap<>();

        public Map<UUID, LongSet> getEntityTickets() {
            return entityTickets;
        }

        public void removeAllTickets(UUID owner) {
            entityTickets.remove(owner);
        }
    }

    private static final Map<String, LoadingValidationCallback> CALLBACKS = new HashMap<>();
    private static final Map<ServerLevel, Map<String, TicketHelper>> TICKETS = new HashMap<>();

    public static void setForcedChunkLoadingCallback(String modId, LoadingValidationCallback callback) {
        CALLBACKS.put(modId, callback);
    }

    /** Adds or removes the owner's ticket for the chunk; returns whether the tickets changed. */
    public static synchronized boolean forceChunk(ServerLevel level, String modId, Entity owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
        TicketHelper helper = TICKETS.computeIfAbsent(level, l -> new HashMap<>()).computeIfAbsent(modId, m -> new TicketHelper());
        long chunk = ChunkPos.m_45589_(chunkX, chunkZ);
        if (add) return helper.entityTickets.computeIfAbsent(owner.m_20148_(), u -> new LongOpenHashSet()).add(chunk);
        LongSet chunks = helper.entityTickets.get(owner.m_20148_());
        boolean removed = chunks != null && chunks.remove(chunk);
        if (chunks != null && chunks.isEmpty()) helper.entityTickets.remove(owner.m_20148_());
        return removed;
    }

    /** Whether any mod holds a ticket in the level. */
    public static synchronized boolean hasForcedChunks(ServerLevel level) {
        return TICKETS.getOrDefault(level, Map.of()).values().stream().anyMatch(h -> !h.entityTickets.isEmpty());
    }

    /** Runs each mod's validation callback on its tickets in the level, as Forge does when a level is loaded. */
    public static synchronized void validateTickets(ServerLevel level) {
        Map<String, TicketHelper> byMod = TICKETS.getOrDefault(level, Map.of());
        CALLBACKS.forEach((modId, callback) -> {
            TicketHelper helper = byMod.get(modId);
            if (helper != null) callback.validateTickets(level, helper);
        });
    }
}
