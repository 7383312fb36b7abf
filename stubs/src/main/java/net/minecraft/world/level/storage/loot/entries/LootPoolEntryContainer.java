// Stand-in for Minecraft's LootPoolEntryContainer: a pool entry with conditions that expands into weighted choices.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    protected final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
        this.conditions = conditions;
    }

    /** Adds the choices this entry offers to out; false when its conditions fail. */
    public abstract boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> out);

    public abstract JsonObject serialize();

    /**
     * Only the item and alternatives entry types are read here, and any other type throws;
     * Minecraft also reads its other entry types, such as tag, loot_table, group, sequence and
     * empty.
     */
    public static LootPoolEntryContainer parse(JsonObject json) {
        String type = json.get("type").getAsString();
        return switch (type) {
            case "minecraft:item" -> LootItem.read(json);
            case "minecraft:alternatives" -> AlternativesEntry.read(json);
            default -> throw new IllegalArgumentException("Unknown loot entry " + type);
        };
    }

    public abstract static class Builder<T extends Builder<T>> implements ConditionUserBuilder<T> {
        protected final List<LootItemCondition> conditions = new ArrayList<>();

        @Override
        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return m_6897_();
        }

        protected abstract T m_6897_();

        public T m_79073_() {
            return m_6897_();
        }

        public abstract LootPoolEntryContainer m_7512_();
    }
}
