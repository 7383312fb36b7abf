// Stand-in for Minecraft's ShapedRecipe: only its reading of a result stack from JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Reads only item and count; Forge also puts an nbt key on the stack.
 */
public class ShapedRecipe {
    // itemStackFromJson: {"item": id, "count": n}
    public static ItemStack m_151274_(JsonObject json) {
        ResourceLocation id = ResourceLocation.parse(GsonHelper.m_13906_(json, "item"));
        if (!ForgeRegistries.ITEMS.containsKey(id)) throw new JsonSyntaxException("Unknown item '" + id + "'");
        Item item = ForgeRegistries.ITEMS.getValue(id);
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        return new ItemStack(item, count);
    }
}
