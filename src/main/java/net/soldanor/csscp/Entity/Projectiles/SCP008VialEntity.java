package net.soldanor.csscp.Entity.Projectiles;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csfoundation.Registry.LibEffects;
import net.soldanor.csscp.Effects.SCP008Effect;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.soldanor.csscp.Registry.CSDamageTypes;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSEntities;
import net.soldanor.csscp.Registry.CSItems;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Thrown vial of SCP-008.
 *
 * On hit (unprotected target):
 * - Deals {@link #VIAL_DAMAGE} damage
 * - Applies Bleeding for 4 seconds, and the SCP-008 stage-0 effect if not already infected
 *
 * On impact with any surface:
 * - Shatters with a sound effect and despawns
 */
public class SCP008VialEntity extends ThrowableItemProjectile {

    /** Damage dealt to an unprotected living entity. */
    private static final float VIAL_DAMAGE     = 3.0F;
    /** 4 seconds in ticks. */
    private static final int   BLEED_DURATION  = 80;

    public SCP008VialEntity(EntityType<? extends SCP008VialEntity> type, Level level) {
        super(type, level);
    }

    public SCP008VialEntity(Level level, LivingEntity owner) {
        super(CSEntities.SCP_008_VIAL.get(), owner, level);
    }

    // -------------------------------------------------------------------------
    // ThrowableItemProjectile overrides
    // -------------------------------------------------------------------------

    @Override
    protected Item m_7881_() {
        return CSItems.SCP_008_VIAL.get();
    }

    // -------------------------------------------------------------------------
    // Collision logic
    // -------------------------------------------------------------------------

    @Override
    protected void m_5790_(EntityHitResult result) {
        // The superclass handling runs first, before the level check below.
        super.m_5790_(result);

        if (m_9236_().m_5776_()) return;

        if (result.m_82443_() instanceof LivingEntity target) {
            // Full CONTACT protection skips damage, Bleeding and infection, but the vial is still
            // discarded below.
            boolean fullyProtected = AbstractHazmatArmorItem
                    .isFullyProtectedAgainst(target, ProtectionType.CONTACT);

            if (!fullyProtected) {
                // Direct liquid splash — deal damage and open a Bleeding wound
                target.m_6469_(CSDamageTypes.of(m_9236_(), CSDamageTypes.SCP_008), VIAL_DAMAGE);
                // Bleeding runs for BLEED_DURATION (80 ticks, 4 seconds at 20 ticks per second) at
                // amplifier 0, with particles hidden and the icon shown.
                target.m_7292_(new MobEffectInstance(LibEffects.BLEEDING.get(), BLEED_DURATION, 0, false, false, true));

                // Seed the SCP-008 stage-0 incubation. We only apply it if the target doesn't
                // already carry it at stage 0 or higher.
                if (!SCP008Effect.hasStageOrHigher(target, 0)) {
                    // The base is 2400 ticks (2 minutes), plus a random extra from the target's
                    // own random source, so each target's incubation length differs.
                    int incubationDuration = 2400 + target.m_217043_().m_188503_(3600);
                    target.m_7292_(new MobEffectInstance(CSEffects.SCP_008.get(), incubationDuration, 0, false, false, true));
                }
            }

            // Removal here happens only for living targets. Other entity hits fall through to
            // m_6532_, which skips removal for ENTITY results.
            m_146870_();
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);

        if (!m_9236_().m_5776_()) {
            // Shatter sound on any surface impact
            m_5496_(SoundEvents.f_11983_, 1.0f, 0.9f + f_19796_.m_188501_() * 0.1f);
        }

        // Despawn on non-entity block impact; entity impact handled in m_5790_
        if (result.m_6662_() != HitResult.Type.ENTITY) {
            m_146870_();
        }
    }
}
