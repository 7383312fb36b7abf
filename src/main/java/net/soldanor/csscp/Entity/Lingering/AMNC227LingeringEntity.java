/*
 * A short-lived cloud that gives the AMN_C227 effect to living things inside a cubic area, running
 * only on the server. The area's half-width shrinks linearly from 4 blocks to zero over a 200-tick
 * life. Each tick advances the age, sends particles every 4 ticks and scans for targets every 10
 * ticks, and tryApplyEffect skips wearers of full airborne protection. setElderCloud doubles the
 * length of the applied effect. Age and the elder flag are saved and restored, so a reloaded cloud
 * resumes where it stopped.
 */
package net.soldanor.csscp.Entity.Lingering;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSParticles;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Lingering entity for SCP-AMN-C227. Applies AMN_C227 to all non-exempt living
 * entities within a shrinking area-of-effect radius. Entities wearing full
 * airborne-protectable hazmat armor are immune.
 */
public class AMNC227LingeringEntity extends Entity {

    private static final int DURATION = 200;
    private static final float MAX_RADIUS = 4.0F;
    private static final int APPLY_INTERVAL = 10;
    private static final int PARTICLE_INTERVAL = 4;

    /** Duration of the AMN_C227 effect applied to exposed entities. */
    private static final int EFFECT_DURATION = 120;

    /** Multiplier applied to the effect duration when this is an Elder cloud. */
    private static final float ELDER_DURATION_MULTIPLIER = 2.0f;

    /**
     * Ticks lived, advanced only on the server; it alone drives the radius, the particle count and
     * the despawn.
     */
    private int age = 0;
    private boolean elderCloud = false;

    public AMNC227LingeringEntity(EntityType<? extends AMNC227LingeringEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    /** Enables Elder mode, which lengthens the applied effect. */
    public void setElderCloud(boolean elder) {
        this.elderCloud = elder;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The client copy never ages, so despawn and effect application happen only on the server.
        if (this.m_9236_().m_5776_()) return;

        age++;

        // Checked before any scan, so at age 200 the cloud discards itself and never runs a pass
        // with zero radius.
        if (age >= DURATION) {
            this.m_146870_();
            return;
        }

        // Example: at age 100 the fraction is 0.5 and the radius is 2.0 blocks; at age 150 it is
        // 1.0.
        float lifeFraction = (float) age / DURATION;
        float effectiveRadius = MAX_RADIUS * (1.0f - lifeFraction);

        // At age 100 this sends max(1, (int)(8 * 0.5)) = 4 particles with a horizontal spread of
        // 1.0; late in life the count bottoms out at 1.
        if (age % PARTICLE_INTERVAL == 0 && this.m_9236_() instanceof ServerLevel sl) {
            float spread = effectiveRadius * 0.5f;
            sl.m_8767_(CSParticles.AMN_C227_PARTICLE.get(),
                    this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(),
                    Math.max(1, (int) (8 * (1.0f - lifeFraction))),
                    spread, 0.25D, spread, 0.01D);
        }

        // The 0.5 cutoff ends application once age reaches 175, so the last pass is at age 170
        // with a radius of 0.6.
        if (age % APPLY_INTERVAL == 0 && effectiveRadius > 0.5f) {
            AABB area = new AABB(
                    this.m_20185_() - effectiveRadius, this.m_20186_() - effectiveRadius,
                    this.m_20189_() - effectiveRadius, this.m_20185_() + effectiveRadius,
                    this.m_20186_() + effectiveRadius, this.m_20189_() + effectiveRadius);

            // The box is a cube, so its corners reach farther than the radius; only living targets
            // that are not SCP entities are kept, and creative or spectator players are skipped.
            this.m_9236_()
                    .m_6443_(LivingEntity.class, area,
                            target -> target.m_6084_()
                                    && !(target instanceof ISCPEntity)
                                    && !(target instanceof Player p && (p.m_7500_() || p.m_5833_())))
                    .forEach(this::tryApplyEffect);
        }
    }

    private void tryApplyEffect(LivingEntity target) {
        // Only full airborne protection blocks exposure; partial armor does not.
        if (AbstractHazmatArmorItem.isFullyProtectedAgainst(target, ProtectionType.AIRBORNE)) {
            return;
        }

        // Elder clouds give 240 ticks instead of 120, and a target that stays inside gets a fresh
        // instance on every 10-tick pass.
        int duration = elderCloud ? (int)(EFFECT_DURATION * ELDER_DURATION_MULTIPLIER) : EFFECT_DURATION;
        target.m_7292_(new MobEffectInstance(CSEffects.AMN_C227.get(), duration, 0, false, false, true));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // A tag without these keys gives age 0 and a non-elder cloud.
        this.age = tag.m_128451_("CloudAge");
        this.elderCloud = tag.m_128471_("ElderCloud");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("CloudAge", this.age);
        tag.m_128379_("ElderCloud", this.elderCloud);
    }
}
