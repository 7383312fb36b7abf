/*
 * Holds one parsed SCP914 refinement recipe: the setting it applies to, its item ingredients, an
 * optional entity ingredient, a main result with its chance, and an optional chanced result with
 * its own chance. SCP914RecipeSerializer builds instances from JSON or the network buffer and
 * writes them back through the getters here, and the recipe reports that serializer and
 * CSRecipeTypes.REFINEMENT as its own. RecipeResult lets either result be an item stack or an
 * entity id, and ChancedResult pairs a second output with a chance. All fields are final, so an
 * instance keeps the values it was constructed with.
 */
package net.soldanor.csscp.Recipe;

import net.soldanor.csscp.Registry.CSRecipeTypes;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class SCP914Recipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final SCP914Setting setting;
    private final NonNullList<Ingredient> ingredients;
    /**
     * Null when the JSON had no result key or the network presence flag was false; the serializer
     * writes it back as absent in that case.
     */
    @Nullable private final RecipeResult result;
    private final float chance;
    @Nullable private final ChancedResult chancedResult;
    /**
     * Non-null exactly when the recipe takes an entity instead of items, and isEntityRecipe tests
     * only this field; the serializer leaves the ingredient list empty when the JSON has no
     * ingredients key.
     */
    @Nullable private final ResourceLocation entityIngredient;

    public SCP914Recipe(ResourceLocation id, SCP914Setting setting,
                        NonNullList<Ingredient> ingredients, @Nullable RecipeResult result,
                        float chance, @Nullable ChancedResult chancedResult,
                        @Nullable ResourceLocation entityIngredient) {
        this.id = id;
        this.setting = setting;
        this.ingredients = ingredients;
        this.result = result;
        this.chance = chance;
        this.chancedResult = chancedResult;
        this.entityIngredient = entityIngredient;
    }

    public SCP914Setting getSetting() {
        return setting;
    }

    public float getChance() {
        return chance;
    }

    @Nullable
    public RecipeResult getResult() {
        return result;
    }

    @Nullable
    public ChancedResult getChancedResult() {
        return chancedResult;
    }

    @Nullable
    public ResourceLocation getEntityIngredient() {
        return entityIngredient;
    }

    public boolean isEntityRecipe() {
        return entityIngredient != null;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    @Override
    public boolean m_5818_(SimpleContainer inv, Level level) {
        return false;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer inv, RegistryAccess access) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        if (result != null && !result.isEntitySpawn() && result.getItem() != null) {
            return result.getItem().m_41777_();
        }
        return ItemStack.f_41583_;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return SCP914RecipeSerializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return CSRecipeTypes.REFINEMENT.get();
    }

    /**
     * A result is either an item stack or an entity id; the private constructor and the two
     * factories keep at most one of them set.
     */
    public static class RecipeResult {
        @Nullable private final ItemStack item;
        @Nullable private final ResourceLocation entityId;

        private RecipeResult(@Nullable ItemStack item, @Nullable ResourceLocation entityId) {
            this.item = item;
            this.entityId = entityId;
        }

        public static RecipeResult ofItem(ItemStack item) {
            return new RecipeResult(item, null);
        }

        public static RecipeResult ofEntity(ResourceLocation entityId) {
            return new RecipeResult(null, entityId);
        }

        public boolean isEntitySpawn() {
            return entityId != null;
        }

        /**
         * Empty when there is no entity and the stack is null or m_41619_ reports true, so ofItem
         * with a null stack counts as empty.
         */
        public boolean isEmpty() {
            return (item == null || item.m_41619_()) && entityId == null;
        }

        @Nullable
        public ItemStack getItem() {
            return item;
        }

        @Nullable
        public ResourceLocation getEntityId() {
            return entityId;
        }
    }

    /**
     * Pairs a separate chance with an output that may be null, which the serializer produces when
     * chanced_result has neither an item nor an entity key.
     */
    public static class ChancedResult {
        private final float chance;
        @Nullable private final RecipeResult output;

        public ChancedResult(float chance, @Nullable RecipeResult output) {
            this.chance = chance;
            this.output = output;
        }

        public float getChance() {
            return chance;
        }

        @Nullable
        public RecipeResult getOutput() {
            return output;
        }
    }
}
