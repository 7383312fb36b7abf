package net.soldanor.csscp.Block.Scps;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;

public class SCP124Block extends FarmBlock {

    public SCP124Block(BlockBehaviour.Properties properties) {
        super(properties);
        // Moisture 7 is the highest level, so new blocks start fully hydrated.
        this.m_49959_(this.m_49966_().m_61124_(f_53243_, 7));
    }

    /** Can always be placed and survive, whatever is around it. */
    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    /** Scheduled ticks do nothing. */
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** Full-cube shape. */
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Coordinates are in sixteenths, so 0 to 16 on every axis fills the whole block.
        return m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);
    }

    /**
     * On every random tick, keep moisture locked at maximum and apply bonemeal
     * to a bonemealable plant block directly above when it is a valid target.
     */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos cropPos = pos.m_7494_();
        // Read before the moisture write. That write targets pos, not the block above, so
        // cropState stays current.
        BlockState cropState = level.m_8055_(cropPos);

        // Lock moisture at maximum
        if (state.m_61143_(f_53243_) != 7) {
            // Flag 2 sends the change to clients without triggering neighbour updates.
            level.m_7731_(pos, state.m_61124_(f_53243_, 7), 2);
        }

        // Repeatedly bonemeal whatever plant is sitting on top
        if (cropState.m_60734_() instanceof BonemealableBlock bonemealable) {
            // Only the target check is made and no success roll follows, so every random tick on a
            // valid plant grows it.
            if (bonemealable.m_7370_(level, cropPos, cropState, false)) {
                bonemealable.m_214148_(level, random, cropPos, cropState);
            }
        }
    }

    /** Never allow the block to be turned to dirt. */
    @Override
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        entity.m_142535_(fallDistance, 1.0F, entity.m_269291_().m_268989_());
    }

    /** Ignore neighbour updates; the state never changes in response to them. */
    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level,
                               BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    /** Can always sustain any plantable item. */
    @Override
    public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable) {
        // True for every plant and facing, so plants that normally need other soil can also grow
        // here.
        return true;
    }

    /** Always treated as fertile, regardless of moisture. */
    @Override
    public boolean isFertile(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }
}
