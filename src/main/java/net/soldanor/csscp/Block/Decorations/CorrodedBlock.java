/*
 * Defines a block whose only behaviour beyond a constant false from m_7420_ is emitting
 * CORROSION_PARTICLE particles from m_214162_, using two separate random checks per call.
 */
package net.soldanor.csscp.Block.Decorations;

import net.soldanor.csscp.Registry.CSParticles;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CorrodedBlock extends Block {
    public CorrodedBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // The two checks are independent, so one call can spawn none, one or both particles. The
        // first spawns at the top face (y + 1) at a random x and z with velocity (0, -0.1, 0).
        if (random.m_188503_(3) == 0) {
            double x = pos.m_123341_() + random.m_188500_();
            double y = pos.m_123342_() + 1.0;
            double z = pos.m_123343_() + random.m_188500_();
            level.m_7106_(CSParticles.CORROSION_PARTICLE.get(), x, y, z, 0, -0.1, 0);
        }
        if (random.m_188503_(5) == 0) {
            double x = pos.m_123341_() + random.m_188500_();
            // The second spawns at y plus half an m_188500_ value, and each velocity component is
            // (v − 0.5) × 0.02, so v = 0.75 gives 0.005.
            double y = pos.m_123342_() + random.m_188500_() * 0.5;
            double z = pos.m_123343_() + random.m_188500_();
            level.m_7106_(CSParticles.CORROSION_PARTICLE.get(), x, y, z, (random.m_188500_() - 0.5) * 0.02, (random.m_188500_() - 0.5) * 0.02, (random.m_188500_() - 0.5) * 0.02);
        }
    }
}
