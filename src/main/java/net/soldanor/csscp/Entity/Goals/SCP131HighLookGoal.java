package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP131Entity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Minimal goal that holds the LOOK flag while the SCP131Entity is high,
 * keeping other look goals from running.
 */
public class SCP131HighLookGoal extends Goal {

    private final SCP131Entity entity;

    public SCP131HighLookGoal(SCP131Entity entity) {
        this.entity = entity;
        // Holds only LOOK and does nothing per tick; its sole effect is occupying that flag while
        // high.
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return entity.isHigh();
    }

    @Override
    public boolean m_8045_() {
        return entity.isHigh();
    }
}
