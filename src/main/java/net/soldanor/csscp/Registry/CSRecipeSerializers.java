/*
 * Registers the single serializer for SCP914Recipe as csscp:refinement, supplying the shared
 * SCP914RecipeSerializer.INSTANCE instead of creating a new object.
 */
package net.soldanor.csscp.Registry;

import net.soldanor.csscp.Recipe.SCP914Recipe;
import net.soldanor.csscp.Recipe.SCP914RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CSRecipeSerializers{

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "csscp");

    /**
     * A recipe file whose type field reads csscp:refinement is decoded by this serializer. The
     * path matches the recipe type in CSRecipeTypes, which is allowed because they are in
     * different registries.
     */
    public static final RegistryObject<RecipeSerializer<SCP914Recipe>> SCP914_SERIALIZER = SERIALIZERS.register("refinement", () -> SCP914RecipeSerializer.INSTANCE);

    public static void register(IEventBus eventBus){
        SERIALIZERS.register(eventBus);
    }

}
