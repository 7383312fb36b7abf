// Stand-in for Minecraft's AttributeSupplier: the attributes a type starts with, and their base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> instances;

    public AttributeSupplier(Map<Attribute, AttributeInstance> instances) { this.instances = Map.copyOf(instances); }

    @Nullable
    public AttributeInstance m_22250_(Attribute attribute) {
        AttributeInstance template = instances.get(attribute);
        if (template == null) return null;
        // Only the base value is copied; Minecraft's copy also takes over the template's
        // modifiers.
        AttributeInstance copy = new AttributeInstance(attribute);
        copy.m_22100_(template.m_22115_());
        return copy;
    }

    public static Builder m_22244_() { return new Builder(); }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> builder = new HashMap<>();

        public Builder m_22266_(Attribute attribute) { return m_22268_(attribute, attribute.m_22082_()); }

        public Builder m_22268_(Attribute attribute, double value) {
            AttributeInstance instance = new AttributeInstance(attribute);
            instance.m_22100_(value);
            builder.put(attribute, instance);
            return this;
        }

        public AttributeSupplier m_22265_() { return new AttributeSupplier(builder); }
    }
}
