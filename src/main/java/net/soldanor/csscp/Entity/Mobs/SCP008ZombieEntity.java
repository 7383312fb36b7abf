/*
 * Concrete SCP-008 zombie that adds nothing of its own: the constructor only forwards to
 * BaseSCP008ZombieEntity and setAttributes returns create008Attributes unchanged.
 */
package net.soldanor.csscp.Entity.Mobs;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class SCP008ZombieEntity extends BaseSCP008ZombieEntity  {
    public SCP008ZombieEntity(EntityType<? extends SCP008ZombieEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        return create008Attributes();
    }
}
