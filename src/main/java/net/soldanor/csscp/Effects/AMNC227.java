/*
 * Keeps a living entity blinded while this effect lasts, with no curative item able to clear it:
 * every 20 ticks of remaining duration the tick body re-adds a short, hidden blindness.
 */
package net.soldanor.csscp.Effects;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class AMNC227 extends MobEffect {
    public AMNC227(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // The 40-tick renewal outlasts the 20-tick gap between calls, so blindness never lapses;
        // the amplifier is ignored.
        pLivingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false, false));
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return pDuration % 20 == 0;
    }

    public List<ItemStack> getCurativeItems() {
        return Collections.emptyList();
    }

}
