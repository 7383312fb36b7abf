// Stand-in for Minecraft's LootPool: rolls its count of times, each roll picking one weighted entry whose conditions pass.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;
    private final List<LootItemFunction> functions;
    private final NumberProvider rolls;

    LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, List<LootItemFunction> functions, NumberProvider rolls) {
        this.entries = entries;
        this.conditions = conditions;
        this.functions = functions;
        this.rolls = rolls;
    }

    public static Builder m_79043_() {
        return new Builder();
    }

    public void m_79053_(Consumer<ItemStack> out, LootContext context) {
        if (!LootItemCondition.allPass(conditions, context)) {
            return;
        }
        Consumer<ItemStack> decorated = stack -> out.accept(LootItemFunction.applyAll(functions, stack, context));
        // Only the rolls value counts here; the game also adds bonus rolls times the context's
        // luck, rounded down.
        int count = rolls.getInt(context);
        for (int i = 0; i < count; i++) {
            List<LootPoolSingletonContainer> choices = new ArrayList<>();
            for (LootPoolEntryContainer entry : entries) {
                entry.expand(context, choices::add);
            }
            int total = 0;
            for (LootPoolSingletonContainer c : choices) {
                total += Math.max(c.weight(), 0);
            }
            if (choices.isEmpty() || total <= 0) {
                continue;
            }
            int pick = context.random().nextInt(total);
            for (LootPoolSingletonContainer c : choices) {
                pick -= Math.max(c.weight(), 0);
                if (pick < 0) {
                    c.createItemStack(decorated, context);
                    break;
                }
            }
        }
    }

    JsonObject serialize() {
        JsonObject json = new JsonObject();
        json.add("rolls", rolls.serialize());
        // Always zero here, while the game writes the pool's own bonus rolls; parse ignores the
        // field.
        json.addProperty("bonus_rolls", 0.0F);
        JsonArray array = new JsonArray();
        entries.forEach(e -> array.add(e.serialize()));
        json.add("entries", array);
        LootItemCondition.writeAll(json, conditions);
        LootItemFunction.writeAll(json, functions);
        return json;
    }

    static LootPool parse(JsonObject json) {
        List<LootPoolEntryContainer> entries = new ArrayList<>();
        for (var e : json.getAsJsonArray("entries")) {
            entries.add(LootPoolEntryContainer.parse(e.getAsJsonObject()));
        }
        return new LootPool(entries, LootItemCondition.parseAll(json), LootItemFunction.parseAll(json), NumberProvider.parse(json.get("rolls")));
    }

    /**
     * Lacks the game's setBonusRolls, so every pool built here rolls only its rolls count.
     */
    public static class Builder implements FunctionUserBuilder<Builder>, ConditionUserBuilder<Builder> {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.m_165692_(1.0F);

        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.m_7512_());
            return this;
        }

        @Override
        public Builder m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return this;
        }

        @Override
        public Builder m_79073_() {
            return this;
        }

        @Override
        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return this;
        }

        public LootPool m_79082_() {
            return new LootPool(new ArrayList<>(entries), new ArrayList<>(conditions), new ArrayList<>(functions), rolls);
        }
    }
}
