// Stand-in for Minecraft's TerrainAdjustment: how terrain is shaped around a placed structure.
package net.minecraft.world.level.levelgen.structure;

public enum TerrainAdjustment {
    NONE,
    BEARD_THIN
}
