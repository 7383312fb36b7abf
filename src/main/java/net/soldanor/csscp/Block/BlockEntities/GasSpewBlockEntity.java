/*
 * Gas variant of SpewBlockEntity, whose effects depend on a stage held by SpewExposureManager. An
 * entity in the cone that is not protected against AIRBORNE is recorded through
 * SpewExposureManager.expose, then gets the effects for its current stage from applyStageEffects.
 * Every temperature-reactive target, protected or not, gets onGasExposed(20). Unlike the flame and
 * frost variants, doBlockEffects casts no rays and handles only blocks tagged STUNTED_BY_GAS.
 */
package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.soldanor.csscp.Registry.CSTags;
import net.soldanor.csscp.core.interfaces.ITemperatureReactive;
import net.soldanor.csscp.core.runtime.SpewExposureManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;

public class GasSpewBlockEntity extends SpewBlockEntity {

    /**
     * Strength passed to onGasExposed on every hit.
     */
    private static final int SPEW_REACTIVE_INTENSITY = 20;

    public GasSpewBlockEntity(BlockPos pos, BlockState state) {
        super(CSBlockEntities.GAS_SPEWER.get(), pos, state);
    }

    @Override
    protected void onEntityInCone(ServerLevel level, LivingEntity target) {
        // Protected targets skip both the exposure record and the effects, so this call leaves
        // their stage unchanged.
        if (!isProtectedFor(target, ProtectionType.AIRBORNE)) {
            SpewExposureManager.expose(target);
            // Runs after expose, so the stage it reads is the one in place once this hit is
            // recorded.
            applyStageEffects(target);
        }
        if (target instanceof ITemperatureReactive r) {
            r.onGasExposed(SPEW_REACTIVE_INTENSITY);
        }
    }

    /**
     * Applies a fixed set of effects for each stage from 1 to 5, with durations of 50, 60, 70, 80
     * and 100 ticks. Any other stage, such as 0 or 6, matches no case and applies nothing.
     */
    private void applyStageEffects(LivingEntity target) {
        int stage = SpewExposureManager.getStage(target);
        switch (stage) {
            case 1:
                target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 50, 0, false, false, true));
                break;
            case 2:
                target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 0, false, false, true));
                break;
            // Stage 3 is the first to add f_19599_ and f_19614_.
            case 3:
                target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 70, 0, false, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 70, 0, false, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 70, 0, false, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 70, 0, false, false, true));
                break;
            // Stage 4 keeps f_19599_ but uses f_19615_ in place of f_19614_.
            case 4:
                target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0, false, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 80, 0, false, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 80, 0, false, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 80, 0, false, false, true));
                break;
            // Stage 5 keeps stage 4's four effects for 100 ticks and raises f_19599_ and f_19615_
            // to amplifier 1.
            case 5:
                target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0, false, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0, false, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 100, 1, false, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 1, false, false, true));
                break;
        }
    }

    @Override
    protected void doBlockEffects(ServerLevel level, BlockState state) {
        applyTaggedBlockEffects(level, state, CSTags.Blocks.STUNTED_BY_GAS, ITemperatureReactive.SpewType.GAS);
    }

    @Override
    protected ParticleOptions getParticleType() { return ParticleTypes.f_123755_; }
}
