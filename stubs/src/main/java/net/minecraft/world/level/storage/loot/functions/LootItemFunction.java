// Stand-in for Minecraft's LootItemFunction: changes a rolled stack, written to and read from JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
    JsonObject serialize();

    /**
     * Only set_count, apply_bonus and explosion_decay are read here, and any other function type
     * throws; Minecraft reads its many other item functions too.
     */
    static LootItemFunction parse(JsonObject json) {
        String type = json.get("function").getAsString();
        return switch (type) {
            case "minecraft:set_count" -> SetItemCountFunction.parse(json);
            case "minecraft:apply_bonus" -> ApplyBonusCount.parse(json);
            case "minecraft:explosion_decay" -> ApplyExplosionDecay.parse(json);
            default -> throw new IllegalArgumentException("Unknown loot function " + type);
        };
    }

    static List<LootItemFunction> parseAll(JsonObject owner) {
        List<LootItemFunction> list = new ArrayList<>();
        if (owner.has("functions")) {
            for (var e : owner.getAsJsonArray("functions")) {
                list.add(parse(e.getAsJsonObject()));
            }
        }
        return list;
    }

    static void writeAll(JsonObject owner, List<LootItemFunction> functions) {
        if (!functions.isEmpty()) {
            JsonArray array = new JsonArray();
            functions.forEach(f -> array.add(f.serialize()));
            owner.add("functions", array);
        }
    }

    static ItemStack applyAll(List<LootItemFunction> functions, ItemStack stack, LootContext context) {
        for (LootItemFunction f : functions) {
            stack = f.apply(stack, context);
        }
        return stack;
    }

    @FunctionalInterface
    interface Builder {
        LootItemFunction m_7453_();
    }
}
