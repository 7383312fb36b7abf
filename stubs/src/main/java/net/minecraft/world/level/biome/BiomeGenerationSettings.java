// Stand-in for Minecraft's BiomeGenerationSettings: a biome's carvers and features (the empty settings).
package net.minecraft.world.level.biome;

import java.util.List;

public class BiomeGenerationSettings {
    public static final BiomeGenerationSettings f_47777_ = new BiomeGenerationSettings(List.of());

    private final List<?> features;

    BiomeGenerationSettings(List<?> features) {
        this.features = features;
    }
}
