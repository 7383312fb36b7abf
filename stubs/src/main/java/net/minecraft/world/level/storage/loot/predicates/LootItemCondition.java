// Stand-in for Minecraft's LootItemCondition: a test on a loot roll, written to and read from JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    JsonObject serialize();

    /**
     * Only four condition types are read here, and any other type, such as random_chance,
     * table_bonus or killed_by_player, throws; Minecraft reads them all.
     */
    static LootItemCondition parse(JsonObject json) {
        String type = json.get("condition").getAsString();
        return switch (type) {
            case "minecraft:block_state_property" -> LootItemBlockStatePropertyCondition.parse(json);
            case "minecraft:inverted" -> new InvertedLootItemCondition(parse(json.getAsJsonObject("term")));
            case "minecraft:survives_explosion" -> ExplosionCondition.INSTANCE;
            case "minecraft:match_tool" -> MatchTool.parse(json);
            default -> throw new IllegalArgumentException("Unknown loot condition " + type);
        };
    }

    static List<LootItemCondition> parseAll(JsonObject owner) {
        List<LootItemCondition> list = new ArrayList<>();
        if (owner.has("conditions")) {
            for (var e : owner.getAsJsonArray("conditions")) {
                list.add(parse(e.getAsJsonObject()));
            }
        }
        return list;
    }

    static void writeAll(JsonObject owner, List<LootItemCondition> conditions) {
        if (!conditions.isEmpty()) {
            JsonArray array = new JsonArray();
            conditions.forEach(c -> array.add(c.serialize()));
            owner.add("conditions", array);
        }
    }

    static boolean allPass(List<LootItemCondition> conditions, LootContext context) {
        for (LootItemCondition c : conditions) {
            if (!c.test(context)) {
                return false;
            }
        }
        return true;
    }

    @FunctionalInterface
    interface Builder {
        LootItemCondition m_6409_();

        default Builder m_81807_() {
            return () -> new InvertedLootItemCondition(this.m_6409_());
        }
    }
}
