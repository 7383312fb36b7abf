// Stand-in for Minecraft's LootItem: an entry that gives one of an item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem extends LootPoolSingletonContainer {
    private final Item item;

    LootItem(Item item, int weight, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(weight, conditions, functions);
        this.item = item;
    }

    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        return new ItemBuilder(item.m_5456_());
    }

    @Override
    protected ItemStack m_6948_(LootContext context) {
        return new ItemStack(item);
    }

    @Override
    public JsonObject serialize() {
        JsonObject json = start("minecraft:item");
        json.addProperty("name", ForgeRegistries.ITEMS.getKey(item).toString());
        return json;
    }

    static LootItem read(JsonObject json) {
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(json.get("name").getAsString()));
        // Quality is not read; the game also reads it, defaulting to zero, and uses it with luck
        // to adjust weight.
        int weight = json.has("weight") ? json.get("weight").getAsInt() : 1;
        return new LootItem(item, weight, LootItemCondition.parseAll(json), LootItemFunction.parseAll(json));
    }

    static class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
        private final Item item;

        ItemBuilder(Item item) {
            this.item = item;
        }

        @Override
        protected ItemBuilder m_6897_() {
            return this;
        }

        @Override
        public LootPoolEntryContainer m_7512_() {
            return new LootItem(item, weight, new ArrayList<>(conditions), new ArrayList<>(functions));
        }
    }
}
