// Stand-in for Minecraft's ShapelessRecipeBuilder: a crafting recipe whose ingredients may sit anywhere in the grid.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final int count;
    /**
     * Ingredients are single items only; Minecraft's builder keeps Ingredients and also accepts
     * tags.
     */
    private final List<Item> ingredients = new ArrayList<>();
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.m_5456_();
        this.count = count;
    }

    public static ShapelessRecipeBuilder m_246517_(RecipeCategory category, ItemLike result, int count) {
        return new ShapelessRecipeBuilder(category, result, count);
    }

    public ShapelessRecipeBuilder m_126209_(ItemLike item) {
        ingredients.add(item.m_5456_());
        return this;
    }

    @Override
    public ShapelessRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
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
        data.addProperty("category", category.craftingCategory());
        JsonArray ings = new JsonArray();
        for (Item item : ingredients) {
            JsonObject ing = new JsonObject();
            ing.addProperty("item", RecipeBuilder.itemId(item));
            ings.add(ing);
        }
        data.add("ingredients", ings);
        JsonObject res = new JsonObject();
        res.addProperty("item", RecipeBuilder.itemId(result));
        if (count > 1) {
            res.addProperty("count", count);
        }
        data.add("result", res);
        ResourceLocation advancementId = ResourceLocation.fromNamespaceAndPath(id.m_135827_(), "recipes/" + category.getFolderName() + "/" + id.m_135815_());
        output.accept(new RecipeBuilder.Result("minecraft:crafting_shapeless", id, data, advancementId, RecipeBuilder.unlockAdvancement(id, criteria)));
    }
}
