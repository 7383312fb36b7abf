// Stand-in for Minecraft's FlowingFluid: a fluid with a source and a flowing form (levels 1-8, falling).
// Its tick does not spread the fluid: this world keeps fluids where they are placed.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class FlowingFluid extends Fluid {
    public static final BooleanProperty f_75947_ = BlockStateProperties.f_61434_;
    public static final IntegerProperty f_75948_ = BlockStateProperties.f_61420_;

    @Override
    protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
        builder.m_61104_(f_75947_);
    }

    public abstract Fluid m_5613_();

    public abstract Fluid m_5615_();

    public FluidState m_75953_(int amount, boolean falling) {
        return m_5613_().m_76145_().m_61124_(f_75948_, amount).m_61124_(f_75947_, falling);
    }

    public FluidState m_76068_(boolean falling) {
        return m_5615_().m_76145_().m_61124_(f_75947_, falling);
    }

    /** The block-state level of a fluid state: 0 for a source, 8 - amount for flowing, +8 when falling. */
    protected static int m_76092_(FluidState state) {
        return state.m_76170_() ? 0 : 8 - Math.min(state.m_76186_(), 8) + (state.m_61143_(f_75947_) ? 8 : 0);
    }
}
