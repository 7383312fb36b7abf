// Stand-in for Minecraft's WaterFluid: water, as a source and as flowing water.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * The game's WaterFluid also supplies the bucket, drip particle, pickup sound, source conversion
 * and explosion resistance, none of which this stub defines.
 */
public abstract class WaterFluid extends FlowingFluid {
    @Override
    public Fluid m_5613_() {
        return Fluids.f_76192_;
    }

    @Override
    public Fluid m_5615_() {
        return Fluids.f_76193_;
    }

    @Override
    public int m_6718_(LevelReader level) {
        return 5;
    }

    @Override
    public boolean m_6212_(Fluid fluid) {
        return fluid == Fluids.f_76193_ || fluid == Fluids.f_76192_;
    }

    @Override
    protected BlockState m_5804_(FluidState state) {
        return Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, m_76092_(state));
    }

    public static class Flowing extends WaterFluid {
        @Override
        protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.m_7180_(builder);
            builder.m_61104_(f_75948_);
        }

        @Override
        public int m_7430_(FluidState state) {
            return state.m_61143_(f_75948_);
        }

        @Override
        public boolean m_7444_(FluidState state) {
            return false;
        }
    }

    public static class Source extends WaterFluid {
        @Override
        public int m_7430_(FluidState state) {
            return 8;
        }

        @Override
        public boolean m_7444_(FluidState state) {
            return true;
        }
    }
}
