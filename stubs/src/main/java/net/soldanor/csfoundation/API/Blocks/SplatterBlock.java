// Replacement of csfoundation's SplatterBlock, written from its callers: a thin splatter on any of the six faces around it. A true
// face flag means the splatter lies on the neighbour in the opposite direction (UP = on the block below); a flag whose backing
// is no longer sturdy is dropped, and with no flag left the block goes.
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SplatterBlock extends Block {

    public static final BooleanProperty UP = BooleanProperty.m_61465_("up");
    public static final BooleanProperty DOWN = BooleanProperty.m_61465_("down");
    public static final BooleanProperty NORTH = BooleanProperty.m_61465_("north");
    public static final BooleanProperty SOUTH = BooleanProperty.m_61465_("south");
    public static final BooleanProperty EAST = BooleanProperty.m_61465_("east");
    public static final BooleanProperty WEST = BooleanProperty.m_61465_("west");

    public SplatterBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(UP, false).m_61124_(DOWN, false)
                .m_61124_(NORTH, false).m_61124_(SOUTH, false)
                .m_61124_(EAST, false).m_61124_(WEST, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(UP, DOWN, NORTH, SOUTH, EAST, WEST);
    }

    private static BooleanProperty flag(Direction face) {
        return switch (face) {
            case UP -> UP;
            case DOWN -> DOWN;
            case NORTH -> NORTH;
            case SOUTH -> SOUTH;
            case EAST -> EAST;
            case WEST -> WEST;
        };
    }

    private static VoxelShape plate(Direction face) {
        return switch (face) {
            case UP -> Block.m_49796_(0, 0, 0, 16, 1, 16);
            case DOWN -> Block.m_49796_(0, 15, 0, 16, 16, 16);
            case NORTH -> Block.m_49796_(0, 0, 15, 16, 16, 16);
            case SOUTH -> Block.m_49796_(0, 0, 0, 16, 16, 1);
            case EAST -> Block.m_49796_(0, 0, 0, 1, 16, 16);
            case WEST -> Block.m_49796_(15, 0, 0, 16, 16, 16);
        };
    }

    private static boolean backed(LevelReader level, BlockPos pos, Direction face) {
        BlockPos backing = pos.m_121945_(face.m_122424_());
        return level.m_8055_(backing).m_60783_(level, backing, face);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        VoxelShape shape = Shapes.m_83040_();
        for (Direction face : Direction.values()) {
            if (state.m_61143_(flag(face))) shape = Shapes.m_83110_(shape, plate(face));
        }
        return shape;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        for (Direction face : Direction.values()) {
            if (state.m_61143_(flag(face)) && backed(level, pos, face)) return true;
        }
        return false;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level,
                              BlockPos pos, BlockPos neighbourPos) {
        BlockState trimmed = state;
        boolean any = false;
        for (Direction face : Direction.values()) {
            if (!state.m_61143_(flag(face))) continue;
            if (backed(level, pos, face)) any = true;
            else trimmed = trimmed.m_61124_(flag(face), false);
        }
        return any ? trimmed : Blocks.f_50016_.m_49966_();
    }

    /** Its own item adds a face to an existing splatter while that face is still free. */
    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return context.m_43722_().m_150930_(this.m_5456_()) && !state.m_61143_(flag(context.m_43719_()));
    }

    /** The clicked face is the one covered; placing into an existing splatter adds that face to it. */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        Direction face = context.m_43719_();
        if (!backed(context.m_43725_(), pos, face)) return null;
        BlockState existing = context.m_43725_().m_8055_(pos);
        BlockState base = existing.m_60713_(this) ? existing : this.m_49966_();
        return base.m_61124_(flag(face), true);
    }
}
