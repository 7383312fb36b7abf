// Stand-in for Minecraft's AttributeInstance: one entity's value of an attribute, its base plus its modifiers, clamped by the attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.m_22082_();
    }

    public double m_22115_() { return baseValue; }

    public void m_22100_(double value) { this.baseValue = value; }

    // addTransientModifier
    public void m_22118_(AttributeModifier modifier) { modifiers.put(modifier.m_22209_(), modifier); }

    // removeModifier
    public void m_22130_(AttributeModifier modifier) { modifiers.remove(modifier.m_22209_()); }

    public double m_22135_() {
        double value = baseValue;
        for (AttributeModifier modifier : modifiers.values()) value += modifier.m_22218_();
        return attribute.m_6740_(value);
    }
}
