/*
 * Moves SCP-1048 away from the entity returned by getFleeTarget() while isFleeing() holds. When
 * there is no threat, or no spread direction succeeds, it falls back to a random nearby point.
 * Starting the goal calls tryStartFlee, and so does each tick on which the m_21573_().m_26572_()
 * check is false, so a new leg is queued once the previous one ends. The same check in m_8045_ is
 * what stops the goal.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP1048Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * Drives SCP-1048 away from a saved threat, then yields back to lower-priority
 * goals (wander / dance) once the flee destination is reached.
 *
 * If {@code fleeTarget} is null the goal flees in a random direction.
 */
public class SCP1048FleeGoal extends Goal {

    private static final double FLEE_SPEED      = 1.2;
    private static final int    STROLL_ATTEMPTS = 8;
    private static final int    STROLL_RADIUS   = 8;

    private final SCP1048Entity entity;
    private final double fleeRange;

    public SCP1048FleeGoal(SCP1048Entity entity, double fleeRange) {
        this.entity    = entity;
        this.fleeRange = fleeRange;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return this.entity.isFleeing();
    }

    @Override
    public boolean m_8045_() {
        return this.entity.isFleeing()
                && this.entity.m_21573_().m_26572_();
    }

    @Override
    public void m_8056_() {
        this.tryStartFlee();
    }

    @Override
    public void m_8041_() {
        this.entity.m_21573_().m_26573_();
    }

    @Override
    public boolean m_183429_() { return true; }

    @Override
    public void m_8037_() {
        if (!this.entity.m_21573_().m_26572_()) {
            this.tryStartFlee();
        }
    }

    // -----------------------------------------------------------------------
    // Internal
    // -----------------------------------------------------------------------

    private void tryStartFlee() {
        LivingEntity threat = this.entity.getFleeTarget();
        if (threat != null) {
            this.tryFleeFrom(threat.m_20182_());
            return;
        }
        // No target — flee in a random direction within STROLL_RADIUS
        this.tryRandomFlee();
    }

    private void tryFleeFrom(Vec3 threatPos) {
        // The direction points from the threat to the entity. Each attempt turns it about the
        // vertical axis by a random angle in [-π/4, π/4) and scales it to STROLL_RADIUS. Example:
        // away (1,0,0) with offset π/4 gives spread ≈ (5.66, 0, 5.66), and offset 0 gives (8, 0,
        // 0). The spread has no Y part, so the target keeps the entity's own height.
        Vec3 awayDir = this.entity.m_20182_().m_82546_(threatPos).m_82541_();
        for (int i = 0; i < STROLL_ATTEMPTS; i++) {
            double offset = (Math.random() - 0.5) * Math.PI * 0.5; // ±45 degrees
            double cos    = Math.cos(offset);
            double sin    = Math.sin(offset);
            Vec3 spread   = new Vec3(
                    awayDir.f_82479_ * cos - awayDir.f_82481_ * sin,
                    0,
                    awayDir.f_82479_ * sin + awayDir.f_82481_ * cos
            ).m_82541_().m_82490_(STROLL_RADIUS);

            Vec3 target = this.entity.m_20182_().m_82549_(spread);
            if (this.entity.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, FLEE_SPEED)) {
                return;
            }
        }
        // Reached only after all eight directed attempts had m_26519_ return false.
        this.tryRandomFlee();
    }

    private void tryRandomFlee() {
        for (int i = 0; i < STROLL_ATTEMPTS; i++) {
            // If all eight attempts yield null or m_26519_ returns false, nothing is queued, and
            // the navigator check in m_8045_ decides whether the goal keeps running.
            Vec3 target = DefaultRandomPos.m_148403_(this.entity, STROLL_RADIUS, 3);
            if (target != null && this.entity.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, FLEE_SPEED)) {
                return;
            }
        }
    }
}
