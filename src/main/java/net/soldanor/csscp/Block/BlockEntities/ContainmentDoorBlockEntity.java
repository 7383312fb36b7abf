/*
 * Binds the multiblock door behaviour inherited from AbstractMultiblockDoorBlockEntity to the
 * CONTAINMENT_DOOR block entity type, and adds no state or logic of its own.
 */
package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csscp.Registry.CSBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ContainmentDoorBlockEntity extends AbstractMultiblockDoorBlockEntity {

    public ContainmentDoorBlockEntity(BlockPos pos, BlockState state) {
        super(CSBlockEntities.CONTAINMENT_DOOR.get(), pos, state);
    }
}
