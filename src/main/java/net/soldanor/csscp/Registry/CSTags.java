/*
 * Defines tag keys for blocks and items under the csscp namespace, plus two item keys under the
 * csfoundation namespace. Creating a key only names the tag. Which blocks or items belong to it
 * comes from tag data, so these constants need no registration step.
 */
package net.soldanor.csscp.Registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class CSTags {

    public static class Blocks {

        /**
         * Each key is made by tag(), so its id is csscp:<name>, for example csscp:non_replaceable.
         * The tag data files must use the same path.
         */
        public static final TagKey<Block> NON_REPLACEABLE = tag("non_replaceable");
        public static final TagKey<Block> CORRODABLE_TILES = tag("corrodable_tiles");
        public static final TagKey<Block> SNAV_WALL = tag("snav_wall");
        public static final TagKey<Block> STUNTED_BY_GAS = tag("stunted_by_gas");
        public static final TagKey<Block> STUNTED_BY_FLAME = tag("stunted_by_flame");
        public static final TagKey<Block> STUNTED_BY_FROST = tag("stunted_by_frost");
        public static final TagKey<Block> STUNTED_BY_WATER = tag("stunted_by_water");

        private static TagKey<Block> tag(String name) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("csscp", name));
        }

        /**
         * Works like tag() but under the forge namespace, so forgetag("x") gives forge:x.
         */
        private static TagKey<Block> forgetag(String name) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("forge", name));
        }
    }

    public static class Items {

        public static final TagKey<Item> KEYCARDS = tag("keycards");
        public static final TagKey<Item> SNAVS = tag("snavs");
        public static final TagKey<Item> MEDKITS = tag("medkits");
        public static final TagKey<Item> SCP_1048_FLESH_MATERIALS = tag("scp_1048_flesh_materials");
        public static final TagKey<Item> SCP_1048_METAL_MATERIALS = tag("scp_1048_metal_materials");

        private static TagKey<Item> tag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("csscp", name));

        }

    }

    /**
     * Takes the namespace as an argument, so the caller chooses both parts of the id.
     */
    private static TagKey<Item> createSpecialTag(String modid, String path) {
        return ItemTags.create(ResourceLocation.fromNamespaceAndPath(modid, path));
    }

    public static class CompatItems {

        /**
         * Places keys under the csfoundation namespace, for example csfoundation:sweets, so their
         * contents come from tag data under that namespace rather than under csscp.
         */
        private static TagKey<Item> tag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("csfoundation", name));

        }

        public static final TagKey<Item> PLACEABLE_IN_WALLET = tag("placeable_in_wallet");
        public static final TagKey<Item> SWEETS = tag("sweets");

    }
}
