/*
 * Containment storage variant that keeps all of ContainmentStorageBlock's behaviour and changes
 * only which block entity it creates and which sound events it returns for opening and closing.
 * Since those sounds match the freezer's, the block entity is its only difference from
 * ContainmentFreezerBlock.
 */
package net.soldanor.csscp.Block.Decorations;

import net.soldanor.csscp.Block.BlockEntities.ContainmentHeaterBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 收容加熱器方塊。
 * 基於 ContainmentStorageBlock，提供自有的方塊實體與開關音效。
 */
public class ContainmentHeaterBlock extends ContainmentStorageBlock {

    public ContainmentHeaterBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // This factory is the only thing that tells the heater apart from the freezer block.
        return new ContainmentHeaterBlockEntity(pos, state);
    }

    @Override
    protected SoundEvent getOpenSound() { return SoundEvents.f_12012_; }

    @Override
    protected SoundEvent getCloseSound() { return SoundEvents.f_12011_; }
}
