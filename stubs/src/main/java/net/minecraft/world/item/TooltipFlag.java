// Stand-in for Minecraft's TooltipFlag: the kind of tooltip asked for (normal or advanced).
package net.minecraft.world.item;

public interface TooltipFlag {
}
