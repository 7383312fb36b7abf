// Replacement of csfoundation's LibDamageTypes, written from its callers: the bleeding damage type key and a source built from the level's registry.
package net.soldanor.csfoundation.Registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;

public class LibDamageTypes {

    public static final ResourceKey<DamageType> BLEEDING = ResourceKey.m_135785_(Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("csfoundation", "bleeding"));

    public static DamageSource of(Level level, ResourceKey<DamageType> damageType) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageType));
    }
}
