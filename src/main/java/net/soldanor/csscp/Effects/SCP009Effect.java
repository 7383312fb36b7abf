/*
 * Runs a four-stage freezing infection stored in the amplifier. Incubation, stage one and stage
 * two last 600 ticks each, and stage three lasts 12000 ticks. On the server, the last tick of each
 * non-final stage swaps in the next stage. Other gated ticks renew the stage's debuffs and, from
 * stage two on, deal SCP_009 damage. The tick gate passes every 20th tick and the last tick of
 * every stage.
 */
package net.soldanor.csscp.Effects;

import java.util.Collections;
import java.util.List;

import net.soldanor.csscp.Registry.CSDamageTypes;
import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class SCP009Effect extends MobEffect {
    // Stage definitions: STAGE_INCUBATION < STAGE_ONE < STAGE_TWO < STAGE_THREE
    public static final int STAGE_DURATION_EARLY = 30 * 20;
    public static final int STAGE_DURATION_TERMINAL = 10 * 60 * 20;

    public static final int STAGE_INCUBATION = 0;
    public static final int STAGE_ONE = 1;
    public static final int STAGE_TWO = 2;
    public static final int STAGE_THREE = 3;

    private static final float FROST_DAMAGE_TWO = 1.0f;
    private static final float FROST_DAMAGE_THREE = 4.5f;
    private static final int FROST_INTERVAL_TWO = 60; // Damage every 60 ticks (3 seconds)
    private static final int FROST_INTERVAL_THREE = 20; // Damage every 20 ticks (1 second)

    public SCP009Effect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity.m_9236_().m_5776_())
            return;

        MobEffectInstance instance = pLivingEntity.m_21124_(this);
        if (instance == null)
            return;

        int remainingDuration = instance.m_19557_();

        // Only stages below STAGE_THREE advance. Entering stage three picks the 12000-tick
        // terminal duration, and any earlier step picks the 600-tick one. Example: amplifier 1 at
        // its last tick becomes amplifier 2 for 600 ticks.
        if (remainingDuration <= 1 && pAmplifier < STAGE_THREE) {
            pLivingEntity.m_7292_(new MobEffectInstance(this,
                    pAmplifier + 1 == STAGE_THREE ? STAGE_DURATION_TERMINAL : STAGE_DURATION_EARLY, pAmplifier + 1, false, false,
                    true));
            return;
        }

        // Apply current stage effects per tick
        switch (pAmplifier) {
            case STAGE_ONE -> applyStageOne(pLivingEntity);
            case STAGE_TWO -> applyStageTwo(pLivingEntity, remainingDuration);
            case STAGE_THREE -> applyStageThree(pLivingEntity, remainingDuration);
        }

    }

    /**
     * I: Slowness and weakness.
     */
    private void applyStageOne(LivingEntity living) {
        living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 0, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 0, false, false, false));
    }

    /**
     * II: Slowness II, weakness II and mining fatigue II. Frost damage every
     * 3 seconds.
     */
    private void applyStageTwo(LivingEntity living, int remainingDuration) {
        living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 1, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 40, 1, false, false, false));

        // Needs a multiple of 60 remaining ticks, which on the 20-tick gate is every third call:
        // 1.0 damage every 3 seconds.
        if (remainingDuration % FROST_INTERVAL_TWO == 0) {
            living.m_6469_(CSDamageTypes.of(living.m_9236_(), CSDamageTypes.SCP_009), FROST_DAMAGE_TWO);
        }
    }

    /**
     * III: Slowness III, weakness III, mining fatigue III, nausea and fear.
     * Frost damage every second.
     */
    private void applyStageThree(LivingEntity living, int remainingDuration) {
        living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 2, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 2, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 40, 2, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 0, false, false, false));
        living.m_7292_(
                new MobEffectInstance(CSEffects.FEAR.get(), 3 * 20, 0, false, false, false));

        // Every gated tick except the last one is a multiple of 20, so 4.5 damage lands each
        // second; the last tick, at duration 1, deals none.
        if (remainingDuration % FROST_INTERVAL_THREE == 0) {
            living.m_6469_(CSDamageTypes.of(living.m_9236_(), CSDamageTypes.SCP_009), FROST_DAMAGE_THREE);
        }
    }

    public List<ItemStack> getCurativeItems() {
        // An empty list means no curative item removes this effect.
        return Collections.emptyList();
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return pDuration == 1 || pDuration % 20 == 0;
    }
}
