// Stand-in for Minecraft's ButtonBlock: a face-attached button; pressing it sets POWERED for its press time, giving a
// full signal, strongly into the block it hangs on.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ButtonBlock extends FaceAttachedHorizontalDirectionalBlock {
    public static final BooleanProperty f_51045_ = BlockStateProperties.f_61448_;
    private final BlockSetType type;
    private final int ticksToStayPressed;

    /**
     * This stub ignores the last argument: arrows never press or hold the button here, unlike in
     * Minecraft.
     */
    public ButtonBlock(BlockBehaviour.Properties properties, BlockSetType type, int ticksToStayPressed, boolean arrowsCanPress) {
        super(properties);
        this.type = type;
        this.ticksToStayPressed = ticksToStayPressed;
        this.m_49959_(this.m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_51045_, false).m_61124_(f_53179_, AttachFace.WALL));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, f_51045_, f_53179_);
    }

    /** Presses the button: powered now, released by a scheduled tick after its press time. */
    public void m_51116_(BlockState state, Level level, BlockPos pos) {
        level.m_7731_(pos, state.m_61124_(f_51045_, true), 3);
        updateNeighbours(state, level, pos);
        level.m_186460_(pos, this, ticksToStayPressed);
        level.m_5594_(null, pos, type.f_271394_(), SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Unlike in Minecraft, the release does not check for an arrow still on the button; a
        // powered button is always released.
        if (!state.m_61143_(f_51045_)) return;
        level.m_7731_(pos, state.m_61124_(f_51045_, false), 3);
        updateNeighbours(state, level, pos);
        level.m_5594_(null, pos, type.f_271194_(), SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    private void updateNeighbours(BlockState state, Level level, BlockPos pos) {
        level.m_46672_(pos, this);
        level.m_46672_(pos.m_121945_(m_53200_(state).m_122424_()), this);
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return state.m_61143_(f_51045_) ? 15 : 0;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return state.m_61143_(f_51045_) && m_53200_(state) == direction ? 15 : 0;
    }
}
