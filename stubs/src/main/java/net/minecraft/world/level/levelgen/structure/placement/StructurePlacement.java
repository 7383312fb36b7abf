// Stand-in for Minecraft's StructurePlacement: where in the world a structure set may start.
package net.minecraft.world.level.levelgen.structure.placement;

public abstract class StructurePlacement {
}
