// Stand-in for Minecraft's StairBlock (with Forge's supplier constructor): stairs facing the placer, upside down when
// placed against a ceiling or the upper half of a side, turning into corners beside other stairs.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;

public class StairBlock extends Block implements SimpleWaterloggedBlock {
    public static final DirectionProperty f_56841_ = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<Half> f_56842_ = EnumProperty.m_61587_("half", Half.class);
    public static final EnumProperty<StairsShape> f_56843_ = EnumProperty.m_61587_("shape", StairsShape.class);
    public static final BooleanProperty f_56844_ = BlockStateProperties.f_61362_;

    public StairBlock(Supplier<BlockState> baseState, BlockBehaviour.Properties properties) {
        // The base state is ignored. Minecraft keeps it and passes behaviour such as explosion
        // resistance and random ticking on to it.
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(f_56841_, Direction.NORTH).m_61124_(f_56842_, Half.BOTTOM)
                .m_61124_(f_56843_, StairsShape.STRAIGHT).m_61124_(f_56844_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_56841_, f_56842_, f_56843_, f_56844_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction face = context.m_43719_();
        BlockPos pos = context.m_8083_();
        boolean top = face == Direction.DOWN || face != Direction.UP && context.m_43720_().f_82480_ - pos.m_123342_() > 0.5D;
        BlockState state = this.m_49966_().m_61124_(f_56841_, context.m_8125_()).m_61124_(f_56842_, top ? Half.TOP : Half.BOTTOM);
        // Never sets waterlogged. Minecraft waterlogs stairs that are placed into water.
        return state.m_61124_(f_56843_, shape(state, context.m_43725_(), pos));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        // Minecraft also schedules a water tick here when the stairs are waterlogged.
        return direction.m_122434_().m_122479_() ? state.m_61124_(f_56843_, shape(state, level, pos)) : state;
    }

    private static StairsShape shape(BlockState state, BlockGetter level, BlockPos pos) {
        Direction facing = state.m_61143_(f_56841_);
        BlockState front = level.m_8055_(pos.m_121945_(facing));
        if (isStairs(front) && state.m_61143_(f_56842_) == front.m_61143_(f_56842_)) {
            Direction frontFacing = front.m_61143_(f_56841_);
            if (frontFacing.m_122434_() != facing.m_122434_() && canTakeShape(state, level, pos, frontFacing.m_122424_())) {
                return frontFacing == counterClockwise(facing) ? StairsShape.OUTER_LEFT : StairsShape.OUTER_RIGHT;
            }
        }
        BlockState back = level.m_8055_(pos.m_121945_(facing.m_122424_()));
        if (isStairs(back) && state.m_61143_(f_56842_) == back.m_61143_(f_56842_)) {
            Direction backFacing = back.m_61143_(f_56841_);
            if (backFacing.m_122434_() != facing.m_122434_() && canTakeShape(state, level, pos, backFacing)) {
                return backFacing == counterClockwise(facing) ? StairsShape.INNER_LEFT : StairsShape.INNER_RIGHT;
            }
        }
        return StairsShape.STRAIGHT;
    }

    private static boolean canTakeShape(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        BlockState other = level.m_8055_(pos.m_121945_(direction));
        return !isStairs(other) || other.m_61143_(f_56841_) != state.m_61143_(f_56841_) || other.m_61143_(f_56842_) != state.m_61143_(f_56842_);
    }

    private static boolean isStairs(BlockState state) {
        return state.m_60734_() instanceof StairBlock;
    }

    private static Direction counterClockwise(Direction direction) {
        return direction.m_122427_().m_122427_().m_122427_();
    }
}
