/*
 * Implements a damaging block. Once placed on the server, it schedules itself to tick on every
 * game tick and, on each tick, hurts the living entities in the 3x3x3 block cube centred on it.
 * Faces shared with another arc block are not drawn, and skylight passes through it.
 */
package net.soldanor.csscp.Block.Functional;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class TeslaArcBlock extends Block {

    /**
     * Amount passed to each hurt call, in health points.
     */
    public static final float SHOCK_DAMAGE = 20.0f;
    public static final int SHOCK_RADIUS = 1;

    public TeslaArcBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!level.m_5776_()) {
            // The first scheduled tick starts a self-renewing loop that repeats one tick apart.
            level.m_186460_(pos, this, 1);
        }
    }

    @Override
    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // The maximum corner is exclusive, hence the +1. For a block at (10,64,10), the zone runs
        // from (9,63,9) to (12,66,12), which covers exactly the 27 block spaces around and
        // including it.
        AABB zone = new AABB(
                pPos.m_123341_() - SHOCK_RADIUS, pPos.m_123342_() - SHOCK_RADIUS, pPos.m_123343_() - SHOCK_RADIUS,
                pPos.m_123341_() + SHOCK_RADIUS + 1, pPos.m_123342_() + SHOCK_RADIUS + 1, pPos.m_123343_() + SHOCK_RADIUS + 1);
        List<LivingEntity> targets = pLevel.m_45976_(LivingEntity.class, zone);

        for (LivingEntity living : targets) {
            // Entities whose hurt timer is still running are skipped, so damage lands at the pace
            // of that timer rather than on every tick.
            if (living.f_20916_ != 0) continue;

            living.m_6469_(pLevel.m_269111_().m_269548_(), SHOCK_DAMAGE);
        }

        // Without rescheduling, the block would deal damage once and then go idle.
        pLevel.m_186460_(pPos, this, 1);
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState adjacentBlockState, Direction side) {
        // Faces touching another arc block are culled, so a column of arcs renders as one volume.
        return adjacentBlockState.m_60734_() instanceof TeslaArcBlock;
    }
}
