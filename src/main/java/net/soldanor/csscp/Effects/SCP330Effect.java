/*
 * Drains a fixed amount of blood from the entity's capability data on each call and emits two
 * blood particles, one on each side of the entity at about hip height. Both steps run only when
 * the level's m_5776_ check is false.
 */
package net.soldanor.csscp.Effects;

import java.util.Collections;
import java.util.List;

import net.soldanor.csfoundation.Registry.LibParticles;
import net.soldanor.csscp.core.LivingEntityData;
import net.soldanor.csscp.core.LivingEntityDataProvider;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class SCP330Effect extends MobEffect {

    // Blood drained on each effect tick
    private static final float BLOOD_DRAIN_PER_TICK = 8.333333F;

    public SCP330Effect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().m_5776_()) return;

        // Drain blood
        entity.getCapability(LivingEntityDataProvider.getLivingData()).ifPresent(data -> {
            // Because m_6584_ passes only even durations, a span of 20 duration values gives ten
            // calls, draining about 83.33 in total. When the capability is absent, no drain
            // happens.
            data.setBlood(data.getBlood() - BLOOD_DRAIN_PER_TICK);
        });

        spawnHandParticles(entity);
    }

    private static void spawnHandParticles(LivingEntity entity) {
        // Guards the two ServerLevel casts below.
        if (!(entity.m_9236_() instanceof ServerLevel)) return;

        // The angle from m_146908_ is converted from degrees to radians. At 0 the two points sit
        // at x plus and minus 0.4 with z unchanged; at 90 they sit at z plus and minus 0.4.
        float yRot = (float) Math.toRadians(entity.m_146908_());

        double xC = Math.cos(yRot) * 0.4D;
        double zC = Math.sin(yRot) * 0.4D;

        // Both points sit 0.45 of m_20206_ above the base y, e.g. 0.81 for a value of 1.8.
        double yBottomOffset = entity.m_20206_() * 0.45D;

        double ix = entity.m_20185_() + xC;
        double iy = entity.m_20186_() + yBottomOffset;
        double iz = entity.m_20189_() + zC;

        double ox = entity.m_20185_() - xC;
        double oy = entity.m_20186_() + yBottomOffset;
        double oz = entity.m_20189_() - zC;

        // One random motion is drawn and shared by both particles. dx and dz are shifted by 0.5
        // before scaling, while dy is only negated and scaled.
        double dx = (entity.m_9236_().f_46441_.m_188500_() - 0.5D) * 0.1D;
        double dy = -entity.m_9236_().f_46441_.m_188500_() * 0.1D;
        double dz = (entity.m_9236_().f_46441_.m_188500_() - 0.5D) * 0.1D;

        ((ServerLevel)entity.m_9236_()).m_8767_(
                LibParticles.BLOOD_PARTICLE.get(), ix, iy, iz, 1, dx, dy, dz, 0.02D
        );
        ((ServerLevel)entity.m_9236_()).m_8767_(
                LibParticles.BLOOD_PARTICLE.get(), ox, oy, oz, 1, dx, dy, dz, 0.02D
        );
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Runs every other tick
        return duration % 2 == 0;
    }

    public List<ItemStack> getCurativeItems() {
        return Collections.emptyList();
    }
}
