/*
 * Registers the SCP-914 refinement view with JEI under the plugin id csscp:jei_plugin. JEI calls
 * registerCategories first, which adds one SCP914JeiCategory. It then calls registerRecipes, which
 * fills that category with every recipe of the mod's REFINEMENT recipe type.
 */
package net.soldanor.csscp.Compatibility;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.soldanor.csscp.Recipe.SCP914Recipe;
import net.soldanor.csscp.Registry.CSRecipeTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class JEICSCPPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("csscp", "jei_plugin");
    }

    @Override
    public void registerCategories(@NotNull IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new SCP914JeiCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(@NotNull IRecipeRegistration registration) {
        // The recipes are read from the RecipeManager reached through the Minecraft client, so
        // this depends on that client state being present when JEI calls the method.
        RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();

        List<SCP914Recipe> allRecipeList = recipeManager.m_44013_(CSRecipeTypes.REFINEMENT.get());
        System.out.println("[JEI] Found " + allRecipeList.size() + " SCP914 recipes");
        // The key must be the same RecipeType that the category returns from getRecipeType, or JEI
        // has no category to place these recipes in.
        registration.addRecipes(SCP914JeiCategory.REFINEMENT, allRecipeList);
    }
}
