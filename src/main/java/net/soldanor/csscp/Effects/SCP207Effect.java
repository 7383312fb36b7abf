/*
 * Shows particles around the entity and grants scaled side effects while active. The gate passes
 * every even remaining duration, so the server sends 1 + amplifier particles at mid-height every 2
 * ticks. Only when the remaining duration is a multiple of 20 does it renew 40-tick f_19596_,
 * f_19598_ and f_19615_ effects, whose amplifiers come from the three compute helpers.
 */
package net.soldanor.csscp.Effects;

import java.util.Collections;
import java.util.List;

import net.soldanor.csscp.Registry.CSParticles;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class SCP207Effect extends MobEffect {
    private static final int SUB_EFFECT_DURATION = 40;

    public SCP207Effect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    private static int computeSpeedAmplifier(int amp) {
        if (amp <= 2) {
            return amp;
        }
        // The level equals the amplifier up to 2, then rises twice as fast: amplifier 3 gives 4
        // and amplifier 4 gives 6.
        return 2 * amp - 2;
    }

    private static int computeMiningAmplifier(int amp) {
        if (amp < 2) {
            return -1; // don't apply
        }
        // Amplifier 2 gives 1; below 2, the -1 skips the effect.
        return amp - 1;
    }

    private static int computeWitherAmplifier(int amp) {
        if (amp < 2) {
            return -1; // don't apply
        }
        // Integer division: amplifier 2 gives 2, 3 gives 3 and 4 gives 5.
        return amp + (amp - 2) / 2;
    }

    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity.m_9236_().m_5776_()) {
            return;
        }

        if (pLivingEntity.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    CSParticles.SCP_207_PARTICLE.get(),
                    pLivingEntity.m_20185_(),
                    pLivingEntity.m_20186_() + pLivingEntity.m_20206_() * 0.5,
                    pLivingEntity.m_20189_(),
                    1 + pAmplifier,
                    0.3, 0.4, 0.3,
                    0.04
            );
        }

        MobEffectInstance inst = pLivingEntity.m_21124_(this);
        // Limits effect renewal to every tenth gated call, while particles still go out on every
        // call.
        if (inst == null || (inst.m_19557_() % 20) != 0) {
            return;
        }

        pLivingEntity
                .m_7292_(new MobEffectInstance(MobEffects.f_19596_, SUB_EFFECT_DURATION, computeSpeedAmplifier(pAmplifier), false, false, false));

        int mine = computeMiningAmplifier(pAmplifier);
        if (mine >= 0) {
            pLivingEntity.m_7292_(
                    new MobEffectInstance(MobEffects.f_19598_, SUB_EFFECT_DURATION, mine, false, false, false));
        }

        int wither = computeWitherAmplifier(pAmplifier);
        if (wither >= 0) {
            pLivingEntity.m_7292_(
                    new MobEffectInstance(MobEffects.f_19615_, SUB_EFFECT_DURATION, wither, false, false, false));
        }
    }

    public boolean m_6584_(int pDuration, int pAmplifier) {
        return pDuration % 2 == 0;
    }

    public List<ItemStack> getCurativeItems() {
        return Collections.emptyList();
    }

}
