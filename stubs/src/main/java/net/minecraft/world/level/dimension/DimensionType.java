// Stand-in for Minecraft's DimensionType: the fixed properties of a dimension (light, height, time, effects), and where its level is saved.
package net.minecraft.world.level.dimension;

import java.nio.file.Path;
import java.util.OptionalLong;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public record DimensionType(OptionalLong fixedTime, boolean hasSkyLight, boolean hasCeiling, boolean ultraWarm, boolean natural,
                            double coordinateScale, boolean bedWorks, boolean respawnAnchorWorks, int minY, int height,
                            int logicalHeight, TagKey<Block> infiniburn, ResourceLocation effectsLocation, float ambientLight,
                            MonsterSettings monsterSettings) {

    /** getStorageFolder: the overworld is saved in the world folder itself, the nether in DIM-1, the end in DIM1, others in dimensions/<namespace>/<path>. */
    public static Path m_196975_(ResourceKey<Level> dimension, Path worldFolder) {
        if (dimension.equals(Level.f_46428_)) return worldFolder;
        if (dimension.equals(Level.f_46430_)) return worldFolder.resolve("DIM1");
        if (dimension.equals(Level.f_46429_)) return worldFolder.resolve("DIM-1");
        return worldFolder.resolve("dimensions").resolve(dimension.m_135782_().m_135827_()).resolve(dimension.m_135782_().m_135815_());
    }

    public record MonsterSettings(boolean piglinSafe, boolean hasRaids, IntProvider monsterSpawnLightTest, int monsterSpawnBlockLightLimit) {
    }
}
