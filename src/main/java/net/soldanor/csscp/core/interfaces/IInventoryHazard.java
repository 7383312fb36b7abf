package net.soldanor.csscp.core.interfaces;

import net.minecraft.world.entity.LivingEntity;

/**
 * Interface for items that inflict an infection effect when held in inventory.
 */
public interface IInventoryHazard {
    /**
     * Whether this entity is exempt from the inventory hazard.
     */
    boolean isExemptFromInventoryHazard(final LivingEntity entity);

    /**
     * Apply the infection effect to the given entity.
     */
    void applyInventoryInfection(final LivingEntity entity);
}
