package net.soldanor.csscp.Effects;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class HappinessEffect extends MobEffect {
    /**
     * The gate is always true, so these 20-tick sub-effects, all but regeneration, are re-applied
     * on every tick. Their amplifier follows this effect's amplifier.
     */
    private static final int SUB_EFFECT_DURATION = 20;

    public HappinessEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity.m_9236_().m_5776_())
            return;

        // Regeneration is added only while absent, for one heal interval (50 ticks at level I),
        // since one renewed every tick would never reach its interval and never heal.
        if (!pLivingEntity.m_21023_(MobEffects.f_19605_))
            pLivingEntity.m_7292_(
                    new MobEffectInstance(MobEffects.f_19605_, 50 >> pAmplifier, pAmplifier, false, false, false));
        pLivingEntity.m_7292_(
                new MobEffectInstance(MobEffects.f_19618_, SUB_EFFECT_DURATION, pAmplifier, false, false, false));
        pLivingEntity.m_7292_(
                new MobEffectInstance(MobEffects.f_19606_, SUB_EFFECT_DURATION, pAmplifier, false, false, false));
        pLivingEntity.m_7292_(
                new MobEffectInstance(MobEffects.f_19617_, SUB_EFFECT_DURATION, pAmplifier, false, false, false));
    }

    /**
     * The gate passes on every duration value. A sparser gate would let the 20-tick sub-effects
     * lapse between applications.
     */
    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

    public List<ItemStack> getCurativeItems() {
        return Collections.emptyList();
    }
}
