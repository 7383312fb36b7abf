/*
 * Flame variant of SpewBlockEntity that fills in the onEntityInCone, doBlockEffects and
 * getParticleType hooks. Each entity in the cone gets m_20254_(5), and two timed effects unless it
 * is protected against THERMAL. Temperature-reactive targets are told of heat at intensity 30
 * either way. On blocks, each ray places Blocks.f_50083_ in the air spot before its hit, and
 * tagged blocks are then handled through STUNTED_BY_FLAME.
 */
package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.soldanor.csscp.Registry.CSTags;
import net.soldanor.csscp.core.interfaces.ITemperatureReactive;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FlameSpewBlockEntity extends SpewBlockEntity {

    /**
     * Strength passed to onHeatExposed on every hit, whether or not the target is protected.
     */
    private static final int SPEW_REACTIVE_INTENSITY = 30;

    public FlameSpewBlockEntity(BlockPos pos, BlockState state) {
        super(CSBlockEntities.FLAME_SPEWER.get(), pos, state);
    }

    @Override
    protected void onEntityInCone(ServerLevel level, LivingEntity target) {
        target.m_20254_(5);
        if (!isProtectedFor(target, ProtectionType.THERMAL)) {
            //Slowness and a short blindness for unprotected targets
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, false, true));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false, true));
        }
        // Runs regardless of protection, so protection only skips the mob effects.
        if (target instanceof ITemperatureReactive r) {
            r.onHeatExposed(SPEW_REACTIVE_INTENSITY);
        }
    }

    @Override
    protected void doBlockEffects(ServerLevel level, BlockState state) {
        castRays(level, state, (level1, hitPos, hitState, prevAirPos) -> {
            // A ray with a null prevAirPos places nothing. The m_46859_ check re-tests that spot
            // before the block is set with flag 3.
            if (prevAirPos != null && level1.m_46859_(prevAirPos)) {
                level1.m_7731_(prevAirPos, Blocks.f_50083_.m_49966_(), 3);
            }
        });
        // Runs only after every ray callback has been handled.
        applyTaggedBlockEffects(level, state, CSTags.Blocks.STUNTED_BY_FLAME, ITemperatureReactive.SpewType.FLAME);
    }

    @Override
    protected ParticleOptions getParticleType() { return ParticleTypes.f_123744_; }
}
