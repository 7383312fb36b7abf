/*
 * Supplies the block entity for one kind of spewer. Facing, power and server ticking are handled
 * by the SpewBlock parent, which calls this method for each placed block.
 */
package net.soldanor.csscp.Block.Functional;

import net.soldanor.csscp.Block.BlockEntities.FlameSpewBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The flame spewer. Everything but its block entity comes from SpewBlock.
 */
public class FlameSpewBlock extends SpewBlock {

	public FlameSpewBlock(BlockBehaviour.Properties pProperties) {
		super(pProperties);
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
		// Never returns null despite the annotation. SpewBlock's ticker skips the entity unless it
		// is a SpewBlockEntity.
		return new FlameSpewBlockEntity(pPos, pState);
	}
}
