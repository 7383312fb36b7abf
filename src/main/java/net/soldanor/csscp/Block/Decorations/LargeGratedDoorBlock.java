/*
 * Describes a five-wide grated door whose bottom three rows move vertically in timed steps,
 * supplying the per-door data that AbstractMultiblockDoorBlock works with. Opening walks the rows
 * bottom-up and closing walks them top-down. Each row gets a stage-1 step and then a final step at
 * fixed ticks, and an empty step at getPhaseTwoTicks() follows. rowAll builds every position list
 * from the master position, the facing and a row index. Step lists and phase lists are rebuilt
 * fresh on each call.
 */
package net.soldanor.csscp.Block.Decorations;

import net.soldanor.csscp.Block.BlockEntities.AbstractMultiblockDoorBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.LargeGratedDoorBlockEntity;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.soldanor.csscp.core.interfaces.IMultiblockDoor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class LargeGratedDoorBlock extends AbstractMultiblockDoorBlock {

    // Per-row tick schedules; opening indexes rows bottom-up, closing top-down
    private static final int[] OPEN_HALF_TICKS  = {12, 35, 58};
    /**
     * Indexed by row, opening runs: row 0 half at 12 and full at 23, row 1 at 35 and 46, row 2 at
     * 58 and 69. Each row starts 23 ticks after the one below it.
     */
    private static final int[] OPEN_FULL_TICKS  = {23, 46, 69};
    /**
     * The closing arrays are read with idx = 2 - ly. Row 2 moves first (2, then 12), row 1 at 24
     * and 35, and row 0 last (47, then 58).
     */
    private static final int[] CLOSE_HALF_TICKS = {2,  24, 47};
    private static final int[] CLOSE_FULL_TICKS = {12, 35, 58};

    public LargeGratedDoorBlock(BlockBehaviour.Properties p) { super(p); }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new LargeGratedDoorBlockEntity(pos, state);
    }

    @Override
    protected BlockEntityType<? extends AbstractMultiblockDoorBlockEntity> getBlockEntityType() {
        return CSBlockEntities.LARGE_GRATED_DOOR.get();
    }

    @Override
    protected MultiblockDoorInvisibleBlock.DoorSide getSideForPosition(int lx, int ly) {
        // Rows 0 to 2, the ones the steps move, report TOP. Row 3 reports NONE and appears in no
        // step or phase list of this class.
        return ly == 3 ? MultiblockDoorInvisibleBlock.DoorSide.NONE : MultiblockDoorInvisibleBlock.DoorSide.TOP;
    }

    @Override public boolean isVerticalMotion()          { return true;  }
    /**
     * Close particles are switched off for this door.
     */
    @Override public boolean hasCloseParticles()         { return false; }

    @Override
    public java.util.List<IMultiblockDoor.PhaseStep> getOpenPhaseSteps(BlockPos master, Direction facing) {
        java.util.List<IMultiblockDoor.PhaseStep> steps = new java.util.ArrayList<>();
        for (int ly = 0; ly <= 2; ly++) {
            // Stage 1 at the half tick, then stage 2 at the full tick, both covering all five
            // positions of row ly.
            steps.add(new IMultiblockDoor.PhaseStep(OPEN_HALF_TICKS[ly], rowAll(master, facing, ly), 1));
            steps.add(new IMultiblockDoor.PhaseStep(OPEN_FULL_TICKS[ly], rowAll(master, facing, ly), 2));
        }
        // The trailing step at 70 ticks comes one tick after row 2's last step at 69. It has no
        // positions and stage 0.
        steps.add(new IMultiblockDoor.PhaseStep(getPhaseTwoTicks(), java.util.List.of(), 0));
        return steps;
    }

    @Override
    public java.util.List<IMultiblockDoor.PhaseStep> getClosePhaseSteps(BlockPos master, Direction facing) {
        java.util.List<IMultiblockDoor.PhaseStep> steps = new java.util.ArrayList<>();
        for (int ly = 2; ly >= 0; ly--) {
            // Maps the top row to index 0, so the earliest close ticks go to the top row.
            int idx = 2 - ly;
            steps.add(new IMultiblockDoor.PhaseStep(CLOSE_HALF_TICKS[idx], rowAll(master, facing, ly), 1));
            // The full-close step uses stage 0 plus the extra true flag, a form the opening steps
            // never use.
            steps.add(new IMultiblockDoor.PhaseStep(CLOSE_FULL_TICKS[idx], rowAll(master, facing, ly), 0, true));
        }
        steps.add(new IMultiblockDoor.PhaseStep(getPhaseTwoTicks(), java.util.List.of(), 0));
        return steps;
    }

    private java.util.List<BlockPos> rowAll(BlockPos master, Direction facing, int ly) {
        // horiz is obtained from facing by m_122427_, and all lx offsets run along it.
        Direction horiz = facing.m_122427_();
        java.util.List<BlockPos> list = new java.util.ArrayList<>();
        // Five positions, lx from -2 to 2, each raised by ly. With master at x=0 and horiz
        // pointing east, row 1 spans x=-2..2 at one block up.
        for (int lx = -2; lx <= 2; lx++) list.add(master.m_5484_(horiz, lx).m_6630_(ly));
        return list;
    }

    @Override
    public java.util.List<BlockPos> getOpenPhaseOnePositions(BlockPos master, Direction facing) {
        // Phase one covers the bottom row alone, five positions.
        return rowAll(master, facing, 0);
    }

    @Override
    public java.util.List<BlockPos> getOpenPhaseTwoPositions(BlockPos master, Direction facing) {
        java.util.List<BlockPos> list = new java.util.ArrayList<>();
        // Phase two covers rows 1 and 2 in that order, ten positions in all.
        for (int ly = 1; ly <= 2; ly++) list.addAll(rowAll(master, facing, ly));
        return list;
    }

    @Override public int     getPhaseOneTicks()     { return 20; }
    /**
     * 70 also times the trailing empty step in both schedules; phase one lasts 20 ticks.
     */
    @Override public int     getPhaseTwoTicks()     { return 70; }
    @Override public boolean snapToSolidOnIntermediateClose() { return true; }
}
