/*
 * Villager form of the SCP-008 zombie with no behaviour of its own; it shares create008Attributes
 * with SCP008ZombieEntity, so both forms get identical stats.
 */
package net.soldanor.csscp.Entity.Mobs;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class SCP008ZombieVillagerEntity extends BaseSCP008ZombieEntity {
    public SCP008ZombieVillagerEntity(EntityType<? extends SCP008ZombieVillagerEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        return create008Attributes();
    }
}
