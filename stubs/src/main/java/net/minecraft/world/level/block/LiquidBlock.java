// Stand-in for Minecraft's LiquidBlock (with Forge's supplier constructor): the block form of a flowing fluid; its LEVEL
// is 0 for a source. It has no shape, is drawn by the fluid renderer, and asks for a fluid tick when placed or touched.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LiquidBlock extends Block {
    public static final IntegerProperty f_54688_ = BlockStateProperties.f_61422_;
    private final Supplier<? extends FlowingFluid> supplier;

    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(properties);
        this.supplier = fluid;
        this.m_49959_(this.m_49966_().m_61124_(f_54688_, 0));
    }

    public FlowingFluid getFluid() {
        return supplier.get();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54688_);
    }

    /** Level 0 is the source; 1-7 flow with 8 - level; 8 and above fall. */
    @Override
    public FluidState m_5888_(BlockState state) {
        int level = state.m_61143_(f_54688_);
        if (level == 0) return getFluid().m_76068_(false);
        return getFluid().m_75953_(level >= 8 ? 8 : 8 - level, level >= 8);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Always schedules a fluid tick here. Minecraft first checks whether lava is touching
        // water, and when it turns the lava into stone it schedules no tick.
        level.m_186469_(pos, state.m_60819_().m_76152_(), getFluid().m_6718_(level));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        if (state.m_60819_().m_76170_() || neighbourState.m_60819_().m_76178_() == false) {
            level.m_186469_(pos, state.m_60819_().m_76152_(), getFluid().m_6718_(level));
        }
        return state;
    }
}
