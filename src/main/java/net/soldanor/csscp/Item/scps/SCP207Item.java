/*
 * Implements a drinkable item whose stage is kept in the stack's tag and whose effect amplifier
 * rises by one with each finished use. m_7203_ hands use off to ItemUtils.m_150959_. m_5922_
 * applies the effect only when m_5776_ is false and the entity is a player, then decides which
 * stack to return. Stages run from 0 to MAX_STAGE and are clamped on both read and write.
 */
package net.soldanor.csscp.Item.scps;

import net.soldanor.csscp.Item.BaseSCPItem;
import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * SCP-207: a drink whose effect stacks with each sip. The stage rises with every use,
 * and once the last stage is reached the drink turns into a glass bottle.
 */
public class SCP207Item extends BaseSCPItem {
    private static final String STAGE_TAG = "Stage";
    private static final int MAX_STAGE = 3;
    private static final int USE_DURATION = 32;
    /**
     * Passed as the duration of each new instance, so every use restarts the effect at full
     * length.
     */
    private static final int EFFECT_DURATION = 12000;

    public SCP207Item(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return USE_DURATION;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return ItemUtils.m_150959_(level, player, hand);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.m_5776_() && entity instanceof Player player) {
            applyStackingEffect(player);
        }
        // Stages 0, 1 and 2 each return a copy one stage higher. The fourth use, at stage 3,
        // returns an f_42590_ stack instead, through ItemUtils.m_41813_ for players.
        int stage = getStage(stack);
        if (stage >= MAX_STAGE) {
            return entity instanceof Player player ? ItemUtils.m_41813_(stack, player, new ItemStack(Items.f_42590_)) : new ItemStack(Items.f_42590_);
        }
        ItemStack result = stack.m_41777_();
        setStage(result, stage + 1);
        return result;
    }

    private static void applyStackingEffect(Player player) {
        MobEffectInstance current = player.m_21124_(CSEffects.SCP_207.get());
        // Amplifier 0 on first use, then one above the current instance's, so amplifier 2 becomes
        // 3.
        int newAmp = current == null ? 0 : current.m_19564_() + 1;
        player.m_7292_(new MobEffectInstance(CSEffects.SCP_207.get(), EFFECT_DURATION, newAmp, false, false, true));
    }

    public static int getStage(ItemStack stack) {
        // A missing tag or key reads as stage 0, and stored values outside 0 to MAX_STAGE are
        // clamped: -1 reads as 0, and 7 reads as 3.
        if (!stack.m_41782_() || !stack.m_41784_().m_128441_(STAGE_TAG)) return 0;
        return Math.max(0, Math.min(MAX_STAGE, stack.m_41784_().m_128451_(STAGE_TAG)));
    }

    private static void setStage(ItemStack stack, int stage) {
        stack.m_41784_().m_128405_(STAGE_TAG, Math.max(0, Math.min(MAX_STAGE, stage)));
    }

}
