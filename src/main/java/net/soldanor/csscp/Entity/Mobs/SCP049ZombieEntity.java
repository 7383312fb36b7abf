/*
 * Concrete SCP-049 zombie that only forwards its constructor to BaseSCP049ZombieEntity and returns
 * whatever createZombieAttributes builds, adding no behaviour or stats of its own.
 */
package net.soldanor.csscp.Entity.Mobs;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class SCP049ZombieEntity extends BaseSCP049ZombieEntity {

    public SCP049ZombieEntity(EntityType<? extends SCP049ZombieEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        return createZombieAttributes();
    }
}
