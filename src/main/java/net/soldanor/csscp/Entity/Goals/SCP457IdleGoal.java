/*
 * Keeps SCP-457 wandering at random whenever its state is NORMAL or LARGE, with m_8036_ and
 * m_8045_ sharing that test. m_8056_ picks a first destination, m_8037_ picks another each time
 * the navigation's m_26572_ returns false, and m_8041_ halts navigation when the state changes.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP457Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * Default standing/wandering behaviour for SCP-457.
 * Fires when the entity is in NORMAL or LARGE state.
 * Wanders slowly.
 */
public class SCP457IdleGoal extends Goal {

    /**
     * These are the horizontal and vertical reach given to DefaultRandomPos.m_148403_, so
     * destinations lie up to 12 out and 4 up or down from the entity.
     */
    private static final int   WANDER_RADIUS  = 12;
    private static final int   WANDER_Y_RANGE = 4;

    private final SCP457Entity entity;

    public SCP457IdleGoal(SCP457Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        SCP457Entity.State s = entity.getCurrentState();
        return s == SCP457Entity.State.NORMAL || s == SCP457Entity.State.LARGE;
    }

    @Override
    public boolean m_8045_() {
        SCP457Entity.State s = entity.getCurrentState();
        return s == SCP457Entity.State.NORMAL || s == SCP457Entity.State.LARGE;
    }

    @Override
    public void m_8056_() {
        pickWanderTarget();
    }

    @Override
    public void m_8037_() {
        // This is checked every tick, so a new destination follows at once with no pause.
        if (!entity.m_21573_().m_26572_()) {
            pickWanderTarget();
        }
    }

    @Override
    public void m_8041_() {
        entity.m_21573_().m_26573_();
    }

    private void pickWanderTarget() {
        Vec3 pos = DefaultRandomPos.m_148403_(entity, WANDER_RADIUS, WANDER_Y_RANGE);
        // A null result leaves the entity still until a later tick retries. Speed is the fixed
        // IDLE_NAV_SPEED, not an attribute.
        if (pos != null) {
            entity.m_21573_().m_26519_(pos.f_82479_, pos.f_82480_, pos.f_82481_, SCP457Entity.IDLE_NAV_SPEED);
        }
    }
}
