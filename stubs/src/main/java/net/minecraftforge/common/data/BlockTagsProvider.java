// Stand-in for Forge's BlockTagsProvider: block tags, written under tags/blocks.
package net.minecraftforge.common.data;

import java.util.concurrent.CompletableFuture;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockTagsProvider extends IntrinsicHolderTagsProvider<Block> {
    /**
     * The file helper is dropped; Forge passes it on so that referenced tags can be checked for
     * existence.
     */
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, "blocks", lookupProvider, block -> ForgeRegistries.BLOCKS.getKey(block), modId);
    }
}
