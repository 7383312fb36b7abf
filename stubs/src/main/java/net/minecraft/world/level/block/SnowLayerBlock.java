// Stand-in for Minecraft's SnowLayerBlock: snow one to eight layers deep on a sturdy top face.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SnowLayerBlock extends Block {
    public static final IntegerProperty f_56581_ = IntegerProperty.m_61631_("layers", 1, 8);

    public SnowLayerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(f_56581_, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_56581_);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, state.m_61143_(f_56581_) * 2, 16.0D);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        int layers = state.m_61143_(f_56581_) - 1;
        return layers == 0 ? Shapes.m_83040_() : Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, layers * 2, 16.0D);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.m_8055_(pos.m_7495_());
        if (below.m_60713_(this)) return below.m_61143_(f_56581_) == 8;
        // Minecraft also refuses snow on ice, packed ice and barriers and allows it on honey
        // blocks and soul sand. This stub has neither case.
        return below.m_60783_(level, pos.m_7495_(), Direction.UP);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighbourState, level, pos, neighbourPos);
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        int layers = state.m_61143_(f_56581_);
        // Minecraft adds a layer only through the top face when this snow is the block clicked.
        // This stub has no face check.
        if (context.m_43722_().m_150930_(this.m_5456_()) && layers < 8) return true;
        return layers == 1;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState existing = context.m_43725_().m_8055_(context.m_8083_());
        if (existing.m_60713_(this)) {
            return existing.m_61124_(f_56581_, Math.min(8, existing.m_61143_(f_56581_) + 1));
        }
        return super.m_5573_(context);
    }
}
