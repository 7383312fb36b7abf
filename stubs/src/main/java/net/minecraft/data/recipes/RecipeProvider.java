// Stand-in for Minecraft's RecipeProvider: collects the recipes buildRecipes makes and writes their recipe and advancement files.
package net.minecraft.data.recipes;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider recipePathProvider;
    protected final PackOutput.PathProvider advancementPathProvider;

    public RecipeProvider(PackOutput output) {
        this.recipePathProvider = output.m_245269_(PackOutput.Target.DATA_PACK, "recipes");
        this.advancementPathProvider = output.m_245269_(PackOutput.Target.DATA_PACK, "advancements");
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        Set<String> ids = new HashSet<>();
        m_245200_(recipe -> {
            if (!ids.add(recipe.m_6445_().toString())) {
                throw new IllegalStateException("Duplicate recipe " + recipe.m_6445_());
            }
            DataProvider.m_253162_(output, recipe.m_125966_(), recipePathProvider.m_245731_(recipe.m_6445_()));
            if (recipe.m_5860_() != null) {
                DataProvider.m_253162_(output, recipe.m_5860_(), advancementPathProvider.m_245731_(recipe.m_6448_()));
            }
        });
        // An already completed future is returned here, where Minecraft's provider returns one
        // that completes only once every save future has.
        return CompletableFuture.completedFuture(null);
    }

    protected abstract void m_245200_(java.util.function.Consumer<FinishedRecipe> output);

    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.hasItems(item);
    }

    @Override
    public String m_6055_() {
        return "Recipes";
    }
}
