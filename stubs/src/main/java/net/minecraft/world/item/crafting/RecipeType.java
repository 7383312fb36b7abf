// Stand-in for Minecraft's RecipeType: the key recipes of one kind are looked up by.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
