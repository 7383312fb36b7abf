package net.soldanor.csscp.core.interfaces;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Interface for master door BlockEntities.
 * Provides access to placeholder positions and handles signals.
 *
 * This allows block-level interactions (destruction, buttons) to handle
 * multiblock structures generically without knowing about specific door implementations.
 *
 */
public interface IMasterDoorBlockEntity {
    /**
     * Get all placeholder block positions that this master door manages.
     *
     * @return List of absolute BlockPos where this master's placeholders are located
     */
    List<BlockPos> getPlaceholderPositions();

    /**
     * Handle a signal (button press, receiver input) on a multiblock door block position.
     *
     * The door entity implementation decides how to respond based on its own logic.
     *
     * @param level The world level
     * @param signalPos The position where the signal originated (or should be relative to)
     * @param state The block state at the signal position
     * @param signalActive Whether the signal is ON (true) or OFF (false)
     */
    void onSignalReceived(Level level, BlockPos signalPos, BlockState state, boolean signalActive);

    /**
     * Attempt to force open this door structure (e.g., due to power loss or external force).
     *
     * @param level The world level
     * @param pos The position where the force-open was triggered
     * @param state The block state where the force-open was triggered
     * @return true if the door was successfully opened, false if it's already open or can't be forced
     */
    default boolean tryForceOpen(Level level, BlockPos pos, BlockState state) {
        // Default returns false; door implementations that support forcing override this
        return false;
    }
}
