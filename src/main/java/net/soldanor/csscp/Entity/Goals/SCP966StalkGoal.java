/*
 * Has SCP966 follow a living target from STALKING or IDLE, pathing toward it at speed 1.0 while it
 * stays within 36 blocks. m_8056_ promotes IDLE to STALKING, which m_8045_ requires to keep
 * running. Each tick it escalates to ATTACKING when the entity was provoked or the target's
 * insomnia is at stage 2 or higher. It drops the target and goes IDLE if the target dies or leaves
 * the zone.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Effects.InsomniaEffect;
import net.soldanor.csscp.Entity.Mobs.SCP966Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class SCP966StalkGoal extends Goal {

    private static final double STALK_SPEED = 1.0;
    // 36 blocks, squared for squared-distance comparisons
    private static final double SNIPE_ZONE_RADIUS_SQ = 36.0 * 36.0;

    private final SCP966Entity entity;

    public SCP966StalkGoal(SCP966Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        SCP966Entity.State state = entity.getCurrentState();
        // Accepting IDLE lets a newly set target start stalking, and m_8056_ then moves the state
        // to STALKING.
        if (state != SCP966Entity.State.STALKING && state != SCP966Entity.State.IDLE) return false;
        LivingEntity target = entity.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public boolean m_8045_() {
        SCP966Entity.State state = entity.getCurrentState();
        if (state != SCP966Entity.State.STALKING) return false;
        LivingEntity target = entity.m_5448_();
        if (target == null || !target.m_6084_()) return false;
        // 36² = 1296, the same radius m_8037_ uses to drop the target.
        return entity.m_20280_(target) <= SNIPE_ZONE_RADIUS_SQ;
    }

    @Override
    public void m_8056_() {
        if (entity.getCurrentState() == SCP966Entity.State.IDLE) {
            entity.changeState(SCP966Entity.State.STALKING);
        }
    }

    @Override
    public void m_8041_() {
        entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = entity.m_5448_();
        if (target == null || !target.m_6084_()) {
            entity.m_6710_(null);
            entity.changeState(SCP966Entity.State.IDLE);
            return;
        }

        // Provoked, or target at insomnia stage 2 or higher: attack regardless of distance
        if (entity.isWasProvoked() || InsomniaEffect.hasStageOrHigher(entity.m_5448_(), 2)) {
            entity.changeState(SCP966Entity.State.ATTACKING);
            return;
        }

        // Checked here as well as in m_8045_, so the target is actually dropped instead of the
        // goal just ending.
        if (entity.m_20280_(target) > SNIPE_ZONE_RADIUS_SQ) {
            // Target left the zone — drop it and go idle
            entity.m_6710_(null);
            entity.changeState(SCP966Entity.State.IDLE);
            return;
        }

        entity.m_21563_().m_24960_(target, 30.0f, 30.0f);
        entity.m_21573_().m_5624_(target, STALK_SPEED);
    }
}
