// Stand-in for Minecraft's Heightmap: the kinds of per-column surface height the game tracks.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG,
        WORLD_SURFACE,
        MOTION_BLOCKING_NO_LEAVES
    }
}
