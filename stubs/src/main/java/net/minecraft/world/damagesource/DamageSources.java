// Stand-in for Minecraft's DamageSources: builds damage sources from the level's damage-type registry.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess registryAccess) {
        this.damageTypes = registryAccess.m_175515_(Registries.f_268580_);
    }

    /**
     * Makes a new DamageSource on each call, while the game builds the fixed sources once and
     * returns the same instance each time.
     */
    private DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) {
        return new DamageSource(damageTypes.m_246971_(key), entity);
    }

    public DamageSource m_269548_() { return source(DamageTypes.f_268450_, null); }

    public DamageSource m_269318_() { return source(DamageTypes.f_268612_, null); }

    public DamageSource m_269093_(@Nullable net.minecraft.world.level.Explosion explosion) {
        // One entity serves as both the direct and the causing entity here, while the game passes
        // the explosion's two source entities separately.
        Entity attacker = explosion != null ? explosion.m_252906_() : null;
        return source(attacker != null ? DamageTypes.f_268448_ : DamageTypes.f_268565_, attacker);
    }

    public DamageSource m_268989_() { return source(DamageTypes.f_268671_, null); }

    public DamageSource m_269549_() { return source(DamageTypes.f_268468_, null); }

    public DamageSource m_269341_() { return source(DamageTypes.f_268724_, null); }

    public DamageSource m_269064_() { return source(DamageTypes.f_268441_, null); }

    public DamageSource m_287172_() { return source(DamageTypes.f_286979_, null); }

    public DamageSource m_269264_() { return source(DamageTypes.f_268433_, null); }

    public DamageSource m_269425_() { return source(DamageTypes.f_268515_, null); }

    public DamageSource m_269251_() { return source(DamageTypes.f_268493_, null); }

    public DamageSource m_269109_() { return source(DamageTypes.f_268444_, null); }

    public DamageSource m_269333_(LivingEntity mob) { return source(DamageTypes.f_268566_, mob); }

    public DamageSource m_269075_(Player player) { return source(DamageTypes.f_268464_, player); }
}
