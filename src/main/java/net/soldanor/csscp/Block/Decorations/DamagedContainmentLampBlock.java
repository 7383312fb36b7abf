/*
 * Extends ContainmentLampBlock so LIT flickers. m_6807_ runs the parent logic and then, on a
 * ServerLevel, schedules a tick through m_186460_. Each m_213897_ draws a new LIT and schedules
 * the next tick, so the chain sustains itself, and while POWERED ^ INVERTED is false LIT is forced
 * false.
 */
package net.soldanor.csscp.Block.Decorations;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Damaged containment lamp — flickers rapidly on scheduled server ticks.
 */
public class DamagedContainmentLampBlock extends ContainmentLampBlock {

    private static final int FLICKER_MIN =  2;
    private static final int FLICKER_MAX = 30;

    public DamagedContainmentLampBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    private static int nextDelay(RandomSource random) {
        // The delay is 2 plus m_188503_(28); a draw of 0 gives 2 and a draw of 10 gives 12.
        return FLICKER_MIN + random.m_188503_(FLICKER_MAX - FLICKER_MIN);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos,
                         BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_186460_(pos, this, nextDelay(serverLevel.f_46441_));
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // When the lamp should be on, m_188499_ decides LIT each tick. The write happens only on a
        // change, but the reschedule on the last line runs every time.
        boolean shouldBeOn = state.m_61143_(POWERED) ^ state.m_61143_(INVERTED);
        boolean newLit = shouldBeOn && random.m_188499_();
        if (newLit != state.m_61143_(LIT)) {
            level.m_7731_(pos, state.m_61124_(LIT, newLit), 3);
        }
        level.m_186460_(pos, this, nextDelay(random));
    }
}
