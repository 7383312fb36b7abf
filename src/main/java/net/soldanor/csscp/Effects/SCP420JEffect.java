/*
 * Scales four applied effects from the caller's amplifier, with f_19597_ one level higher than the
 * rest, and adds f_19605_ without touching an instance that is already present.
 */
package net.soldanor.csscp.Effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

/**
 * Re-applies three effects every tick and regeneration whenever it is absent, on both sides.
 */
public class SCP420JEffect extends MobEffect {
    /**
     * All four applied effects share this duration, and each call renews the first three at 60.
     */
    private static final int SECONDARY_DURATION = 60;

    public SCP420JEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        // Example: amplifier 0 gives f_19597_ at 1 and the other effects at 0.
        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, SECONDARY_DURATION, amplifier + 1, false, false, false));
        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, SECONDARY_DURATION, amplifier, false, false, false));
        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, SECONDARY_DURATION, amplifier, false, false, false));
        // Because of this check, an existing f_19605_ instance keeps its own duration and
        // amplifier instead of being replaced here.
        if (!livingEntity.m_21023_(MobEffects.f_19605_)) {
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, SECONDARY_DURATION, amplifier, false, false, false));
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
