// Stand-in for Forge's ForgeHooks: the attribute sets mods give their living entity types.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class ForgeHooks {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new HashMap<>();

    /** Read by DefaultAttributes / LivingEntity for a type's attribute set. */
    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView() {
        return Collections.unmodifiableMap(FORGE_ATTRIBUTES);
    }

    /** Posts EntityAttributeCreationEvent on each mod bus, filling the attribute sets. */
    public static void modifyAttributes(Iterable<IEventBus> modBuses) {
        EntityAttributeCreationEvent event = new EntityAttributeCreationEvent(FORGE_ATTRIBUTES);
        for (IEventBus bus : modBuses) bus.post(event);
    }
}
