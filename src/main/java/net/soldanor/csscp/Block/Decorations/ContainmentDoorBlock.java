/*
 * Containment door: the same 5 × 4 footprint and opening layout as the bulkhead door, differing
 * only in its block entity, its registered type and a 60-tick second phase. Phase one opens the
 * three cells of the master column from the ground up in 20 ticks. Phase two opens the three-high
 * columns directly to its left and right. The outermost columns and the top row belong to neither
 * phase.
 */
package net.soldanor.csscp.Block.Decorations;

import java.util.ArrayList;
import java.util.List;

import net.soldanor.csscp.Block.BlockEntities.AbstractMultiblockDoorBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.ContainmentDoorBlockEntity;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 收容門（Containment Door）。
 *
 * 開門分兩階段：
 * - 第一階段：中央一列（高 3 格），20 ticks。
 * - 第二階段：左右兩列（各高 3 格），60 ticks。
 */
public class ContainmentDoorBlock extends AbstractMultiblockDoorBlock {

    public ContainmentDoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Must be an entity of the type returned by getBlockEntityType, since the parent's ticker
        // helper compares the two types.
        return new ContainmentDoorBlockEntity(pos, state);
    }

    @Override
    protected BlockEntityType<? extends AbstractMultiblockDoorBlockEntity> getBlockEntityType() {
        return CSBlockEntities.CONTAINMENT_DOOR.get();
    }

    @Override
    public List<BlockPos> getOpenPhaseOnePositions(BlockPos masterPos, Direction facing) {
        List<BlockPos> list = new ArrayList<>();
        // Offset 0 with ly 0..2 covers exactly the cells that the parent marks CENTER.
        for (int ly = 0; ly <= 2; ly++) {
            list.add(masterPos.m_6630_(ly));
        }
        return list;
    }

    @Override
    public List<BlockPos> getOpenPhaseTwoPositions(BlockPos masterPos, Direction facing) {
        Direction right = facing.m_122427_();
        List<BlockPos> list = new ArrayList<>();
        for (int ly = 0; ly <= 2; ly++) {
            // Offsets -1 and 1 match the LEFT and RIGHT sides from getSideForPosition, so phase
            // two covers exactly the non-CENTER placeholders below the top row.
            list.add(masterPos.m_5484_(right, -1).m_6630_(ly));
            list.add(masterPos.m_5484_(right,  1).m_6630_(ly));
        }
        return list;
    }

    @Override
    public int getPhaseOneTicks() {
        return 20;
    }

    @Override
    public int getPhaseTwoTicks() {
        return 60;
    }
}
