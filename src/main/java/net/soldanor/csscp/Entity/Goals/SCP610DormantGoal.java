package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP610Entity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Goal that enforces SCP-610 dormancy.
 * While the entity is in {@link SCP610Entity.State#DORMANT} it:
 * <ul>
 *   <li>Stays completely still (no pathfinding, no horizontal movement)</li>
 *   <li>Blocks competing goals by claiming MOVE + LOOK + JUMP</li>
 *   <li>Transitions to {@code IDLE} once {@code dormantTicks} reaches 0</li>
 * </ul>
 */
public class SCP610DormantGoal extends Goal {

    private final SCP610Entity entity;

    public SCP610DormantGoal(SCP610Entity entity) {
        this.entity = entity;
        // Claim the movement/look/jump flags so competing goals cannot run
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        // Start and continue both need dormant ticks above zero. The tick-side check covers the
        // counter reaching 0 before continue is next evaluated.
        return entity.getCurrentState() == SCP610Entity.State.DORMANT
                && entity.getDormantTicks() > 0;
    }

    @Override
    public boolean m_8045_() {
        return entity.getCurrentState() == SCP610Entity.State.DORMANT
                && entity.getDormantTicks() > 0;
    }

    @Override
    public void m_8056_() {
        // Navigation is cleared on start and again every tick, so a path set by another goal
        // cannot carry over.
        entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // Stop navigation every tick as a safety net.
        entity.m_21573_().m_26573_();

        // Reset horizontal velocity to prevent sliding
        entity.m_20334_(0, entity.m_20184_().f_82480_, 0);

        if (entity.getDormantTicks() <= 0) {
            entity.changeState(SCP610Entity.State.IDLE);
        }
    }

    @Override
    public void m_8041_() {
        // Transition to IDLE only if the state was not changed elsewhere
        if (entity.getCurrentState() == SCP610Entity.State.DORMANT) {
            entity.changeState(SCP610Entity.State.IDLE);
        }
    }
}
