// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under their vanilla ids.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /**
     * Items that are block items in the game (rose_bush, the concretes, skeleton_skull) are plain
     * Items here, so they place no block.
     */
    public static final Item f_42208_ = register("rose_bush", new Item(new Item.Properties()));
    public static final Item f_42246_ = register("white_concrete", new Item(new Item.Properties()));
    public static final Item f_42306_ = register("gray_concrete", new Item(new Item.Properties()));
    public static final Item f_42307_ = register("light_gray_concrete", new Item(new Item.Properties()));
    public static final Item f_42314_ = register("black_concrete", new Item(new Item.Properties()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item f_42418_ = register("netherite_ingot", new Item(new Item.Properties().m_41486_()));
    /**
     * A plain item here with no food properties, unlike the game's golden apple, which is edible.
     */
    public static final Item f_42436_ = register("golden_apple", new Item(new Item.Properties()));
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    /**
     * The buckets are plain Items here and lack the game's bucket item behaviour.
     */
    public static final Item f_42447_ = register("water_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item f_42455_ = register("milk_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item f_42487_ = register("item_frame", new Item(new Item.Properties()));
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
    public static final Item f_42516_ = register("paper", new Item(new Item.Properties()));
    public static final Item f_42517_ = register("book", new Item(new Item.Properties()));
    public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties()));
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42591_ = register("spider_eye", new Item(new Item.Properties()));
    public static final Item f_42592_ = register("fermented_spider_eye", new Item(new Item.Properties()));
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    public static final Item f_42678_ = register("skeleton_skull", new Item(new Item.Properties()));
    public static final Item f_42690_ = register("enchanted_book", new EnchantedBookItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42747_ = register("totem_of_undying", new Item(new Item.Properties().m_41487_(1)));

    static {
        // Vanilla items the mod looks up by id only: the other concretes and honeycomb.
        for (String colour : new String[] {"orange", "magenta", "light_blue", "yellow", "lime", "pink", "cyan",
                "purple", "blue", "brown", "green", "red"}) {
            register(colour + "_concrete", new Item(new Item.Properties()));
        }
        register("honeycomb", new Item(new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        ResourceKey<Registry<Item>> key = ForgeRegistries.ITEMS.getRegistryKey();
        BuiltInRegistries.forKey(key).register(ResourceKey.m_135785_(key, ResourceLocation.fromNamespaceAndPath("minecraft", name)), item);
        return item;
    }
}
