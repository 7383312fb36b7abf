// Stand-in for Minecraft's SetItemCountFunction: sets the rolled stack's count from a number provider.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction extends LootItemConditionalFunction {
    private final NumberProvider value;

    SetItemCountFunction(List<LootItemCondition> conditions, NumberProvider value) {
        super(conditions);
        this.value = value;
    }

    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider value) {
        return new SimpleBuilder(c -> new SetItemCountFunction(c, value));
    }

    @Override
    protected ItemStack m_7372_(ItemStack stack, LootContext context) {
        stack.m_41764_(value.getInt(context));
        return stack;
    }

    @Override
    public JsonObject serialize() {
        JsonObject json = start("minecraft:set_count");
        json.add("count", value.serialize());
        // The add flag is always written as false, and parse ignores it, so a table that adds to
        // the count sets the count instead in this stub; Minecraft adds to the current count when
        // add is true.
        json.addProperty("add", false);
        return json;
    }

    static SetItemCountFunction parse(JsonObject json) {
        return new SetItemCountFunction(LootItemCondition.parseAll(json), NumberProvider.parse(json.get("count")));
    }
}
