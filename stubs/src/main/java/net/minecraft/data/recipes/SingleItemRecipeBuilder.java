// Stand-in for Minecraft's SingleItemRecipeBuilder: a one-ingredient recipe (stonecutting) and its JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SingleItemRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final String type;
    private final Ingredient ingredient;
    private final Item result;
    private final int count;
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    SingleItemRecipeBuilder(RecipeCategory category, String type, Ingredient ingredient, ItemLike result, int count) {
        this.category = category;
        this.type = type;
        this.ingredient = ingredient;
        this.result = result.m_5456_();
        this.count = count;
    }

    public static SingleItemRecipeBuilder m_245264_(Ingredient ingredient, RecipeCategory category, ItemLike result, int count) {
        return new SingleItemRecipeBuilder(category, "minecraft:stonecutting", ingredient, result, count);
    }

    @Override
    public SingleItemRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        // A repeated name replaces the earlier criterion; Minecraft throws on a duplicate
        // criterion name.
        criteria.put(name, criterion);
        return this;
    }

    @Override
    public void m_126140_(Consumer<FinishedRecipe> output, ResourceLocation id) {
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + id);
        }
        JsonObject data = new JsonObject();
        JsonArray items = new JsonArray();
        // The ingredient is written as the items it yields; Minecraft writes Ingredient.toJson,
        // which keeps a tag as a tag entry.
        for (ItemStack stack : ingredient.m_43908_()) {
            JsonObject item = new JsonObject();
            item.addProperty("item", RecipeBuilder.itemId(stack.m_41720_()));
            items.add(item);
        }
        JsonElement ing = items.size() == 1 ? items.get(0) : items;
        data.add("ingredient", ing);
        data.addProperty("result", RecipeBuilder.itemId(result));
        data.addProperty("count", count);
        ResourceLocation advancementId = ResourceLocation.fromNamespaceAndPath(id.m_135827_(), "recipes/" + category.getFolderName() + "/" + id.m_135815_());
        output.accept(new RecipeBuilder.Result(type, id, data, advancementId, RecipeBuilder.unlockAdvancement(id, criteria)));
    }
}
