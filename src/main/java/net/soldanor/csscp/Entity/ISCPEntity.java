package net.soldanor.csscp.Entity;

import net.minecraft.world.entity.Entity;

/** Common interface for SCP mobs. */
public interface ISCPEntity {

    /** Returns false if the given entity is another SCP entity. */
    default boolean canTarget(Entity entity) {
        // Excludes any ISCPEntity, including this one. A null argument returns true.
        return !(entity instanceof ISCPEntity);
    }
}
