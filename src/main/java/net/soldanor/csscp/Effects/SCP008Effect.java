/*
 * Drives an infection through six stages stored in the amplifier, from STAGE_ZERO to STAGE_FIVE.
 * On the server, the last tick of each stage replaces the instance with one a stage higher. That
 * instance's duration is a fixed base plus a random extra. Other gated ticks renew the current
 * stage's debuffs, and in stages four and five they also deal SCP_008 damage on an interval.
 * getStage and hasStageOrHigher read the stage, with -1 when the entity is uninfected.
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

public class SCP008Effect extends MobEffect {
    // Stage definitions: STAGE_ZERO < STAGE_ONE < STAGE_TWO < STAGE_THREE < STAGE_FOUR < STAGE_FIVE
    public static final int STAGE_ZERO = 0;
    public static final int STAGE_ONE = 1;
    public static final int STAGE_TWO = 2;
    public static final int STAGE_THREE = 3;
    public static final int STAGE_FOUR = 4;
    public static final int STAGE_FIVE = 5;

    /**
     * Each transition sizes the stage being entered from that stage's base; stage five takes a
     * fixed 24000 ticks with no variance.
     */
    public static final int STAGE_ZERO_BASE = 120 * 20; // 2 minutes
    public static final int STAGE_ONE_BASE = 180 * 20; // 3 minutes
    public static final int STAGE_TWO_BASE = 180 * 20; // 3 minutes
    public static final int STAGE_THREE_BASE = 150 * 20; // 150 seconds
    public static final int STAGE_FOUR_BASE = 120 * 20; // 2 minutes
    public static final int STAGE_FIVE_DURATION = 1200 * 20; // 20 minutes
    public static final int STAGE_ZERO_VARIANCE = 180 * 20; // 3 minutes

    /** Base and variance are combined in each stage's transition call */
    private static final int STAGE_ONE_VARIANCE = 240 * 20; // 4 minute variance
    private static final int STAGE_TWO_VARIANCE = 240 * 20; // 4 minute variance
    private static final int STAGE_THREE_VARIANCE = 180 * 20; // 3 minute variance
    private static final int STAGE_FOUR_VARIANCE = 180 * 20; // 3 minute variance

    private static final float STAGE_FOUR_DAMAGE = 0.5f;
    private static final float STAGE_FIVE_DAMAGE = 3.0f;
    private static final int STAGE_FOUR_INTERVAL = 50; // Damage when remaining ticks are a multiple of 50
    private static final int STAGE_FIVE_INTERVAL = 30; // Damage when remaining ticks are a multiple of 30

    public SCP008Effect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    public static int getStage(LivingEntity living) {
        MobEffectInstance instance = living.m_21124_(CSEffects.SCP_008.get());
        return instance != null ? instance.m_19564_() : -1;
    }

    /**
     * Absence reads as -1, so asking for STAGE_ZERO is true for every infected entity.
     */
    public static boolean hasStageOrHigher(LivingEntity living, int stage) {
        return getStage(living) >= stage;
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity.m_9236_().m_5776_())
            return;

        MobEffectInstance instance = pLivingEntity.m_21124_(this);
        if (instance == null)
            return;

        int remainingDuration = instance.m_19557_();

        // STAGE_FIVE is final: at its last tick a stage-five entity takes only its debuffs and
        // never advances.
        if (remainingDuration <= 1 && pAmplifier < STAGE_FIVE) {
            int newAmplifier = pAmplifier + 1;
            int duration;
            int variance;

            // Calculate variance based on stage
            switch (newAmplifier) {
                // Each stage draws a random extra up to its variance constant. Example: entering
                // stage one gives 3600 ticks plus up to 4800 more, roughly 3 to 7 minutes.
                case STAGE_ONE -> variance = pLivingEntity.m_217043_().m_188503_(STAGE_ONE_VARIANCE);
                case STAGE_TWO -> variance = pLivingEntity.m_217043_().m_188503_(STAGE_TWO_VARIANCE);
                case STAGE_THREE -> variance = pLivingEntity.m_217043_().m_188503_(STAGE_THREE_VARIANCE);
                case STAGE_FOUR -> variance = pLivingEntity.m_217043_().m_188503_(STAGE_FOUR_VARIANCE);
                default -> variance = 0;
            }

            // Apply duration with variance
            duration = switch (newAmplifier) {
                case STAGE_ONE -> STAGE_ONE_BASE + variance;
                case STAGE_TWO -> STAGE_TWO_BASE + variance;
                case STAGE_THREE -> STAGE_THREE_BASE + variance;
                case STAGE_FOUR -> STAGE_FOUR_BASE + variance;
                case STAGE_FIVE -> STAGE_FIVE_DURATION;
                default -> STAGE_ZERO_BASE;
            };

            // The higher-amplifier instance replaces the old one, and returning skips debuffs on
            // the changeover tick.
            pLivingEntity.m_7292_(new MobEffectInstance(this, duration, newAmplifier, false, false, true));
            return;
        }

        // Apply current stage effects per tick
        switch (pAmplifier) {
            case STAGE_ONE -> applyStageOne(pLivingEntity);
            case STAGE_TWO -> applyStageTwo(pLivingEntity);
            case STAGE_THREE -> applyStageThree(pLivingEntity);
            case STAGE_FOUR -> applyStageFour(pLivingEntity, remainingDuration);
            case STAGE_FIVE -> applyStageFive(pLivingEntity, remainingDuration);
        }
    }

    /**
     * I: Slowness.
     */
    private void applyStageOne(LivingEntity living) {
        living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 0, false, false, false));
    }

    /**
     * II: Slowness II and mining fatigue.
     */
    private void applyStageTwo(LivingEntity living) {
        living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 60, 0, false, false, false));
    }

    /**
     * III: Slowness III, mining fatigue II and weakness.
     * */
    private void applyStageThree(LivingEntity living) {
        living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 2, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 60, 1, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0, false, false, false));
    }

    /**
     * IV: Slowness IV, mining fatigue III, weakness II and fear. <br/>
     * Deals small damage at the stage four interval.
     */
    private void applyStageFour(LivingEntity living, int remainingDuration) {
        living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 3, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 60, 2, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 1, false, false, false));
        living.m_7292_(
                new MobEffectInstance(CSEffects.FEAR.get(), 5 * 20, 0, false, false, true));

        // The gate passes only multiples of 20, so this lines up when remaining ticks are a
        // multiple of 100: 0.5 damage every 5 seconds.
        if (remainingDuration % STAGE_FOUR_INTERVAL == 0) {
            living.m_6469_(CSDamageTypes.of(living.m_9236_(), CSDamageTypes.SCP_008), STAGE_FOUR_DAMAGE);
        }
    }

    /**
     * V: Slowness IV, mining fatigue III, weakness III, nausea and fear. <br/>
     * Deals heavier damage at the stage five interval.
     */
    private void applyStageFive(LivingEntity living, int remainingDuration) {
        living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 3, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 60, 2, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 2, false, false, false));

        living.m_7292_(
                new MobEffectInstance(MobEffects.f_19604_, 100, 0, false, false, false));
        living.m_7292_(
                new MobEffectInstance(CSEffects.FEAR.get(), 5 * 20, 0, false, false, true));

        // With the 20-tick gate, multiples of 30 line up only every 60 ticks, so 3.0 damage lands
        // every 3 seconds. The last tick, at duration 1, deals none.
        if (remainingDuration % STAGE_FIVE_INTERVAL == 0) {
            // 1.5 hearts
            living.m_6469_(CSDamageTypes.of(living.m_9236_(), CSDamageTypes.SCP_008), STAGE_FIVE_DAMAGE);
        }
    }

    public List<ItemStack> getCurativeItems() {
        // An empty list means no curative item clears the infection.
        return Collections.emptyList();
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Stage zero ticks only on its last tick, to advance to the next stage
        if (pAmplifier == STAGE_ZERO)
            return pDuration == 1;
        // Outside stage zero, debuffs renew each second, and the last tick still passes so the
        // stage can advance.
        return pDuration == 1 || pDuration % 20 == 0;
    }
}
