package net.soldanor.csscp.Block.Functional;

import net.soldanor.csscp.Block.BlockEntities.SpewBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

import org.jetbrains.annotations.Nullable;

/**
 * Base of the four spewers. The nozzle points along FACING, any of the six directions, and the
 * block sprays while POWERED. POWERED follows the redstone signal reaching the block. Each
 * subclass makes its own block entity; SpewBlockEntity.tick does the spraying.
 */
public abstract class SpewBlock extends Block implements EntityBlock {

	/**
	 * Six-way, so a spewer can point up or down as well as sideways. SpewBlockEntity reads it for
	 * the cone and the rays.
	 */
	public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

	/**
	 * Set while a redstone signal reaches the block. SpewBlockEntity only sprays while it is set.
	 */
	public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

	protected SpewBlock(BlockBehaviour.Properties pProperties) {
		super(pProperties);
		m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(POWERED, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
		pBuilder.m_61104_(FACING, POWERED);
	}

	/**
	 * The nozzle points away from the face the block was placed against, so a spewer on a wall
	 * sprays into the room. Power is read at once, so a spewer placed on a live signal starts on.
	 */
	@Override
	public BlockState m_5573_(BlockPlaceContext pContext) {
		return m_49966_()
				.m_61124_(FACING, pContext.m_43719_())
				.m_61124_(POWERED, pContext.m_43725_().m_276867_(pContext.m_8083_()));
	}

	@Override
	public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {
		super.m_6807_(pState, pLevel, pPos, pOldState, pIsMoving);
		// A spewer set by other means than placement (commands, structures) reads its power here.
		if (!pLevel.m_5776_() && !pOldState.m_60713_(this)) {
			updatePowered(pState, pLevel, pPos);
		}
	}

	@Override
	public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
		if (pLevel.m_5776_()) return;
		updatePowered(pState, pLevel, pPos);
	}

	/**
	 * Writes POWERED only when the signal changed, so steady power causes no block updates.
	 */
	private static void updatePowered(BlockState pState, Level pLevel, BlockPos pPos) {
		boolean powered = pLevel.m_276867_(pPos);
		if (powered != pState.m_61143_(POWERED)) {
			pLevel.m_7731_(pPos, pState.m_61124_(POWERED, powered), 3);
		}
	}

	@Override
	public BlockState m_6843_(BlockState pState, Rotation pRotation) {
		return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState pState, Mirror pMirror) {
		return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
	}

	/**
	 * Only the server ticks. The spray particles are sent from the server, and the entity and
	 * block effects must run there.
	 */
	@Override
	public <T extends BlockEntity> @Nullable BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pType) {
		if (pLevel.m_5776_()) return null;
		return (level, pos, state, blockEntity) -> {
			if (blockEntity instanceof SpewBlockEntity spewer) {
				SpewBlockEntity.tick(level, pos, state, spewer);
			}
		};
	}
}
