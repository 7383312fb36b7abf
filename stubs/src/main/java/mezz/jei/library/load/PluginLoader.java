// Stand-in for JEI's PluginLoader: runs the plugins' category and recipe registration, keeps what they added,
// and lays a recipe out into slots the way JEI's recipe view does.
package mezz.jei.library.load;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class PluginLoader {
    private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();

    public PluginLoader(List<IModPlugin> plugins) {
        IGuiHelper guiHelper = new IGuiHelper() {
            @Override
            public IDrawable createBlankDrawable(int width, int height) {
                return new Blank(width, height);
            }

            @Override
            public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
                // Every ingredient icon is a blank 16x16 that draws nothing; JEI's IGuiHelper
                // draws the ingredient itself at that size.
                return new Blank(16, 16);
            }
        };
        IJeiHelpers helpers = () -> guiHelper;
        IRecipeCategoryRegistration categoryRegistration = new IRecipeCategoryRegistration() {
            @Override
            public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
                for (IRecipeCategory<?> category : recipeCategories) {
                    if (categories.putIfAbsent(category.getRecipeType(), category) != null)
                        throw new IllegalArgumentException("Duplicate recipe category " + category.getRecipeType().getUid());
                }
            }

            @Override
            public IJeiHelpers getJeiHelpers() {
                return helpers;
            }
        };
        IRecipeRegistration recipeRegistration = new IRecipeRegistration() {
            @Override
            public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) {
                if (!categories.containsKey(recipeType))
                    throw new IllegalArgumentException("No recipe category for " + recipeType.getUid());
                recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(list);
            }
        };
        // Every plugin registers categories before any registers recipes, so addRecipes finds
        // categories from other plugins; a throwing plugin stops loading here, whereas JEI logs
        // the error and goes on.
        for (IModPlugin plugin : plugins)
            plugin.registerCategories(categoryRegistration);
        for (IModPlugin plugin : plugins)
            plugin.registerRecipes(recipeRegistration);
    }

    public Map<RecipeType<?>, IRecipeCategory<?>> getCategories() {
        return this.categories;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getRecipes(RecipeType<T> recipeType) {
        return (List<T>) this.recipes.getOrDefault(recipeType, List.of());
    }

    /** Lays the recipe out with its category, with no focus, and returns the slots it made. */
    @SuppressWarnings("unchecked")
    public <T> List<Slot> layOut(RecipeType<T> recipeType, T recipe) {
        IRecipeCategory<T> category = (IRecipeCategory<T>) this.categories.get(recipeType);
        List<Slot> slots = new ArrayList<>();
        IRecipeLayoutBuilder builder = (role, x, y) -> {
            Slot slot = new Slot(role, x, y, new ArrayList<>());
            slots.add(slot);
            return slot;
        };
        // The focus group always reports empty, as when JEI shows a recipe with nothing looked up.
        IFocusGroup noFocus = () -> true;
        category.setRecipe(builder, recipe, noFocus);
        return slots;
    }

    /** One laid-out slot: its role, position and the item stacks it shows. */
    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
        @Override
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            this.stacks.addAll(List.of(ingredient.m_43908_()));
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
            this.stacks.add(itemStack);
            return this;
        }
    }

    private record Blank(int width, int height) implements IDrawable {
        @Override
        public int getWidth() {
            return this.width;
        }

        @Override
        public int getHeight() {
            return this.height;
        }

        @Override
        public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
        }
    }
}
