package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csscp.Registry.CSBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Block entity for the bulkhead door.
 *  All animation behaviour is inherited from {@link AbstractMultiblockDoorBlockEntity}. */
public class BulkheadDoorBlockEntity extends AbstractMultiblockDoorBlockEntity
{
    /**
     * Supplies only the type; structure and phase schedule come from the door block at this
     * position.
     */
    public BulkheadDoorBlockEntity(BlockPos pos, BlockState state)
    {
        super(CSBlockEntities.BULKHEAD_DOOR.get(), pos, state);
    }
}
