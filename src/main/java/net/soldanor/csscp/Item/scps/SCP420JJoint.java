/*
 * Implements a usable item that adds time to the SCP_420_J effect when a use finishes while
 * pLevel.f_46443_ is false. It also plays a sound for players and removes one item unless m_20147_
 * holds. m_7203_ always starts use, m_8105_ fixes its length at 40, and m_5929_ spawns particles
 * while f_46443_ is set.
 */
package net.soldanor.csscp.Item.scps;

import net.soldanor.csscp.Item.BaseSCPItem;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class SCP420JJoint extends BaseSCPItem {
    /**
     * Each finished use adds this to the remaining effect time, so repeated uses stack in duration
     * rather than amplifier.
     */
    private static final int BASE_DURATION = 200; // 10 seconds

    public SCP420JJoint(Properties pProperties) {
        super(pProperties);
    }

    @Override
    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        // Use starts with no check on the stack's contents or state.
        pPlayer.m_6672_(pHand);
        return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pHand));
    }

    @Override
    @NotNull
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        if (!pLevel.f_46443_) {
            applyStonedEffect(pLivingEntity);
            if (!pLivingEntity.m_20147_()) {
                pStack.m_41774_(1);
            }
        }
        return pStack;
    }

    private void applyStonedEffect(LivingEntity entity) {
        final var current = entity.m_21124_(CSEffects.SCP_420_J.get());
        // Extends the current instance: with 150 left, the new instance lasts 350, and the
        // amplifier stays 0.
        int duration = BASE_DURATION;
        if (current != null) duration += current.m_19557_();
        entity.m_7292_(new MobEffectInstance(CSEffects.SCP_420_J.get(), duration, 0, false, false, true));

        // The sound plays only for players, at the entity's position with a null player argument;
        // other entities get the effect silently.
        if (entity instanceof Player) {
            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), CSSounds.SCP_420_J.get(), entity.m_5720_(), 1.0F, 1.0F);
        }
    }

    @Override
    public void m_5929_(Level pLevel, LivingEntity pLivingEntity, ItemStack pStack, int pRemainingUseDuration) {
        super.m_5929_(pLevel, pLivingEntity, pStack, pRemainingUseDuration);
        // Fires on every third remaining-use count, two particles per call. Each is placed at
        // m_146892_ plus the look vector scaled by 0.6, with up to 0.05 of random jitter either
        // way on each axis.
        if (pLevel.f_46443_ && pRemainingUseDuration % 3 == 0) {
            for (int i = 0; i < 2; i++) {
                Vec3 look = pLivingEntity.m_20154_();
                Vec3 pos = pLivingEntity.m_146892_().m_82549_(look.m_82490_(0.6));
                pLevel.m_7106_(ParticleTypes.f_123777_, pos.f_82479_ + (Math.random() - 0.5) * 0.1, pos.f_82480_ + (Math.random() - 0.5) * 0.1, pos.f_82481_ + (Math.random() - 0.5) * 0.1, 0.02, 0.04, 0.02);
            }
        }
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 40;
    }

    @Override
    @NotNull
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.SPYGLASS;
    }

    @Override
    @NotNull
    public SoundEvent m_6023_() {
        // Both sound hooks return the same SoundEvents.f_144098_.
        return SoundEvents.f_144098_;
    }

    @Override
    @NotNull
    public SoundEvent m_6061_() {
        return SoundEvents.f_144098_;
    }
}
