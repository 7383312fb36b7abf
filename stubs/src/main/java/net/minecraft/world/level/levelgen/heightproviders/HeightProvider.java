// Stand-in for Minecraft's HeightProvider: how a structure's start height is chosen.
package net.minecraft.world.level.levelgen.heightproviders;

public abstract class HeightProvider {
}
