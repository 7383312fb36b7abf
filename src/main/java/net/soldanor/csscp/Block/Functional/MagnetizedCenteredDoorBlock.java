/*
 * Provides a centered door whose lower half belongs to a magnetized containment structure. When a
 * door is placed, the lower half asks every containment controller within the controller's search
 * radius to re-form. When it is removed, its member block entity reports the removal. Only the
 * lower half carries a block entity, and the door never ticks.
 */
package net.soldanor.csscp.Block.Functional;

import net.soldanor.csfoundation.API.Blocks.CenteredDoorBlock;
import net.soldanor.csscp.Block.BlockEntities.MagnetizedContainmentControllerBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.MagnetizedContainmentMemberEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

import org.jetbrains.annotations.Nullable;

/**
 * The MagnetizedDoor.
 */
public class MagnetizedCenteredDoorBlock extends CenteredDoorBlock implements EntityBlock {

	public MagnetizedCenteredDoorBlock(BlockBehaviour.Properties properties, BlockSetType doorType) {
		super(properties, doorType);
	}

	/**
	 * States without a HALF property count as not lower, which avoids a failed property lookup.
	 */
	private static boolean isLower(BlockState state) {
		return state.m_61138_(HALF)
			&& state.m_61143_(HALF) == DoubleBlockHalf.LOWER;
	}

	@Override
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
		super.m_6807_(state, level, pos, oldState, isMoving);
		// Only the server handles this, and door halves that are being moved are ignored.
		if (level.m_5776_()) return;
		if (isMoving) return;

		// Notify nearby controllers so they re-check the containment field.
		if (!isLower(state)) return; // only the lower half notifies

		// Scans a cube of side 2r+1 centred on the door, so the cost grows with the cube of
		// SEARCH_RADIUS. Each block state read is followed by a block entity lookup only for
		// controllers.
		int r = MagnetizedContainmentControllerBlock.SEARCH_RADIUS;
		for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-r, -r, -r), pos.m_7918_(r, r, r))) {
			BlockState s = level.m_8055_(p);
			if (!(s.m_60734_() instanceof MagnetizedContainmentControllerBlock)) continue;
			if (level.m_7702_(p) instanceof MagnetizedContainmentControllerBlockEntity controller) {
				controller.scheduleReform();
			}
		}
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		// Acts only when the block is replaced by a different block. Opening or closing the door
		// therefore does not report a removal.
		if (!isMoving && !state.m_60713_(newState.m_60734_())) {
			if (!level.m_5776_() && isLower(state)
				&& level.m_7702_(pos) instanceof MagnetizedContainmentMemberEntity member) {
				member.notifyControllerOfRemoval(level);
			}
			super.m_6810_(state, level, pos, newState, isMoving);
		}
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Only the lower half gets a member entity, so each door appears once to a controller.
		if (isLower(state)) {
			return MagnetizedContainmentMemberEntity.forDoor(pos, state);
		}
		return null;
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// The door has no per-tick behaviour.
		return null;
	}

}
