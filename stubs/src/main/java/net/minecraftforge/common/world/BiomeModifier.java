// Stand-in for Forge's BiomeModifier: a data-driven change to biomes (here only built by data generation).
package net.minecraftforge.common.world;

public interface BiomeModifier {
}
