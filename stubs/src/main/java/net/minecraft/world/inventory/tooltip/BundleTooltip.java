// Stand-in for Minecraft's BundleTooltip: the stacks a bundle-like item shows, with their weight.
package net.minecraft.world.inventory.tooltip;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class BundleTooltip implements TooltipComponent {
    private final NonNullList<ItemStack> items;
    private final int weight;

    public BundleTooltip(NonNullList<ItemStack> items, int weight) {
        this.items = items;
        this.weight = weight;
    }
}
