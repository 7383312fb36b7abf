// Stand-in for Minecraft's InventoryChangeTrigger: the "player has these items" criterion recipes unlock by.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class InventoryChangeTrigger {

    public static class TriggerInstance implements CriterionTriggerInstance {
        private final List<Item> items;

        TriggerInstance(List<Item> items) {
            this.items = items;
        }

        public static TriggerInstance hasItems(ItemLike... items) {
            List<Item> list = new ArrayList<>();
            for (ItemLike item : items) {
                list.add(item.m_5456_());
            }
            return new TriggerInstance(list);
        }

        @Override
        public JsonObject serializeCriterion() {
            JsonObject json = new JsonObject();
            json.addProperty("trigger", "minecraft:inventory_changed");
            JsonArray predicates = new JsonArray();
            for (Item item : items) {
                JsonObject predicate = new JsonObject();
                JsonArray ids = new JsonArray();
                ids.add(ForgeRegistries.ITEMS.getKey(item).toString());
                predicate.add("items", ids);
                predicates.add(predicate);
            }
            JsonObject conditions = new JsonObject();
            conditions.add("items", predicates);
            json.add("conditions", conditions);
            return json;
        }
    }
}
