// Stand-in for Minecraft's SlabBlock: a half block (bottom or top, by where it is clicked) that a second slab makes double.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SlabBlock extends Block implements SimpleWaterloggedBlock {
    public static final EnumProperty<SlabType> f_56353_ = EnumProperty.m_61587_("type", SlabType.class);
    public static final BooleanProperty f_56354_ = BlockStateProperties.f_61362_;
    private static final VoxelShape BOTTOM = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D);
    private static final VoxelShape TOP = Block.m_49796_(0.0D, 8.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(f_56354_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_56353_, f_56354_);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(f_56353_)) {
            case DOUBLE -> Shapes.m_83144_();
            case TOP -> TOP;
            case BOTTOM -> BOTTOM;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        BlockState existing = context.m_43725_().m_8055_(pos);
        if (existing.m_60713_(this)) {
            return existing.m_61124_(f_56353_, SlabType.DOUBLE).m_61124_(f_56354_, false);
        }
        Direction face = context.m_43719_();
        boolean top = face == Direction.DOWN || face != Direction.UP && context.m_43720_().f_82480_ - pos.m_123342_() > 0.5D;
        // Never sets waterlogged on a new slab. Minecraft waterlogs it when it is placed into
        // water.
        return this.m_49966_().m_61124_(f_56353_, top ? SlabType.TOP : SlabType.BOTTOM);
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        SlabType type = state.m_61143_(f_56353_);
        if (type == SlabType.DOUBLE || !context.m_43722_().m_150930_(this.m_5456_())) return false;
        // Applies the face and half test even when the slab is not the block clicked. In that case
        // Minecraft accepts a matching slab without the test.
        boolean upperHalfClicked = context.m_43720_().f_82480_ - context.m_8083_().m_123342_() > 0.5D;
        Direction face = context.m_43719_();
        return type == SlabType.BOTTOM ? face == Direction.UP || upperHalfClicked && face.m_122434_().m_122479_()
                : face == Direction.DOWN || !upperHalfClicked && face.m_122434_().m_122479_();
    }
}
