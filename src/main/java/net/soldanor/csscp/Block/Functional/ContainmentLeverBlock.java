/*
 * A wall lever whose only state besides facing is POWERED, kept in the block state with no block
 * entity. A right-click on the server flips POWERED, writes the new state, notifies the lever's
 * own position and the block it hangs on, and plays the flip sound. The two signal methods read
 * POWERED: one gives 15 to every side, the other gives 15 only toward FACING. When the lever is
 * removed while on, it notifies the same two positions so their neighbours see the signal drop.
 */
package net.soldanor.csscp.Block.Functional;

import net.soldanor.csfoundation.API.Blocks.HorizontalDecorBlock;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A wall-mounted lever.
 *
 * <p>Right-clicking toggles the lever's POWERED state, which emits a redstone
 * signal of 15 while on.
 */
public class ContainmentLeverBlock extends HorizontalDecorBlock {

    /**
     * The builder below registers this property, and the constructor sets it to false in the
     * default state.
     */
    public static final BooleanProperty POWERED = BooleanProperty.m_61465_("powered");

    public ContainmentLeverBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Both FACING and POWERED must be in the state definition, which the builder method below
        // ensures, or these default values could not be set.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(POWERED);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Sizes are in sixteenths of a block: a plate 6 wide (5 to 11), 9 tall (2 to 11) and 2
        // deep, flush against the side opposite FACING; for NORTH it fills z 14 to 16.
        return switch (pState.m_61143_(FACING)) {
            case NORTH -> Block.m_49796_(5f, 2f, 14f, 11f, 11f, 16f);
            case EAST  -> Block.m_49796_( 0f, 2f,  5f,  2f, 11f, 11f);
            case WEST  -> Block.m_49796_(14f, 2f,  5f, 16f, 11f, 11f);
            default    -> Block.m_49796_( 5f, 2f,  0f, 11f, 11f,  2f); // SOUTH
        };
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }

    @Override
    public boolean m_7899_(BlockState pState) {
        return true;
    }

    @Override
    public int m_6378_(BlockState pState, BlockGetter pLevel, BlockPos pPos, Direction pDirection) {
        return pState.m_61143_(POWERED) ? 15 : 0;
    }

    @Override
    public int m_6376_(BlockState pState, BlockGetter pLevel, BlockPos pPos, Direction pDirection) {
        // Example: a powered lever facing NORTH returns 15 when asked with NORTH and 0 for any
        // other direction; unpowered it returns 0 everywhere.
        return pState.m_61143_(POWERED) && pDirection == pState.m_61143_(FACING) ? 15 : 0;
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos,
                                     Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The client changes nothing; only the server toggles the state, plays the sound and
        // updates neighbours.
        if (pLevel.m_5776_()) return InteractionResult.m_19078_(true);

        // Toggle power state
        boolean newState = !pState.m_61143_(POWERED);
        // pState is read before the write and is passed on to updateNeighbours, which uses only
        // its block and FACING, and the toggle changes neither.
        pLevel.m_7731_(pPos, pState.m_61124_(POWERED, newState), 3);
        updateNeighbours(pState, pLevel, pPos);

        pLevel.m_5594_(null, pPos, CSSounds.LEVER_FLIP.get(), SoundSource.BLOCKS, 1f, 1f);
        return InteractionResult.SUCCESS;
    }

    /**
     * Notifies the blocks around the lever and also the blocks around its support. For a lever
     * facing NORTH the second call targets the block to the south.
     */
    private void updateNeighbours(BlockState pState, Level pLevel, BlockPos pPos) {
        pLevel.m_46672_(pPos, pState.m_60734_());
        pLevel.m_46672_(pPos.m_121945_(pState.m_61143_(FACING).m_122424_()), pState.m_60734_());
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos,
                        BlockState pNewState, boolean pIsMoving) {
        // Runs only when the lever is replaced by a different block and is not being moved, so a
        // change of POWERED alone never reaches this branch.
        if (!pIsMoving && !pState.m_60713_(pNewState.m_60734_())) {
            if (pState.m_61143_(POWERED)) updateNeighbours(pState, pLevel, pPos);
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }
}
