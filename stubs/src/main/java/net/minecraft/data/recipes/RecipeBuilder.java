// Stand-in for Minecraft's RecipeBuilder: the common steps of the crafting recipe builders.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeBuilder {
    RecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion);

    void m_126140_(Consumer<FinishedRecipe> output, ResourceLocation id);

    static String itemId(Item item) {
        return ForgeRegistries.ITEMS.getKey(item).toString();
    }

    /** The advancement that unlocks recipe id when any criterion is met or the recipe is known. */
    static JsonObject unlockAdvancement(ResourceLocation id, Map<String, CriterionTriggerInstance> criteria) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:recipes/root");
        JsonObject all = new JsonObject();
        JsonObject hasRecipe = new JsonObject();
        hasRecipe.addProperty("trigger", "minecraft:recipe_unlocked");
        JsonObject cond = new JsonObject();
        cond.addProperty("recipe", id.toString());
        hasRecipe.add("conditions", cond);
        // has_the_recipe goes in first here, so it leads criteria and requirements; Minecraft's
        // builders add it after the unlockedBy criteria.
        all.add("has_the_recipe", hasRecipe);
        // A criterion named has_the_recipe replaces the one above; Minecraft's Advancement.Builder
        // throws on a duplicate criterion name.
        criteria.forEach((name, c) -> all.add(name, c.serializeCriterion()));
        json.add("criteria", all);
        JsonArray anyOf = new JsonArray();
        all.keySet().forEach(anyOf::add);
        JsonArray requirements = new JsonArray();
        requirements.add(anyOf);
        json.add("requirements", requirements);
        JsonObject rewards = new JsonObject();
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        rewards.add("recipes", recipes);
        json.add("rewards", rewards);
        json.addProperty("sends_telemetry_event", false);
        return json;
    }

    /** A FinishedRecipe of a given type whose data is already written. */
    record Result(String type, ResourceLocation id, JsonObject data, ResourceLocation advancementId, JsonObject advancement) implements FinishedRecipe {
        @Override
        public void m_7917_(JsonObject json) {
            data.entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
        }

        @Override
        public JsonObject m_125966_() {
            JsonObject json = new JsonObject();
            json.addProperty("type", type);
            m_7917_(json);
            return json;
        }

        @Override
        public ResourceLocation m_6445_() {
            return id;
        }

        @Override
        public JsonObject m_5860_() {
            return advancement;
        }

        @Override
        public ResourceLocation m_6448_() {
            return advancementId;
        }
    }
}
