/*
 * Supplies the SCP-1048-C attribute set, screech effect and sounds to the variant base class,
 * which keeps the state machine, timers and goals. Compared with SCP1048AEntity, it applies a
 * single vanilla effect instead of two mod effects, and it reads and changes no base state.
 */
package net.soldanor.csscp.Entity.Mobs;

import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * SCP-1048-C variant.
 *
 * <p>Screech applies a level II mob effect for five seconds.
 */
public class SCP1048CEntity extends BaseSCP1048VariantEntity {

    public SCP1048CEntity(EntityType<? extends SCP1048CEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Compared with SCP1048AEntity the values are 60.0 against 50.0, 0.25 against 0.28, 6.0
     * against 4.0, 0.8 against 0.2, and a shared 24.0.
     */
    public static AttributeSupplier setAttributes() {
        return createBaseAttributes()
                .m_22268_(Attributes.f_22276_,    60.0)
                .m_22268_(Attributes.f_22279_,  0.25)
                .m_22268_(Attributes.f_22281_,     6.0)
                .m_22268_(Attributes.f_22277_,    24.0)
                .m_22268_(Attributes.f_22278_,    0.8)
                .m_22265_();
    }

    @Override
    public void applyScreetchEffect(LivingEntity target) {
        // Amplifier 1 is zero-based, hence level II. At 20 ticks per second, 100 ticks is 5
        // seconds.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1)); // level II, 5 s
    }

    // ── Sounds ────────────────────────────────────────────────────────────────

    @Override @Nullable protected SoundEvent m_7515_()  { return CSSounds.SCP_1048_AMBIENT.get(); }
    /**
     * Returns one fixed vanilla sound whatever DamageSource s is.
     */
    @Override protected SoundEvent m_7975_(DamageSource s) { return SoundEvents.f_144120_; }
    @Override protected SoundEvent m_5592_()            { return SoundEvents.f_12198_; }

    @Override
    protected void m_7355_(BlockPos pos, BlockState block) {
        // Ignores pos and block and plays the sound at the entity's own coordinates.
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_144118_, this.m_5720_(), 0.15F, 1.0F);
    }
}
