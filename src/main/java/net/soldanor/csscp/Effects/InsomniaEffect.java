/*
 * Runs insomnia as six stages held in the amplifier, where STAGE_ONE is amplifier 0 and STAGE_SIX
 * is amplifier 5. On the server, the tick gate always lets the last tick through, and on that tick
 * the tick body swaps in a fresh instance one stage higher with that stage's duration. On the
 * other gated ticks it re-applies the current stage's short debuffs. Stage six is final and only
 * re-applies its debuffs. The two static helpers report the current stage to callers, with -1
 * meaning no insomnia.
 */
package net.soldanor.csscp.Effects;

import java.util.Collections;
import java.util.List;

import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class InsomniaEffect extends MobEffect {
    public static final int STAGE_ONE = 0;
    public static final int STAGE_TWO = 1;
    public static final int STAGE_THREE = 2;
    public static final int STAGE_FOUR = 3;
    public static final int STAGE_FIVE = 4;
    public static final int STAGE_SIX = 5;

    /**
     * Durations are in ticks at 20 per second: 24000 (20 minutes), then 14400, 12000, and 10800
     * for both stages four and five.
     */
    public static final int STAGE_ONE_DURATION = 20 * 60 * 20;
    public static final int STAGE_TWO_DURATION = 20 * 60 * 12;
    public static final int STAGE_THREE_DURATION = 20 * 60 * 10;
    public static final int STAGE_FOUR_DURATION = 20 * 60 * 9;
    public static final int STAGE_FIVE_DURATION = 20 * 60 * 9;

    public static final int ATTACK_THRESHOLD = 2;

    public InsomniaEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    /**
     * True only while insomnia is present at the given stage or above; an absent effect reads as
     * -1, so even STAGE_ONE fails.
     */
    public static boolean hasStageOrHigher(LivingEntity living, int stage) {
        return getInsomniaStage(living) >= stage;
    }

    public static int getInsomniaStage(LivingEntity living) {
        MobEffectInstance instance = living.m_21124_(CSEffects.INSOMNIA.get());
        return instance != null ? instance.m_19564_() : -1;
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // Returns early on the client, so stage changes and debuffs are made only on the server.
        if (pLivingEntity.m_9236_().m_5776_())
            return;

        // The tick call gets no duration, so the remaining ticks are read from the entity's own
        // instance; without one there is nothing to advance.
        MobEffectInstance insomnia = pLivingEntity.m_21124_(this);
        if (insomnia == null)
            return;

        int remainingDuration = insomnia.m_19557_();

        // Catches the final tick. Example: stage one at amplifier 0 reaches duration 1 and becomes
        // amplifier 1 (STAGE_TWO) with 14400 ticks, after which the gate runs this every 20 ticks
        // as well.
        if (remainingDuration <= 1 && pAmplifier < STAGE_SIX) {
            int newAmplifier = pAmplifier + 1;
            int duration;

            switch (newAmplifier) {
                case STAGE_ONE:
                    duration = STAGE_ONE_DURATION;
                    break;
                case STAGE_TWO:
                    duration = STAGE_TWO_DURATION;
                    break;
                case STAGE_THREE:
                    duration = STAGE_THREE_DURATION;
                    break;
                case STAGE_FOUR:
                    duration = STAGE_FOUR_DURATION;
                    break;
                case STAGE_FIVE:
                    duration = STAGE_FIVE_DURATION;
                    break;
                case STAGE_SIX:
                    // Stage six gets -1 as its duration; the guard above stops at STAGE_SIX, so
                    // nothing advances past it.
                    duration =  -1;
                    break;
                default:
                    duration = 20 * 60 * 20;
            }

            // Adding the same effect at a higher amplifier replaces the running instance, and the
            // return skips the debuffs on this changeover tick.
            pLivingEntity.m_7292_(new MobEffectInstance(this, duration, newAmplifier, false, false, true));
            return;
        }

        // STAGE_ONE has no case, so the first stage carries no debuffs. Each later stage renews
        // 40-tick effects on a 20-tick gate, so they overlap and never lapse between calls.
        switch (pAmplifier) {
            case STAGE_TWO:
                applyStageTwo(pLivingEntity);
                break;
            case STAGE_THREE:
                applyStageThree(pLivingEntity);
                break;
            case STAGE_FOUR:
                applyStageFour(pLivingEntity);
                break;
            case STAGE_FIVE:
                applyStageFive(pLivingEntity);
                break;
            case STAGE_SIX:
                applyStageSix(pLivingEntity);
                break;
        }
    }

    /**
     * II: Slowness.
     */
    private void applyStageTwo(LivingEntity living) {
        living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 0, false, false, false));
    }

    /**
     * III: Slowness, weakness and mining fatigue.
     */
    private void applyStageThree(LivingEntity living) {
        living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 0, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 0, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 40, 0, false, false, false));
    }

    /**
     * IV: Slowness II, weakness II, mining fatigue II and blindness.
     */
    private void applyStageFour(LivingEntity living) {
        living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 1, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 40, 1, false, false, false));

        living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, false, false));
    }

    /**
     * V: Slowness III, weakness III, mining fatigue III, blindness and nausea.
     */
    private void applyStageFive(LivingEntity living) {
        living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 2, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 2, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 40, 2, false, false, false));

        living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 80, 0, false, false, false));
    }

    /**
     * VI: Slowness IV, weakness IV, mining fatigue IV, blindness and nausea.
     */
    private void applyStageSix(LivingEntity living) {
        living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 3, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 3, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 40, 3, false, false, false));

        // Blindness and nausea stay as in stage five; only the other three rise one level.
        living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 80, 0, false, false, false));
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        // An empty list means no curative item removes insomnia.
        return Collections.emptyList();
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // stage one ticks only on the last tick. otherwise, tick every second and on the last tick.
        return pDuration == 1 || (pAmplifier != STAGE_ONE && pDuration % 20 == 0);
    }
}
