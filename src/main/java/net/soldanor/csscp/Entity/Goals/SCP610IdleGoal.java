/*
 * Keeps SCP-610 wandering at random only while its state is IDLE, with the same test used by
 * m_8036_ and m_8045_. m_8056_ picks a first destination, m_8037_ picks another whenever the
 * navigation's m_26572_ returns false, and m_8041_ halts navigation so no wander path outlives a
 * state change.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP610Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * Default idle/wandering behaviour for SCP-610.
 * Only fires when the entity is in IDLE state.
 * Uses DefaultRandomPos for random navigation targets.
 */
public class SCP610IdleGoal extends Goal {

    /**
     * These are the reach given to DefaultRandomPos.m_148403_: up to 10 horizontally and 5
     * vertically from the entity.
     */
    private static final int WANDER_RADIUS  = 10;
    private static final int WANDER_Y_RANGE = 5;

    private final SCP610Entity entity;

    public SCP610IdleGoal(SCP610Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return entity.getCurrentState() == SCP610Entity.State.IDLE;
    }

    @Override
    public boolean m_8045_() {
        return entity.getCurrentState() == SCP610Entity.State.IDLE;
    }

    @Override
    public void m_8056_() {
        pickWanderTarget();
    }

    @Override
    public void m_8037_() {
        if (!entity.m_21573_().m_26572_()) {
            pickWanderTarget();
        }
    }

    @Override
    public void m_8041_() {
        entity.m_21573_().m_26573_();
    }

    private void pickWanderTarget() {
        Vec3 target = DefaultRandomPos.m_148403_(entity, WANDER_RADIUS, WANDER_Y_RANGE);
        if (target != null) {
            // Speed is the f_22279_ attribute plus 0.7, so a base of 0.25 gives 0.95. A null
            // position just waits for the next tick's retry.
            entity.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_,
                    entity.m_21133_(Attributes.f_22279_) + 0.7);
        }
    }
}
