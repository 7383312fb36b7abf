/*
 * Re-applies three 60-tick debuffs on every tick, because the gate always returns true, so they
 * hold until about 3 seconds after this effect ends.
 */
package net.soldanor.csscp.Effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class MentalExhaustionEffect extends MobEffect {
    private static final int SECONDARY_DURATION = 3 * 20;
    
    public MentalExhaustionEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        pLivingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, SECONDARY_DURATION, pAmplifier + 1, false, false, false));
        pLivingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, SECONDARY_DURATION, pAmplifier, false, false, false));
        pLivingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, SECONDARY_DURATION, pAmplifier, false, false, false));
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

}
