/*
 * Gates the vanilla water-avoiding random stroll on the entity's state, checking the state before
 * delegating so the parent's random roll and position search run only while wandering.
 */
package net.soldanor.csscp.Entity.Goals;

import net.soldanor.csscp.Entity.Mobs.SCP1048Entity;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;

/**
 * WANDERING state.
 *
 * This goal only fires when entity state == WANDERING.
 */
public class SCP1048WanderGoal extends WaterAvoidingRandomStrollGoal {

    private final SCP1048Entity entity;

    public SCP1048WanderGoal(SCP1048Entity entity, double speedModifier) {
        super(entity, speedModifier);
        this.entity = entity;
    }

    @Override
    public boolean m_8036_() {
        // Only wander if state is WANDERING
        if (this.entity.getCurrentState() != SCP1048Entity.State.WANDERING) return false;
        return super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        // Rechecked each tick so an active stroll stops as soon as another goal changes the state,
        // rather than running until the path finishes.
        if (this.entity.getCurrentState() != SCP1048Entity.State.WANDERING) return false;
        return super.m_8045_();
    }
}
