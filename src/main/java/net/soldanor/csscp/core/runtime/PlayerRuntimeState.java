/*
 * Resets a player's candy count to zero after a fixed number of ticks. The count is read and
 * written through the shared LivingEntityData. tick() counts a timer down only while the count is
 * above zero, and onCandyTaken() puts the timer back to its full length.
 */
package net.soldanor.csscp.core.runtime;

import net.soldanor.csscp.core.LivingEntityData;
import net.minecraft.server.level.ServerPlayer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds runtime state for a player.
 *
 * This is NOT persistence. This is temporary in-memory state.
 */
public class PlayerRuntimeState {

    private static final Logger LOGGER = LogManager.getLogger();

    private static final int CANDY_RESET_TICKS = 24000;

    private final ServerPlayer player;
    private final LivingEntityData data;

    // =========================
    // TIMERS
    // =========================
    private int candyResetTimer = CANDY_RESET_TICKS;

    // =========================
    // CONSTRUCTOR
    // =========================
    public PlayerRuntimeState(ServerPlayer player, LivingEntityData data) {
        this.player = player;
        this.data = data;
    }

    // =========================
    // TICK (CANDY RESET LOGIC)
    // =========================
    public void tick() {
        // While the count is zero the timer is paused at whatever value it last had, not reset.
        if (data.getCandyTaken() > 0) {
            candyResetTimer--;

            // Example: with a count of 3 and the timer at 1, this tick brings the timer to 0,
            // clears the count and restarts the timer at 24000.
            if (candyResetTimer <= 0) {
                data.setCandyTaken(0);
                candyResetTimer = CANDY_RESET_TICKS;
            }
        }
    }

    /**
     * Restarts the countdown without touching the count, so each new candy delays the reset by a
     * full period.
     */
    public void onCandyTaken() {
        candyResetTimer = CANDY_RESET_TICKS;
    }

    // =========================
    // CLEANUP
    // =========================
    public void cleanup() {
    }

    // =========================
    // ACCESSORS
    // =========================
    public ServerPlayer getPlayer() {
        return player;
    }

    public LivingEntityData getData() {
        return data;
    }
}
