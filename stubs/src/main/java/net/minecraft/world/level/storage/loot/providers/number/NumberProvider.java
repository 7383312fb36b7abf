// Stand-in for Minecraft's NumberProvider: a number a loot roll draws (constant or uniform).
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider {
    float getFloat(LootContext context);

    default int getInt(LootContext context) {
        return Math.round(getFloat(context));
    }

    JsonElement serialize();

    /**
     * Only constant and uniform are read, and an object with no type counts as uniform; Minecraft
     * also reads the binomial and score number providers.
     */
    static NumberProvider parse(JsonElement json) {
        if (json.isJsonPrimitive()) {
            return ConstantValue.m_165692_(json.getAsFloat());
        }
        JsonObject obj = json.getAsJsonObject();
        String type = obj.has("type") ? obj.get("type").getAsString() : "minecraft:uniform";
        return switch (type) {
            case "minecraft:constant" -> ConstantValue.m_165692_(obj.get("value").getAsFloat());
            case "minecraft:uniform" -> UniformGenerator.m_165780_(obj.get("min").getAsFloat(), obj.get("max").getAsFloat());
            default -> throw new IllegalArgumentException("Unknown number provider " + type);
        };
    }
}
