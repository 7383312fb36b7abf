package net.soldanor.csscp.Effects;

import java.util.Collections;
import java.util.List;

import net.soldanor.csfoundation.Registry.LibEffects;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Staged effect whose amplifier is the stage (0 to 3). Each stage replaces itself with the next
 * when its duration runs out, and severe is the last stage.
 */
public class SCP221Effect extends MobEffect {
    // Progression thresholds (amplifier values)
    public static final int STAGE_DORMANT = 0;      // No visible symptoms
    public static final int STAGE_LIGHT = 1;        // Bleeding
    public static final int STAGE_MODERATE = 2;     // Bleeding + slowness
    public static final int STAGE_SEVERE = 3;       // Bleeding + slowness + weakness

    // Durations for each progression step
    public static final int STAGE_DORMANT_DURATION = 300;       // 15 seconds before first symptoms
    /**
     * Durations are in ticks at 20 per second, so 300 is 15 s and 24000 is 20 min. The dormant
     * length is whatever the applier gives the first instance.
     */
    public static final int STAGE_LIGHT_DURATION = 300;         // 15 seconds before moderate
    public static final int STAGE_MODERATE_DURATION = 600;      // 30 seconds before severe
    public static final int STAGE_SEVERE_DURATION = 24000;      // 20 minutes at severe

    // Effect amplifiers for sub-effects
    private static final int BLEED_LIGHT_AMPLIFIER = 0;
    private static final int BLEED_MODERATE_AMPLIFIER = 1;
    private static final int BLEED_SEVERE_AMPLIFIER = 2;

    /**
     * Re-applied every second, so bleeding stays topped up near 600 ticks while the stage lasts.
     */
    private static final int BLEED_DURATION = 600;              // 30 seconds per application

    private static final int SLOWDOWN_MODERATE_AMPLIFIER = 0;   // Slowness I
    private static final int SLOWDOWN_SEVERE_AMPLIFIER = 1;     // Slowness II, Weakness II

    /**
     * 60 ticks outlasts the 20-tick reapply interval, so slowness and weakness never lapse between
     * ticks.
     */
    private static final int SLOWDOWN_DURATION = 60;            // 3 seconds per application

    public SCP221Effect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Stage changes and symptoms happen on the server only.
        if (entity.m_9236_().m_5776_()) return;

        // Get the current instance of this effect
        MobEffectInstance instance = entity.m_21124_(this);
        if (instance == null) return;

        int currentDuration = instance.m_19557_();

        // Check for progression to next stage
        if (currentDuration <= 1 && amplifier < STAGE_SEVERE) {
            // Progress to next stage by replacing this effect with the next one
            int nextStage = amplifier + 1;
            // nextStage is 1 to 3 here, so default covers the step from dormant into light.
            int newDuration = switch (nextStage) {
                case STAGE_MODERATE -> STAGE_MODERATE_DURATION;
                case STAGE_SEVERE -> STAGE_SEVERE_DURATION;
                default -> STAGE_LIGHT_DURATION;
            };
            // The new instance has a higher amplifier, so it supersedes the current one. It is
            // hidden from particles but keeps its icon.
            entity.m_7292_(new MobEffectInstance(this, newDuration, nextStage, false, false, true));
            // No symptoms on the transition tick; the new stage starts applying them from its next
            // qualifying tick.
            return;
        }

        // Apply effects based on stage
        switch (amplifier) {
            case STAGE_LIGHT:
                applyLight(entity);
                break;

            case STAGE_MODERATE:
                applyModerate(entity);
                break;

            case STAGE_SEVERE:
                applySevere(entity);
                break;

            default:
                // Dormant - no effects
                break;
        }
    }

    private void applyLight(LivingEntity entity) {
        // Light: Bleeding
        entity.m_7292_(new MobEffectInstance(LibEffects.BLEEDING.get(),
            BLEED_DURATION, BLEED_LIGHT_AMPLIFIER, false, false, false));
    }

    private void applyModerate(LivingEntity entity) {
        // Moderate: Worse bleeding + slowness
        entity.m_7292_(new MobEffectInstance(LibEffects.BLEEDING.get(),
            BLEED_DURATION, BLEED_MODERATE_AMPLIFIER, false, false, false));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_,
            SLOWDOWN_DURATION, SLOWDOWN_MODERATE_AMPLIFIER, false, false, false));
    }

    private void applySevere(LivingEntity entity) {
        // Severe: Max bleeding + worse slowness + weakness
        entity.m_7292_(new MobEffectInstance(LibEffects.BLEEDING.get(),
            BLEED_DURATION, BLEED_SEVERE_AMPLIFIER, false, false, false));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_,
            SLOWDOWN_DURATION, SLOWDOWN_SEVERE_AMPLIFIER, false, false, false));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_,
            SLOWDOWN_DURATION, SLOWDOWN_SEVERE_AMPLIFIER, false, false, false));
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Every 20 ticks (1 second)
        return duration == 1 || duration % 20 == 0;
    }

    public List<ItemStack> getCurativeItems() {
        return Collections.emptyList();
    }
}
