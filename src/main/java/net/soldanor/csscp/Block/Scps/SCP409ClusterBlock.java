/*
 * Defines a growth block that grows out of one face of a backing block and, on each server call
 * that passes a ServerLevel, may coat nearby faces, convert one neighbour of its backing block
 * into SCP_409_BLOCK, or start another cluster up to four blocks away. FACING names the side it
 * grows out of, so the backing block is one step opposite FACING. The shape, survival check,
 * placement and spreading all derive their positions from that one rule. WATERLOGGED decides
 * whether the block leaves water or air when it can no longer stay. Living entities touching it,
 * and entities passed to applyInventoryInfection, reach SCP409Block.applyInfection unless the
 * m_20147_ or m_5833_ checks skip them.
 */
package net.soldanor.csscp.Block.Scps;

import net.soldanor.csscp.Registry.CSBlocks;
import net.soldanor.csscp.Registry.CSParticles;
import net.soldanor.csscp.core.interfaces.IInventoryHazard;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SCP409ClusterBlock extends Block implements SimpleWaterloggedBlock, IInventoryHazard {
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Each chance is compared against its own fresh random roll on every call: 0.28 coats exposed
     * faces, 0.15 converts one neighbour and 0.08 tries to seed a new cluster. The rolls are
     * independent, so a single call can do all three.
     */
    private static final float SURFACE_SPREAD_CHANCE = 0.28f;
    private static final float BLOCK_CONVERT_CHANCE = 0.15f;
    private static final float CLUSTER_PROPAGATE_CHANCE = 0.08f;
    /**
     * Half-width of the cube searched around the backing block; a radius of 4 spans 9 positions
     * per axis, 729 in all.
     */
    private static final int CLUSTER_SPREAD_RADIUS = 4;

    public SCP409ClusterBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // With no placement context, a cluster defaults to growing upward from the block below it
        // and holds no water.
        this.m_49959_(
                this.f_49792_.m_61090_()
                        .m_61124_(FACING, Direction.UP)
                        .m_61124_(WATERLOGGED, false)
        );
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public void m_213898_(BlockState state, net.minecraft.server.level.ServerLevel level, BlockPos pos, net.minecraft.util.RandomSource random) {
        // The backing block sits against FACING; for example, a cluster facing UP rests on the
        // block directly below it.
        Direction attachedFace = state.m_61143_(FACING);
        BlockPos backingPos = pos.m_121945_(attachedFace.m_122424_());

        if (random.m_188501_() < SURFACE_SPREAD_CHANCE) {
            SCP409Block.tryCoatExposedFaces(level, backingPos, random);
        }

        if (random.m_188501_() < BLOCK_CONVERT_CHANCE) {
            // Tries the backing block's six neighbours in random order, and the break stops at the
            // first conversion, so at most one block changes per call. One of those neighbours is
            // the cluster's own position.
            for (Direction dir : SCP409Block.shuffled(random)) {
                BlockPos target = backingPos.m_121945_(dir);
                BlockState targetState = level.m_8055_(target);
                if (targetState.m_280296_() && !SCP409Block.isResistant(targetState) && !targetState.m_60713_(CSBlocks.SCP_409_BLOCK.get())) {
                    level.m_7731_(target, CSBlocks.SCP_409_BLOCK.get().m_49966_(), 3);
                    break;
                }
            }
        }

        if (random.m_188501_() < CLUSTER_PROPAGATE_CHANCE) {
            tryPropagateCluster(level, pos, state, random);
        }
    }

    /**
     * Keeps positions in the cube that pass the m_280296_ check, are not resistant, are infected
     * or touch an infected block, and have a side where a cluster could go. It then picks one of
     * the farther candidates and places a cluster on its first accepting side. If no candidate is
     * found or no side accepts a cluster, nothing is placed.
     */
    private void tryPropagateCluster(net.minecraft.server.level.ServerLevel level, BlockPos origin, BlockState originState, net.minecraft.util.RandomSource random) {
        Direction attachedFace = originState.m_61143_(FACING);
        BlockPos backingPos = origin.m_121945_(attachedFace.m_122424_());

        int radius = CLUSTER_SPREAD_RADIUS;
        java.util.List<BlockPos> candidates = new java.util.ArrayList<>();
        for (BlockPos check : BlockPos.m_121940_(
                backingPos.m_7918_(-radius, -radius, -radius),
                backingPos.m_7918_(radius, radius, radius))) {
            // Skipping the backing block and every position at Manhattan distance below 2 keeps
            // new clusters at least two steps away. For example, an offset of (1,0,0) has distance
            // 1 and is dropped, while (1,1,0) has distance 2 and is kept.
            if (check.equals(backingPos)) continue;
            int dist = Math.abs(check.m_123341_() - backingPos.m_123341_())
                    + Math.abs(check.m_123342_() - backingPos.m_123342_())
                    + Math.abs(check.m_123343_() - backingPos.m_123343_());
            if (dist < 2) continue;

            BlockState checkState = level.m_8055_(check);
            if (checkState.m_280296_() && !SCP409Block.isResistant(checkState)) {
                // A position counts as connected if it is infected itself or any of its six
                // neighbours is infected. The neighbour scan runs only when the first check fails.
                boolean connectedToInfection = SCP409Block.isInfected(checkState);
                if (!connectedToInfection) {
                    for (Direction checkDir : Direction.values()) {
                        BlockState adj = level.m_8055_(check.m_121945_(checkDir));
                        if (SCP409Block.isInfected(adj)) {
                            connectedToInfection = true;
                            break;
                        }
                    }
                }
                if (!connectedToInfection) continue;

                boolean hasFreeFace = false;
                for (Direction outward : Direction.values()) {
                    BlockPos facePos = check.m_121945_(outward);
                    // A side counts as free only if it does not already hold a cluster and
                    // canReplace accepts it, so clusters never stack on a spot that already has
                    // one.
                    if (!level.m_8055_(facePos).m_60713_(CSBlocks.SCP_409_CLUSTER.get()) && SCP409Block.canReplace(level, facePos)) {
                        hasFreeFace = true;
                        break;
                    }
                }
                if (hasFreeFace) candidates.add(check.m_7949_());
            }
        }

        if (candidates.isEmpty()) return;

        // Sorts the candidates farthest first by the same Manhattan distance, which makes the pick
        // below favour spreading outward.
        candidates.sort((a, b) -> {
            int distA = Math.abs(a.m_123341_() - backingPos.m_123341_()) + Math.abs(a.m_123342_() - backingPos.m_123342_()) + Math.abs(a.m_123343_() - backingPos.m_123343_());
            int distB = Math.abs(b.m_123341_() - backingPos.m_123341_()) + Math.abs(b.m_123342_() - backingPos.m_123342_()) + Math.abs(b.m_123343_() - backingPos.m_123343_());
            return Integer.compare(distB, distA);
        });

        // Picks uniformly among the first half of the list, and always at least one entry. With 7
        // candidates topHalf is 3, so only the three farthest can be chosen; with a single
        // candidate, that one is used.
        int topHalf = Math.max(1, candidates.size() / 2);
        BlockPos target = candidates.get(random.m_188503_(topHalf));

        // Each side of the target is tried in random order, and that side becomes the new
        // cluster's facing. The loop stops at the first placement that succeeds.
        for (Direction outward : SCP409Block.shuffled(random)) {
            if (SCP409Block.placeCluster(level, target.m_121945_(outward), outward)) {
                return;
            }
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Each box is 10 sixteenths wide and 11 deep and sits flush against the backing block. For
        // UP it rises from y 0 to 11, for DOWN it hangs from 16 down to 5, and the horizontal
        // cases follow the same pattern along their own axis.
        return switch (state.m_61143_(FACING)) {
            case UP -> Block.m_49796_(3, 0, 3, 13, 11, 13);
            case DOWN -> Block.m_49796_(3, 5, 3, 13, 16, 13);
            case NORTH -> Block.m_49796_(3, 3, 5, 13, 13, 16);
            case SOUTH -> Block.m_49796_(3, 3, 0, 13, 13, 11);
            case EAST -> Block.m_49796_(0, 3, 3, 11, 13, 13);
            case WEST -> Block.m_49796_(5, 3, 3, 16, 13, 13);
        };
    }

    @Override
    public boolean m_7898_(BlockState state, net.minecraft.world.level.LevelReader level, BlockPos pos) {
        Direction attachedFace = state.m_61143_(FACING);
        BlockPos backingPos = pos.m_121945_(attachedFace.m_122424_());
        // The cluster survives only while its backing block passes the m_60783_ check for the face
        // it grows out of. Placement and neighbour updates both rely on this test.
        return level.m_8055_(backingPos).m_60783_(level, backingPos, attachedFace);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, net.minecraft.world.level.LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // A waterlogged cluster schedules a water tick at its own position so the water keeps
            // updating around it.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        // Once the backing block stops supporting the cluster, the cluster becomes a water block
        // if it was waterlogged and air otherwise.
        if (!state.m_60710_(level, pos)) {
            return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76145_().m_76188_() : Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The face from the placement context becomes FACING. Null is returned when the proposed
        // state fails the survival check at the target position.
        Direction facing = context.m_43719_();
        FluidState fluid = context.m_43725_().m_6425_(context.m_8083_());
        BlockState proposed = this.m_49966_()
                .m_61124_(FACING, facing)
                .m_61124_(WATERLOGGED, fluid.m_76152_() == Fluids.f_76193_);
        if (proposed.m_60710_(context.m_43725_(), context.m_8083_())) {
            return proposed;
        }
        return null;
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged cluster reports water as its fluid; otherwise it keeps the parent's fluid
        // state.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_6843_(BlockState state, net.minecraft.world.level.block.Rotation rotation) {
        // Rotating and mirroring only remap FACING, so the cluster stays on the matching face of
        // the turned backing block.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_61124_(FACING, mirror.m_54848_(state.m_61143_(FACING)));
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, net.minecraft.world.entity.Entity entity) {
        super.m_7892_(state, level, pos, entity);
        // Infection happens only on the server side and only for living entities, and entities for
        // which m_20147_ or m_5833_ is true are skipped.
        if (level.m_5776_()) return;
        if (!(entity instanceof LivingEntity living)) return;
        if (entity.m_20147_() || entity.m_5833_()) return;
        SCP409Block.applyInfection(living);
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, net.minecraft.world.entity.Entity entity) {
        super.m_141947_(level, pos, state, entity);
        // Uses the same chain of checks as the callback above, so both contact paths infect under
        // identical conditions.
        if (level.m_5776_()) return;
        if (!(entity instanceof LivingEntity living)) return;
        if (entity.m_20147_() || entity.m_5833_()) return;
        SCP409Block.applyInfection(living);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // About one call in four emits a particle. It starts 0.3 blocks from the centre toward
        // FACING (for UP, 0.8 above the base), shifted by under 0.15 on each axis, and drifts
        // upward at 0.005.
        if (random.m_188503_(4) != 0) return;
        Direction facing = state.m_61143_(FACING);
        double cx = pos.m_123341_() + 0.5 + facing.m_122429_() * 0.3;
        double cy = pos.m_123342_() + 0.5 + facing.m_122430_() * 0.3;
        double cz = pos.m_123343_() + 0.5 + facing.m_122431_() * 0.3;
        double ox = (random.m_188500_() - 0.5) * 0.3;
        double oy = (random.m_188500_() - 0.5) * 0.3;
        double oz = (random.m_188500_() - 0.5) * 0.3;
        level.m_7106_(
                CSParticles.SCP_409_PARTICLE.get(),
                cx + ox, cy + oy, cz + oz,
                0.0,
                0.005,
                0.0
        );
    }

    @Override
    public boolean isValidSpawn(BlockState state, BlockGetter level, BlockPos pos, net.minecraft.world.entity.SpawnPlacements.Type type, net.minecraft.world.entity.EntityType<?> entityType) {
        // Returns false for every spawn type and entity type, so no entity may spawn on this
        // block.
        return false;
    }

    @Override
    public boolean isExemptFromInventoryHazard(LivingEntity entity) {
        // Exempts only players for which m_7500_ or m_5833_ is true; every other living entity
        // stays exposed.
        return entity instanceof net.minecraft.world.entity.player.Player player
                && (player.m_7500_() || player.m_5833_());
    }

    @Override
    public void applyInventoryInfection(LivingEntity entity) {
        // Skips the same entities that the contact handlers skip before infecting.
        if (entity.m_20147_() || entity.m_5833_()) return;
        SCP409Block.applyInfection(entity);
    }
}
