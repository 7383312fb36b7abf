// Stand-in for Minecraft's AttributeModifier: an amount an item or effect adds to an attribute, under its own id.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final double amount;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.amount = amount;
    }

    public UUID m_22209_() { return id; }

    public double m_22218_() { return amount; }

    public enum Operation { ADDITION }
}
