// Stand-in for Minecraft's ShapedRecipeBuilder: checks a shaped crafting recipe and hands its JSON to the output.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final int count;
    private final List<String> rows = new ArrayList<>();
    /**
     * Each symbol maps to one item; Minecraft's builder keeps an Ingredient, so a symbol can also
     * stand for a tag.
     */
    private final Map<Character, Item> key = new LinkedHashMap<>();
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.m_5456_();
        this.count = count;
    }

    public static ShapedRecipeBuilder m_246608_(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) {
        if (key.containsKey(symbol)) {
            throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
        }
        if (symbol == ' ') {
            throw new IllegalArgumentException("Symbol ' ' (whitespace) is reserved and cannot be defined");
        }
        key.put(symbol, item.m_5456_());
        return this;
    }

    public ShapedRecipeBuilder m_126130_(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length()) {
            throw new IllegalArgumentException("Pattern must be the same width on every line!");
        }
        rows.add(row);
        return this;
    }

    @Override
    public ShapedRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        // A repeated name replaces the earlier criterion; Minecraft throws on a duplicate
        // criterion name.
        criteria.put(name, criterion);
        return this;
    }

    @Override
    public void m_126140_(Consumer<FinishedRecipe> output, ResourceLocation id) {
        if (rows.isEmpty()) {
            throw new IllegalStateException("No pattern is defined for shaped recipe " + id + "!");
        }
        Set<Character> unused = new HashSet<>(key.keySet());
        for (String row : rows) {
            for (char c : row.toCharArray()) {
                if (c != ' ' && !key.containsKey(c)) {
                    throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + c + "'");
                }
                unused.remove(c);
            }
        }
        if (!unused.isEmpty()) {
            throw new IllegalStateException("Ingredients are defined but not used in pattern for recipe " + id);
        }
        // A one-row, one-character pattern is accepted here; Minecraft rejects it as better made
        // shapeless.
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + id);
        }
        JsonObject data = new JsonObject();
        data.addProperty("category", category.craftingCategory());
        JsonObject keys = new JsonObject();
        key.forEach((c, item) -> {
            JsonObject ing = new JsonObject();
            ing.addProperty("item", RecipeBuilder.itemId(item));
            keys.add(String.valueOf(c), ing);
        });
        data.add("key", keys);
        JsonArray pattern = new JsonArray();
        rows.forEach(pattern::add);
        data.add("pattern", pattern);
        JsonObject res = new JsonObject();
        res.addProperty("item", RecipeBuilder.itemId(result));
        if (count > 1) {
            res.addProperty("count", count);
        }
        data.add("result", res);
        // Always true here; Minecraft's builder defaults to true but showNotification can turn it
        // off.
        data.addProperty("show_notification", true);
        ResourceLocation advancementId = ResourceLocation.fromNamespaceAndPath(id.m_135827_(), "recipes/" + category.getFolderName() + "/" + id.m_135815_());
        output.accept(new RecipeBuilder.Result("minecraft:crafting_shaped", id, data, advancementId, RecipeBuilder.unlockAdvancement(id, criteria)));
    }
}
