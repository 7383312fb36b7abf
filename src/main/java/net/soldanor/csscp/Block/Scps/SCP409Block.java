/*
 * Turns solid terrain into a spreading infection that also gives an effect to living entities that
 * touch it. On random ticks the block coats empty or water-filled neighbour spaces with spread
 * blocks, rarely converts an adjacent solid block into another infected block, and tries to grow
 * clusters. The public static helpers take only a level, position and random source, so they can
 * be driven from other positions; a spread state's face flags tell which block it clings to. A
 * death spread runs a breadth-first walk of up to five steps through solid blocks, coats their
 * faces, then seeds a few clusters. Resistant blocks, meaning tagged non-replaceable or granite,
 * are never replaced or grown from.
 */
package net.soldanor.csscp.Block.Scps;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.soldanor.csscp.Registry.CSBlocks;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSParticles;
import net.soldanor.csscp.Registry.CSTags;
import net.soldanor.csscp.core.interfaces.IInventoryHazard;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class SCP409Block extends Block implements IInventoryHazard {

    /**
     * Clusters keep this many blocks apart on each axis, so the check covers a 7x7x7 cube (343
     * positions) around the candidate.
     */
    static final int CLUSTER_MIN_DISTANCE = 3;

    private static final float SURFACE_SPREAD_CHANCE = 0.38f;
    private static final float BLOCK_CONVERT_CHANCE = 0.04f;
    private static final float CLUSTER_SPAWN_CHANCE = 0.20f;

    /**
     * Largest step count the death-spread walk reaches; blocks at this distance are coated but do
     * not expand further.
     */
    private static final int DEATH_SPREAD_RADIUS = 5;
    /**
     * Expansion chance at distance 0 before jitter; it falls linearly to 0 at DEATH_SPREAD_RADIUS.
     */
    private static final float DEATH_SPREAD_BASE = 0.85f;
    private static final float DEATH_SPREAD_VARIANCE = 0.15f;
    private static final int DEATH_MAX_CLUSTERS = 3;

    public SCP409Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public static void applyInfection(LivingEntity living) {
        if (living.m_21023_(CSEffects.SCP_409.get())) return;
        if (living instanceof ISCPEntity) return;
        if (living.m_5833_() || living.m_20147_()) return;
        if (living instanceof Player player && player.m_7500_()) return;
        if (AbstractHazmatArmorItem.isFullyProtectedAgainst(living, ProtectionType.CONTACT)) return;

        living.m_7292_(new MobEffectInstance(CSEffects.SCP_409.get(), 600, 0, false, false, true));
    }

    /**
     * Matches any block whose registry path contains "granite", so variants such as polished
     * granite count too; an unregistered block with no key is not granite.
     */
    public static boolean isGranite(BlockState state) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        return key != null && key.m_135815_().contains("granite");
    }

    public static boolean isInfected(BlockState state) {
        return state.m_60713_(CSBlocks.SCP_409_BLOCK.get())
            || state.m_60713_(CSBlocks.SCP_409_CLUSTER.get())
            || state.m_60713_(CSBlocks.SCP_409_SPREAD.get());
    }

    public static boolean isResistant(BlockState state) {
        return state.m_204336_(CSTags.Blocks.NON_REPLACEABLE) || isGranite(state);
    }

    /**
     * Accepts only positions that are air or replaceable, not resistant or already infected, and
     * hold either no fluid or water, so lava and other fluids block growth.
     */
    public static boolean canReplace(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (isResistant(state)) return false;
        if (isInfected(state)) return false;
        if (!state.m_60795_() && !state.m_247087_()) return false;
        if (state.m_60713_(CSBlocks.SCP_409_SPREAD.get())) return false;
        // Only dry positions or water may be overgrown
        FluidState fluid = level.m_6425_(pos);
        if (!fluid.m_76178_() && !fluid.m_205070_(FluidTags.f_13131_)) return false;
        return true;
    }

    public static boolean isClusterNearby(ServerLevel level, BlockPos pos) {
        int r = CLUSTER_MIN_DISTANCE;
        for (BlockPos check : BlockPos.m_121940_(pos.m_7918_(-r, -r, -r), pos.m_7918_(r, r, r))) {
            if (level.m_8055_(check).m_60713_(CSBlocks.SCP_409_CLUSTER.get())) return true;
        }
        return false;
    }

    /**
     * True when any of the six neighbours is not solid or is infected growth, meaning the block
     * still has a face the infection can show on; fully buried blocks are skipped by conversion.
     */
    private static boolean isSurfaceExposed(ServerLevel level, BlockPos pos) {
        for (Direction dir : Direction.values()) {
            BlockState neighbor = level.m_8055_(pos.m_121945_(dir));
            if (!neighbor.m_280296_()) return true;
            if (neighbor.m_60713_(CSBlocks.SCP_409_SPREAD.get())) return true;
            if (neighbor.m_60713_(CSBlocks.SCP_409_CLUSTER.get())) return true;
        }
        return false;
    }

    /**
     * In-place Fisher-Yates shuffle of the six directions, so callers that stop at the first
     * success do not always favour the same side. Each i from 5 down to 1 swaps with a random j in
     * 0..i.
     */
    public static Direction[] shuffled(RandomSource random) {
        Direction[] dirs = Direction.values().clone();
        for (int i = dirs.length - 1; i > 0; i--) {
            int j = random.m_188503_(i + 1);
            Direction tmp = dirs[i]; dirs[i] = dirs[j]; dirs[j] = tmp;
        }
        return dirs;
    }

    /**
     * Places a spread block attached to the block at pos minus outward, with only that face flag
     * set. A water-filled position keeps its water and gets a fluid tick scheduled so the water
     * keeps behaving as water. Returns false without changes when canReplace rejects the spot.
     */
    public static boolean placeSpread(ServerLevel level, BlockPos pos, Direction outward) {
        if (!canReplace(level, pos)) return false;
        boolean waterlogged = level.m_6425_(pos).m_76152_() == Fluids.f_76193_;
        level.m_7731_(pos, CSBlocks.SCP_409_SPREAD.get().m_49966_()
            .m_61124_(SCP409SpreadBlock.faceProperty(outward), true)
            .m_61124_(SCP409SpreadBlock.WATERLOGGED, waterlogged), 3);
        if (waterlogged) level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        level.m_8767_(CSParticles.SCP_409_PARTICLE.get(),
            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
            4, 0.25, 0.25, 0.25, 0.005);
        return true;
    }

    /**
     * A cluster may take over an existing spread block even though canReplace refuses infected
     * states, but it still needs no other cluster within CLUSTER_MIN_DISTANCE.
     */
    public static boolean placeCluster(ServerLevel level, BlockPos pos, Direction facing) {
        BlockState existing = level.m_8055_(pos);
        boolean evictingSpread = existing.m_60713_(CSBlocks.SCP_409_SPREAD.get());
        if (!evictingSpread && !canReplace(level, pos)) return false;
        if (isClusterNearby(level, pos)) return false;

        // The cluster needs a sturdy, non-resistant block behind it
        BlockPos backing = pos.m_121945_(facing.m_122424_());
        BlockState backingState = level.m_8055_(backing);
        if (!backingState.m_60783_(level, backing, facing)) return false;
        if (isResistant(backingState)) return false;

        boolean waterlogged = level.m_6425_(pos).m_76152_() == Fluids.f_76193_;
        level.m_7731_(pos, CSBlocks.SCP_409_CLUSTER.get().m_49966_()
            .m_61124_(SCP409ClusterBlock.FACING, facing)
            .m_61124_(SCP409ClusterBlock.WATERLOGGED, waterlogged), 3);
        if (waterlogged) level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        level.m_8767_(CSParticles.SCP_409_PARTICLE.get(),
            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
            10, 0.4, 0.4, 0.4, 0.02);
        return true;
    }

    /**
     * Tries all six faces; each successful placeSpread adds a spread block, so one call can coat
     * several sides.
     */
    public static void tryCoatExposedFaces(ServerLevel level, BlockPos solidPos, RandomSource random) {
        for (Direction outward : shuffled(random)) {
            BlockPos facePos = solidPos.m_121945_(outward);
            placeSpread(level, facePos, outward);
        }
    }

    /**
     * Works on the first set face (in shuffled order) whose backing is sturdy and not resistant,
     * then returns whether or not anything was placed.
     */
    public static void tryExtendAlongSurface(ServerLevel level, BlockPos spreadPos,
                                              BlockState spreadState, RandomSource random) {
        for (Direction face : shuffled(random)) {
            if (!spreadState.m_61143_(SCP409SpreadBlock.faceProperty(face))) continue;
            BlockPos backing = spreadPos.m_121945_(face.m_122424_());
            BlockState backingState = level.m_8055_(backing);
            if (!backingState.m_60783_(level, backing, face)) continue;
            if (isResistant(backingState)) continue;
            // Continue along a flat surface, or wrap around an outer edge
            for (Direction lateral : getLateralsOf(face, random)) {
                BlockPos lateralBacking = backing.m_121945_(lateral);
                BlockState lateralBackingState = level.m_8055_(lateralBacking);
                // Example: a spread on top of stone with a solid, non-resistant block to the north
                // places a new top-facing spread one step north. If the north block is not solid,
                // the spread instead wraps onto the stone's north side. A solid but resistant
                // lateral does neither.
                if (lateralBackingState.m_280296_() && !isResistant(lateralBackingState)) {
                    if (placeSpread(level, spreadPos.m_121945_(lateral), face)) return;
                } else if (!lateralBackingState.m_280296_()) {
                    if (placeSpread(level, lateralBacking, lateral)) return;
                }
            }
            return;
        }
    }

    /**
     * Collects the four directions perpendicular to face and shuffles them with the same swap loop
     * as shuffled.
     */
    private static Direction[] getLateralsOf(Direction face, RandomSource random) {
        Direction[] laterals = new Direction[4];
        int idx = 0;
        for (Direction d : Direction.values()) {
            if (d != face && d != face.m_122424_()) {
                laterals[idx++] = d;
            }
        }
        for (int i = 3; i > 0; i--) {
            int j = random.m_188503_(i + 1);
            Direction tmp = laterals[i]; laterals[i] = laterals[j]; laterals[j] = tmp;
        }
        return laterals;
    }

    /**
     * Converts at most one adjacent solid block into an infected block; blocks with a block entity
     * are skipped, so containers and similar blocks are left intact.
     */
    public static void tryConvertNeighbor(ServerLevel level, BlockPos pos, RandomSource random) {
        for (Direction dir : shuffled(random)) {
            BlockPos candidate = pos.m_121945_(dir);
            BlockState state = level.m_8055_(candidate);
            if (!state.m_280296_()) continue;
            if (isResistant(state)) continue;
            if (isInfected(state)) continue;
            if (level.m_7702_(candidate) != null) continue;
            if (!state.m_60838_(level, candidate)) continue;
            if (!isSurfaceExposed(level, candidate)) continue;
            level.m_7731_(candidate, CSBlocks.SCP_409_BLOCK.get().m_49966_(), 3);
            level.m_8767_(CSParticles.SCP_409_PARTICLE.get(),
                candidate.m_123341_() + 0.5, candidate.m_123342_() + 0.5, candidate.m_123343_() + 0.5,
                6, 0.3, 0.3, 0.3, 0.01);
            return;
        }
    }

    /**
     * Like tryConvertNeighbor, but only considers the blocks a spread state clings to, found one
     * step opposite each set face flag.
     */
    public static void tryConvertBacking(ServerLevel level, BlockPos spreadPos,
                                          BlockState spreadState, RandomSource random) {
        for (Direction face : shuffled(random)) {
            if (!spreadState.m_61143_(SCP409SpreadBlock.faceProperty(face))) continue;
            BlockPos attachPos = spreadPos.m_121945_(face.m_122424_());
            BlockState attachState = level.m_8055_(attachPos);
            if (!attachState.m_280296_()) continue;
            if (isResistant(attachState)) continue;
            if (isInfected(attachState)) continue;
            if (level.m_7702_(attachPos) != null) continue;
            if (!attachState.m_60838_(level, attachPos)) continue;
            if (!isSurfaceExposed(level, attachPos)) continue;
            level.m_7731_(attachPos, CSBlocks.SCP_409_BLOCK.get().m_49966_(), 3);
            level.m_8767_(CSParticles.SCP_409_PARTICLE.get(),
                attachPos.m_123341_() + 0.5, attachPos.m_123342_() + 0.5, attachPos.m_123343_() + 0.5,
                8, 0.3, 0.3, 0.3, 0.01);
            return;
        }
    }

    /**
     * Stops at the first direction where a cluster is placed, so it grows at most one cluster per
     * call.
     */
    public static void tryGrowClusterFromSolid(ServerLevel level, BlockPos solidPos, RandomSource random) {
        for (Direction outward : shuffled(random)) {
            if (placeCluster(level, solidPos.m_121945_(outward), outward)) return;
        }
    }

    /**
     * When no solid block is found near the origin, the walk starts at the origin itself and only
     * its faces get coated.
     */
    public static void performDeathSpread(ServerLevel level, BlockPos origin) {
        BlockPos startSolid = findNearestSolid(level, origin);
        if (startSolid == null) startSolid = origin;

        // Breadth-first walk through solid blocks, storing each block's distance from the start
        Map<BlockPos, Integer> visited = new HashMap<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        visited.put(startSolid.m_7949_(), 0);
        queue.add(startSolid.m_7949_());

        while (!queue.isEmpty()) {
            BlockPos pos = queue.poll();
            // Each block is coated when dequeued, including blocks at the radius limit.
            int dist = visited.get(pos);

            placeDeathSurfaceSpread(level, pos, dist);

            if (dist >= DEATH_SPREAD_RADIUS) continue;

            for (Direction dir : Direction.values()) {
                BlockPos neighbor = pos.m_121945_(dir).m_7949_();
                // Only neighbours that pass the roll are recorded, so a neighbour that fails from
                // one block can still be reached from another with a fresh roll.
                if (visited.containsKey(neighbor)) continue;

                BlockState neighborState = level.m_8055_(neighbor);
                if (!neighborState.m_280296_()) continue;
                if (isResistant(neighborState)) continue;

                // Chance falls off with distance, with some random jitter
                float chance = DEATH_SPREAD_BASE * (1f - (float) dist / DEATH_SPREAD_RADIUS)
                    + (level.f_46441_.m_188501_() - 0.5f) * DEATH_SPREAD_VARIANCE;

                if (level.f_46441_.m_188501_() < chance) {
                    visited.put(neighbor, dist + 1);
                    queue.add(neighbor);
                }
            }
        }

        placeDeathClusters(level, origin, visited);
    }

    /**
     * Example counts: dist 0 gives 6 particles, dist 2 gives int(4.8) = 4, dist 5 gives 3, since
     * the distance fraction is halved before subtracting.
     */
    private static void placeDeathSurfaceSpread(ServerLevel level, BlockPos solidPos, int dist) {
        int particleCount = Math.max(1, (int)(6 * (1f - (float) dist / DEATH_SPREAD_RADIUS * 0.5f)));
        for (Direction outward : Direction.values()) {
            BlockPos facePos = solidPos.m_121945_(outward).m_7949_();
            if (!canReplace(level, facePos)) continue;
            boolean waterlogged = level.m_6425_(facePos).m_76152_() == Fluids.f_76193_;
            level.m_7731_(facePos, CSBlocks.SCP_409_SPREAD.get().m_49966_()
                .m_61124_(SCP409SpreadBlock.faceProperty(outward), true)
                .m_61124_(SCP409SpreadBlock.WATERLOGGED, waterlogged), 3);
            if (waterlogged) level.m_186469_(facePos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
            level.m_8767_(CSParticles.SCP_409_PARTICLE.get(),
                facePos.m_123341_() + 0.5, facePos.m_123342_() + 0.5, facePos.m_123343_() + 0.5,
                particleCount, 0.3, 0.3, 0.3, 0.008);
        }
    }

    /**
     * Walks the visited map in hash order, not by distance, and stops after DEATH_MAX_CLUSTERS
     * placements.
     */
    private static void placeDeathClusters(ServerLevel level, BlockPos origin,
                                            Map<BlockPos, Integer> visitedSolids) {
        int placed = 0;
        for (BlockPos solidPos : visitedSolids.keySet()) {
            if (placed >= DEATH_MAX_CLUSTERS) break;
            // Example: distance 0 gives 0.35, distance 3 gives 0.175, distance 5 gives about
            // 0.058; the divisor is radius plus one so the farthest blocks keep a small chance.
            float chance = 0.35f * (1f - (float) visitedSolids.get(solidPos) / (DEATH_SPREAD_RADIUS + 1));
            if (level.f_46441_.m_188501_() >= chance) continue;
            for (Direction outward : shuffled(level.f_46441_)) {
                if (placeCluster(level, solidPos.m_121945_(outward).m_7949_(), outward)) {
                    placed++;
                    break;
                }
            }
        }
        // Fall back to a single cluster next to the origin
        if (placed == 0) {
            for (Direction outward : shuffled(level.f_46441_)) {
                // The fallback is tried only when the main pass placed nothing, and still fails if
                // every side is blocked or another cluster is close.
                if (placeCluster(level, origin.m_121945_(outward).m_7949_(), outward)) return;
            }
        }
    }

    /**
     * Checks the origin, then its six neighbours in declaration order, then up to four blocks
     * straight down starting directly below. Returns null when none is solid, and the caller then
     * falls back to the origin.
     */
    private static BlockPos findNearestSolid(ServerLevel level, BlockPos origin) {
        if (level.m_8055_(origin).m_280296_()) return origin;
        for (Direction dir : Direction.values()) {
            BlockPos candidate = origin.m_121945_(dir);
            if (level.m_8055_(candidate).m_280296_()) return candidate;
        }
        BlockPos below = origin.m_7495_();
        for (int i = 0; i < 4; i++) {
            if (level.m_8055_(below).m_280296_()) return below;
            below = below.m_7495_();
        }
        return null;
    }

    /**
     * The three rolls are independent, so one tick can coat faces, convert a block and attempt
     * clusters. Each of the six directions rolls 0.20 for a cluster, though the spacing rule
     * usually lets at most one succeed.
     */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (random.m_188501_() < SURFACE_SPREAD_CHANCE) {
            tryCoatExposedFaces(level, pos, random);
        }
        if (random.m_188501_() < BLOCK_CONVERT_CHANCE) {
            tryConvertNeighbor(level, pos, random);
        }
        for (Direction outward : shuffled(random)) {
            if (random.m_188501_() < CLUSTER_SPAWN_CHANCE) {
                placeCluster(level, pos.m_121945_(outward), outward);
            }
        }
    }

    @Override
    public boolean isExemptFromInventoryHazard(LivingEntity living) {
        if (living instanceof Player player) {
            if (player.m_7500_() || player.m_5833_()) return true;
        }
        return AbstractHazmatArmorItem.isFullyProtectedAgainst(living, ProtectionType.CONTACT);
    }

    @Override
    public void applyInventoryInfection(LivingEntity living) {
        applyInfection(living);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.m_7892_(state, level, pos, entity);
        // Infection is applied only on the server side; the client side is skipped.
        if (!level.m_5776_() && entity instanceof LivingEntity living) {
            applyInfection(living);
        }
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        super.m_141947_(level, pos, state, entity);
        if (!level.m_5776_() && entity instanceof LivingEntity living) {
            applyInfection(living);
        }
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Emits a particle on roughly one call in five, at a random x and z on the block's top
        // surface.
        if (random.m_188503_(5) != 0) return;
        double x = (double) pos.m_123341_() + random.m_188500_();
        double y = (double) pos.m_123342_() + 1.0;
        double z = (double) pos.m_123343_() + random.m_188500_();
        level.m_7106_(CSParticles.SCP_409_PARTICLE.get(), x, y, z, 0.0, 0.0, 0.0);
    }

    /**
     * Always false, so no entity spawn placement is ever valid on this block.
     */
    public boolean isValidSpawn(BlockState state, BlockGetter level, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType) {
        return false;
    }
}
