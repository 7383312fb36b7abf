// Stand-in for Minecraft's InvertedLootItemCondition: passes when its term fails.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;

public class InvertedLootItemCondition implements LootItemCondition {
    private final LootItemCondition term;

    InvertedLootItemCondition(LootItemCondition term) {
        this.term = term;
    }

    @Override
    public boolean test(LootContext context) {
        return !term.test(context);
    }

    @Override
    public JsonObject serialize() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:inverted");
        json.add("term", term.serialize());
        return json;
    }
}
