// Stand-in for Minecraft's Control: marker of a mob's look, move and jump controls.
package net.minecraft.world.entity.ai.control;

public interface Control {
}
