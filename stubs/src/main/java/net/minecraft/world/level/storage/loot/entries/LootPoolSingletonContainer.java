// Stand-in for Minecraft's LootPoolSingletonContainer: an entry that gives one stack, with weight and item functions.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected final int weight;
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(int weight, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions);
        this.weight = weight;
        this.functions = functions;
    }

    /**
     * The weight is returned as stored, since this stub has no quality field or luck; in Minecraft
     * the weight used for a roll is the weight plus quality times the roller's luck, rounded down
     * and kept at zero or more.
     */
    public int weight() {
        return weight;
    }

    @Override
    public boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> out) {
        if (!LootItemCondition.allPass(conditions, context)) {
            return false;
        }
        out.accept(this);
        return true;
    }

    public void createItemStack(Consumer<ItemStack> out, LootContext context) {
        ItemStack stack = LootItemFunction.applyAll(functions, m_6948_(context), context);
        if (!stack.m_41619_()) {
            out.accept(stack);
        }
    }

    protected abstract ItemStack m_6948_(LootContext context);

    protected JsonObject start(String type) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        if (weight != 1) {
            json.addProperty("weight", weight);
        }
        LootItemCondition.writeAll(json, conditions);
        LootItemFunction.writeAll(json, functions);
        return json;
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> implements FunctionUserBuilder<T> {
        protected final List<LootItemFunction> functions = new ArrayList<>();
        protected int weight = 1;

        @Override
        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return m_6897_();
        }
    }
}
