// Stand-in for Minecraft's MatchTool, as block loot uses it: the breaking tool carries an enchantment.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

public class MatchTool implements LootItemCondition {
    private final Enchantment enchantment;

    MatchTool(Enchantment enchantment) {
        this.enchantment = enchantment;
    }

    public static LootItemCondition.Builder toolEnchanted(Enchantment enchantment) {
        return () -> new MatchTool(enchantment);
    }

    @Override
    public boolean test(LootContext context) {
        ItemStack tool = context.param(LootContextParams.f_81463_);
        // The test passes only when the tool has at least level one of the single stored
        // enchantment; Minecraft's match_tool checks a full item predicate, which can also name
        // items, tags, counts, durability and level ranges.
        return tool != null && LootContext.enchantmentLevel(enchantment, tool) >= 1;
    }

    @Override
    public JsonObject serialize() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:match_tool");
        JsonObject predicate = new JsonObject();
        JsonArray enchantments = new JsonArray();
        JsonObject ench = new JsonObject();
        ench.addProperty("enchantment", ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString());
        JsonObject levels = new JsonObject();
        levels.addProperty("min", 1);
        ench.add("levels", levels);
        enchantments.add(ench);
        predicate.add("enchantments", enchantments);
        json.add("predicate", predicate);
        return json;
    }

    /**
     * Only the first entry of the predicate's enchantments array is read, and its levels and any
     * other predicate fields are ignored, so a stricter tool predicate loosens to any level of
     * that enchantment.
     */
    static MatchTool parse(JsonObject json) {
        JsonObject ench = json.getAsJsonObject("predicate").getAsJsonArray("enchantments").get(0).getAsJsonObject();
        return new MatchTool(ForgeRegistries.ENCHANTMENTS.getValue(ResourceLocation.parse(ench.get("enchantment").getAsString())));
    }
}
