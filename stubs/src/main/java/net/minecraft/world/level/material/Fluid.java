// Stand-in for Minecraft's Fluid: a fluid type with its state definition, default state and legacy block.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public abstract class Fluid {
    protected final StateDefinition<Fluid, FluidState> f_76108_;
    private FluidState defaultFluidState;

    protected Fluid() {
        StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>(this);
        this.m_7180_(builder);
        this.f_76108_ = builder.m_61101_(FluidState::new);
        this.m_76142_(this.f_76108_.m_61090_());
    }

    protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
    }

    protected final void m_76142_(FluidState state) {
        this.defaultFluidState = state;
    }

    public final FluidState m_76145_() {
        return defaultFluidState;
    }

    protected void m_6292_(Level level, BlockPos pos, FluidState state) {
    }

    public boolean m_6212_(Fluid other) {
        return other == this;
    }

    protected boolean m_6759_() {
        return false;
    }

    public abstract boolean m_7444_(FluidState state);

    public abstract int m_7430_(FluidState state);

    public abstract int m_6718_(LevelReader level);

    /**
     * Always amount / 9 here, so 8 gives about 0.89; the game's flowing fluids give 1 when the
     * same fluid lies above.
     */
    public float m_6098_(FluidState state, BlockGetter level, BlockPos pos) {
        return state.m_76186_() / 9.0F;
    }

    protected abstract BlockState m_5804_(FluidState state);
}
