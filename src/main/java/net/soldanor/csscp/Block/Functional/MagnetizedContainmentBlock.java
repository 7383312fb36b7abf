/*
 * Provides the full-cube wall block of a magnetized containment structure. When a wall is placed
 * on the server, it asks every containment controller within the controller's search radius to
 * re-form. When it is removed, its member block entity notifies its controller.
 * isContainmentMaterial is the shared test for whether a block belongs to such a structure.
 */
package net.soldanor.csscp.Block.Functional;

import java.util.List;

import net.soldanor.csscp.Util.TooltipUtil;
import net.soldanor.csscp.Block.BlockEntities.MagnetizedContainmentControllerBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.MagnetizedContainmentMemberEntity;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * The magnetized containment wall. A full block that carries a
 * {@link MagnetizedContainmentMemberEntity} block entity.
 */
public class MagnetizedContainmentBlock extends Block implements EntityBlock {

	public MagnetizedContainmentBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	/** Returns true if this material is part of a containment field. */
	public static boolean isContainmentMaterial(BlockState state) {
		// Checks only the block type, so either door half counts, as do walls and controllers in
		// any state.
		Block b = state.m_60734_();
		return b instanceof MagnetizedContainmentBlock
			|| b instanceof MagnetizedContainmentControllerBlock
			|| b instanceof MagnetizedCenteredDoorBlock;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// Solid full cube, so nothing passes through the wall.
		return Shapes.m_83144_();
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
		// The wall blocks skylight instead of letting it fall through.
		return false;
	}

	@Override
	public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
		super.m_5871_(stack, level, tooltip, flag);
		// Only the Shift hint is shown until Shift is held, and then the wall description replaces
		// it.
		if (TooltipUtil.isShiftHeld()) {
			tooltip.add(Component.m_237115_("tooltip.csscp.magnetized_containment.wall").m_130940_(ChatFormatting.GRAY));
		} else {
			TooltipUtil.addShiftHint(tooltip);
		}
	}

	@Override
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
		super.m_6807_(state, level, pos, oldState, isMoving);
		// Only the server handles this, and walls that are being moved do not trigger any
		// controller.
		if (level.m_5776_()) return;
		if (isMoving) return;
		// Trigger any nearby controller to re-check for a valid field.
		int r = MagnetizedContainmentControllerBlock.SEARCH_RADIUS;
		// Scans every position within r on each axis, (2r+1)^3 in all, and asks each controller
		// found there to re-form. Unlike the door, every wall block triggers this scan.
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
		// Same-block state changes and moves are skipped, so only a real removal reaches the
		// controller.
		if (!isMoving && !state.m_60713_(newState.m_60734_())) {
			// Tell any containing controller that this member has been removed.
			if (!level.m_5776_()
				&& level.m_7702_(pos) instanceof MagnetizedContainmentMemberEntity member) {
				member.notifyControllerOfRemoval(level);
			}
			super.m_6810_(state, level, pos, newState, isMoving);
		}
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each wall gets a member entity, which is what lets it notify its controller when
		// removed.
		return MagnetizedContainmentMemberEntity.forWall(pos, state);
	}

	/**
	 * Returning null means the game never ticks this wall's block entity.
	 */
	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// No per-tick behaviour.
		return null;
	}
}
