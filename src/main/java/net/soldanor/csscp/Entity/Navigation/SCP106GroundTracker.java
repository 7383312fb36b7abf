/*
 * Static helpers that keep an SCP106Entity's height in line with nearby blocks, where "solid"
 * means the block state passes m_280296_. findFloorY scans down from a point for a floor.
 * snapAfterTeleport moves an entity out of a solid block into the lowest two-high gap above it,
 * and preventFloorClipping raises an entity whose feet are below the top of the first solid block
 * under them. Both entity helpers change only y, then zero any downward velocity so leftover
 * motion does not carry the entity back down.
 */
package net.soldanor.csscp.Entity.Navigation;

import net.soldanor.csscp.Entity.Mobs.SCP106Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class SCP106GroundTracker {

    private static final int FLOOR_SCAN_DEPTH = 8;
    private static final int EJECT_SCAN_UP = 10;

    private SCP106GroundTracker() {
    }

    /**
     * Tests floor(fromY) and the eight blocks below it; for fromY 64.7 with the first solid block
     * at y 62, the result is 63.0. If the start block itself is solid, the result lies above
     * fromY.
     */
    public static double findFloorY(Level level, double x, double fromY, double z) {
        int bx = Mth.m_14107_(x);
        int bz = Mth.m_14107_(z);
        int startY = Mth.m_14107_(fromY);
        for (int dy = 0; dy <= FLOOR_SCAN_DEPTH; dy++) {
            BlockPos check = new BlockPos(bx, startY - dy, bz);
            if (level.m_8055_(check).m_280296_()) {
                return check.m_123342_() + 1.0;
            }
        }
        // With none of the nine positions solid, fromY comes back unchanged.
        return fromY;
    }

    public static void snapAfterTeleport(SCP106Entity entity) {
        Level level = entity.m_9236_();
        BlockPos pos = entity.m_20183_();
        if (!level.m_8055_(pos).m_280296_()) {
            return;
        }
        AABB containment = entity.getActiveContainmentAABB();
        for (int dy = 1; dy <= EJECT_SCAN_UP; dy++) {
            BlockPos candidate = pos.m_6630_(dy);
            // A candidate needs both itself and the block above it to be non-solid.
            if (level.m_8055_(candidate).m_280296_() || level.m_8055_(candidate.m_7494_()).m_280296_()) {
                continue;
            }
            // A non-null containment box must hold the candidate's horizontal centre at its base
            // y; null skips this test.
            if (containment != null && !containment.m_82393_(candidate.m_123341_() + 0.5, candidate.m_123342_(), candidate.m_123343_() + 0.5)) {
                continue;
            }
            entity.m_6034_(entity.m_20185_(), candidate.m_123342_(), entity.m_20189_());
            Vec3 delta = entity.m_20184_();
            if (delta.f_82480_ < 0.0) {
                entity.m_20334_(delta.f_82479_, 0.0, delta.f_82481_);
            }
            // The lowest fitting candidate wins; if none of the ten fits, the entity stays inside
            // the block.
            return;
        }
    }

    public static void preventFloorClipping(SCP106Entity entity) {
        Level level = entity.m_9236_();
        double feetY = entity.m_20186_();
        int scanX = entity.m_20183_().m_123341_();
        int scanZ = entity.m_20183_().m_123343_();
        // Scanning starts at the block holding the feet and covers five blocks. The
        // first solid one ends the method either way.
        int startY = Mth.m_14107_(feetY);

        for (int dy = 0; dy <= 4; dy++) {
            BlockPos check = new BlockPos(scanX, startY - dy, scanZ);
            BlockState state = level.m_8055_(check);
            if (!state.m_280296_()) {
                continue;
            }
            // The top of its collision shape, so a slab or path block is not taken for a full block.
            double floorTop = check.m_123342_() + state.m_60812_(level, check).m_83297_(Direction.Axis.Y);
            // The 0.01 margin ignores tiny overlaps: with floorTop 63.5, feet at 63.2 are lifted
            // to 63.5, while feet at 63.495 stay.
            if (feetY < floorTop - 0.01) {
                entity.m_6034_(entity.m_20185_(), floorTop, entity.m_20189_());
                Vec3 delta = entity.m_20184_();
                if (delta.f_82480_ < 0.0) {
                    entity.m_20334_(delta.f_82479_, 0.0, delta.f_82481_);
                }
            }
            return;
        }
    }
}
