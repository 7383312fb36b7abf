/*
 * Villager form of the SCP-049 zombie with no logic of its own; it uses the same
 * createZombieAttributes as SCP049ZombieEntity, so both forms share stats.
 */
package net.soldanor.csscp.Entity.Mobs;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class SCP049ZombieVillagerEntity extends BaseSCP049ZombieEntity {

    public SCP049ZombieVillagerEntity(EntityType<? extends SCP049ZombieVillagerEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        return createZombieAttributes();
    }
}
