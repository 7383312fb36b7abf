package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP457Entity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * SCP-457 dormant goal.
 * Stops all movement when in SMALL state.
 * Zeroes horizontal velocity each tick so she can't drift.
 * Does NOT zero Y velocity so gravity still works normally.
 */
public class SCP457DormantGoal extends Goal {

    private final SCP457Entity entity;

    public SCP457DormantGoal(SCP457Entity entity) {
        this.entity = entity;
        // Claims MOVE, LOOK and JUMP so no other goal using those flags runs while SMALL.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return entity.getCurrentState() == SCP457Entity.State.SMALL;
    }

    @Override
    public boolean m_8045_() {
        return entity.getCurrentState() == SCP457Entity.State.SMALL;
    }

    @Override
    public void m_8056_() { entity.m_21573_().m_26573_(); }

    @Override
    public void m_8037_() {
        // The path is cleared every tick, not only on start.
        entity.m_21573_().m_26573_();
        // Zero horizontal velocity but leave vertical so gravity works
        entity.m_20334_(0, entity.m_20184_().f_82480_, 0);
    }

    @Override
    public void m_8041_() {}
}
