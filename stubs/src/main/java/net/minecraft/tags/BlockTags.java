// Stand-in for Minecraft's BlockTags: the vanilla block tags the mod names, and Forge's create.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Holds only nine of the vanilla block tags, while Minecraft's BlockTags declares many more.
 */
public final class BlockTags {
    public static final TagKey<Block> f_13038_ = vanilla("beds");
    public static final TagKey<Block> f_13058_ = vanilla("infiniburn_overworld");
    public static final TagKey<Block> f_144280_ = vanilla("mineable/axe");
    public static final TagKey<Block> f_144281_ = vanilla("mineable/hoe");
    public static final TagKey<Block> f_144282_ = vanilla("mineable/pickaxe");
    public static final TagKey<Block> f_144283_ = vanilla("mineable/shovel");
    public static final TagKey<Block> f_144284_ = vanilla("needs_diamond_tool");
    public static final TagKey<Block> f_144285_ = vanilla("needs_iron_tool");
    public static final TagKey<Block> f_144286_ = vanilla("needs_stone_tool");

    private BlockTags() {
    }

    private static TagKey<Block> vanilla(String path) {
        return create(ResourceLocation.withDefaultNamespace(path));
    }

    public static TagKey<Block> create(ResourceLocation id) {
        return TagKey.m_203882_(Registries.f_256747_, id);
    }
}
