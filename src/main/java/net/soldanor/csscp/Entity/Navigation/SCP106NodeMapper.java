/*
 * Node mapper for SCP106Entity whose cached nodes are open: the position and the one above fail
 * m_280296_, and the one below passes it. Its lookups offer four choices. One picks the best
 * cached node near a target, with vertical offset penalised. Another scans a cube around a target
 * directly, without the cache. A third picks the nearest cached node with two free positions. The
 * last returns any cached node within a distance band of a point where m_45924_ returns null for
 * radius PLAYER_AVOID_DIST.
 */
package net.soldanor.csscp.Entity.Navigation;

import java.util.Comparator;
import java.util.Optional;

import javax.annotation.Nullable;

import net.soldanor.csscp.Entity.Mobs.SCP106Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class SCP106NodeMapper extends SCPNodeMapperBase {

    private static final int SCAN_RADIUS = 32;
    private static final int SCAN_HEIGHT = 16;
    private static final int MAX_NODES = 96;
    private static final int UPDATE_INTERVAL = 80;
    private static final int Y_TOLERANCE = 12;
    /**
     * isOpenNode tests offsets 1 to MIN_CLEARANCE - 1 above the position, so the value 2 adds only
     * the block directly above.
     */
    private static final int MIN_CLEARANCE = 2;
    private static final double PLAYER_AVOID_DIST = 8.0;

    public SCP106NodeMapper(SCP106Entity entity) {
        super(entity);
    }

    @Override protected int getScanRadius() { return SCAN_RADIUS; }
    @Override protected int getScanHeight() { return SCAN_HEIGHT; }
    @Override protected int getMaxNodes() { return MAX_NODES; }
    @Override protected int getUpdateInterval() { return UPDATE_INTERVAL; }

    @Override
    protected boolean isNodeCandidate(Level level, BlockPos pos) {
        return isOpenNode(level, pos);
    }

    private boolean isOpenNode(Level level, BlockPos pos) {
        if (hasSolidBlock(level, pos)) {
            return false;
        }
        for (int i = 1; i < MIN_CLEARANCE; i++) {
            if (hasSolidBlock(level, pos.m_6630_(i))) {
                return false;
            }
        }
        return level.m_8055_(pos.m_7495_()).m_280296_();
    }

    private boolean hasSolidBlock(Level level, BlockPos pos) {
        return level.m_8055_(pos).m_280296_();
    }

    public Optional<BlockPos> findOpenNodeNear(BlockPos target, int radius) {
        Level level = this.entity.m_9236_();
        // m_123331_ results are compared against radius squared; a radius of 5 accepts values up
        // to 25.
        int rSq = radius * radius;
        // Cached nodes are re-tested for m_280296_ because blocks may have changed since the last
        // rebuild.
        return this.nodeCache.stream()
                .filter(n -> n.m_123331_(target) <= rSq)
                .filter(n -> Math.abs(n.m_123342_() - target.m_123342_()) <= Y_TOLERANCE)
                .filter(n -> !hasSolidBlock(level, n))
                .min(Comparator.comparingDouble(n -> {
                    int yDiff = Math.abs(n.m_123342_() - target.m_123342_());
                    // The score adds three times the squared height gap: a node scoring 8 on
                    // m_123331_ but 2 blocks off vertically scores 8 + 12 = 20, losing to a level
                    // node scoring 16.
                    return n.m_123331_(target) + (yDiff * (double) yDiff) * 3.0;
                }));
    }

    public Optional<BlockPos> findOpenNodeNearDirect(Level level, BlockPos target,
                                                      int radius, int maxYDiff, @Nullable AABB containment) {
        int rSq = radius * radius;
        // Returns the first match in loop order (lowest dx, then dz, then dy), not the one closest
        // to target; radius 3 with maxYDiff 2 tests up to 7 × 7 × 5 = 245 positions.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                for (int dy = -maxYDiff; dy <= maxYDiff; dy++) {
                    BlockPos pos = target.m_7918_(dx, dy, dz);
                    if (pos.m_123331_(target) > rSq) continue;
                    if (!isOpenNode(level, pos)) continue;
                    // Containment is tested at the block centre; a null box skips the test.
                    if (containment != null && !containment.m_82393_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5)) continue;
                    return Optional.of(pos.m_7949_());
                }
            }
        }
        return Optional.empty();
    }

    public Optional<BlockPos> findNearestSafeNode(BlockPos origin) {
        Level level = this.entity.m_9236_();
        return this.nodeCache.stream()
                .filter(n -> !hasSolidBlock(level, n))
                .filter(n -> !hasSolidBlock(level, n.m_7494_()))
                .min(Comparator.comparingDouble(n -> {
                    int yDiff = Math.abs(n.m_123342_() - origin.m_123342_());
                    // The height weight is 2 here against 3 in findOpenNodeNear, so vertical gaps
                    // count for less.
                    return n.m_123331_(origin) + (yDiff * (double) yDiff) * 2.0;
                }));
    }

    public Optional<BlockPos> findFleeNode(BlockPos avoidPos, int minDist, int maxDist) {
        Level level = this.entity.m_9236_();
        int minSq = minDist * minDist;
        int maxSq = maxDist * maxDist;
        // findAny returns whichever node qualifies, not the nearest or farthest; with minDist 10
        // and maxDist 20, the m_123331_ value must lie in 100..400.
        return this.nodeCache.stream()
                .filter(n -> {
                    double d = n.m_123331_(avoidPos);
                    return d >= minSq && d <= maxSq;
                })
                .filter(n -> !hasSolidBlock(level, n))
                .filter(n -> level.m_45924_(n.m_123341_() + 0.5, n.m_123342_() + 0.5, n.m_123343_() + 0.5, PLAYER_AVOID_DIST, false) == null)
                .findAny();
    }
}
