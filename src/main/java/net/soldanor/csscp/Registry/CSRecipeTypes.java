/*
 * Registers one recipe type, csscp:refinement, as an anonymous RecipeType for SCP914Recipe whose
 * only override is toString.
 */
package net.soldanor.csscp.Registry;

import net.soldanor.csscp.Recipe.SCP914Recipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CSRecipeTypes{

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "csscp");

    public static final RegistryObject<RecipeType<SCP914Recipe>> REFINEMENT = RECIPE_TYPES.register("refinement", () -> new RecipeType<SCP914Recipe>(){
        @Override
        public String toString(){
            // The string is written out by hand rather than read from the registry. Renaming the
            // entry above therefore also requires changing this path, or logs will show a name
            // that no longer exists.
            return ResourceLocation.fromNamespaceAndPath("csscp", "refinement").toString();
        }
    });

    public static void register(IEventBus eventBus){
        RECIPE_TYPES.register(eventBus);
    }

}
