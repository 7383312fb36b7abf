package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP1048Entity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Freeze goal used while SCP-1048 is building.
 * Stops all movement and locks rotation in place.
 */
public class SCP1048BuildGoal extends Goal {

    private final SCP1048Entity entity;

    public SCP1048BuildGoal(SCP1048Entity entity) {
        this.entity = entity;
        // MOVE and LOOK are claimed, so no lower goal can walk or turn the mob while building.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return this.entity.getCurrentState() == SCP1048Entity.State.BUILDING;
    }

    @Override
    public boolean m_8045_() {
        return this.entity.getCurrentState() == SCP1048Entity.State.BUILDING;
    }

    @Override
    public void m_8056_() {
        this.entity.m_21573_().m_26573_();
        // Multiplying by (0, 1, 0) clears horizontal momentum and keeps vertical.
        this.entity.m_20256_(this.entity.m_20184_().m_82542_(0, 1, 0));
    }

    @Override
    public void m_8041_() {
        // Only the path is stopped here; velocity is left as it is.
        this.entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // Hard-stop every tick — nothing is allowed to budge horizontally.
        // Vertical velocity is preserved.
        this.entity.m_21573_().m_26573_();
        this.entity.m_20256_(this.entity.m_20184_().m_82542_(0, 1, 0));
    }
}
