/*
 * Keeps the SCP939 entity in place while its state is SLEEPING. m_8036_ and m_8045_ both test only
 * that state, and m_8056_ and m_8041_ make the same m_21573_().m_26573_() call on entry and exit.
 * During ticks, the goal's only effect is the MOVE and LOOK flags set in the constructor.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP939Entity;
import net.minecraft.world.entity.ai.goal.Goal;

public class SCP939SleepGoal extends Goal {

    private final SCP939Entity entity;

    public SCP939SleepGoal(SCP939Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return entity.getCurrentState() == SCP939Entity.State.SLEEPING;
    }

    @Override
    public boolean m_8045_() {
        // Delegates to m_8036_, so the goal ends on the first check after the state leaves
        // SLEEPING.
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
        // Nothing to do — the goal only holds the movement and look flags
    }
}
