// Stand-in for Minecraft's ApplyExplosionDecay: each item of an explosion-made roll survives with chance 1/radius.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class ApplyExplosionDecay extends LootItemConditionalFunction {
    ApplyExplosionDecay(List<LootItemCondition> conditions) {
        super(conditions);
    }

    public static LootItemConditionalFunction.Builder<?> m_80037_() {
        return new SimpleBuilder(ApplyExplosionDecay::new);
    }

    @Override
    protected ItemStack m_7372_(ItemStack stack, LootContext context) {
        Float radius = context.param(LootContextParams.f_81464_);
        if (radius != null) {
            int kept = 0;
            for (int i = 0; i < stack.m_41613_(); i++) {
                if (context.random().nextFloat() <= 1.0F / radius) {
                    kept++;
                }
            }
            stack.m_41764_(kept);
        }
        return stack;
    }

    @Override
    public JsonObject serialize() {
        return start("minecraft:explosion_decay");
    }

    static ApplyExplosionDecay parse(JsonObject json) {
        return new ApplyExplosionDecay(LootItemCondition.parseAll(json));
    }
}
