/*
 * Keeps one PlayerRuntimeState per player in a static HashMap keyed by the UUID from m_20148_().
 * getOrCreate builds a state on first use and returns the same object on every later call. remove
 * runs the state's cleanup() before dropping the entry. get and hasRuntime only read the map and
 * never create an entry.
 */
package net.soldanor.csscp.core.runtime;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.soldanor.csscp.core.LivingEntityData;
import net.minecraft.server.level.ServerPlayer;

/**
 * Central authority for per-player runtime state.
 *
 * Responsibilities:
 *  - Create runtime state
 *  - Destroy runtime state
 *  - Provide access to active runtime objects
 */
public class PlayerRuntimeManager {

    private static final Map<UUID, PlayerRuntimeState> RUNTIME = new HashMap<>();

    // =========================
    // GET OR CREATE
    // =========================
    public static PlayerRuntimeState getOrCreate(ServerPlayer player, LivingEntityData data) {
        // Once an entry exists, the data argument is ignored and the stored state keeps the data
        // object it was built with.
        return RUNTIME.computeIfAbsent(
                player.m_20148_(),
                id -> new PlayerRuntimeState(player, data)
        );
    }

    // =========================
    // REMOVE (SAFE CLEANUP)
    // =========================
    public static void remove(ServerPlayer player) {
        UUID uuid = player.m_20148_();

        PlayerRuntimeState runtime = RUNTIME.get(uuid);
        // Players without an entry are skipped, so calling remove twice is harmless.
        if (runtime != null) {
            runtime.cleanup();
            RUNTIME.remove(uuid);
        }
    }

    // =========================
    // ACCESS
    // =========================
    public static PlayerRuntimeState get(ServerPlayer player) {
        return RUNTIME.get(player.m_20148_());
    }

    public static boolean hasRuntime(ServerPlayer player) {
        return RUNTIME.containsKey(player.m_20148_());
    }
}
