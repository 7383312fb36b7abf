/*
 * Converts SCP914Recipe objects from recipe JSON and to and from the network buffer, through one
 * shared INSTANCE that the recipe returns as its serializer. JSON reading resolves the setting by
 * its string form, then reads the optional entity ingredient, ingredient list, result, chance and
 * chanced result, falling back to null, an empty list or a chance of 1.0. The network methods
 * m_6178_ and m_8005_ must write and read the same fields in the same order: setting,
 * entity-ingredient flag and id, ingredient count and ingredients, result, chance, then the
 * chanced-result flag, chance and output. parseResult and the two network helpers share the
 * encoding of a RecipeResult.
 */
package net.soldanor.csscp.Recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.jetbrains.annotations.Nullable;

public class SCP914RecipeSerializer implements RecipeSerializer<SCP914Recipe> {
    public static final SCP914RecipeSerializer INSTANCE = new SCP914RecipeSerializer();

    private SCP914RecipeSerializer() {}

    @Override
    public SCP914Recipe m_6729_(ResourceLocation id, JsonObject json) {
        // The setting key is read as a string and must match one of SCP914Setting's string names,
        // otherwise parseSetting throws.
        String settingName = GsonHelper.m_13906_(json, "setting");
        SCP914Setting setting = parseSetting(settingName);

        ResourceLocation entityIngredient = null;
        if (json.has("entity_ingredient")) {
            entityIngredient = ResourceLocation.parse(GsonHelper.m_13906_(json, "entity_ingredient"));
        }

        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        if (json.has("ingredients")) {
            JsonArray ingredientsArray = GsonHelper.m_13933_(json, "ingredients");
            for (JsonElement element : ingredientsArray) {
                ingredients.add(Ingredient.m_43917_(element));
            }
        }

        SCP914Recipe.RecipeResult result = null;
        if (json.has("result")) {
            result = parseResult(json.getAsJsonObject("result"));
        }

        // A missing chance defaults to 1.0f, while the chance inside chanced_result is read
        // without a default.
        float chance = GsonHelper.m_13820_(json, "chance", 1.0f);

        SCP914Recipe.ChancedResult chancedResult = null;
        if (json.has("chanced_result")) {
            JsonObject chancedJson = json.getAsJsonObject("chanced_result");
            float chancedChance = GsonHelper.m_13915_(chancedJson, "chance");
            SCP914Recipe.RecipeResult chancedOutput = null;
            // Only an item or entity key makes an output; a chanced_result holding just a chance
            // gives a ChancedResult whose output is null.
            if (chancedJson.has("item") || chancedJson.has("entity")) {
                chancedOutput = parseResult(chancedJson);
            }
            chancedResult = new SCP914Recipe.ChancedResult(chancedChance, chancedOutput);
        }

        return new SCP914Recipe(id, setting, ingredients, result, chance, chancedResult, entityIngredient);
    }

    private SCP914Recipe.RecipeResult parseResult(JsonObject json) {
        // An entity key takes precedence, so an object with both entity and item keys yields an
        // entity result and the item is ignored.
        if (json.has("entity")) {
            ResourceLocation entityId = ResourceLocation.parse(GsonHelper.m_13906_(json, "entity"));
            return SCP914Recipe.RecipeResult.ofEntity(entityId);
        }
        ItemStack stack = ShapedRecipe.m_151274_(json);
        return SCP914Recipe.RecipeResult.ofItem(stack);
    }

    private SCP914Setting parseSetting(String name) {
        // Linear search comparing each setting's string form; for example "1to1" resolves to
        // ONE_TO_ONE, while "one_to_one" matches nothing and throws.
        for (SCP914Setting s : SCP914Setting.values()) {
            if (s.m_7912_().equals(name)) return s;
        }
        throw new IllegalArgumentException("Unknown SCP-914 setting: " + name);
    }

    @Override
    @Nullable
    public SCP914Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
        SCP914Setting setting = buf.m_130066_(SCP914Setting.class);

        boolean hasEntityIngredient = buf.readBoolean();
        ResourceLocation entityIngredient = hasEntityIngredient ? buf.m_130281_() : null;

        int ingredientCount = buf.m_130242_();
        // The list is pre-filled to the count with Ingredient.f_43901_ so that each slot can be
        // replaced by index in the loop.
        NonNullList<Ingredient> ingredients = NonNullList.m_122780_(ingredientCount, Ingredient.f_43901_);
        for (int i = 0; i < ingredientCount; i++) {
            ingredients.set(i, Ingredient.m_43940_(buf));
        }

        SCP914Recipe.RecipeResult result = readResultFromNetwork(buf);
        float chance = buf.readFloat();

        boolean hasChanced = buf.readBoolean();
        SCP914Recipe.ChancedResult chancedResult = null;
        if (hasChanced) {
            float chancedChance = buf.readFloat();
            SCP914Recipe.RecipeResult chancedOutput = readResultFromNetwork(buf);
            chancedResult = new SCP914Recipe.ChancedResult(chancedChance, chancedOutput);
        }

        return new SCP914Recipe(id, setting, ingredients, result, chance, chancedResult, entityIngredient);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buf, SCP914Recipe recipe) {
        buf.m_130068_(recipe.getSetting());

        // Each optional value is preceded by a boolean presence flag, which the reader checks
        // before reading the value.
        buf.writeBoolean(recipe.getEntityIngredient() != null);
        if (recipe.getEntityIngredient() != null) {
            buf.m_130085_(recipe.getEntityIngredient());
        }

        buf.m_130130_(recipe.m_7527_().size());
        for (Ingredient ingredient : recipe.m_7527_()) {
            ingredient.m_43923_(buf);
        }

        writeResultToNetwork(buf, recipe.getResult());
        buf.writeFloat(recipe.getChance());

        buf.writeBoolean(recipe.getChancedResult() != null);
        if (recipe.getChancedResult() != null) {
            buf.writeFloat(recipe.getChancedResult().getChance());
            writeResultToNetwork(buf, recipe.getChancedResult().getOutput());
        }
    }

    private SCP914Recipe.RecipeResult readResultFromNetwork(FriendlyByteBuf buf) {
        // Layout is a presence flag, then an entity flag, then either the entity id or an item
        // stack; a null result is sent as a single false.
        boolean present = buf.readBoolean();
        if (!present) return null;

        boolean isEntity = buf.readBoolean();
        if (isEntity) {
            return SCP914Recipe.RecipeResult.ofEntity(buf.m_130281_());
        } else {
            return SCP914Recipe.RecipeResult.ofItem(buf.m_130267_());
        }
    }

    private void writeResultToNetwork(FriendlyByteBuf buf, @Nullable SCP914Recipe.RecipeResult result) {
        buf.writeBoolean(result != null);
        if (result == null) return;

        buf.writeBoolean(result.isEntitySpawn());
        if (result.isEntitySpawn()) {
            buf.m_130085_(result.getEntityId());
        } else {
            // An item result with a null stack is sent as ItemStack.f_41583_, so the receiving
            // side rebuilds it as ofItem of that stack rather than with a null item.
            buf.m_130055_(result.getItem() != null ? result.getItem() : ItemStack.f_41583_);
        }
    }
}
