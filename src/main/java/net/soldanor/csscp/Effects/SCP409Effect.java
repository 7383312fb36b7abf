/*
 * Runs a four-stage condition stored in the effect's amplifier. When an instance below stage three
 * is about to lapse, it replaces itself with the next stage; otherwise it reapplies stage-specific
 * effects and, from stage two, deals periodic damage of the SCP_409 type. Stage zero has no
 * symptoms and only waits out its duration. Work happens only when the level's m_5776_ check is
 * false, and only on durations that m_6584_ lets through.
 */
package net.soldanor.csscp.Effects;

import java.util.Collections;
import java.util.List;

import net.soldanor.csscp.Registry.CSDamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class SCP409Effect extends MobEffect {
    /**
     * 20 * 30 = 600 duration units, given to stages one and two when they begin.
     */
    public static final int STAGE_DURATION_EARLY = (20 * 30);
    /**
     * 20 * 60 * 10 = 12000 duration units, given to stage three, which never advances further.
     */
    public static final int STAGE_DURATION_TERMINAL = (20 * 60 * 10);


    public static final int STAGE_INCUBATION = 0;
    public static final int STAGE_ONE = 1;
    public static final int STAGE_TWO = 2;
    public static final int STAGE_THREE = 3;

    private static final float CRYSTAL_DAMAGE_TWO = 1.0f;
    private static final float CRYSTAL_DAMAGE_THREE = 5.0f;

    private static final int CRYSTAL_INTERVAL_TWO = 60;
    private static final int CRYSTAL_INTERVAL_THREE = 20;

    public SCP409Effect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        if (livingEntity.m_9236_().m_5776_()) return;

        MobEffectInstance current = livingEntity.m_21124_(this);

        if(current == null) return;

        int remaining = current.m_19557_();

        // Example: amplifier 2 at remaining 1 is replaced by amplifier 3 with 12000, and amplifier
        // 0 or 1 moves up with 600. A call that advances skips the symptoms for that call.
        if(remaining <= 1 && amplifier < STAGE_THREE) {
            livingEntity.m_7292_(new MobEffectInstance(this, (amplifier + 1) == STAGE_THREE ? STAGE_DURATION_TERMINAL : STAGE_DURATION_EARLY,
                    amplifier + 1, false, false, true));
        }
        else {
            switch (amplifier) {
                case STAGE_ONE -> applyStageOne(livingEntity);
                case STAGE_TWO -> applyStageTwo(livingEntity, remaining);
                case STAGE_THREE -> applyStageThree(livingEntity, remaining);
            }
        }
    }

    private void applyStageOne(LivingEntity livingEntity) {
        // A duration of 40 exceeds the 20-unit spacing between gated calls, so these effects are
        // renewed before they lapse.
        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 0, false, false, false));
        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 40, 0, false, false, false));
    }

    private void applyStageTwo(LivingEntity livingEntity, int remaining) {
        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));
        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 40, 1, false, false, false));
        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 0, false, false, false));

        // Gated durations are 1 or multiples of 20, so damage lands on every third multiple of 20,
        // e.g. 600, 540, 480.
        if(remaining % CRYSTAL_INTERVAL_TWO == 0) livingEntity.m_6469_(CSDamageTypes.of(livingEntity.m_9236_(), CSDamageTypes.SCP_409), CRYSTAL_DAMAGE_TWO);
    }

    private void applyStageThree(LivingEntity livingEntity, int remaining) {
        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 2, false, false, false));
        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 40, 2, false, false, false));
        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 1, false, false, false));
        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0, false, false, false));

        // Every gated multiple of 20 deals 5.0; the final call at remaining 1 deals none.
        if(remaining % CRYSTAL_INTERVAL_THREE == 0) livingEntity.m_6469_(CSDamageTypes.of(livingEntity.m_9236_(), CSDamageTypes.SCP_409), CRYSTAL_DAMAGE_THREE);
    }

    public List<ItemStack> getCurativeItems() {
        return Collections.emptyList();
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return (duration == 1 || duration % 20 == 0);
    }
}
