package net.soldanor.csscp.Entity.Doors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Evaluates whether an SCP entity can open a locked door using a specific mechanism.
 *
 * <p>Implementations check for conditions (e.g. button presence, keycard scanner)
 * and, if applicable, activate them so the door opens.
 */
public interface ISCPDoorEvaluator {

    /**
     * Returns {@code true} if this evaluator's door-opening mechanism applies at {@code doorPos}.
     *
     * @param doorState the block state at the door position
     * @param doorPos   location of the locked door
     * @param level     the level
     * @return {@code true} if this mechanism (button, keycard, etc.) is set up here
     */
    boolean canOpen(BlockState doorState, BlockPos doorPos, Level level);

    /**
     * Attempts to open the door at {@code doorPos} using this evaluator's mechanism.
     *
     * @param doorState the block state at the door position
     * @param doorPos   location of the locked door
     * @param level     the level
     * @param mob       the entity requesting the door
     * @return {@code true} if the mechanism was activated
     */
    boolean tryOpen(BlockState doorState, BlockPos doorPos, Level level, PathfinderMob mob);
}
