/*
 * Makes a pill that is eaten like food. Use starts a 20-tick eating animation, and when it
 * finishes the server grants the SCP-500 effect for 100 ticks at amplifier 0.
 */
package net.soldanor.csscp.Item.scps;

import net.soldanor.csscp.Item.BaseSCPItem;
import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * SCP-500 — Panacea Pill.
 *
 * Eaten like food; applies the SCP-500 effect.
 * Effect duration: 5 seconds (100 ticks).
 */
public class SCP500Item extends BaseSCPItem {

    public SCP500Item(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.m_21120_(usedHand);
        // Use only starts the eat action. The effect comes from the finish handler below, once the
        // use duration has elapsed.
        player.m_6672_(usedHand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        if (!level.m_5776_()) {
            livingEntity.m_7292_(new MobEffectInstance(CSEffects.SCP_500.get(), 100, 0));
        }
        // One pill is used up on both sides unless the player has instant-build ability, as in
        // creative mode. Non-player entities keep the whole stack.
        if (livingEntity instanceof Player player && !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return stack;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 20;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }
}
