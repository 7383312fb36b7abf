/*
 * Base for mappers that keep a list of sampled positions near a PathfinderMob. Subclasses supply
 * the scan box size, node cap, refresh interval and the test a position must pass. tick and
 * forceRebuild refill nodeCache by random sampling around the entity's current position. The list
 * is cleared before each refill, so between refills lookups see positions that passed at the last
 * rebuild, which may no longer pass.
 */
package net.soldanor.csscp.Entity.Navigation;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class SCPNodeMapperBase {

    protected final PathfinderMob entity;
    protected final List<BlockPos> nodeCache = new ArrayList<>();
    /**
     * Counts down once per tick call; starting at 0 means the first tick rebuilds.
     */
    private int updateTimer = 0;

    protected SCPNodeMapperBase(PathfinderMob entity) {
        this.entity = entity;
    }

    protected abstract int getScanRadius();

    protected abstract int getScanHeight();

    protected abstract int getMaxNodes();

    protected abstract int getUpdateInterval();

    protected abstract boolean isNodeCandidate(Level level, BlockPos pos);

    public void tick() {
        if (--updateTimer > 0) {
            return;
        }
        // Adds 0 to 19 ticks of jitter: with an interval of 80, the next rebuild comes 80 to 99
        // tick calls later.
        updateTimer = getUpdateInterval() + entity.m_217043_().m_188503_(20);
        rebuildCache();
    }

    public void forceRebuild() {
        rebuildCache();
        // forceRebuild resets the timer without jitter.
        updateTimer = getUpdateInterval();
    }

    private void rebuildCache() {
        Level level = entity.m_9236_();
        BlockPos origin = entity.m_20183_();

        nodeCache.clear();
        RandomSource rng = entity.m_217043_();
        int r = getScanRadius();
        int h = getScanHeight();
        int max = getMaxNodes();

        // Random sampling around the entity, capped at three attempts per wanted node
        for (int i = 0; i < max * 3 && nodeCache.size() < max; i++) {
            // Offsets are uniform in -r..r and -h..h; with max 96, at most 288 draws are made.
            int dx = rng.m_188503_(r * 2 + 1) - r;
            int dy = rng.m_188503_(h * 2 + 1) - h;
            int dz = rng.m_188503_(r * 2 + 1) - r;

            BlockPos candidate = origin.m_7918_(dx, dy, dz);
            if (isNodeCandidate(level, candidate)) {
                // Duplicates are not filtered, so the same position can appear more than once.
                nodeCache.add(candidate.m_7949_());
            }
        }
    }
}
