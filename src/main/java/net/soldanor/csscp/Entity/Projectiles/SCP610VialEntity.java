/*
 * Makes a thrown vial leave an SCP610LingeringEntity cloud behind: when it hits anything, the
 * server side plays a shatter sound with slightly varied pitch, bursts SCP_610 particles, and adds
 * the cloud at the vial's position before the vial discards itself. The owner constructor binds
 * the projectile to its registered entity type, and m_7881_ pairs it with the SCP_610_VIAL item.
 */
package net.soldanor.csscp.Entity.Projectiles;

import net.soldanor.csfoundation.Utility.CSFoundationUtil;
import net.soldanor.csscp.Entity.Lingering.SCP610LingeringEntity;
import net.soldanor.csscp.Registry.CSEntities;
import net.soldanor.csscp.Registry.CSItems;
import net.soldanor.csscp.Registry.CSParticles;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * Thrown vial of SCP-610.
 *
 * On impact:
 * - Shatters with a sound and particle burst
 * - Spawns an {@link SCP610LingeringEntity} cloud
 */
public class SCP610VialEntity extends ThrowableItemProjectile {

    public SCP610VialEntity(EntityType<? extends SCP610VialEntity> type, Level level) {
        super(type, level);
    }

    public SCP610VialEntity(Level level, LivingEntity owner) {
        super(CSEntities.SCP_610_VIAL.get(), owner, level);
    }

    @Override
    protected Item m_7881_() {
        return CSItems.SCP_610_VIAL.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        if (!m_9236_().m_5776_()) {
            m_5496_(SoundEvents.f_11983_, 1.0f, CSFoundationUtil.RANDOM.nextFloat() * 0.1f + 0.9f);

            // Only a ServerLevel can broadcast particles, hence the pattern check; the burst is 80
            // particles, spread 0.7 on each axis and centred 0.5 above the impact height.
            if (m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        CSParticles.SCP_610_PARTICLE.get(),
                        m_20185_(), m_20186_() + 0.5, m_20189_(),
                        80, 0.7, 0.7, 0.7, 0.1
                );
            }

            SCP610LingeringEntity cloud = new SCP610LingeringEntity(CSEntities.SCP_610_LINGERING.get(), m_9236_());
            // The cloud takes the vial's own coordinates, without the 0.5 raise used for the
            // particles.
            cloud.m_6027_(m_20185_(), m_20186_(), m_20189_());
            m_9236_().m_7967_(cloud);
        }

        m_146870_();
    }
}
