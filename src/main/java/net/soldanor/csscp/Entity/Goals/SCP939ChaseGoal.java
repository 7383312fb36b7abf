/*
 * Steers SCP-939 while it is CHASING, has a latest percept and is not regurgitating. Each m_8037_
 * call paths and looks toward the percept, then passes the first valid nearby living entity to
 * tryMeleeAttack. While climbing, only the melee check runs.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;
import java.util.List;

import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Entity.Mobs.SCP939Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Drives SCP-939 movement during the CHASING state.
 *
 * Each tick it navigates toward the latest percept and attacks a valid target
 * in melee range. Active only while a percept exists and the entity is not
 * regurgitating.
 */
public class SCP939ChaseGoal extends Goal {

    /**
     * This is the margin added around the entity's box for the melee search. With 1.0, a victim
     * must reach within one unit of the box on any side.
     */
    private static final double SMELL_RANGE = 1.0;

    private final SCP939Entity entity;

    public SCP939ChaseGoal(SCP939Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return entity.getCurrentState() == SCP939Entity.State.CHASING
                && entity.getLatestPercept() != null
                && !entity.isRegurgitating();
    }

    @Override
    public boolean m_8045_() {
        // Reusing m_8036_ ends the goal on the first check after CHASING, the percept or the
        // not-regurgitating condition lapses.
        return m_8036_();
    }

    @Override
    public void m_8056_() {
        entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8041_() {
        entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        SCP939Entity.SoundPercept percept = entity.getLatestPercept();
        // The transition is only requested here; the goal runs until m_8045_ next fails.
        if (percept == null) {
            // Percept expired during this tick — bail out
            entity.initiateTransitionTo(SCP939Entity.State.WANDERING);
            return;
        }

        // On a climbable surface: skip navigation entirely, only attack.
        if (entity.isClimbing()) {
            LivingEntity meleeTarget = findMeleeTarget();
            if (meleeTarget != null) entity.tryMeleeAttack(meleeTarget);
            return;
        }

        Vec3 destination = percept.position();
        // This is re-issued every tick so that the path tracks any newer percept.
        entity.m_21573_().m_26519_(destination.f_82479_, destination.f_82480_, destination.f_82481_, 1.0);
        entity.m_21563_().m_24950_(destination.f_82479_, destination.f_82480_, destination.f_82481_, 30f, 30f);

        LivingEntity meleeTarget = findMeleeTarget();
        if (meleeTarget != null) {
            entity.tryMeleeAttack(meleeTarget);
        }
    }

    private LivingEntity findMeleeTarget() {
        List<LivingEntity> candidates = entity.m_9236_().m_6443_(
                LivingEntity.class,
                entity.m_20191_().m_82400_(SMELL_RANGE),
                e -> e.m_6084_() && isValidTarget(e));
        // The first match in list order is returned, not the nearest. Null means no attack this
        // tick.
        return candidates.isEmpty() ? null : candidates.get(0);
    }

    private boolean isValidTarget(LivingEntity e) {
        if (e instanceof ISCPEntity) return false;
        // This skips players for which m_7500_ or m_5833_ holds, any ISCPEntity and the entity
        // itself.
        if (e instanceof Player p && (p.m_7500_() || p.m_5833_())) return false;
        return e != entity;
    }
}
