/*
 * Runs the 049's night rest as a small state machine over shared fields. The start check stores
 * sessionBed, the start call paths to it, and each tick either keeps pathing, arrives, or holds
 * the resting pose. The stop routine releases the claimed head flag and leaves RESTING. The
 * continue check also has side effects: when the bed is gone it releases the claim and unbinds a
 * bound bed, so the next search starts fresh.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

/**
 * Nightly rest cycle for the 049.
 *
 * Bed is sought in this order:
 *  1. scp.getBoundBed() — personally assigned
 *  2. Nearest BlockTags.BEDS block within BED_SCAN_RADIUS that is not occupied
 *     and has no solid block above it
 *
 * On arrival the head block of the bed is flagged OCCUPIED = true so other
 * sleepers avoid it; the flag is cleared again in clearOccupied().
 *
 * Position is snapped to the foot block centre, facing away from the head.
 * Facing is locked via LOOK flag for the duration of the session.
 */
public class SCP049RestGoal extends Goal {

    private static final long NIGHT_START      = 13000L;
    private static final long NIGHT_END        = 23000L;
    private static final int  BED_SCAN_RADIUS  = 24;
    private static final double ARRIVE_DIST_SQ = 4.0D;  // navigate until within 2 blocks
    private static final double REPATH_DIST_SQ = 16.0D; // re-path if path end is > 4 blocks from the bed
    private static final double MOVE_SPEED     = 0.85D;

    private final SCP049Entity scp;

    /** Bed block targeted for this rest session. */
    private BlockPos sessionBed = null;
    /** Head block (OCCUPIED = true) — set once NPC arrives. */
    private BlockPos bedHead = null;
    /**
     * Set only in arrive(), before any bail-out. While it is true, ticks hold the pose instead of
     * navigating.
     */
    private boolean atBed = false;
    /** Yaw the 049 keeps looking along while resting. */
    private float bedFacingYaw = 0f;

    public SCP049RestGoal(SCP049Entity scp) {
        this.scp = scp;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    // ------------------------------------------------------------------ //
    //  Goal API                                                             //
    // ------------------------------------------------------------------ //

    @Override
    public boolean m_8036_() {
        if (scp.getCurrentState() != SCP049Entity.State.IDLE) return false;
        if (scp.isRestBlocked())                              return false;
        if (scp.getObsession() >= SCP049Entity.THRESHOLD_NO_REST) return false;
        if (!isNightTime())                                   return false;
        // resolveBed() runs last because, without a usable bound bed, it walks 49 × 9 × 49 =
        // 21,609 positions. The cheap state, obsession and time checks can reject first.
        BlockPos bed = resolveBed();
        if (bed == null) return false;
        sessionBed = bed;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (!isNightTime()) return false;
        if (scp.isRestBlocked()) return false;
        if (scp.getObsession() >= SCP049Entity.THRESHOLD_NO_REST) return false;
        // Night, rest-block and obsession are rechecked on every call. A missing or broken bed
        // then releases the head flag and, if it was the bound bed, unbinds it.
        if (sessionBed != null && isBedIntact(sessionBed)) return true;
        clearOccupied();
        BlockPos bound = scp.getBoundBed();
        if (bound != null && bound.equals(sessionBed)) scp.clearBoundBed();
        return false;
    }

    @Override
    public void m_8056_() {
        atBed   = false;
        bedHead = null;
        navigateToBed();
    }

    @Override
    public void m_8041_() {
        clearOccupied();
        // Only a RESTING state set by arrive() is changed. Stopping before arrival leaves the
        // state untouched, and obsession at or above THRESHOLD_AGGRO returns the 049 to AGGRO.
        if (scp.getCurrentState() == SCP049Entity.State.RESTING) {
            SCP049Entity.State next = scp.getObsession() >= SCP049Entity.THRESHOLD_AGGRO
                    ? SCP049Entity.State.AGGRO : SCP049Entity.State.IDLE;
            scp.changeState(next);
        }
        scp.m_21573_().m_26573_();
        sessionBed   = null;
        bedHead      = null;
        atBed        = false;
        bedFacingYaw = 0f;
    }

    @Override
    public void m_8037_() {
        if (sessionBed == null) return;

        // While resting, the tick only rechecks the bed and re-aims the look at a point 10 blocks
        // along bedFacingYaw, using x − sin(yaw)·10 and z + cos(yaw)·10. Yaw 0 looks at z + 10,
        // and yaw 90 looks at x − 10.
        if (atBed) {
            // Occasionally re-verify bed is still intact (also clears OCCUPIED if removed)
            if (tickCount() % 20 == 0 && !isBedIntact(sessionBed)) {
                BlockPos bound = scp.getBoundBed();
                if (bound != null && bound.equals(sessionBed)) scp.clearBoundBed();
                clearOccupied();
                // canContinueToUse() → false → stop()
            }
            // Stare in facing direction
            scp.m_21563_().m_24946_(
                    scp.m_20185_() - Math.sin(Math.toRadians(bedFacingYaw)) * 10,
                    scp.m_20188_(),
                    scp.m_20189_() + Math.cos(Math.toRadians(bedFacingYaw)) * 10
            );
            return;
        }

        double distSq = scp.m_20183_().m_123331_(sessionBed);

        // This compares whole-block positions. With a limit of 4, an offset of (2,0,0) counts as
        // arriving, but (2,1,0) gives 5 and does not.
        if (distSq <= ARRIVE_DIST_SQ) {
            arrive();
            return;
        }

        // The 049 re-paths when m_26571_ is true, or when the current path's end node is missing
        // or more than 4 blocks from the bed. For example, an end node 5 blocks away gives 25 >
        // 16.
        if (scp.m_21573_().m_26571_()) {
            navigateToBed();
        } else {
            BlockPos navEnd = getNavTarget();
            if (navEnd == null || navEnd.m_123331_(sessionBed) > REPATH_DIST_SQ) {
                navigateToBed();
            }
        }
    }

    // ------------------------------------------------------------------ //
    //  Arrival                                                              //
    // ------------------------------------------------------------------ //

    private void arrive() {
        // Because atBed is set before the foot check, a non-bed block found here leaves the goal
        // in the resting branch. The 20-tick recheck there then ends it.
        atBed = true;
        scp.m_21573_().m_26573_();

        BlockState footState = scp.m_9236_().m_8055_(sessionBed);
        if (!footState.m_204336_(BlockTags.f_13038_)) return;

        Direction facing = footState.m_61143_(BedBlock.f_54117_);
        BlockPos footPos, headPos;

        // sessionBed can be either half of the bed, since both halves carry the bed tag. Foot and
        // head are derived from the part and facing properties either way.
        if (footState.m_61143_(BedBlock.f_49440_) == BedPart.HEAD) {
            headPos = sessionBed;
            footPos = sessionBed.m_121945_(facing.m_122424_());
        } else {
            footPos = sessionBed;
            headPos = sessionBed.m_121945_(facing);
        }

        bedHead = headPos.m_7949_();

        // Bail if someone else occupies the head (OCCUPIED property)
        BlockState headState = scp.m_9236_().m_8055_(headPos);
        if (headState.m_61138_(BlockStateProperties.f_61445_)
                && headState.m_61143_(BlockStateProperties.f_61445_)) {
            // Not our claim, so stop() must not clear it
            bedHead = null;
            // Calling the stop routine here nulls sessionBed, so later ticks return at once and
            // the next continue check ends the goal. No state change happens because RESTING is
            // not set yet.
            m_8041_();
            return;
        }

        // Snap to foot block centre
        scp.m_6034_(footPos.m_123341_() + 0.5, footPos.m_123342_() + 0.5625, footPos.m_123343_() + 0.5);

        // Head is in `facing` direction from foot → 049 faces away from the head
        float yaw = facing.m_122424_().m_122435_();
        bedFacingYaw = yaw;
        scp.m_146922_(yaw);
        scp.f_20883_  = yaw;
        scp.f_20885_  = yaw;
        scp.f_20884_ = yaw;
        scp.f_20886_ = yaw;

        // Mark bed head as occupied (vanilla OCCUPIED property) to block other mobs
        if (headState.m_61138_(BlockStateProperties.f_61445_)) {
            // The flag is written only when the head has the property, so a tagged block without
            // it is reached but never claimed.
            scp.m_9236_().m_7731_(headPos, headState.m_61124_(BlockStateProperties.f_61445_, true), 3);
        }

        // First bed ever → bind it
        if (!scp.hasBoundBed()) scp.setBoundBed(sessionBed);

        scp.changeState(SCP049Entity.State.RESTING);
    }

    // ------------------------------------------------------------------ //
    //  Bed state helpers                                                    //
    // ------------------------------------------------------------------ //

    private void clearOccupied() {
        // The flag is reset only if it is still true, and bedHead is then nulled. The calls from
        // the continue check, the tick recheck and the stop routine therefore clear it at most
        // once.
        if (bedHead == null) return;
        BlockState head = scp.m_9236_().m_8055_(bedHead);
        if (head.m_61138_(BlockStateProperties.f_61445_)
                && head.m_61143_(BlockStateProperties.f_61445_)) {
            scp.m_9236_().m_7731_(bedHead, head.m_61124_(BlockStateProperties.f_61445_, false), 3);
        }
        bedHead = null;
    }

    // ------------------------------------------------------------------ //
    //  Navigation helpers                                                   //
    // ------------------------------------------------------------------ //

    private void navigateToBed() {
        if (sessionBed == null) return;
        scp.m_21573_().m_26519_(
                sessionBed.m_123341_() + 0.5,
                sessionBed.m_123342_(),
                sessionBed.m_123343_() + 0.5,
                MOVE_SPEED);
    }

    // ------------------------------------------------------------------ //
    //  Bed search                                                           //
    // ------------------------------------------------------------------ //

    @org.jetbrains.annotations.Nullable
    private BlockPos resolveBed() {
        BlockPos bound = scp.getBoundBed();
        if (bound != null) {
            // A bound bed only needs the bed tag. Unlike search results, it is reused even when it
            // is occupied or has a solid block above.
            if (isBedIntact(bound)) return bound;
            scp.clearBoundBed();
        }
        return findNearestBed();
    }

    @org.jetbrains.annotations.Nullable
    private BlockPos findNearestBed() {
        BlockPos origin = scp.m_20183_();
        int r = BED_SCAN_RADIUS;
        BlockPos nearest = null;
        double nearestDist = Double.MAX_VALUE;

        for (BlockPos pos : BlockPos.m_121940_(
                origin.m_7918_(-r, -4, -r),
                origin.m_7918_(r, 4, r))) {
            // Both halves of a bed pass this test. The head is derived from either half for the
            // occupancy check, and whichever half is nearer becomes the result.
            if (!isBedIntact(pos)) continue;
            if (scp.m_9236_().m_8055_(pos.m_7494_()).m_280296_()) continue;

            // Skip beds already occupied
            BlockState footState = scp.m_9236_().m_8055_(pos);
            BlockPos headPos = footState.m_61143_(BedBlock.f_49440_) == BedPart.HEAD
                    ? pos : pos.m_121945_(footState.m_61143_(BedBlock.f_54117_));
            BlockState headState = scp.m_9236_().m_8055_(headPos);
            if (headState.m_61138_(BlockStateProperties.f_61445_)
                    && headState.m_61143_(BlockStateProperties.f_61445_)) continue;

            double dSq = pos.m_123331_(origin);
            // The comparison is strict, so on equal squared distances the first bed in iteration
            // order is kept.
            if (dSq < nearestDist) {
                nearestDist = dSq;
                nearest = pos.m_7949_();
            }
        }
        return nearest;
    }

    private boolean isBedIntact(BlockPos pos) {
        return scp.m_9236_().m_8055_(pos).m_204336_(BlockTags.f_13038_);
    }

    // ------------------------------------------------------------------ //
    //  Time
    // ------------------------------------------------------------------ //

    private boolean isNightTime() {
        // The day time is reduced modulo 24000, so 37500 maps to 13500 and counts as night. Both
        // bounds are inclusive.
        long t = scp.m_9236_().m_46468_() % 24000L;
        return t >= NIGHT_START && t <= NIGHT_END;
    }

    private int tickCount() {
        // Masking keeps the value non-negative, so % 20 is never negative. The recheck fires when
        // game time is a multiple of 20, whenever the session began.
        return (int) (scp.m_9236_().m_46467_() & 0x7FFFFFFFL);
    }

    @org.jetbrains.annotations.Nullable
    private BlockPos getNavTarget() {
        Path path = scp.m_21573_().m_26570_();
        // Null for no path or when m_77392_ is true. The tick treats null as a reason to re-path.
        if (path == null || path.m_77392_()) return null;
        Node node = path.m_77395_();
        if (node == null) return null;
        return new BlockPos(node.f_77271_, node.f_77272_, node.f_77273_);
    }
}
