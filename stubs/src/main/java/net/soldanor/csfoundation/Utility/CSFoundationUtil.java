// Replacement of csfoundation's CSFoundationUtil, written from its callers: a shared Random and creative-tab helpers that add
// preset variants of an item (empty and fully charged energy items; blocks carrying block-entity data or block-state values),
// each variant with a tooltip line naming what it is.
package net.soldanor.csfoundation.Utility;

import java.util.Map;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;

public class CSFoundationUtil {

    public static final Random RANDOM = new Random();

    /** An energy item is added empty and then fully charged; any other item once, as it is. */
    public static void addBatteryVariants(CreativeModeTab.Output output, Item item) {
        if (!(item instanceof IEnergyItem energy) || energy.isInfinite() || energy.getEnergyCapacity() <= 0) {
            output.m_246326_(item);
            return;
        }
        ItemStack empty = new ItemStack(item);
        energy.setEnergy(empty, 0);
        output.m_246342_(empty);
        ItemStack full = new ItemStack(item);
        energy.setEnergy(full, energy.getEnergyCapacity());
        output.m_246342_(full);
    }

    /** The block's item with the given block-entity data (BlockEntityTag), applied to the block entity when placed. */
    public static void addWithBEData(CreativeModeTab.Output output, Block block, String tooltipKey, CompoundTag beData) {
        ItemStack stack = new ItemStack(block);
        stack.m_41700_("BlockEntityTag", beData.m_6426_());
        addLore(stack, tooltipKey);
        output.m_246342_(stack);
    }

    /** The block's item with the given block-state values (BlockStateTag), applied to the block when placed. */
    public static void addWithBlockState(CreativeModeTab.Output output, Block block, String tooltipKey, Map<String, String> state) {
        ItemStack stack = new ItemStack(block);
        CompoundTag stateTag = new CompoundTag();
        state.forEach(stateTag::m_128359_);
        stack.m_41700_("BlockStateTag", stateTag);
        addLore(stack, tooltipKey);
        output.m_246342_(stack);
    }

    private static void addLore(ItemStack stack, String tooltipKey) {
        CompoundTag display = stack.m_41784_().m_128469_("display");
        ListTag lore = new ListTag();
        lore.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237115_(tooltipKey))));
        display.m_128365_("Lore", lore);
        stack.m_41784_().m_128365_("display", display);
    }
}
