// Stand-in for Minecraft's MobSpawnSettings: the creatures a biome spawns (the empty settings, and one spawner entry).
package net.minecraft.world.level.biome;

import java.util.List;
import net.minecraft.world.entity.EntityType;

public class MobSpawnSettings {
    public static final MobSpawnSettings f_48326_ = new MobSpawnSettings(List.of());

    private final List<SpawnerData> spawners;

    MobSpawnSettings(List<SpawnerData> spawners) {
        this.spawners = spawners;
    }

    public static class SpawnerData {
        public final EntityType<?> type;
        public final int weight;
        public final int minCount;
        public final int maxCount;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            // Stores any type as given, while Minecraft swaps a MISC-category type for the pig.
            this.type = type;
            this.weight = weight;
            this.minCount = minCount;
            this.maxCount = maxCount;
        }
    }
}
