// Stand-in for Minecraft's Structure: a structure kind with the biomes, step and terrain adaptation it is placed with.
package net.minecraft.world.level.levelgen.structure;

import java.util.Map;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;

public abstract class Structure {
    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    public record StructureSettings(HolderSet<Biome> biomes, Map<?, ?> spawnOverrides, GenerationStep.Decoration step,
                                    TerrainAdjustment terrainAdaptation) {
    }
}
