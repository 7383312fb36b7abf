// Stand-in for Minecraft's FluidState: one state of a fluid (its amount and falling flag).
package net.minecraft.world.level.material;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;

public final class FluidState extends StateHolder<Fluid, FluidState> {
    public FluidState(Fluid owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    public Fluid m_76152_() {
        return f_61112_;
    }

    public int m_76186_() {
        return f_61112_.m_7430_(this);
    }

    public boolean m_76170_() {
        return f_61112_.m_7444_(this);
    }

    public boolean m_76178_() {
        return f_61112_.m_6759_();
    }

    public float m_76155_(BlockGetter level, BlockPos pos) {
        return f_61112_.m_6098_(this, level, pos);
    }

    public void m_76163_(Level level, BlockPos pos) {
        f_61112_.m_6292_(level, pos, this);
    }

    public BlockState m_76188_() {
        return f_61112_.m_5804_(this);
    }

    public boolean m_192917_(Fluid fluid) {
        return f_61112_ == fluid;
    }

    public boolean m_205070_(TagKey<Fluid> tag) {
        return BuiltInRegistries.f_257020_.m_263177_(f_61112_).m_203656_(tag);
    }
}
