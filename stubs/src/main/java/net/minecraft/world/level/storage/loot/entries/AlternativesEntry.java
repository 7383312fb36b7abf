// Stand-in for Minecraft's AlternativesEntry: offers the first of its children whose conditions pass.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class AlternativesEntry extends LootPoolEntryContainer {
    private final List<LootPoolEntryContainer> children;

    AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions) {
        super(conditions);
        this.children = children;
    }

    public static Builder alternatives(LootPoolEntryContainer.Builder<?>... children) {
        return new Builder(children);
    }

    @Override
    public boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> out) {
        if (!LootItemCondition.allPass(conditions, context)) {
            return false;
        }
        for (LootPoolEntryContainer child : children) {
            if (child.expand(context, out)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public JsonObject serialize() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:alternatives");
        LootItemCondition.writeAll(json, conditions);
        JsonArray array = new JsonArray();
        children.forEach(c -> array.add(c.serialize()));
        json.add("children", array);
        return json;
    }

    static AlternativesEntry read(JsonObject json) {
        List<LootPoolEntryContainer> children = new ArrayList<>();
        for (var e : json.getAsJsonArray("children")) {
            children.add(LootPoolEntryContainer.parse(e.getAsJsonObject()));
        }
        return new AlternativesEntry(children, LootItemCondition.parseAll(json));
    }

    /**
     * Children are fixed at creation; the game's builder also appends more through otherwise.
     */
    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final List<LootPoolEntryContainer> children = new ArrayList<>();

        Builder(LootPoolEntryContainer.Builder<?>... children) {
            for (LootPoolEntryContainer.Builder<?> child : children) {
                this.children.add(child.m_7512_());
            }
        }

        @Override
        protected Builder m_6897_() {
            return this;
        }

        @Override
        public LootPoolEntryContainer m_7512_() {
            return new AlternativesEntry(new ArrayList<>(children), new ArrayList<>(conditions));
        }
    }
}
