// Replacement of csfoundation's LayerBlock, written from its callers: a stackable layer (1 to 8 LAYERS, 2 pixels each) that
// rests on a sturdy top face, grows by one when its own item is placed into it, and falls away when its support goes.
package net.soldanor.csfoundation.API.Blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LayerBlock extends Block {

    private static final int MAX_LAYERS = 8;
    public static final IntegerProperty LAYERS = IntegerProperty.m_61631_("layers", 1, MAX_LAYERS);

    public LayerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LAYERS, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LAYERS);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Block.m_49796_(0.0, 0.0, 0.0, 16.0, state.m_61143_(LAYERS) * 2.0, 16.0);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        BlockState belowState = level.m_8055_(below);
        if (belowState.m_60713_(this)) return belowState.m_61143_(LAYERS) == MAX_LAYERS;
        return belowState.m_60783_(level, below, Direction.UP);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level,
                              BlockPos pos, BlockPos neighbourPos) {
        if (!state.m_60710_(level, pos)) return Blocks.f_50016_.m_49966_();
        return super.m_7417_(state, direction, neighbourState, level, pos, neighbourPos);
    }

    /** Its own item adds a layer (from above, when clicked on this block) until it is full. */
    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        if (!context.m_43722_().m_150930_(this.m_5456_()) || state.m_61143_(LAYERS) >= MAX_LAYERS) return false;
        return !context.m_7058_() || context.m_43719_() == Direction.UP;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState existing = context.m_43725_().m_8055_(context.m_8083_());
        if (existing.m_60713_(this)) {
            return existing.m_61124_(LAYERS, Math.min(MAX_LAYERS, existing.m_61143_(LAYERS) + 1));
        }
        return this.m_49966_();
    }
}
