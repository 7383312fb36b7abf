/*
 * Gives the large grated door a multiblock door block entity, adding no fields or logic of its
 * own.
 */
package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csscp.Registry.CSBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class LargeGratedDoorBlockEntity extends AbstractMultiblockDoorBlockEntity {

    public LargeGratedDoorBlockEntity(BlockPos pos, BlockState state) {
        // Hands the grated-door block entity type to the shared door base.
        super(CSBlockEntities.LARGE_GRATED_DOOR.get(), pos, state);
    }

}
