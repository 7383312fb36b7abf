// Stand-in for Minecraft's BiomeTags: the vanilla overworld biome tag.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
    public static final TagKey<Biome> f_215817_ = TagKey.m_203882_(Registries.f_256952_, ResourceLocation.withDefaultNamespace("is_overworld"));

    private BiomeTags() {
    }
}
