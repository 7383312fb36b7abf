package net.soldanor.csscp.core.interfaces;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Interface for multiblock door blocks to provide routed movement paths.
 * Implemented by door block instances to unify open/close sequences with consistent patterns.
 */
public interface IMultiblockDoor {
    /**
     * Facing direction for this door instance.
     */
    Direction getFacing(BlockState state);

    /**
     * Return all structure positions of the door.
     */
    List<BlockPos> getAllStructurePositions(BlockPos master, Direction facing);

    /**
     * Return positions for open animation phase 1.
     */
    List<BlockPos> getOpenPhaseOnePositions(BlockPos master, Direction facing);

    /**
     * Return positions for open animation phase 2.
     */
    List<BlockPos> getOpenPhaseTwoPositions(BlockPos master, Direction facing);

    /**
     * Number of ticks for phase 1.
     */
    int getPhaseOneTicks();

    /**
     * Number of ticks for phase 2.
     */
    int getPhaseTwoTicks();

    /**
     * Map an existing blockstate to its passable or non-passable variant.
     */
    BlockState withPassable(BlockState in, boolean passable);

    /**
     * Return true if intermediate close phase should snap directly to solid state without visible transition.
     * Default: false. Override for doors that should snap to finished layout immediately.
     */
    default boolean snapToSolidOnIntermediateClose() {
        return false;
    }

    /**
     * Return true if this door uses vertical motion (up/down) instead of horizontal sliding.
     * Default: false (horizontal sliding). Override for vertically-moving doors.
     */
    default boolean isVerticalMotion() {
        return false;
    }

    /**
     * Return true if this door should emit particles on close.
     * Default: true. Override for doors that shouldn't emit particles.
     */
    default boolean hasCloseParticles() {
        return true;
    }

    /**
     * Return a list of phase steps for the open animation.
     * Default implementation uses:
     *   - Step 1 (tick phaseOneTicks): Phase 1 positions to block phase 2
     *   - Step 2 (tick phaseOneTicks): Phase 2 positions to block phase 1
     *   - Step 3 (tick phaseTwoTicks): Phase 2 positions to block phase 2
     *
     * Override this to customize animation timing and sequencing.
     *
     * @param masterPos The door's master structure position
     * @param facing The facing direction
     * @return List of PhaseStep to execute in sequence (non-null)
     */
    default List<PhaseStep> getOpenPhaseSteps(BlockPos masterPos, Direction facing) {
        // Each step's tick is taken from phase tick counts. With phaseOneTicks 10 and
        // phaseTwoTicks 20, steps run at 10, 10 and 20. Steps 1 and 2 share a tick, so phase 1 and
        // phase 2 move together.
        var steps = new ArrayList<PhaseStep>();

        // Step 1: Phase 1 positions to block phase 2
        steps.add(new PhaseStep(
                getPhaseOneTicks(),
                getOpenPhaseOnePositions(masterPos, facing),
                2
        ));

        // Step 2: Phase 2 positions to block phase 1
        steps.add(new PhaseStep(
                getPhaseOneTicks(),
                getOpenPhaseTwoPositions(masterPos, facing),
                1
        ));

        // Step 3: Phase 2 positions to block phase 2
        steps.add(new PhaseStep(
                getPhaseTwoTicks(),
                getOpenPhaseTwoPositions(masterPos, facing),
                2
        ));

        return steps;
    }

    /**
     * Return a list of phase steps for the close animation.
     * Default implementation uses order: Phase 2 -> Phase 1, with an intermediate block phase
     * (see snapToSolidOnIntermediateClose()) and block phase 0 on the final steps.
     * Override to customize close timing and sequencing.
     *
     * @param masterPos The door's master structure position
     * @param facing The facing direction
     * @return List of PhaseStep to execute in sequence (non-null)
     */
    default List<PhaseStep> getClosePhaseSteps(BlockPos masterPos, Direction facing) {
        // Respect snapToSolidOnIntermediateClose to choose block phase 0 or 1 for intermediate
        int intermediatePhase = snapToSolidOnIntermediateClose() ? 0 : 1;

        // Close reuses the open position lists in reverse order: phase 2 blocks first, then phase
        // 1. Every step damages entities. Steps 2 and 3 both run at phaseTwoTicks. With 10 and 20,
        // close runs at 10, 20 and 20.
        var steps = new ArrayList<PhaseStep>();

        // Step 1: Phase 2 positions to the intermediate block phase
        steps.add(new PhaseStep(
                getPhaseOneTicks(),
                getOpenPhaseTwoPositions(masterPos, facing),  // Phase 2 moves first (undo open step 3)
                intermediatePhase,
                true  // Damage entities on close
        ));

        // Step 2: Phase 2 positions to block phase 0
        steps.add(new PhaseStep(
                getPhaseTwoTicks(),
                getOpenPhaseTwoPositions(masterPos, facing),
                0,
                true  // Damage entities on close
        ));

        // Step 3: Phase 1 positions to block phase 0 (final state)
        steps.add(new PhaseStep(
                getPhaseTwoTicks(),
                getOpenPhaseOnePositions(masterPos, facing),
                0,
                true  // Damage entities on close
        ));

        return steps;
    }

    /**
     * Single animation phase: specific tick, blocks to move, and target phase.
     */
    record PhaseStep(
            int tick,
            List<BlockPos> positions,
            int blockPhase,
            boolean damageEntities  // true for close, false for open
    ) {
        /**
         * Open steps use this form, so they never damage entities.
         */
        public PhaseStep(int tick, List<BlockPos> positions, int blockPhase) {
            this(tick, positions, blockPhase, false);
        }
    }
}
