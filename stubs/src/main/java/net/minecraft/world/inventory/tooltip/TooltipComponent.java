// Stand-in for Minecraft's TooltipComponent: extra content drawn in an item's tooltip.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
