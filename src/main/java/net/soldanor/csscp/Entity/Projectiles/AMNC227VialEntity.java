/*
 * Turns a thrown vial into a lingering cloud: when the vial hits something, the server side plays
 * a shatter sound, sends a particle burst and spawns an AMNC227LingeringEntity where the vial was,
 * and the vial then removes itself. Both constructors feed the same entity registration, and
 * m_7881_ ties the flying projectile to the matching vial item.
 */
package net.soldanor.csscp.Entity.Projectiles;

import net.soldanor.csfoundation.Utility.CSFoundationUtil;
import net.soldanor.csscp.Entity.Lingering.AMNC227LingeringEntity;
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
 * Thrown vial of AMN-C227.
 *
 * On impact:
 * - Shatters with a sound and particle burst
 * - Spawns an {@link AMNC227LingeringEntity} cloud
 */
public class AMNC227VialEntity extends ThrowableItemProjectile {

    public AMNC227VialEntity(EntityType<? extends AMNC227VialEntity> type, Level level) {
        super(type, level);
    }

    public AMNC227VialEntity(Level level, LivingEntity owner) {
        super(CSEntities.AMN_C227_VIAL.get(), owner, level);
    }

    @Override
    protected Item m_7881_() {
        return CSItems.AMN_C227_VIAL.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        if (!m_9236_().m_5776_()) {
            // Pitch is 0.9 plus up to 0.1 of a random float, so a draw of 0.5 gives a pitch of
            // 0.95.
            m_5496_(SoundEvents.f_11983_, 1.0f, CSFoundationUtil.RANDOM.nextFloat() * 0.1f + 0.9f);

            if (m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        CSParticles.AMN_C227_PARTICLE.get(),
                        m_20185_(), m_20186_() + 0.5, m_20189_(),
                        80, 0.7, 0.7, 0.7, 0.1
                );
            }

            AMNC227LingeringEntity cloud = new AMNC227LingeringEntity(CSEntities.AMN_C227_LINGERING.get(), m_9236_());
            cloud.m_6027_(m_20185_(), m_20186_(), m_20189_());
            m_9236_().m_7967_(cloud);
        }

        // This sits outside the side check, so the vial is discarded on every side that sees the
        // hit, after the cloud is already in the level.
        m_146870_();
    }
}
