/*
 * Describes a shutter door whose three-wide, three-tall core rises and drops row by row, supplying
 * the per-door data that AbstractMultiblockDoorBlock works with. It uses the same tick tables and
 * step pattern as a bottom-up opening and a top-down closing. Each row holds only the master
 * column and one position on each side, along the axis derived from facing. Positions outside that
 * core report DoorSide NONE and never appear in any step list. Close particles follow the base
 * class, since that setting is not overridden here.
 */
package net.soldanor.csscp.Block.Decorations;

import net.soldanor.csscp.Block.BlockEntities.AbstractMultiblockDoorBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.LargeShutterDoorBlockEntity;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.soldanor.csscp.core.interfaces.IMultiblockDoor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class LargeShutterDoorBlock extends AbstractMultiblockDoorBlock {

    // Per-row tick schedules; opening indexes rows bottom-up, closing top-down
    private static final int[] OPEN_HALF_TICKS  = {12, 35, 58};
    /**
     * Row 0 opens at 12 and 23, row 1 at 35 and 46, and row 2 at 58 and 69. Rows start 23 ticks
     * apart, and all finish before the 70-tick trailing step.
     */
    private static final int[] OPEN_FULL_TICKS  = {23, 46, 69};
    /**
     * Read with idx = 2 - ly: row 2 closes at 2 and 12, row 1 at 24 and 35, and row 0 at 47 and
     * 58.
     */
    private static final int[] CLOSE_HALF_TICKS = {2,  24, 47};
    private static final int[] CLOSE_FULL_TICKS = {12, 35, 58};

    public LargeShutterDoorBlock(BlockBehaviour.Properties p) { super(p); }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new LargeShutterDoorBlockEntity(pos, state);
    }

    @Override
    protected BlockEntityType<? extends AbstractMultiblockDoorBlockEntity> getBlockEntityType() {
        return CSBlockEntities.LARGE_SHUTTER_DOOR.get();
    }

    @Override
    protected MultiblockDoorInvisibleBlock.DoorSide getSideForPosition(int lx, int ly) {
        // TOP only inside the 3x3 core, where lx is -1..1 and ly is 0..2. For example, lx=2 or
        // ly=3 gives NONE.
        return (lx >= -1 && lx <= 1 && ly >= 0 && ly <= 2)
                ? MultiblockDoorInvisibleBlock.DoorSide.TOP
                : MultiblockDoorInvisibleBlock.DoorSide.NONE;
    }

    /**
     * Only vertical motion is declared here; hasCloseParticles is left to the base class.
     */
    @Override public boolean isVerticalMotion() { return true; }

    @Override
    public java.util.List<IMultiblockDoor.PhaseStep> getOpenPhaseSteps(BlockPos master, Direction facing) {
        java.util.List<IMultiblockDoor.PhaseStep> steps = new java.util.ArrayList<>();
        for (int ly = 0; ly <= 2; ly++) {
            // Stage 1 at the half tick, then stage 2 at the full tick, for the three positions of
            // row ly.
            steps.add(new IMultiblockDoor.PhaseStep(OPEN_HALF_TICKS[ly], rowAll(master, facing, ly), 1));
            steps.add(new IMultiblockDoor.PhaseStep(OPEN_FULL_TICKS[ly], rowAll(master, facing, ly), 2));
        }
        // An empty step at 70 ticks with stage 0, one tick after row 2's last opening step at 69.
        steps.add(new IMultiblockDoor.PhaseStep(getPhaseTwoTicks(), java.util.List.of(), 0));
        return steps;
    }

    @Override
    public java.util.List<IMultiblockDoor.PhaseStep> getClosePhaseSteps(BlockPos master, Direction facing) {
        java.util.List<IMultiblockDoor.PhaseStep> steps = new java.util.ArrayList<>();
        for (int ly = 2; ly >= 0; ly--) {
            // Maps the top row to index 0, so it gets the earliest close ticks.
            int idx = 2 - ly;
            steps.add(new IMultiblockDoor.PhaseStep(CLOSE_HALF_TICKS[idx], rowAll(master, facing, ly), 1));
            // The full-close step uses stage 0 with the extra true flag, unlike the opening steps.
            steps.add(new IMultiblockDoor.PhaseStep(CLOSE_FULL_TICKS[idx], rowAll(master, facing, ly), 0, true));
        }
        steps.add(new IMultiblockDoor.PhaseStep(getPhaseTwoTicks(), java.util.List.of(), 0));
        return steps;
    }

    private java.util.List<BlockPos> rowAll(BlockPos master, Direction facing, int ly) {
        // horiz is obtained from facing by m_122427_; the side columns sit at -1 and +1 along it.
        Direction horiz = facing.m_122427_();
        java.util.List<BlockPos> list = new java.util.ArrayList<>();
        // Order is left, right, then centre. This differs from the centre-first order of the phase
        // lists below, so any caller relying on list order sees two different orders.
        list.add(master.m_5484_(horiz, -1).m_6630_(ly));
        list.add(master.m_5484_(horiz, 1).m_6630_(ly));
        list.add(master.m_6630_(ly));
        return list;
    }

    @Override
    public java.util.List<BlockPos> getOpenPhaseOnePositions(BlockPos master, Direction facing) {
        Direction horiz = facing.m_122427_();
        java.util.List<BlockPos> list = new java.util.ArrayList<>();
        // Phase one is the bottom row only: centre first, then -1 and +1.
        list.add(master);
        list.add(master.m_5484_(horiz, -1));
        list.add(master.m_5484_(horiz, 1));
        return list;
    }

    @Override
    public java.util.List<BlockPos> getOpenPhaseTwoPositions(BlockPos master, Direction facing) {
        Direction horiz = facing.m_122427_();
        java.util.List<BlockPos> list = new java.util.ArrayList<>();
        // Rows 1 and 2, three positions each with the centre first, six positions in all.
        for (int ly = 1; ly <= 2; ly++) {
            list.add(master.m_6630_(ly));
            list.add(master.m_5484_(horiz, -1).m_6630_(ly));
            list.add(master.m_5484_(horiz, 1).m_6630_(ly));
        }
        return list;
    }

    @Override public int     getPhaseOneTicks()     { return 20; }
    /**
     * 70 is also the tick of the trailing empty step in both schedules; phase one lasts 20 ticks.
     */
    @Override public int     getPhaseTwoTicks()     { return 70; }
    @Override public boolean snapToSolidOnIntermediateClose() { return true; }
}
