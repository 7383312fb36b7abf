/*
 * Supplies the item tag contents for the csscp namespace at data generation time. m_6577_ is the
 * one override that fills tags: each m_206424_ call opens a tag, and the chained call lists the
 * items placed in it. Those items come from this mod's CSItems, from the csfoundation LibItems and
 * from vanilla Items. An item may sit in several tags; the keycards, for instance, are in both
 * KEYCARDS and the wallet compatibility tag.
 */
package net.soldanor.csscp.DataGen;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.Registry.LibItems;
import net.soldanor.csfoundation.Registry.LibTags;
import net.soldanor.csscp.Registry.CSItems;
import net.soldanor.csscp.Registry.CSTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public class CSItemTagGenerator extends ItemTagsProvider {
    /**
     * The lookup futures go to the ItemTagsProvider superclass together with the fixed "csscp" mod
     * id, and the existing-file helper may be null.
     */
    public CSItemTagGenerator(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> providerCompletableFuture, CompletableFuture<TagsProvider.TagLookup<Block>> completableFuture, @Nullable ExistingFileHelper existingFileHelper) {
        super(packOutput, providerCompletableFuture, completableFuture, "csscp", existingFileHelper);
    }

    /**
     * get() is called on every registry entry used here, so all of them must already be registered
     * when tags are generated.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // Shared csfoundation tags: SCP_005 joins LOCK_BYPASS and CONFIGURATION_TOOL joins
        // CONFIGURATION_TOOLS, each as the only item this provider adds.
        m_206424_(LibTags.Items.LOCK_BYPASS)
                .m_255245_(CSItems.SCP_005.get());

        m_206424_(LibTags.Items.CONFIGURATION_TOOLS)
                .m_255245_(CSItems.CONFIGURATION_TOOL.get());

        // All nine keycards, including the blank one and KEYCARD_OMNI.
        m_206424_(CSTags.Items.KEYCARDS)
                .m_255179_(
                        CSItems.KEYCARD_BLANK.get(),
                        CSItems.KEYCARD_0.get(),
                        CSItems.KEYCARD_1.get(),
                        CSItems.KEYCARD_2.get(),
                        CSItems.KEYCARD_3.get(),
                        CSItems.KEYCARD_4.get(),
                        CSItems.KEYCARD_5.get(),
                        CSItems.KEYCARD_6.get(),
                        CSItems.KEYCARD_OMNI.get()
                        );

        // Three vanilla items plus raw and cooked flesh from csfoundation make up this list.
        m_206424_(CSTags.Items.SCP_1048_FLESH_MATERIALS)
                .m_255179_(
                        Items.f_42583_,
                        Items.f_42591_,
                        Items.f_42500_,
                        LibItems.FLESH.get(),
                        LibItems.COOKED_FLESH.get()
                );

        // One vanilla item plus the steel and aluminium ingots and plates from csfoundation.
        m_206424_(CSTags.Items.SCP_1048_METAL_MATERIALS)
                .m_255179_(
                        Items.f_42416_,
                        LibItems.INGOT_STEEL.get(),
                        LibItems.STEEL_PLATE.get(),
                        LibItems.INGOT_ALUMINIUM.get(),
                        LibItems.ALUMINIUM_PLATE.get()
                );

        // The same four navigators that share the snav texture in the model provider.
        m_206424_(CSTags.Items.SNAVS)
                .m_255179_(
                        CSItems.SNAV.get(),
                        CSItems.SNAV300.get(),
                        CSItems.SNAV310.get(),
                        CSItems.SNAVULTIMATE.get()
                );

        m_206424_(CSTags.Items.MEDKITS)
                .m_255179_(
                        CSItems.MEDKIT.get(),
                        CSItems.MEDKIT_BLUE.get(),
                        CSItems.MEDKIT_COMBAT.get(),
                        CSItems.MEDKIT_COMPACT.get()
                );

        // Compatibility tag for wallet storage: every keycard except KEYCARD_OMNI, four SCP items
        // and all nine candies.
        m_206424_(CSTags.CompatItems.PLACEABLE_IN_WALLET)
                .m_255179_(
                        CSItems.KEYCARD_BLANK.get(),
                        CSItems.KEYCARD_0.get(),
                        CSItems.KEYCARD_1.get(),
                        CSItems.KEYCARD_2.get(),
                        CSItems.KEYCARD_3.get(),
                        CSItems.KEYCARD_4.get(),
                        CSItems.KEYCARD_5.get(),
                        CSItems.KEYCARD_6.get(),
                        CSItems.SCP_005.get(),
                        CSItems.SCP_500.get(),
                        CSItems.SCP_714.get(),
                        CSItems.SCP_1033_RU.get(),
                        CSItems.BLUE_CANDY.get(),
                        CSItems.GREEN_CANDY.get(),
                        CSItems.ORANGE_CANDY.get(),
                        CSItems.RED_CANDY.get(),
                        CSItems.YELLOW_CANDY.get(),
                        CSItems.PURPLE_CANDY.get(),
                        CSItems.BLACK_CANDY.get(),
                        CSItems.PINK_CANDY.get(),
                        CSItems.RAINBOW_CANDY.get()
                );
    }
}
