package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP939Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SCP939LeapGoal extends Goal {

    private static final double LEAP_HORIZONTAL_SPEED = 0.65;
    private static final double LEAP_VERTICAL_SPEED = 0.35;
    /**
     * Squared range bounds: a percept 3 to 14 blocks away qualifies; at 10 blocks distSq is 100,
     * inside 9..196.
     */
    private static final double MIN_LEAP_RANGE_SQ = 3.0 * 3.0;
    private static final double MAX_LEAP_RANGE_SQ = 14.0 * 14.0;

    private final SCP939Entity entity;

    public SCP939LeapGoal(SCP939Entity entity) {
        this.entity = entity;
        // Claims movement and look so other goals don't steer during the launch
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Only fire right after landing from a climb
        if (!entity.isJustLandedFromClimb()) return false;

        // Must be actively chasing
        if (entity.getCurrentState() != SCP939Entity.State.CHASING) return false;

        // Must have a real percept in range
        SCP939Entity.SoundPercept percept = entity.getLatestPercept();
        if (percept == null) return false;
        double distSq = entity.m_20238_(percept.position());
        return distSq >= MIN_LEAP_RANGE_SQ && distSq <= MAX_LEAP_RANGE_SQ;
    }

    @Override
    public boolean m_8045_() {
        return false; // one-shot — fires a single launch then immediately stops
    }

    @Override
    public void m_8056_() {
        // The percept is read before the landing flag is cleared, and the flag is cleared even
        // when the percept is null, so a missing percept still uses up the landing.
        SCP939Entity.SoundPercept percept = entity.getLatestPercept();

        // Clear the landing flag immediately
        entity.clearClimbLanding();

        // Stop navigation before touching velocity
        entity.m_21573_().m_26573_();

        if (percept == null) return;

        // Direction from current position to percept, flattened to XZ plane
        Vec3 toTarget = percept.position().m_82546_(entity.m_20182_());
        double horizLen = Math.sqrt(toTarget.f_82479_ * toTarget.f_82479_ + toTarget.f_82481_ * toTarget.f_82481_);
        // A percept almost straight above or below gives no horizontal direction; stop rather than
        // divide by near zero.
        if (horizLen < 0.0001) return;

        double nx = toTarget.f_82479_ / horizLen;
        double nz = toTarget.f_82481_ / horizLen;

        // The horizontal speed is spread along the unit XZ direction: an offset of 3 on X and 4 on
        // Z gives horizLen 5 and velocity (0.39, 0.35, 0.52).
        entity.m_20334_(nx * LEAP_HORIZONTAL_SPEED, LEAP_VERTICAL_SPEED, nz * LEAP_HORIZONTAL_SPEED);
        entity.f_19812_ = true;
    }

    @Override
    public void m_8041_() {
        // Make sure the landing flag is cleared whenever the goal ends
        entity.clearClimbLanding();
        entity.m_21573_().m_26573_();
    }
}
