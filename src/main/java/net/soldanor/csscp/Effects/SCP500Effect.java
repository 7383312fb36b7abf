/*
 * On each call where the level's m_5776_ check is false, removes every harmful or neutral effect
 * from the entity except this one; beneficial effects stay.
 */
package net.soldanor.csscp.Effects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class SCP500Effect extends MobEffect {
    public SCP500Effect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        if(!livingEntity.m_9236_().m_5776_()) {
            // Removal waits until the loop ends, so the collection from m_21220_ is not changed
            // while it is being iterated.
            List<MobEffect> effectsToRemove = new ArrayList<>();
            for(MobEffectInstance instance : livingEntity.m_21220_()) {
                MobEffect effect = instance.m_19544_();
                MobEffectCategory category = effect.m_19483_();
                if(effect != this && (category == MobEffectCategory.HARMFUL || category == MobEffectCategory.NEUTRAL)) {
                    effectsToRemove.add(effect);
                }
            }
            for(MobEffect effect : effectsToRemove) {
                livingEntity.m_21195_(effect);
            }
        }
    }

    @Override
    public boolean m_19486_() {
        return true;
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Every duration passes, so the clearing repeats on each call.
        return true;
    }
}
