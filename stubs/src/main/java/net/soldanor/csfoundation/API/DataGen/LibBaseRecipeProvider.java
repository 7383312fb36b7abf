// Replacement of csfoundation's LibBaseRecipeProvider, written from its callers: recipe helpers for block sets - stonecutting,
// metal sets cut from a material, and rusting (with a catalyst such as a water bucket) and cleaning (with a sponge) between
// clean and rusted blocks. Ids go in the result's namespace, named after the set.
package net.soldanor.csfoundation.API.DataGen;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LibBaseRecipeProvider extends RecipeProvider {

    public LibBaseRecipeProvider(PackOutput output) {
        super(output);
    }

    protected void stonecutter(Consumer<FinishedRecipe> output, ItemLike input, ItemLike result, int count, ResourceLocation id) {
        SingleItemRecipeBuilder.m_245264_(Ingredient.m_43929_(input), RecipeCategory.BUILDING_BLOCKS, result, count)
                .m_126132_("has_" + ForgeRegistries.ITEMS.getKey(input.m_5456_()).m_135815_(), m_125977_(input))
                .m_126140_(output, id);
    }

    /** The material is cut into count base blocks, count stairs and twice count slabs. */
    protected void buildMetalSet(Consumer<FinishedRecipe> output, ItemLike material, Block base, Block stairs, Block slab,
                                 String name, int count) {
        stonecutter(output, material, base, count, id(base, name + "_sc"));
        stonecutter(output, material, stairs, count, id(stairs, name + "_stairs_sc"));
        stonecutter(output, material, slab, count * 2, id(slab, name + "_slab_sc"));
    }

    protected void buildSingleMetalSet(Consumer<FinishedRecipe> output, ItemLike material, Block block, String name, int count) {
        stonecutter(output, material, block, count, id(block, name + "_sc"));
    }

    /** Eight clean pieces of each shape and one catalyst make eight rusted ones. */
    protected void buildRustingSet(Consumer<FinishedRecipe> output, Block base, Block stairs, Block slab,
                                   Block rustedBase, Block rustedStairs, Block rustedSlab, ItemLike catalyst, String name) {
        bulkRustingRecipe(output, base, rustedBase, catalyst, name);
        bulkRustingRecipe(output, stairs, rustedStairs, catalyst, name + "_stairs");
        bulkRustingRecipe(output, slab, rustedSlab, catalyst, name + "_slab");
    }

    /** A rusted piece of each shape and one cleaning item make a clean one. */
    protected void buildCleaningSet(Consumer<FinishedRecipe> output, Block rustedBase, Block rustedStairs, Block rustedSlab,
                                    Block base, Block stairs, Block slab, ItemLike cleaner, String name) {
        cleaningRecipe(output, rustedBase, base, cleaner, name);
        cleaningRecipe(output, rustedStairs, stairs, cleaner, name + "_stairs");
        cleaningRecipe(output, rustedSlab, slab, cleaner, name + "_slab");
    }

    protected void bulkRustingRecipe(Consumer<FinishedRecipe> output, ItemLike clean, ItemLike rusted, ItemLike catalyst, String name) {
        ShapelessRecipeBuilder builder = ShapelessRecipeBuilder.m_246517_(RecipeCategory.BUILDING_BLOCKS, rusted, 8);
        for (int i = 0; i < 8; i++) builder.m_126209_(clean);
        builder.m_126209_(catalyst)
                .m_126132_("has_" + name, m_125977_(clean))
                .m_126140_(output, id(rusted, name + "_rusting"));
    }

    protected void cleaningRecipe(Consumer<FinishedRecipe> output, ItemLike rusted, ItemLike clean, ItemLike cleaner, String name) {
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.BUILDING_BLOCKS, clean, 1)
                .m_126209_(rusted)
                .m_126209_(cleaner)
                .m_126132_("has_rusted_" + name, m_125977_(rusted))
                .m_126140_(output, id(clean, name + "_cleaning"));
    }

    private static ResourceLocation id(ItemLike result, String path) {
        return ResourceLocation.fromNamespaceAndPath(ForgeRegistries.ITEMS.getKey(result.m_5456_()).m_135827_(), path);
    }
}
