package net.soldanor.csscp.Entity.Goals;

import net.soldanor.csscp.Entity.Mobs.BaseSCP1048VariantEntity;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;

/**
 * Shared wander goal for all SCP-1048-A and SCP-1048-C variants.
 * <p>
 * Only runs when the entity is in IDLE state.
 */
public class SCP1048VariantWanderGoal extends WaterAvoidingRandomStrollGoal {

    private final BaseSCP1048VariantEntity entity;

    public SCP1048VariantWanderGoal(BaseSCP1048VariantEntity entity, double speedModifier) {
        super(entity, speedModifier);
        this.entity = entity;
    }

    @Override
    public boolean m_8036_() {
        // State is checked before the parent, so no stroll is picked outside IDLE.
        if (this.entity.getVariantState() != BaseSCP1048VariantEntity.VariantState.IDLE) return false;
        return super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        // Leaving IDLE also ends a stroll already in progress.
        if (this.entity.getVariantState() != BaseSCP1048VariantEntity.VariantState.IDLE) return false;
        return super.m_8045_();
    }
}
