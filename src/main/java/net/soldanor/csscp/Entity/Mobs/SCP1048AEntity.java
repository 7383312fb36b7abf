/*
 * Fills in the SCP-1048-A specifics that BaseSCP1048VariantEntity leaves open: a static attribute
 * set, the per-target screech effect, and fixed sounds. The base class owns the IDLE, CHASING and
 * SCREECHING state machine, the screech timers and the goals, and nothing here reads or changes
 * that state.
 */
package net.soldanor.csscp.Entity.Mobs;

import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * SCP-1048-A variant.
 *
 * <p>Screech applies SCP-1048 exposure (level III) and a short burst of Fear.
 */
public class SCP1048AEntity extends BaseSCP1048VariantEntity {

    public SCP1048AEntity(EntityType<? extends SCP1048AEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from createBaseAttributes and sets five values. SCP1048CEntity sets the same five
     * attributes with different numbers, and 24.0 is the only value the two share.
     */
    public static AttributeSupplier setAttributes() {
        return createBaseAttributes()
                .m_22268_(Attributes.f_22276_,    50.0)
                .m_22268_(Attributes.f_22279_,  0.28)
                .m_22268_(Attributes.f_22281_,     4.0)
                .m_22268_(Attributes.f_22277_,    24.0)
                .m_22268_(Attributes.f_22278_,    0.2)
                .m_22265_();
    }

    @Override
    public void applyScreetchEffect(LivingEntity target) {
        // Amplifiers are zero-based, so amplifier 2 gives level III. At 20 ticks per second, 12000
        // ticks is 600 seconds.
        target.m_7292_(new MobEffectInstance(CSEffects.SCP_1048.get(), 12000, 2)); // 10 minutes
        target.m_7292_(new MobEffectInstance(CSEffects.FEAR.get(), 160, 0)); // 8 seconds
    }

    // ── Sounds ────────────────────────────────────────────────────────────────

    @Override @Nullable protected SoundEvent m_7515_()  { return CSSounds.SCP_1048_AMBIENT.get(); }
    /**
     * Returns one fixed vanilla sound whatever DamageSource s is.
     */
    @Override protected SoundEvent m_7975_(DamageSource s) { return SoundEvents.f_215715_; }
    @Override protected SoundEvent m_5592_()            { return SoundEvents.f_215724_; }

    @Override
    protected void m_7355_(BlockPos pos, BlockState block) {
        // Ignores pos and block and plays the sound at the entity's own coordinates.
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_215712_, this.m_5720_(), 0.15F, 1.0F);
    }
}
