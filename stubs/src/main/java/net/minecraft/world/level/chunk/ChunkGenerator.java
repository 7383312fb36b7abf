// Stand-in for Minecraft's ChunkGenerator: what fills a dimension's chunks (world generation places nothing here).
package net.minecraft.world.level.chunk;

public abstract class ChunkGenerator {
}
