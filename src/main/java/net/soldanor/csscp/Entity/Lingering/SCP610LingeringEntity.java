/*
 * A fixed-size cloud that lasts 100 ticks and, every 5 ticks, gives the SCP_610 effect for 3600
 * ticks to living things in a cubic area reaching 3 blocks each way. Particles are also sent every
 * 5 ticks, with a spread that narrows over the cloud's life while the effect area stays the same.
 * Targets that already have the effect are skipped, as are those wearing any armor piece that
 * prevents contact exposure. Only the age is saved.
 */
package net.soldanor.csscp.Entity.Lingering;

import net.soldanor.csfoundation.API.Interfaces.IHazmatProtectable;
import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSParticles;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class SCP610LingeringEntity extends Entity {

    /**
     * Lifetime in ticks; the cloud discards itself when age reaches this, so application passes
     * run at ages 5 through 95, 19 in all.
     */
    private static final int DURATION = 100;

    private static final float RADIUS = 3.0F;
    private static final int APPLY_INTERVAL = 5;
    private static final int PARTICLE_INTERVAL = 5;

    private int age = 0;

    public SCP610LingeringEntity(EntityType<? extends SCP610LingeringEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    /**
     * Checks whether any worn armor piece implements IHazmatProtectable and
     * prevents contact exposure.
     */
    private static boolean isHazmatProtected(LivingEntity entity) {
        // A single matching armor piece is enough; no full set is required.
        for (ItemStack stack : entity.m_6168_()) {
            if (stack.m_41720_() instanceof IHazmatProtectable protectable) {
                if (protectable.prevents(ProtectionType.CONTACT)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Aging, despawn and application happen only on the server.
        if (this.m_9236_().m_5776_()) return;

        age++;

        if (age >= DURATION) {
            this.m_146870_();
            return;
        }

        if (age % PARTICLE_INTERVAL == 0 && this.m_9236_() instanceof ServerLevel sl) {
            // Spread runs from 3 * (2 - 0.05) = 5.85 at age 5 down to 3.15 at age 95 and is halved
            // for the horizontal offsets, so early particles drift wider than the 3-block effect
            // area.
            float spread = RADIUS * (2f - ((float) age / DURATION));
            sl.m_8767_(CSParticles.SCP_610_PARTICLE.get(),
                    this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(),
                    12, (double) spread * 0.5D, 0.3D, (double) spread * 0.5D, 0.05D);
        }

        if (age % APPLY_INTERVAL == 0) {
            AABB area = new AABB(
                    this.m_20185_() - RADIUS, this.m_20186_() - RADIUS, this.m_20189_() - RADIUS,
                    this.m_20185_() + RADIUS, this.m_20186_() + RADIUS, this.m_20189_() + RADIUS);

            // Keeps living targets that are not SCP entities and excludes creative and spectator
            // players.
            this.m_9236_()
                    .m_6443_(LivingEntity.class, area,
                            target -> target.m_6084_()
                                    && !(target instanceof ISCPEntity)
                                    && !(target instanceof Player p && (p.m_7500_() || p.m_5833_())))
                    .forEach(this::tryApplyEffect);
        }
    }

    private void tryApplyEffect(LivingEntity target) {
        // Already has the effect at any stage — let it tick, don't re-apply instantly
        if (target.m_21023_(CSEffects.SCP_610.get())) {
            // Returning here stops each pass from resetting a running effect to a fresh 3600
            // ticks.
            return;
        }

        // Any worn IHazmatProtectable armor piece that protects against CONTACT exposure
        if (isHazmatProtected(target)) {
            return;
        }

        // Amplifier 0, not ambient, particles hidden, icon shown: the three booleans of
        // MobEffectInstance in that order.
        target.m_7292_(new MobEffectInstance(CSEffects.SCP_610.get(), 3600, 0, false, false, true));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // A tag without this key gives age 0, which restarts the full lifetime.
        this.age = tag.m_128451_("CloudAge");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("CloudAge", this.age);
    }
}
