// Stand-in for Minecraft's LootItemConditionalFunction: an item function that runs only when its conditions pass.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    protected final List<LootItemCondition> conditions;

    protected LootItemConditionalFunction(List<LootItemCondition> conditions) {
        this.conditions = conditions;
    }

    @Override
    public final ItemStack apply(ItemStack stack, LootContext context) {
        return LootItemCondition.allPass(conditions, context) ? m_7372_(stack, context) : stack;
    }

    protected abstract ItemStack m_7372_(ItemStack stack, LootContext context);

    protected JsonObject start(String type) {
        JsonObject json = new JsonObject();
        json.addProperty("function", type);
        LootItemCondition.writeAll(json, conditions);
        return json;
    }

    public abstract static class Builder<T extends Builder<T>> implements LootItemFunction.Builder, ConditionUserBuilder<T> {
        protected final List<LootItemCondition> conditions = new ArrayList<>();

        @Override
        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return m_6477_();
        }

        protected abstract T m_6477_();

        public T m_79073_() {
            return m_6477_();
        }
    }

    static class SimpleBuilder extends Builder<SimpleBuilder> {
        private final java.util.function.Function<List<LootItemCondition>, LootItemFunction> factory;

        SimpleBuilder(java.util.function.Function<List<LootItemCondition>, LootItemFunction> factory) {
            this.factory = factory;
        }

        @Override
        protected SimpleBuilder m_6477_() {
            return this;
        }

        @Override
        public LootItemFunction m_7453_() {
            return factory.apply(new ArrayList<>(conditions));
        }
    }
}
