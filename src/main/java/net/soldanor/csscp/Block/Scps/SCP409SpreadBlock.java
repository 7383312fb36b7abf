/*
 * Implements a coating that uses SplatterBlock's six per-face flags, so one position can cover
 * several sides at once. Each set flag means the coating rests on the neighbour opposite that
 * direction. Neighbour updates clear any flag whose backing block no longer supports it and remove
 * the block once no flag remains. The spreading rolls hand all the growth work to SCP409Block
 * helpers. Contact and inventory infection go straight to applyInfection without the entity checks
 * that the cluster block applies.
 */
package net.soldanor.csscp.Block.Scps;

import net.soldanor.csfoundation.API.Blocks.SplatterBlock;
import net.soldanor.csscp.Registry.CSParticles;
import net.soldanor.csscp.core.interfaces.IInventoryHazard;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * Multi-face surface mold of SCP-409.
 *
 * Spread behavior:
 * - Extends along its surface.
 * - Has a small chance each random tick to convert the solid backing block into SCP-409 block.
 * - Has a small chance to grow SCP-409 cluster growths from the backing solid block.
 *
 * Infection behavior:
 * - Infects any living entity inside or standing on it.
 */
public class SCP409SpreadBlock extends SplatterBlock implements SimpleWaterloggedBlock, IInventoryHazard {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    // Behavior tuning knobs
    private static final float EXTEND_CHANCE = 0.20f;         // extend surface patch (faces)
    /**
     * These chances are rolled independently on each call, so about 1.2% of calls (0.20 times
     * 0.06) both extend and convert.
     */
    private static final float CONVERT_CHANCE = 0.06f;       // convert backing solid block into SCP-409
    private static final float CLUSTER_CHANCE = 0.05f;       // spawn a cluster growth from backing solid

    public SCP409SpreadBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, false));
    }

    /**
     * The switch covers all six directions, so every Direction maps to exactly one face flag.
     */
    public static BooleanProperty faceProperty(Direction dir) {
        return switch (dir) {
            case UP -> SplatterBlock.UP;
            case DOWN -> SplatterBlock.DOWN;
            case NORTH -> SplatterBlock.NORTH;
            case SOUTH -> SplatterBlock.SOUTH;
            case EAST -> SplatterBlock.EAST;
            case WEST -> SplatterBlock.WEST;
        };
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent must register its face flags first; without that call, faceProperty would
        // name properties that the state does not have.
        super.m_7926_(builder);
        builder.m_61104_(WATERLOGGED);
    }


    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, net.minecraft.world.level.LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        BlockState newState = state;
        // For each covered face, the backing block one step opposite that face must pass the
        // m_60783_ check against that face, or the flag is cleared. Faces that are not covered are
        // never checked.
        for (Direction face : Direction.values()) {
            BooleanProperty prop = faceProperty(face);
            if (!state.m_61143_(prop)) continue;
            BlockPos attachPos = currentPos.m_121945_(face.m_122424_());
            if (!level.m_8055_(attachPos).m_60783_(level, attachPos, face)) {
                newState = newState.m_61124_(prop, false);
            }
        }
        // Returns the updated state if any face survives. For example, a coating on UP and NORTH
        // that loses its floor keeps only NORTH.
        for (Direction face : Direction.values()) {
            if (newState.m_61143_(faceProperty(face))) {
                return newState;
            }
        }
        // With no face left, the block becomes water if waterlogged and air otherwise. This path
        // never defers to the parent's update.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76145_().m_76188_() : Blocks.f_50016_.m_49966_();
    }

    @Override
    public void m_213898_(BlockState state, net.minecraft.server.level.ServerLevel level, BlockPos pos, net.minecraft.util.RandomSource random) {
        if (random.m_188501_() < EXTEND_CHANCE) {
            SCP409Block.tryExtendAlongSurface(level, pos, state, random);
        }

        if (random.m_188501_() < CONVERT_CHANCE) {
            SCP409Block.tryConvertBacking(level, pos, state, random);
        }

        if (random.m_188501_() < CLUSTER_CHANCE) {
            // Use the first covered face in random order.
            for (Direction face : SCP409Block.shuffled(random)) {
                // The first covered face ends the loop even when its backing block fails the
                // m_280296_ check, so no other face gets a turn in that call.
                if (!state.m_61143_(faceProperty(face))) continue;
                BlockPos backing = pos.m_121945_(face.m_122424_());
                if (level.m_8055_(backing).m_280296_()) {
                    SCP409Block.tryGrowClusterFromSolid(level, backing, random);
                }
                return; // only one attempt per tick-interval
            }
        }
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, net.minecraft.world.entity.Entity entity) {
        super.m_7892_(state, level, pos, entity);
        // Unlike the cluster block, no entity is exempted by m_20147_ or m_5833_ here; any living
        // entity on the server side is infected.
        if (level.m_5776_()) return;
        if (!(entity instanceof LivingEntity living)) return;
        SCP409Block.applyInfection(living);
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, net.minecraft.world.entity.Entity entity) {
        super.m_141947_(level, pos, state, entity);
        if (level.m_5776_()) return;
        if (!(entity instanceof LivingEntity living)) return;
        SCP409Block.applyInfection(living);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // One call in six emits a particle at a random x and z inside the block, 0.1 above its
        // base, drifting upward at 0.003 whichever faces are covered.
        if (random.m_188503_(6) != 0) return;

        double x = pos.m_123341_() + random.m_188500_();
        double y = pos.m_123342_() + 0.1;
        double z = pos.m_123343_() + random.m_188500_();

        level.m_7106_(
                CSParticles.SCP_409_PARTICLE.get(),
                x, y, z,
                0.0,
                0.003,
                0.0
        );
    }

    @Override
    public boolean isExemptFromInventoryHazard(LivingEntity entity) {
        // Follows the same exemption rule as the cluster block: only players for which m_7500_ or
        // m_5833_ is true are spared.
        return entity instanceof net.minecraft.world.entity.player.Player player
                && (player.m_7500_() || player.m_5833_());
    }

    @Override
    public void applyInventoryInfection(LivingEntity entity) {
        // Infects without the entity checks that the cluster block's version applies.
        SCP409Block.applyInfection(entity);
    }
}
