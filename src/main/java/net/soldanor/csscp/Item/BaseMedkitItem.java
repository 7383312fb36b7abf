package net.soldanor.csscp.Item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Base class for all medkit SCP items.
 *
 * Uses a hold-to-use pattern with the bow animation.
 * Subclasses only need to:
 *   1. Extend this class and pass {@link Item.Properties} to super.
 *   2. Implement {@link #applyMedkitEffect(LivingEntity, Level)} to define
 *      what healing/cure happens once the item is fully consumed.
 */
public abstract class BaseMedkitItem extends BaseSCPItem {

    /**
     * This is static and mutable, so one value covers every medkit subclass. The default is 160
     * ticks, 8 seconds at 20 ticks per second.
     */
    protected static int USE_DURATION = 160;

    /**
     * Override the use duration shared by all medkits.
     *
     * @param useDuration  new duration in ticks (e.g. 80 for 4 seconds).
     */
    public static void setUseDuration(int useDuration) {
        // There is no range check, and m_8105_ returns whatever value is stored here.
        USE_DURATION = useDuration;
    }

    public BaseMedkitItem(Properties properties) {
        super(properties);
    }

    // -------------------------------------------------------------------------
    // Right-click: start consuming
    // -------------------------------------------------------------------------

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        player.m_6672_(usedHand);
        // The stack is returned unchanged. One item is only removed in m_5922_, after the full
        // duration.
        return InteractionResultHolder.m_19096_(player.m_21120_(usedHand));
    }

    // -------------------------------------------------------------------------
    // Use-duration / use-animation
    // -------------------------------------------------------------------------

    @Override
    public int m_8105_(ItemStack stack) {
        return USE_DURATION;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    // -------------------------------------------------------------------------
    // Forced crouching while consuming
    // -------------------------------------------------------------------------

    @Override
    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {
        if (!level.f_46443_ && livingEntity instanceof Player player) {
            // The forced pose is cleared again in onStopUsing, which every way of ending the use
            // reaches (release, finish, switching items).
            player.setForcedPose(Pose.CROUCHING);
        }
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity livingEntity, int timeCharged) {
        if (!level.f_46443_ && livingEntity instanceof Player player) {
            player.setForcedPose(null);
        }
    }

    @Override
    public void onStopUsing(ItemStack stack, LivingEntity entity, int count) {
        if (entity instanceof Player player) {
            player.setForcedPose(null);
        }
    }

    // -------------------------------------------------------------------------
    // Finish using — apply the effect and consume
    // -------------------------------------------------------------------------

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        if (!level.f_46443_) {
            if (livingEntity instanceof Player player) {
                // The pose is cleared before the subclass hook, so it is already reset even if
                // applyMedkitEffect throws.
                player.setForcedPose(null);
            }

            // Apply the medkit-specific effect (handled by subclass)
            applyMedkitEffect(livingEntity, level);

            // Consume one item (unless a creative player)
            if (!(livingEntity instanceof Player player) || !player.m_7500_()) {
                // Non-player users always lose one item. The same stack instance is returned
                // below.
                stack.m_41774_(1);
            }
        }
        return stack;
    }

    // -------------------------------------------------------------------------
    // Abstract hook — subclasses define the therapeutic outcome
    // -------------------------------------------------------------------------

    /**
     * Called server-side once the medkit has been fully consumed.
     * The item is consumed AFTER this method returns.
     *
     * @param livingEntity the entity consuming the item
     * @param level        the server level
     */
    protected abstract void applyMedkitEffect(LivingEntity livingEntity, Level level);
}
