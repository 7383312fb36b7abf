/*
 * Implements an item that binds itself to a player who holds it without full contact protection,
 * then fills with blood and can be drunk once full. All binding state lives in the stack's tag
 * under the TAG_ keys, so the static helpers and the overrides read and write the same fields.
 * onInventoryTick drives the flow. While the stack is unbound and held, handleUnboundState counts
 * held time until completeBinding fires. Once it is bound, only the tick for the recorded slot
 * applies an effect and raises the blood level. m_7203_ starts use only at MAX_BLOOD, and m_5922_
 * then empties it again; dropping or unbinding needs full contact protection outside creative and
 * spectator modes.
 */
package net.soldanor.csscp.Item.scps;

import java.util.UUID;

import net.soldanor.csfoundation.API.Interfaces.IHazmatProtectable;
import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Item.BaseSCPItem;
import net.soldanor.csscp.core.interfaces.ISlotBound;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class SCP198Item extends BaseSCPItem implements ISlotBound {
    public static final String TAG_BOUND = "Bound";
    public static final String TAG_BLOOD = "BloodLevel";
    public static final String TAG_BOUND_SLOT = "BoundSlot";
    public static final String TAG_OWNER = "OwnerUUID";
    /**
     * Blood level at which the stack counts as filled and can be used; with 20 added per trigger
     * it takes 45 triggers to get there from 0.
     */
    public static final int MAX_BLOOD = 900;
    /**
     * Held-time progress and the randomly chosen bind threshold, present only while an unbound
     * stack is held; both are removed when binding completes or the stack stops being held.
     */
    private static final String TAG_HOLD_TICKS = "HoldTicks";
    private static final String TAG_BIND_AT = "BindAt";
    private static final int BIND_TICKS_MIN = 80; // 4 seconds
    private static final int BIND_TICKS_MAX = 100; // 5 seconds
    private static final int DRINK_DURATION = 20;
    /**
     * HUNGER_INTERVAL also serves as the per-trigger blood increment in onInventoryTick.
     */
    private static final int HUNGER_INTERVAL = 20;
    private static final int HUNGER_AMP = 3;
    private static final int HUNGER_DURATION = 25;

    public SCP198Item(Properties pProperties) {
        super(pProperties);
    }

    public static boolean isBound(ItemStack stack) {
        var tag = stack.m_41783_();
        return tag != null && tag.m_128471_(TAG_BOUND);
    }

    /**
     * Filled means the stored blood level has reached MAX_BLOOD; a stack with no tag is never
     * filled.
     */
    public static boolean isFilled(ItemStack stack) {
        var tag = stack.m_41783_();
        return tag != null && tag.m_128451_(TAG_BLOOD) >= MAX_BLOOD;
    }

    /**
     * Removes every binding key, blood level and owner included, so a cleared stack reads as
     * unbound, unfilled and ownerless.
     */
    public static void clearBinding(ItemStack stack) {
        var tag = stack.m_41784_();
        tag.m_128473_(TAG_BOUND);
        tag.m_128473_(TAG_BOUND_SLOT);
        tag.m_128473_(TAG_BLOOD);
        tag.m_128473_(TAG_OWNER);
        tag.m_128473_(TAG_HOLD_TICKS);
        tag.m_128473_(TAG_BIND_AT);
    }

    /**
     * Needs all four armor slots: the first piece that is empty, is not an IHazmatProtectable, or
     * does not prevent CONTACT returns false, so only a full set passes.
     */
    public static boolean hasContactProtection(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack piece = player.m_6844_(slot);
            if (piece.m_41619_()) return false;
            if (!(piece.m_41720_() instanceof IHazmatProtectable hazmat)) return false;
            if (!hazmat.prevents(ProtectionType.CONTACT)) return false;
        }
        return true;
    }

    @Override
    public boolean isSlotBound(ItemStack stack) {
        return isBound(stack);
    }

    @Override
    public int getBoundSlot(ItemStack stack) {
        var tag = stack.m_41783_();
        // -1 when the stack has no tag; otherwise the slot index stored at bind time.
        return tag != null ? tag.m_128451_(TAG_BOUND_SLOT) : -1;
    }

    @Override
    public boolean tryUnbind(Player player, ItemStack stack) {
        // Unbinding succeeds only with full contact protection, and the return value reports
        // whether the binding was cleared.
        if (hasContactProtection(player)) {
            clearBinding(stack);
            return true;
        }
        return false;
    }

    @Override
    public boolean belongsToPlayer(Player player, ItemStack stack) {
        var tag = stack.m_41783_();
        // Ownership needs a stored, non-empty owner string that parses as a UUID equal to the
        // player's; a malformed string makes UUID.fromString throw, which is caught and treated as
        // not owned.
        if (tag == null || !tag.m_128441_(TAG_OWNER)) return false;
        String raw = tag.m_128461_(TAG_OWNER);
        if (raw.isEmpty()) return false;
        try {
            return player.m_20148_().equals(UUID.fromString(raw));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // A bound stack cannot be moved into the offhand
    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        if (armorType == EquipmentSlot.OFFHAND && isBound(stack)) {
            return false;
        }
        return super.canEquip(stack, armorType, entity);
    }

    // Prevent re-equip animation while bound
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        if (isBound(oldStack) || isBound(newStack)) {
            return false;
        }
        return super.shouldCauseReequipAnimation(oldStack, newStack, slotChanged);
    }

    @Override
    public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
        if (level.f_46443_) return;
        if (player.m_7500_() || player.m_5833_()) return; // creative/spectator sanity

        var tag = stack.m_41784_();
        boolean bound = tag.m_128471_(TAG_BOUND);

        if (!bound) {
            final int offhandSlot = 40; // Player inventory offhand index
            boolean isOffhand = slotIndex == offhandSlot;
            boolean isSelected = slotIndex == selectedIndex;
            // The stack counts as held in the selected hotbar slot or in slot 40, so holding it in
            // either hand can start binding.
            boolean isHeld = isSelected || isOffhand;

            handleUnboundState(stack, level, player, slotIndex, isHeld, tag);
        } else {
            int boundSlot = tag.m_128451_(TAG_BOUND_SLOT);
            // Only the copy in the recorded slot acts; a bound stack found in any other slot does
            // nothing this tick.
            if (slotIndex != boundSlot) return;

            // Both blocks fire on the same ticks. The effect is re-applied for HUNGER_DURATION
            // (25), which is longer than the interval of 20, at amplifier HUNGER_AMP.
            if (level.m_46467_() % HUNGER_INTERVAL == 0) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, HUNGER_DURATION, HUNGER_AMP, false, false, true));
            }
            if (level.m_46467_() % HUNGER_INTERVAL == 0) {
                int blood = tag.m_128451_(TAG_BLOOD);
                if (blood < MAX_BLOOD) {
                    // Blood rises by 20 per trigger and is capped: 880 becomes 900 and stays there
                    // until drunk.
                    tag.m_128405_(TAG_BLOOD, Math.min(MAX_BLOOD, blood + HUNGER_INTERVAL));
                }
            }
        }
    }

    /**
     * Leaving the held position wipes progress, so the time must build up in one continuous hold.
     */
    private void handleUnboundState(ItemStack stack, Level level, Player player, int slotIndex, boolean isHeld, CompoundTag tag) {
        if (!isHeld) {
            tag.m_128473_(TAG_HOLD_TICKS);
            tag.m_128473_(TAG_BIND_AT);
            return;
        }
        // Protection pauses progress rather than resetting it, since the progress keys are left in
        // place.
        if (hasContactProtection(player)) return; // immune while having protection

        if (level.m_46467_() % 20 == 0) { // evaluate every second
            if (!tag.m_128441_(TAG_BIND_AT)) {
                // The threshold is BIND_TICKS_MIN plus a random offset from m_188503_ with bound
                // 21, the width of the inclusive 80 to 100 window. It is drawn once per hold and
                // stored, so later checks compare against the same value.
                int threshold = BIND_TICKS_MIN + level.m_213780_().m_188503_(BIND_TICKS_MAX - BIND_TICKS_MIN + 1);
                tag.m_128405_(TAG_BIND_AT, threshold);
                tag.m_128405_(TAG_HOLD_TICKS, 0);
            }
            // Each evaluation adds 20: a threshold of 90 is reached on the fifth evaluation (100
            // >= 90), while 80 binds on the fourth.
            int holdTicks = tag.m_128451_(TAG_HOLD_TICKS) + 20;
            tag.m_128405_(TAG_HOLD_TICKS, holdTicks);

            if (holdTicks >= tag.m_128451_(TAG_BIND_AT)) {
                completeBinding(stack, level, player, slotIndex, tag);
            }
        }
    }

    /**
     * Records the bind with blood starting at 0, the slot index it was held in and the owner's
     * UUID string, then deletes the hold progress.
     */
    private void completeBinding(ItemStack stack, Level level, Player player, int slotIndex, CompoundTag tag) {
        tag.m_128379_(TAG_BOUND, true);
        tag.m_128405_(TAG_BOUND_SLOT, slotIndex);
        tag.m_128405_(TAG_BLOOD, 0);
        tag.m_128359_(TAG_OWNER, player.m_20148_().toString());
        tag.m_128473_(TAG_HOLD_TICKS);
        tag.m_128473_(TAG_BIND_AT);
        // Damage is 2.0F plus the value from m_188503_(3).
        float bindDamage = 2.0F + level.m_213780_().m_188503_(3);
        player.m_6469_(player.m_269291_().m_269264_(), bindDamage);

        // Enforce exclusivity: ensure only this stack is bound among all SCP198 items
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack other = player.m_150109_().m_8020_(i);
            // The identity comparison spares the stack just bound; every other bound SCP198Item in
            // the inventory is cleared, blood and owner included.
            if (other != stack && other.m_41720_() instanceof SCP198Item && isBound(other)) {
                clearBinding(other);
            }
        }

        if (player instanceof ServerPlayer sp) {
            sp.f_36096_.m_38946_();
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        CompoundTag tag = stack.m_41784_();
        // Use goes ahead only for a bound stack whose blood has reached MAX_BLOOD; otherwise the
        // stack comes back unchanged in the m_19098_ holder, without starting use.
        if (!tag.m_128471_(TAG_BOUND)) return InteractionResultHolder.m_19098_(stack);
        if (tag.m_128451_(TAG_BLOOD) < MAX_BLOOD)
            return InteractionResultHolder.m_19098_(stack);

        pPlayer.m_6672_(pUsedHand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        // Finishing use on a full stack calls m_38707_(12, 8.0F) on the player's m_36324_ result
        // and empties the blood; binding and owner are kept, so filling starts over.
        if (!pLevel.m_5776_() && pLivingEntity instanceof Player player) {
            CompoundTag tag = pStack.m_41784_();
            if (tag.m_128451_(TAG_BLOOD) >= MAX_BLOOD) {
                player.m_36324_().m_38707_(12, 8.0F);
                tag.m_128405_(TAG_BLOOD, 0);
            }
        }
        return pStack;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return DRINK_DURATION;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.DRINK;
    }

    @Override
    public boolean onDroppedByPlayer(ItemStack item, Player player) {
        // Creative and spectator drops always succeed and strip the binding first.
        if (player.m_7500_() || player.m_5833_()) {
            clearBinding(item);
            return true; // allow
        }
        if (!isBound(item)) return true; // unbound can be dropped
        // A bound stack can be dropped only with full contact protection, which also clears it;
        // otherwise returning false keeps it.
        if (hasContactProtection(player)) {
            clearBinding(item);
            return true;
        }
        return false;
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        return isBound(stack); // cancel swing animation/hand swipe when bound
    }
}
