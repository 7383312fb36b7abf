/*
 * Finds closed doors ahead of a living entity by sampling positions along a horizontal heading,
 * either toward a target entity or along the entity's motion or path. Each scan steps outward one
 * block at a time, checking four heights (one below to two above the feet) and three lateral
 * lanes. It returns the first door it hits, so nearer doors win. isDoor and isDoorOpen are the
 * shared tests, and the helper holds no state.
 */
package net.soldanor.csscp.Entity.Doors;

import net.soldanor.csfoundation.API.Blocks.CenteredDoorBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public final class SCPDoorHelper {

    private SCPDoorHelper() {}

    /**
     * SCAN_LOOK caps the blocking-door scan at eight steps, while SCAN_SIDE and the Y bounds give
     * a sampled slab three lanes wide and four blocks high.
     */
    private static final int SCAN_LOOK = 8;
    private static final int SCAN_SIDE = 1;
    private static final int SCAN_Y_LOW = -1;
    private static final int SCAN_Y_HIGH = 2;

    @Nullable
    public static BlockPos findBlockingDoor(LivingEntity mob, LivingEntity target) {
        if (target == null) return null;
        Vec3 from = mob.m_20182_();
        Vec3 diff = target.m_20182_().m_82546_(from);
        double horizLen = diff.m_165924_();
        // Under 0.8 blocks of horizontal distance, the target is in roughly the same column, so no
        // heading is computed.
        if (horizLen < 0.8) return null;
        Vec3 dir = new Vec3(diff.f_82479_, 0, diff.f_82481_).m_82541_();
        // Steps are the truncated distance, capped at SCAN_LOOK: a target 3.7 away gives 3 steps
        // and one 20 away gives 8, so doors beyond the target are not checked.
        int steps = (int) Math.min(horizLen, SCAN_LOOK);
        for (int i = 1; i <= steps; i++) {
            for (int yOff = SCAN_Y_LOW; yOff <= SCAN_Y_HIGH; yOff++) {
                for (int side = -SCAN_SIDE; side <= SCAN_SIDE; side++) {
                    // Lanes are offset 0.6 along the perpendicular (z, -x) of the unit heading, so
                    // for a +x heading they sit at z offsets of 0.6, 0 and -0.6.
                    double ox = dir.f_82479_ * i + dir.f_82481_ * side * 0.6;
                    double oz = dir.f_82481_ * i - dir.f_82479_ * side * 0.6;
                    BlockPos check = BlockPos.m_274561_(from.f_82479_ + ox, from.f_82480_ + yOff, from.f_82481_ + oz);
                    BlockState bs = mob.m_9236_().m_8055_(check);
                    Block block = bs.m_60734_();
                    if ((block instanceof DoorBlock || block instanceof CenteredDoorBlock)
                            && (!bs.m_61138_(BlockStateProperties.f_61446_) || !bs.m_61143_(BlockStateProperties.f_61446_))) {
                        return check.m_7949_();
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    public static BlockPos findDoorAlongMovement(LivingEntity mob, int lookAheadBlocks) {
        Vec3 delta = mob.m_20184_();
        double horizSpeed = delta.m_165924_();
        Vec3 dir;
        // Below 0.01 speed, the heading comes from the current path's target node instead; no
        // path, or a target within 0.5, gives null.
        if (horizSpeed < 0.01) {
            Vec3 navTarget = getNavigationTargetPos(mob);
            if (navTarget == null) return null;
            Vec3 diff = navTarget.m_82546_(mob.m_20182_());
            double diffLen = diff.m_165924_();
            if (diffLen < 0.5) return null;
            dir = new Vec3(diff.f_82479_ / diffLen, 0, diff.f_82481_ / diffLen);
        } else {
            dir = new Vec3(delta.f_82479_ / horizSpeed, 0, delta.f_82481_ / horizSpeed);
        }

        Vec3 from = mob.m_20182_();
        // A lookAheadBlocks of zero or less skips the scan and returns null.
        for (int i = 1; i <= lookAheadBlocks; i++) {
            for (int yOff = SCAN_Y_LOW; yOff <= SCAN_Y_HIGH; yOff++) {
                // These lanes use 0.5 spacing and a fixed -1 to 1 range rather than SCAN_SIDE.
                for (int side = -1; side <= 1; side++) {
                    double ox = dir.f_82479_ * i + dir.f_82481_ * side * 0.5;
                    double oz = dir.f_82481_ * i - dir.f_82479_ * side * 0.5;
                    BlockPos check = BlockPos.m_274561_(from.f_82479_ + ox, from.f_82480_ + yOff, from.f_82481_ + oz);
                    BlockState bs = mob.m_9236_().m_8055_(check);
                    if (isDoor(bs) && !isDoorOpen(bs)) {
                        return check.m_7949_();
                    }
                }
            }
        }
        return null;
    }

    public static boolean isDoor(BlockState state) {
        Block b = state.m_60734_();
        return b instanceof DoorBlock || b instanceof CenteredDoorBlock;
    }

    public static boolean isDoorOpen(BlockState state) {
        // A state lacking the property counts as closed.
        return state.m_61138_(BlockStateProperties.f_61446_) && state.m_61143_(BlockStateProperties.f_61446_);
    }

    @Nullable
    private static Vec3 getNavigationTargetPos(LivingEntity mob) {
        if (mob instanceof PathfinderMob pfMob) {
            Path path = pfMob.m_21573_().m_26570_();
            if (path == null || path.m_77392_()) return null;
            Node target = path.m_77395_();
            if (target == null) return null;
            // Adding 0.5 to the node's x and z aims at the block centre.
            return new Vec3(target.f_77271_ + 0.5, target.f_77272_, target.f_77273_ + 0.5);
        }
        return null;
    }
}
