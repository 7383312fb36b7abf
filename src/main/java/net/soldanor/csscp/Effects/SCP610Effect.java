/*
 * Tracks a six-stage condition in the effect's amplifier. It advances one stage each time an
 * instance below stage five is about to lapse, and applies a growing set of effects at stages one
 * to five. Stage five adds periodic damage of the SCP_610 type and does not advance. The static
 * helpers read the stage from the entity's CSEffects.SCP_610 instance, so other code can test
 * progression. Work happens only when the level's m_5776_ check is false.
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

public class SCP610Effect extends MobEffect {
    public static final int STAGE_ZERO = 0;
    public static final int STAGE_ONE = 1;
    public static final int STAGE_TWO = 2;
    public static final int STAGE_THREE = 3;
    public static final int STAGE_FOUR = 4;
    public static final int STAGE_FIVE = 5;

    /**
     * Each value is the length of that stage. Stages one to four last 7200 + 7200 + 6000 + 3600 =
     * 24000 in total before stage five begins with another 24000.
     */
    public static final int STAGE_ZERO_DURATION = 3600;
    public static final int STAGE_ONE_DURATION = 7200;
    public static final int STAGE_TWO_DURATION = 7200;
    public static final int STAGE_THREE_DURATION = 6000;
    public static final int STAGE_FOUR_DURATION = 3600;
    public static final int STAGE_FIVE_DURATION = 24000;

    private static final float STAGE_FIVE_DAMAGE = 1.0f;
    private static final int STAGE_FIVE_INTERVAL = 40;

    public SCP610Effect(MobEffectCategory category, int color) {
        super(category, color);
    }

    public static int getStage(LivingEntity entity) {
        MobEffectInstance instance = entity.m_21124_(CSEffects.SCP_610.get());
        // Returns -1 when the entity has no instance, so absence ranks below every real stage.
        return instance != null ? instance.m_19564_() : -1;
    }

    /**
     * Example: a stage argument of 3 gives true at stages 3, 4 and 5 and false when the effect is
     * absent. An argument of -1 or lower gives true even without the effect.
     */
    public static boolean hasStageOrHigher(LivingEntity entity, int stage) {
        return getStage(entity) >= stage;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().m_5776_()) return;

        MobEffectInstance current = entity.m_21124_(this);
        if (current == null) return;

        int remaining = current.m_19557_();

        // The default branch is reached only when nextStage falls outside 1 to 5; e.g. an
        // amplifier of -1 gives nextStage 0 and a duration of 3600.
        if (remaining <= 1 && amplifier < STAGE_FIVE) {
            int nextStage = amplifier + 1;
            int newDuration = switch (nextStage) {
                case STAGE_ONE -> STAGE_ONE_DURATION;
                case STAGE_TWO -> STAGE_TWO_DURATION;
                case STAGE_THREE -> STAGE_THREE_DURATION;
                case STAGE_FOUR -> STAGE_FOUR_DURATION;
                case STAGE_FIVE -> STAGE_FIVE_DURATION;
                default -> STAGE_FOUR_DURATION;
            };
            entity.m_7292_(new MobEffectInstance(this, newDuration, nextStage, false, false, true));
        }
        else {
            switch (amplifier) {
                case STAGE_ONE -> applyStageOne(entity);
                case STAGE_TWO -> applyStageTwo(entity);
                case STAGE_THREE -> applyStageThree(entity);
                case STAGE_FOUR -> applyStageFour(entity);
                case STAGE_FIVE -> applyStageFive(entity, remaining);
            }
        }
    }

    private void applyStageOne(LivingEntity entity) {
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 60, 0, false, false, false));
    }

    private void applyStageTwo(LivingEntity entity) {
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 60, 0, false, false, false));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, 0, false, false, false));
    }

    private void applyStageThree(LivingEntity entity) {
        // f_19604_ gets 100 while the others get 60; all of them outlast the 20-unit gap between
        // gated calls.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0, false, false, false));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, false, false));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, 0, false, false, false));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 60, 0, false, false, false));
    }

    private void applyStageFour(LivingEntity entity) {
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, 0, false, false, false));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 60, 0, false, false, false));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 0, false, false, false));
    }

    private void applyStageFive(LivingEntity entity, int remaining) {
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, 0, false, false, false));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 60, 0, false, false, false));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 0, false, false, false));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0, false, false, false));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, false, false));

        // Gated durations are multiples of 20, so damage lands on every second one, e.g. 24000 and
        // 23960. The last call, at remaining 1, deals none.
        if (remaining % STAGE_FIVE_INTERVAL == 0) {
            entity.m_6469_(CSDamageTypes.of(entity.m_9236_(), CSDamageTypes.SCP_610), STAGE_FIVE_DAMAGE);
        }
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        return Collections.emptyList();
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // At stage zero only duration 1 passes, so that single call exists to trigger the advance
        // to stage one.
        if (amplifier == STAGE_ZERO) return duration == 1;
        return duration == 1 || duration % 20 == 0;
    }
}
