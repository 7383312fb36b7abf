// Replacement of csfoundation's Bleeding, written from its callers: a harmful effect that hurts its bearer with bleeding damage
// (more often at higher amplifiers) and sheds blood particles.
package net.soldanor.csfoundation.Effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.soldanor.csfoundation.Registry.LibDamageTypes;
import net.soldanor.csfoundation.Registry.LibParticles;

public class Bleeding extends MobEffect {

    public Bleeding(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        entity.m_6469_(LibDamageTypes.of(level, LibDamageTypes.BLEEDING), 1.0F);
        level.m_8767_(LibParticles.BLOOD_PARTICLE.get(),
                entity.m_20185_(), entity.m_20227_(0.5), entity.m_20189_(),
                3, 0.2, 0.2, 0.2, 0.02);
    }

    /** Bleeds every 40 ticks at amplifier 0, halving the interval with each level (at least every tick). */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        int interval = 40 >> Math.min(amplifier, 5);
        return interval <= 1 || duration % interval == 0;
    }
}
