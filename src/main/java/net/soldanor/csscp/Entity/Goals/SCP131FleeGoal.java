package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP131Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * Goal used when SCP131Entity is fleeing or has a flee target, and is not high.
 * Redirects the entity to flee from the flee target (or a random point if
 * none is set). Clears staring on start.
 */
public class SCP131FleeGoal extends Goal {

    private static final double FLEE_SPEED = 1.2D;
    private static final int STROLL_ATTEMPTS = 8;
    private static final int STROLL_RADIUS = 8;

    private final SCP131Entity entity;
    private final double fleeRange;

    public SCP131FleeGoal(SCP131Entity entity, double fleeRange) {
        this.entity = entity;
        this.fleeRange = fleeRange;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Being high blocks fleeing entirely, both at start and while running.
        if (entity.isHigh()) return false;
        return entity.isFleeing() || entity.getFleeTarget() != null;
    }

    @Override
    public boolean m_8045_() {
        if (entity.isHigh()) return false;
        // Continues only while a flee reason remains and m_26572_ holds.
        return (entity.isFleeing() || entity.getFleeTarget() != null)
                && entity.m_21573_().m_26572_();
    }

    @Override
    public void m_8056_() {
        // Staring is cleared first so the stare state does not carry into the flee.
        entity.setStaring(false);
        tryStartFlee();
    }

    @Override
    public void m_8041_() {
        entity.m_21573_().m_26573_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        // Re-issue flee path if navigation has finished (reached spot or was cleared).
        if (!entity.m_21573_().m_26572_()) {
            tryStartFlee();
        }
    }

    private void tryStartFlee() {
        LivingEntity threat = entity.getFleeTarget();
        if (threat != null) {
            tryFleeFrom(threat.m_20182_());
        } else {
            // No known threat — random flee as a fallback.
            tryRandomFlee();
        }
    }

    private void tryFleeFrom(Vec3 threatPos) {
        // Try to pick a position STROLL_RADIUS blocks away from the threat.
        Vec3 awayDir = entity.m_20182_().m_82546_(threatPos).m_82541_();

        // Up to 8 directed tries; the first path the navigator accepts wins.
        for (int attempt = 0; attempt < STROLL_ATTEMPTS; attempt++) {
            // Rotate the away direction by a random angle within +/- 45 degrees.
            double angle = (Math.random() - 0.5D) * Math.PI * 0.5D;
            double cosA = Math.cos(angle);
            double sinA = Math.sin(angle);
            // A plain rotation on XZ with Y zeroed, so the point sits 8 blocks out at the entity's
            // own height.
            Vec3 deviated = new Vec3(
                    awayDir.f_82479_ * cosA - awayDir.f_82481_ * sinA, 0,
                    awayDir.f_82479_ * sinA + awayDir.f_82481_ * cosA).m_82541_().m_82490_(STROLL_RADIUS);

            Vec3 target = entity.m_20182_().m_82549_(deviated);
            if (entity.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, FLEE_SPEED)) return;
        }

        // Fallback: random point if directed flee fails.
        tryRandomFlee();
    }

    /**
     * If all 8 random tries fail no path is set; the tick retries once navigation is idle.
     */
    private void tryRandomFlee() {
        for (int i = 0; i < STROLL_ATTEMPTS; i++) {
            Vec3 candidate = DefaultRandomPos.m_148403_(entity, STROLL_RADIUS, 3);
            if (candidate != null && entity.m_21573_().m_26519_(
                    candidate.f_82479_, candidate.f_82480_, candidate.f_82481_, FLEE_SPEED)) return;
        }
    }
}
