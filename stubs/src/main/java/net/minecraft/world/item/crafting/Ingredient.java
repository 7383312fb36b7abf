// Stand-in for Minecraft's Ingredient: a test for item stacks, matching listed items or a tag's items;
// read from recipe JSON and sent over the network as its item list.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;
import org.jetbrains.annotations.Nullable;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());

    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    // of(ItemLike...)
    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).toList(), List.of());
    }

    // of(ItemStack...)
    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(Arrays.stream(stacks).filter(s -> !s.m_41619_()).map(ItemStack::m_41720_).toList(), List.of());
    }

    // getItems: the listed items, then every item of the tags
    public ItemStack[] m_43908_() {
        List<ItemStack> out = new ArrayList<>();
        for (Item item : items) out.add(new ItemStack(item));
        // A tag with no items adds nothing here; Forge instead adds a barrier stack named after
        // the empty tag.
        for (TagKey<Item> tag : tags) {
            for (Item item : ForgeRegistries.ITEMS.getValues()) {
                if (ForgeRegistries.ITEMS.tags().getTag(tag).contains(item)) out.add(new ItemStack(item));
            }
        }
        return out.toArray(new ItemStack[0]);
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (items.isEmpty() && tags.isEmpty()) return stack.m_41619_();
        if (stack.m_41619_()) return false;
        if (items.contains(stack.m_41720_())) return true;
        for (TagKey<Item> tag : tags) {
            if (stack.m_204117_(tag)) return true;
        }
        return false;
    }


    // toNetwork: the resolved item list
    public void m_43923_(FriendlyByteBuf buf) {
        ItemStack[] stacks = m_43908_();
        buf.m_130130_(stacks.length);
        for (ItemStack stack : stacks) buf.m_130055_(stack);
    }

    // fromNetwork
    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        List<Item> read = new ArrayList<>();
        // Only each stack's item is kept; the game keeps the whole stack read from the buffer, and
        // Forge reads a size of -1 as a custom ingredient type.
        for (int i = 0; i < size; i++) read.add(buf.m_130267_().m_41720_());
        return new Ingredient(read, List.of());
    }

    // fromJson: {"item": id}, {"tag": id}, or an array of those
    public static Ingredient m_43917_(@Nullable JsonElement json) {
        // A "type" key for Forge's custom ingredients is not read here, while Forge's fromJson
        // dispatches on it.
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        if (json.isJsonObject()) {
            readValue(json.getAsJsonObject(), items, tags);
        } else if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            if (array.isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            for (JsonElement element : array) {
                if (!element.isJsonObject()) throw new JsonSyntaxException("Expected item to be object");
                readValue(element.getAsJsonObject(), items, tags);
            }
        } else {
            throw new JsonSyntaxException("Expected item to be object or array of objects");
        }
        return new Ingredient(List.copyOf(items), List.copyOf(tags));
    }

    private static void readValue(JsonObject json, List<Item> items, List<TagKey<Item>> tags) {
        if (json.has("item") && json.has("tag")) throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        if (json.has("item")) {
            ResourceLocation id = ResourceLocation.parse(json.get("item").getAsString());
            // Air passes here; the game rejects minecraft:air with an "Invalid item" error.
            if (!ForgeRegistries.ITEMS.containsKey(id)) throw new JsonSyntaxException("Unknown item '" + id + "'");
            Item item = ForgeRegistries.ITEMS.getValue(id);
            items.add(item);
        } else if (json.has("tag")) {
            tags.add(ItemTags.create(ResourceLocation.parse(json.get("tag").getAsString())));
        } else {
            throw new JsonParseException("An ingredient entry needs either a tag or an item");
        }
    }
}
