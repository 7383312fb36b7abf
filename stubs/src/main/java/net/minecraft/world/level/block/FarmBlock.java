// Stand-in for Minecraft's FarmBlock: farmland, kept moist (MOISTURE 7) by water within four blocks and drying out
// without it; it turns back to dirt when dry and bare, when covered, or when trampled.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FarmBlock extends Block {
    public static final IntegerProperty f_53243_ = IntegerProperty.m_61631_("moisture", 0, 7);
    protected static final VoxelShape f_53244_ = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 15.0D, 16.0D);

    public FarmBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(f_53243_, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_53243_);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_53244_;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Minecraft also lets farmland stay under a fence gate or a moving piston; this stub only
        // needs the block above to be not solid.
        return !level.m_8055_(pos.m_7494_()).m_280296_();
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        if (direction == Direction.UP && !state.m_60710_(level, pos)) {
            level.m_186460_(pos, this, 1);
        }
        return super.m_7417_(state, direction, neighbourState, level, pos, neighbourPos);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!state.m_60710_(level, pos)) m_53296_(null, state, level, pos);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int moisture = state.m_61143_(f_53243_);
        // Here rain does not keep the farmland moist as it does in Minecraft, and dry farmland
        // turns to dirt only under air, whereas Minecraft spares it only under a plant it
        // sustains.
        if (!isNearWater(level, pos)) {
            if (moisture > 0) {
                level.m_7731_(pos, state.m_61124_(f_53243_, moisture - 1), 2);
            } else if (level.m_8055_(pos.m_7494_()).m_60795_()) {
                m_53296_(null, state, level, pos);
            }
        } else if (moisture < 7) {
            level.m_7731_(pos, state.m_61124_(f_53243_, 7), 2);
        }
    }

    @Override
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        if (!level.f_46443_ && level.f_46441_.m_188501_() < fallDistance - 0.5F && entity instanceof LivingEntity
                && (entity instanceof Player || level.m_46469_().m_46207_(GameRules.f_46132_))
                && entity.m_20205_() * entity.m_20205_() * entity.m_20206_() > 0.512F) {
            m_53296_(entity, state, level, pos);
        }
        super.m_142072_(level, state, pos, entity, fallDistance);
    }

    /** Turns the farmland back into dirt. */
    public static void m_53296_(Entity entity, BlockState state, Level level, BlockPos pos) {
        // Minecraft also pushes entities up out of the new block and records a game event; this
        // stub does neither.
        level.m_46597_(pos, Blocks.f_50493_.m_49966_());
    }

    private static boolean isNearWater(LevelReader level, BlockPos pos) {
        for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-4, 0, -4), pos.m_7918_(4, 1, 4))) {
            if (Fluids.f_76193_.m_6212_(level.m_6425_(p).m_76152_())) return true;
        }
        return false;
    }
}
