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
 * Drives SCP-939 movement during the INVESTIGATING state.
 *
 * Navigates toward the latest percept. Escalates to CHASING if a valid
 * target enters smell range. Transitions to WANDERING if there is no
 * percept or the percept position has been reached.
 */
public class SCP939InvestigateGoal extends Goal {

    /**
     * 6.25 is 2.5 squared, for comparison with a squared distance.
     */
    private static final double ARRIVAL_RANGE_SQ = 6.25; // 2.5 blocks — give up investigating if no target found by then
    /**
     * Grows the bounding box by 2.5 blocks, wider than the 1.0 used while chasing.
     */
    private static final double SMELL_RANGE      = 2.5;

    private final SCP939Entity entity;

    public SCP939InvestigateGoal(SCP939Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return entity.getCurrentState() == SCP939Entity.State.INVESTIGATING
                && entity.getLatestPercept() != null
                && !entity.isRegurgitating();
    }

    @Override
    public boolean m_8045_() {
        return entity.getCurrentState() == SCP939Entity.State.INVESTIGATING
                && entity.getLatestPercept() != null
                && !entity.isRegurgitating();
    }

    @Override
    public void m_8056_() {
        SCP939Entity.SoundPercept percept = entity.getLatestPercept();
        if (percept != null) {
            Vec3 pos = percept.position();
            entity.m_21573_().m_26519_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 1.0);
        }
    }

    @Override
    public void m_8041_() {
        entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        SCP939Entity.SoundPercept percept = entity.getLatestPercept();
        // The percept can expire between the start check and a tick.
        if (percept == null) {
            entity.initiateTransitionTo(SCP939Entity.State.WANDERING);
            return;
        }

        // Nothing to do while climbing
        if (entity.isClimbing()) return;

        // Escalate to CHASING if smell range hits a target
        if (findSmellTarget() != null) {
            entity.initiateTransitionTo(SCP939Entity.State.CHASING);
            return;
        }

        // Give up investigating if close to percept but still no smell range target
        Vec3 perceptPos = percept.position();
        // Checked after the smell test, so a target near the percept still escalates to CHASING
        // instead of giving up.
        if (entity.m_20238_(perceptPos) <= ARRIVAL_RANGE_SQ) {
            entity.initiateTransitionTo(SCP939Entity.State.WANDERING);
            return;
        }

        // Refresh navigation toward the percept position
        entity.m_21573_().m_26519_(perceptPos.f_82479_, perceptPos.f_82480_, perceptPos.f_82481_, 1.0);
        entity.m_21563_().m_24950_(perceptPos.f_82479_, perceptPos.f_82480_, perceptPos.f_82481_, 30f, 30f);
    }

    private LivingEntity findSmellTarget() {
        List<LivingEntity> nearby = entity.m_9236_().m_6443_(
                LivingEntity.class,
                entity.m_20191_().m_82400_(SMELL_RANGE),
                e -> e.m_6084_() && isValidTarget(e));
        // The first match is used, not the nearest.
        return nearby.isEmpty() ? null : nearby.get(0);
    }

    /**
     * Same rules as SCP939ChaseGoal.isValidTarget; change both together.
     */
    private boolean isValidTarget(LivingEntity e) {
        if (e instanceof ISCPEntity) return false;
        if (e instanceof Player p
                && (p.m_7500_() || p.m_5833_())) return false;
        return e != entity;
    }
}
