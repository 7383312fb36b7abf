// Stand-in for Minecraft's UniformGenerator: a number drawn evenly between min and max.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;

public class UniformGenerator implements NumberProvider {
    private final float min;
    private final float max;

    UniformGenerator(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static UniformGenerator m_165780_(float min, float max) {
        return new UniformGenerator(min, max);
    }

    @Override
    public float getFloat(LootContext context) {
        // When max is below min this stub draws a value between them, unlike Minecraft, which then
        // returns min.
        return min + context.random().nextFloat() * (max - min);
    }

    @Override
    public int getInt(LootContext context) {
        int lo = Math.round(min);
        int hi = Math.round(max);
        return hi <= lo ? lo : lo + context.random().nextInt(hi - lo + 1);
    }

    @Override
    public JsonElement serialize() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:uniform");
        json.addProperty("min", min);
        json.addProperty("max", max);
        return json;
    }
}
