// Stand-in for Forge's ForgeBiomeModifiers: the built-in biome modifiers.
package net.minecraftforge.common.world;

import java.util.List;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class ForgeBiomeModifiers {
    /**
     * No codec or modify method, unlike Forge's.
     */
    public record AddSpawnsBiomeModifier(HolderSet<Biome> biomes, List<MobSpawnSettings.SpawnerData> spawners) implements BiomeModifier {
    }
}
