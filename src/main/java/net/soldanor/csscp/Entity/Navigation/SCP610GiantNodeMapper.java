/*
 * Node mapper for SCP610GiantEntity whose nodes leave room for a large body. A node needs a block
 * below passing m_280296_ and four failing positions stacked from the node up. The eight
 * neighbouring columns must also fail at the node's level and one above. The mapper also holds one
 * active node that callers set and that hasActiveNode drops once it stops qualifying or the entity
 * is close to it.
 */
package net.soldanor.csscp.Entity.Navigation;

import java.util.Comparator;
import java.util.Optional;

import javax.annotation.Nullable;

import net.soldanor.csscp.Entity.Mobs.scp610.SCP610GiantEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class SCP610GiantNodeMapper extends SCPNodeMapperBase {

    private static final int SCAN_RADIUS = 24;
    private static final int SCAN_HEIGHT = 8;
    private static final int MAX_NODES = 48;
    private static final int UPDATE_INTERVAL = 100;
    private static final int ENTITY_HEIGHT = 4;
    private static final int FOOTPRINT_RADIUS = 1;

    /**
     * Stored through m_7949_; null means no active node.
     */
    @Nullable
    private BlockPos activeNode = null;

    public SCP610GiantNodeMapper(SCP610GiantEntity entity) {
        super(entity);
    }

    @Override protected int getScanRadius() { return SCAN_RADIUS; }
    @Override protected int getScanHeight() { return SCAN_HEIGHT; }
    @Override protected int getMaxNodes() { return MAX_NODES; }
    @Override protected int getUpdateInterval() { return UPDATE_INTERVAL; }

    public void setActiveNode(@Nullable BlockPos pos) {
        this.activeNode = pos == null ? null : pos.m_7949_();
    }

    public boolean hasActiveNode() {
        if (activeNode == null) {
            return false;
        }
        // Re-checked against the current world on every call, so a node that has stopped
        // qualifying is dropped.
        if (!isNodeCandidate(entity.m_9236_(), activeNode)) {
            activeNode = null;
            return false;
        }
        double distSq = entity.m_20183_().m_123331_(activeNode);
        // An m_123331_ value under 4.0 counts as reached; clearing the node makes later calls
        // return false until a new one is set.
        if (distSq < 4.0) {
            activeNode = null;
            return false;
        }
        return true;
    }

    @Override
    protected boolean isNodeCandidate(Level level, BlockPos pos) {
        if (!level.m_8055_(pos.m_7495_()).m_280296_()) {
            return false;
        }
        for (int h = 0; h < ENTITY_HEIGHT; h++) {
            BlockPos check = pos.m_6630_(h);
            if (level.m_8055_(check).m_280296_()) {
                return false;
            }
        }
        // The ring check covers offsets 0 and 1 only; the centre is skipped because the column
        // loop already tested it.
        for (int dx = -FOOTPRINT_RADIUS; dx <= FOOTPRINT_RADIUS; dx++) {
            for (int dz = -FOOTPRINT_RADIUS; dz <= FOOTPRINT_RADIUS; dz++) {
                if (dx == 0 && dz == 0) continue;
                if (level.m_8055_(pos.m_7918_(dx, 0, dz)).m_280296_()) return false;
                if (level.m_8055_(pos.m_7918_(dx, 1, dz)).m_280296_()) return false;
            }
        }
        return true;
    }

    public Optional<BlockPos> findNearestNodeToTarget(BlockPos target, int maxYDiff) {
        Level level = entity.m_9236_();
        // Cached nodes are re-tested, and among those within maxYDiff the smallest m_123331_ to
        // target wins.
        return nodeCache.stream()
                .filter(n -> Math.abs(n.m_123342_() - target.m_123342_()) <= maxYDiff)
                .filter(n -> isNodeCandidate(level, n))
                .min(Comparator.comparingDouble(n -> n.m_123331_(target)));
    }
}
