// Replacement of csfoundation's LibTags, written from its callers: tag keys in the csfoundation namespace.
package net.soldanor.csfoundation.Registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class LibTags {

    public static class Items {
        public static final TagKey<Item> CONFIGURATION_TOOLS = ItemTags.create(ResourceLocation.fromNamespaceAndPath("csfoundation", "configuration_tools"));
        public static final TagKey<Item> LOCK_BYPASS = ItemTags.create(ResourceLocation.fromNamespaceAndPath("csfoundation", "lock_bypass"));
    }

    public static class Blocks {
        public static final TagKey<Block> NEEDS_HAMMER_TOOL = BlockTags.create(ResourceLocation.fromNamespaceAndPath("csfoundation", "needs_hammer_tool"));
    }
}
