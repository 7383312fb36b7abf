package net.soldanor.csscp.Entity.Doors;

import java.util.function.IntSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A dynamic {@link ISCPDoorEvaluator} that combines button-based opening with
 * keycard access, where the clearance level is supplied by a runtime
 * {@link IntSupplier}.
 *
 * <p>The supplier is queried each time a door is evaluated, so keycard access
 * follows the entity's current clearance level.
 */
public class SCPDynamicDoorEvaluator implements ISCPDoorEvaluator {

    private final IntSupplier clearanceSupplier;
    /**
     * The null check, not the -1, forces the first build, so a supplier that returns -1 still gets
     * an evaluator.
     */
    private int cachedClearance = -1;
    private KeycardDoorEvaluator keycardEvaluator = null;

    /**
     * @param clearanceSupplier returns the current clearance level
     */
    public SCPDynamicDoorEvaluator(IntSupplier clearanceSupplier) {
        this.clearanceSupplier = clearanceSupplier;
    }

    /**
     * KeycardDoorEvaluator checks buttons again itself. When no button is found, the button box is
     * therefore scanned twice per call.
     */
    @Override
    public boolean canOpen(BlockState doorState, BlockPos doorPos, Level level) {
        // Buttons always work (no clearance needed)
        if (ButtonDoorEvaluator.INSTANCE.canOpen(doorState, doorPos, level)) return true;

        // Keycard access — rebuild evaluator if clearance has changed
        return getKeycardEvaluator().canOpen(doorState, doorPos, level);
    }

    @Override
    public boolean tryOpen(BlockState doorState, BlockPos doorPos, Level level, PathfinderMob mob) {
        if (ButtonDoorEvaluator.INSTANCE.tryOpen(doorState, doorPos, level, mob)) return true;
        return getKeycardEvaluator().tryOpen(doorState, doorPos, level, mob);
    }

    /**
     * Returns a {@link KeycardDoorEvaluator} with the current clearance level,
     * rebuilt only when the clearance has actually changed.
     */
    private KeycardDoorEvaluator getKeycardEvaluator() {
        // The supplier is called on every evaluation that gets past the button check, so its value
        // may change between canOpen and tryOpen.
        int current = clearanceSupplier.getAsInt();
        // Rebuilding only on change is enough, because a KeycardDoorEvaluator holds nothing but
        // the clearance.
        if (keycardEvaluator == null || cachedClearance != current) {
            cachedClearance = current;
            keycardEvaluator = new KeycardDoorEvaluator(current);
        }
        return keycardEvaluator;
    }
}
