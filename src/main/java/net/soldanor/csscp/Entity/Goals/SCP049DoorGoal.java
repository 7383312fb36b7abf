package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.soldanor.csscp.Entity.Doors.SCPDoorHelper;
import net.soldanor.csscp.Entity.Doors.SCPDynamicDoorEvaluator;
import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * SCP-049-specific door logic.
 *
 * Approach phase  — navigate toward the door at APPROACH_SPEED until within
 *                   OPEN_RANGE_SQ, then attempt to open it (subject to clearance).
 *
 * Transit phase   — once open, move at TRANSIT_SPEED to a target TRANSIT_DEPTH
 *                   blocks beyond the door, away from SCP-049's position,
 *                   so the path recalculator takes over from there.
 *                   SCP-049 does NOT close doors behind him.
 */
public class SCP049DoorGoal extends Goal {

    /** How far ahead to scan for a door along his movement. */
    private static final int    DETECT_RANGE      = 3;
    /** Squared distance at which SCP-049 attempts to open the door. */
    private static final double OPEN_RANGE_SQ     = 3.24;
    /** Blocks past the door he steps to after opening. */
    private static final double TRANSIT_DEPTH     = 1.8;
    private static final double APPROACH_SPEED    = 0.85;
    private static final double TRANSIT_SPEED     = 0.95;

    private static final int    APPROACH_TIMEOUT  = 80;
    private static final int    TRANSIT_TIMEOUT   = 60;

    /** Cooldown after this goal ends before it can trigger again. */
    private static final int OPEN_COOLDOWN_TICKS = 20;

    // -----------------------------------------------------------------------

    private enum Phase { APPROACHING, TRANSITING }

    private final SCP049Entity          scp;
    private final SCPDynamicDoorEvaluator evaluator;

    private Phase    phase       = Phase.APPROACHING;
    private int      phaseTimer  = 0;
    private int      cooldown    = 0;

    @Nullable private BlockPos doorPos       = null;
    @Nullable private Vec3     transitTarget = null;

    // -----------------------------------------------------------------------

    public SCP049DoorGoal(SCP049Entity scp) {
        this.scp       = scp;
        // The evaluator receives the clearance getter itself rather than a value read once now.
        this.evaluator = new SCPDynamicDoorEvaluator(scp::getHighestClearance);
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    // -----------------------------------------------------------------------
    // Goal lifecycle
    // -----------------------------------------------------------------------

    @Override
    public boolean m_8036_() {
        // The cooldown counts down only on these calls, made while the goal is not running. After
        // any stop, 20 calls must pass before the goal can start again.
        if (cooldown > 0) { cooldown--; return false; }

        // Only act while SCP-049 is navigating somewhere.
        if (!scp.m_21573_().m_26572_()) return false;  // pathfinder is idle

        SCP049Entity.State state = scp.getCurrentState();
        // No door handling during surgery, resting or trading, even while a path is active.
        if (state == SCP049Entity.State.SURGERY
                || state == SCP049Entity.State.RESTING
                || state == SCP049Entity.State.TRADING) return false;

        BlockPos found = SCPDoorHelper.findDoorAlongMovement(scp, DETECT_RANGE);
        if (found == null) return false;

        BlockState bs = scp.m_9236_().m_8055_(found);
        // Doors his clearance cannot open are rejected here, so the goal never starts for them.
        if (!evaluator.canOpen(bs, found, scp.m_9236_())) return false;

        this.doorPos = found;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (doorPos == null) return false;
        // Limits are 80 ticks approaching and 60 transiting. phaseTimer resets on the switch, so a
        // full run can last up to 140 ticks.
        if (phaseTimer >= (phase == Phase.APPROACHING ? APPROACH_TIMEOUT : TRANSIT_TIMEOUT)) return false;
        if (phase == Phase.APPROACHING) {
            BlockState bs = scp.m_9236_().m_8055_(doorPos);
            // Stops once the door is gone or already open. After a successful open the phase is
            // already TRANSITING before this runs again, so the now-open door does not end the
            // goal.
            return SCPDoorHelper.isDoor(bs) && !SCPDoorHelper.isDoorOpen(bs);
        }
        // TRANSITING: stay until close enough to transit target
        return transitTarget != null
                && scp.m_20182_().m_82557_(transitTarget) > 0.36
                && scp.m_21573_().m_26572_();
    }

    @Override
    public void m_8056_() {
        phase       = Phase.APPROACHING;
        phaseTimer  = 0;
        transitTarget = null;
        navigateToDoor();
    }

    @Override
    public void m_8041_() {
        // All exits pass through here, so the cooldown applies after success, abort and timeout
        // alike.
        cooldown      = OPEN_COOLDOWN_TICKS;
        phaseTimer    = 0;
        doorPos       = null;
        transitTarget = null;
        scp.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (doorPos == null) return;
        phaseTimer++;

        if (phase == Phase.APPROACHING) {
            // Re-validate door still exists and is closed
            BlockState bs = scp.m_9236_().m_8055_(doorPos);
            if (!SCPDoorHelper.isDoor(bs) || SCPDoorHelper.isDoorOpen(bs)) {
                // Nulling doorPos ends the goal at the next m_8045_ check.
                doorPos = null;
                return;
            }
            // Distance to door centre
            double distSq = scp.m_20275_(doorPos.m_123341_() + 0.5, doorPos.m_123342_() + 0.5, doorPos.m_123343_() + 0.5);
            // 3.24 is 1.8 squared, so he tries the door within 1.8 blocks of its centre.
            if (distSq <= OPEN_RANGE_SQ) {
                // Stop at the door
                scp.m_21573_().m_26573_();
                boolean opened = evaluator.tryOpen(bs, doorPos, scp.m_9236_(), scp);
                if (opened) {
                    // A null result, when he stands over the door centre, makes the TRANSITING
                    // check in m_8045_ fail and ends the goal.
                    transitTarget = computeTransitTarget();
                    phase         = Phase.TRANSITING;
                    phaseTimer    = 0;
                    if (transitTarget != null) {
                        scp.m_21573_().m_26519_(transitTarget.f_82479_, transitTarget.f_82480_, transitTarget.f_82481_, TRANSIT_SPEED);
                    }
                } else {
                    // Could not open — abort
                    doorPos = null;
                }
            } else if (!scp.m_21573_().m_26572_()) {
                // Navigation ended early — re-target
                navigateToDoor();
            }
        }
        // TRANSITING is handled by m_8045_() returning true; navigation drives movement
    }

    // -----------------------------------------------------------------------
    // Helpers
    // -----------------------------------------------------------------------

    private void navigateToDoor() {
        if (doorPos == null) return;
        // Aims at the door's base Y, not the +0.5 height used for the range check.
        scp.m_21573_().m_26519_(
            doorPos.m_123341_() + 0.5,
            doorPos.m_123342_(),
            doorPos.m_123343_() + 0.5,
            APPROACH_SPEED);
    }

    /**
     * Compute a target position TRANSIT_DEPTH blocks beyond the door in
     * the horizontal direction from SCP-049 to the door.
     */
    private Vec3 computeTransitTarget() {
        if (doorPos == null) return null;

        // Example: door centre at +3 x and +4 z from SCP-049 gives length 5 and direction (0.6,
        // 0.8). The target is then centre plus (1.08, 1.44), 1.8 blocks past the door.
        double dx = (doorPos.m_123341_() + 0.5) - scp.m_20185_();
        double dz = (doorPos.m_123343_() + 0.5) - scp.m_20189_();
        double len = Math.sqrt(dx * dx + dz * dz);
        // Avoids dividing by a near-zero length when he is within 0.01 blocks of the centre
        // horizontally.
        if (len < 0.01) return null;

        double nx = dx / len, nz = dz / len;
        double tx = (doorPos.m_123341_() + 0.5) + nx * TRANSIT_DEPTH;
        double tz = (doorPos.m_123343_() + 0.5) + nz * TRANSIT_DEPTH;

        // Find a safe Y: drop until solid ground (within 2 blocks)
        double ty = snapToGround(tx, doorPos.m_123342_(), tz);
        return new Vec3(tx, ty, tz);
    }

    /** Returns the Y just above the nearest solid block at or below startY (within 2 blocks), or startY. */
    private double snapToGround(double x, int startY, double z) {
        // Checks the door's base Y and the two blocks below it. The first solid one gives its Y
        // plus 1.
        for (int drop = 0; drop <= 2; drop++) {
            BlockPos check = BlockPos.m_274561_(x, startY - drop, z);
            if (scp.m_9236_().m_8055_(check).m_280296_()) {
                return check.m_123342_() + 1.0;
            }
        }
        // With nothing solid in those three blocks, the door's base Y is used as is.
        return startY;
    }
}
