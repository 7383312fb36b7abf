// Stand-in for Minecraft's ExplosionCondition: an explosion-made roll survives with chance 1/radius.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class ExplosionCondition implements LootItemCondition {
    static final ExplosionCondition INSTANCE = new ExplosionCondition();

    public static LootItemCondition.Builder m_81661_() {
        return () -> INSTANCE;
    }

    @Override
    public boolean test(LootContext context) {
        Float radius = context.param(LootContextParams.f_81464_);
        return radius == null || context.random().nextFloat() <= 1.0F / radius;
    }

    @Override
    public JsonObject serialize() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:survives_explosion");
        return json;
    }
}
