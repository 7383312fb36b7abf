package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * Freeze goal used while SCP-096 is in {@link SCP096Entity.State#PANIC}.
 * Stops all movement and clamps horizontal velocity to zero so any accumulated
 * momentum from other goals is cancelled immediately.
 */
public class SCP096PanicGoal extends Goal {

    private final SCP096Entity entity;

    public SCP096PanicGoal(SCP096Entity entity) {
        this.entity = entity;
        // MOVE, LOOK and JUMP are all claimed, blocking every lower goal that uses any of them.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return this.entity.getCurrentState() == SCP096Entity.State.PANIC;
    }

    @Override
    public boolean m_8045_() {
        return this.entity.getCurrentState() == SCP096Entity.State.PANIC;
    }

    @Override
    public void m_8056_() {
        this.entity.m_21573_().m_26573_();
        Vec3 cur = this.entity.m_20184_();
        // The vertical component is kept so falling and landing still happen.
        this.entity.m_20334_(0, cur.f_82480_, 0);
    }

    @Override
    public void m_8041_() {
        Vec3 cur = this.entity.m_20184_();
        // Zeroed again on stop so no momentum carries into the next state.
        this.entity.m_20334_(0, cur.f_82480_, 0);
    }

    @Override
    public void m_8037_() {
        // Hard-zero horizontal velocity every tick so nothing else can push the entity.
        Vec3 cur = this.entity.m_20184_();
        this.entity.m_20334_(0, cur.f_82480_, 0);
        // Navigation is stopped every tick in case another source queued a path.
        this.entity.m_21573_().m_26573_();
    }
}
