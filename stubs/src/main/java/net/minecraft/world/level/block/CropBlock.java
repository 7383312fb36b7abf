// Stand-in for Minecraft's CropBlock: a crop on farmland that grows one age at a time on random ticks or with bone meal.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block implements BonemealableBlock {
    public static final IntegerProperty f_52244_ = IntegerProperty.m_61631_("age", 0, 7);

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(this.m_7959_(), 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52244_);
    }

    // getAgeProperty
    public IntegerProperty m_7959_() {
        return f_52244_;
    }

    // getMaxAge
    public int m_7419_() {
        return 7;
    }

    // getAge
    public int m_52305_(BlockState state) {
        return state.m_61143_(this.m_7959_());
    }

    // getStateForAge
    public BlockState m_52289_(int age) {
        return this.m_49966_().m_61124_(this.m_7959_(), age);
    }

    // isMaxAge
    public boolean m_52307_(BlockState state) {
        return this.m_52305_(state) >= this.m_7419_();
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return !this.m_52307_(state);
    }

    // randomTick: one age in five ticks on average
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Unlike in Minecraft, there is no light check here, and the chance is a fixed one in five
        // rather than one taken from the growth speed of the nearby farmland.
        if (!this.m_52307_(state) && random.m_188503_(5) == 0) {
            level.m_7731_(pos, this.m_52289_(this.m_52305_(state) + 1), 2);
        }
    }

    // canSurvive: on farmland
    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Minecraft also needs enough light or open sky here; this stub checks only for farmland
        // below.
        return level.m_8055_(pos.m_7495_()).m_60734_() instanceof FarmBlock;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighbourState, level, pos, neighbourPos);
    }

    // isValidBonemealTarget
    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean clientSide) {
        return !this.m_52307_(state);
    }

    // performBonemeal: two to five ages at once
    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        int age = Math.min(this.m_7419_(), this.m_52305_(state) + 2 + random.m_188503_(4));
        level.m_7731_(pos, this.m_52289_(age), 2);
    }
}
