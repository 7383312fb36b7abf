// Stand-in for Minecraft's EmptyFluid: the absence of fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class EmptyFluid extends Fluid {
    @Override
    protected boolean m_6759_() {
        return true;
    }

    @Override
    public boolean m_7444_(FluidState state) {
        return false;
    }

    @Override
    public int m_7430_(FluidState state) {
        return 0;
    }

    @Override
    public int m_6718_(LevelReader level) {
        return 0;
    }

    @Override
    protected BlockState m_5804_(FluidState state) {
        return Blocks.f_50016_.m_49966_();
    }
}
