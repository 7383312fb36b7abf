// Stand-in for Minecraft's FaceAttachedHorizontalDirectionalBlock: a block hung on a floor, wall or ceiling face, which
// needs that supporting face to stay.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public abstract class FaceAttachedHorizontalDirectionalBlock extends HorizontalDirectionalBlock {
    public static final EnumProperty<AttachFace> f_53179_ = BlockStateProperties.f_61376_;

    protected FaceAttachedHorizontalDirectionalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** The direction from the block toward the face it hangs on, seen from the block. */
    protected static Direction m_53200_(BlockState state) {
        return switch (state.m_61143_(f_53179_)) {
            case CEILING -> Direction.DOWN;
            case FLOOR -> Direction.UP;
            default -> state.m_61143_(f_54117_);
        };
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        Direction toSupport = m_53200_(state).m_122424_();
        BlockPos supportPos = pos.m_121945_(toSupport);
        return level.m_8055_(supportPos).m_60783_(level, supportPos, toSupport.m_122424_());
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Minecraft tries each direction the player looks, in order, until one can hold the block;
        // this stub tries only the clicked face and gives null if that face can't hold it.
        Direction clicked = context.m_43719_();
        BlockState state;
        if (clicked.m_122434_() == Direction.Axis.Y) {
            state = this.m_49966_().m_61124_(f_53179_, clicked == Direction.UP ? AttachFace.FLOOR : AttachFace.CEILING).m_61124_(f_54117_, context.m_8125_());
        } else {
            state = this.m_49966_().m_61124_(f_53179_, AttachFace.WALL).m_61124_(f_54117_, clicked);
        }
        return state.m_60710_(context.m_43725_(), context.m_8083_()) ? state : null;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return m_53200_(state).m_122424_() == direction && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighbourState, level, pos, neighbourPos);
    }
}
