// Replacement of csfoundation's CenteredDoorBlock, written from its callers: a two-block-high door standing in the middle of its
// block space, with vanilla's HALF, OPEN and POWERED properties; redstone on either half opens it and its absence closes it
// (by hand too where its BlockSetType allows), and both halves live and go together.
package net.soldanor.csfoundation.API.Blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CenteredDoorBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    private static final VoxelShape CLOSED_X = Block.m_49796_(6.5, 0.0, 0.0, 9.5, 16.0, 16.0);
    private static final VoxelShape CLOSED_Z = Block.m_49796_(0.0, 0.0, 6.5, 16.0, 16.0, 9.5);

    private final BlockSetType type;

    public CenteredDoorBlock(BlockBehaviour.Properties properties, BlockSetType type) {
        super(properties);
        this.type = type;
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(OPEN, false)
                .m_61124_(HALF, DoubleBlockHalf.LOWER)
                .m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, OPEN, HALF, POWERED);
    }

    /** A closed door is a 3-pixel panel across the middle of the block; an open one has slid away. */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        if (state.m_61143_(OPEN)) return Shapes.m_83040_();
        return state.m_61143_(FACING).m_122434_() == Direction.Axis.X ? CLOSED_X : CLOSED_Z;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        Level level = context.m_43725_();
        if (pos.m_123342_() >= level.m_151558_() - 1 || !level.m_8055_(pos.m_7494_()).m_60629_(context)) return null;
        boolean powered = level.m_276867_(pos) || level.m_276867_(pos.m_7494_());
        return this.m_49966_()
                .m_61124_(FACING, context.m_8125_())
                .m_61124_(HALF, DoubleBlockHalf.LOWER)
                .m_61124_(POWERED, powered)
                .m_61124_(OPEN, powered);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        BlockState belowState = level.m_8055_(below);
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER
                ? belowState.m_60783_(level, below, Direction.UP)
                : belowState.m_60713_(this);
    }

    /** A half whose partner is gone turns to air; the partner's OPEN and POWERED are copied. */
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level,
                              BlockPos pos, BlockPos neighbourPos) {
        DoubleBlockHalf half = state.m_61143_(HALF);
        if (direction.m_122434_() == Direction.Axis.Y && (half == DoubleBlockHalf.LOWER) == (direction == Direction.UP)) {
            if (neighbourState.m_60713_(this) && neighbourState.m_61143_(HALF) != half) {
                return state.m_61124_(FACING, neighbourState.m_61143_(FACING))
                        .m_61124_(OPEN, neighbourState.m_61143_(OPEN))
                        .m_61124_(POWERED, neighbourState.m_61143_(POWERED));
            }
            return Blocks.f_50016_.m_49966_();
        }
        if (half == DoubleBlockHalf.LOWER && direction == Direction.DOWN && !state.m_60710_(level, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighbourState, level, pos, neighbourPos);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbourBlock, BlockPos neighbourPos, boolean movedByPiston) {
        if (level.m_5776_()) return;
        BlockPos otherPos = otherHalf(state, pos);
        boolean powered = level.m_276867_(pos) || level.m_276867_(otherPos);
        if (neighbourBlock == this || powered == state.m_61143_(POWERED)) return;
        setOpen(level, state, pos, powered, powered);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                                     BlockHitResult hit) {
        if (!type.f_278463_()) return InteractionResult.PASS;
        if (!level.m_5776_()) setOpen(level, state, pos, !state.m_61143_(OPEN), state.m_61143_(POWERED));
        return InteractionResult.m_19078_(level.m_5776_());
    }

    /** Breaking one half takes the other with it; only the lower half's loot drops. */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!movedByPiston && !newState.m_60713_(this) && !level.m_5776_()) {
            BlockPos otherPos = otherHalf(state, pos);
            BlockState other = level.m_8055_(otherPos);
            if (other.m_60713_(this) && other.m_61143_(HALF) != state.m_61143_(HALF)) {
                level.m_46961_(otherPos, other.m_61143_(HALF) == DoubleBlockHalf.LOWER);
            }
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    private static BlockPos otherHalf(BlockState state, BlockPos pos) {
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
    }

    /** Writes OPEN and POWERED on both halves and plays the set's door sound when OPEN changes. */
    private void setOpen(Level level, BlockState state, BlockPos pos, boolean open, boolean powered) {
        if (open != state.m_61143_(OPEN)) {
            level.m_5594_(null, pos, open ? type.f_271141_() : type.f_271502_(), SoundSource.BLOCKS, 1.0F,
                    level.f_46441_.m_188501_() * 0.1F + 0.9F);
        }
        level.m_7731_(pos, state.m_61124_(OPEN, open).m_61124_(POWERED, powered), 2);
        BlockPos otherPos = otherHalf(state, pos);
        BlockState other = level.m_8055_(otherPos);
        if (other.m_60713_(this)) {
            level.m_7731_(otherPos, other.m_61124_(OPEN, open).m_61124_(POWERED, powered), 2);
        }
    }
}
