// Stand-in for Minecraft's DamageTypeTags: the vanilla damage type tags the mod reads.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    public static final TagKey<DamageType> f_268738_ = TagKey.m_203882_(Registries.f_268580_, ResourceLocation.withDefaultNamespace("bypasses_invulnerability"));
    public static final TagKey<DamageType> f_268745_ = TagKey.m_203882_(Registries.f_268580_, ResourceLocation.withDefaultNamespace("is_fire"));

    private DamageTypeTags() {
    }
}
