/*
 * Defines resource keys for the mod's damage types and builds DamageSource objects from them. The
 * keys only name entries in the csscp namespace. Each of overload resolves the key against the
 * given level's registry access when it is called, so the matching damage type must exist in that
 * registry when damage is dealt.
 */
package net.soldanor.csscp.Registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class CSDamageTypes {
    /**
     * Resolves to the id csscp:generic_anomaly; the other keys follow the same pattern with their
     * own paths.
     */
    public static final ResourceKey<DamageType> GENERIC_ANOMALY = ResourceKey.m_135785_(Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("csscp", "generic_anomaly"));

    public static final ResourceKey<DamageType> SCP_008 = ResourceKey.m_135785_(Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("csscp", "scp_008"));

    public static final ResourceKey<DamageType> SCP_009 = ResourceKey.m_135785_(Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("csscp", "scp_009"));

    public static final ResourceKey<DamageType> SCP_409 = ResourceKey.m_135785_(Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("csscp", "scp_409"));

    public static final ResourceKey<DamageType> SCP_610 = ResourceKey.m_135785_(Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("csscp", "scp_610"));

    /**
     * Builds a source with no entity attached, for damage that has no attacker or projectile.
     */
    public static DamageSource of(Level level, ResourceKey<DamageType> damageType) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageType));
    }

    /**
     * Passes the one entity as both direct and causing entity, as for a creature striking in
     * melee.
     */
    public static DamageSource of(Level level, ResourceKey<DamageType> damageType, Entity entity) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageType), entity, entity);
    }

    /**
     * Keeps the two entities apart, direct first and causing second, as for a projectile (direct)
     * fired by a shooter (causing).
     */
    public static DamageSource of(Level level, ResourceKey<DamageType> damageType, Entity directEntity, Entity entity) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageType), directEntity, entity);
    }
}
