package net.soldanor.csscp.Item.scps;

import java.util.Optional;

import net.soldanor.csscp.Item.BaseSCPItem;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.BundleTooltip;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * SCP-500 Bottle.
 *
 * Behaves like a Minecraft Bundle for SCP-500 items:
 *   - Right-click in an inventory → store or take out SCP-500 pills
 *   - Right-click in the world → move all stored pills to the inventory (dropped if full)
 *   - Bundle-style tooltip shows internal inventory
 *   - Max 64 SCP-500 pills at once
 *   - Does NOT consume the bottle when used (reusable container)
 */
public class SCP500BottleItem extends BaseSCPItem {

    /**
     * Contents are a one-entry list of item compounds, and only index 0 is ever read or written.
     */
    private static final String TAG_ITEMS = "Items";
    public static final int  MAX_PILLS  = 64;

    public SCP500BottleItem(Item.Properties properties) {
        super(properties);
    }

    // =========================================================================
    // Bundle-style click interactions (mirrors BundleItem behaviour)
    // =========================================================================

    /**
     * Right-click on the bottle in a slot with the cursor stack.
     * - Empty cursor → extract one pill from the bottle into the cursor.
     * - SCP-500 on cursor → insert into the bottle.
     */
    @Override
    public boolean m_142305_(ItemStack bottle, ItemStack cursor, Slot slot,
                             ClickAction action, Player player, SlotAccess access) {
        // A stack of several bottles would share one tag, so only single bottles accept clicks.
        if (bottle.m_41613_() != 1) return false;
        // Returning false leaves primary clicks to the normal slot handling.
        if (action != ClickAction.SECONDARY) return false;
        if (!slot.m_150651_(player)) return false;

        if (cursor.m_41619_()) {
            // Extract one pill into the cursor
            extractOne(bottle).ifPresent(pill -> {
                player.m_5496_(SoundEvents.f_184216_, 0.8F,
                        0.8F + player.m_9236_().m_213780_().m_188501_() * 0.4F);
                access.m_142104_(pill);
            });
        } else if (cursor.m_41720_() instanceof SCP500Item) {
            // The cursor is shrunk only by what fit, and any remainder stays on the cursor.
            int inserted = insert(bottle, cursor);
            if (inserted > 0) {
                player.m_5496_(SoundEvents.f_184215_, 0.8F,
                        0.8F + player.m_9236_().m_213780_().m_188501_() * 0.4F);
                cursor.m_41774_(inserted);
            }
        }
        // Returning true consumes the click even when nothing moved, so a non-pill cursor never
        // swaps with the bottle.
        return true;
    }

    /**
     * Right-click on a slot with the bottle on the cursor.
     * - Empty slot → extract one pill from bottle into the slot.
     * - SCP-500 in the slot → insert it.
     */
    @Override
    public boolean m_142207_(ItemStack bottle, Slot slot, ClickAction action, Player player) {
        if (bottle.m_41613_() != 1) return false;
        if (action != ClickAction.SECONDARY) return false;

        ItemStack under = slot.m_7993_();
        if (under.m_41619_()) {
            extractOne(bottle).ifPresent(pill -> {
                player.m_5496_(SoundEvents.f_184216_, 0.8F,
                        0.8F + player.m_9236_().m_213780_().m_188501_() * 0.4F);
                insert(bottle, slot.m_150659_(pill));
            });
        } else if (under.m_41720_() instanceof SCP500Item) {
            int capacity = MAX_PILLS - getCount(bottle);
            // Only the amount that fits is taken out of the slot, and the overflow stays where it
            // was.
            int toTake   = Math.min(under.m_41613_(), capacity);
            int inserted = insert(bottle, slot.m_150647_(under.m_41613_(), toTake, player));
            if (inserted > 0) {
                player.m_5496_(SoundEvents.f_184215_, 0.8F,
                        0.8F + player.m_9236_().m_213780_().m_188501_() * 0.4F);
            }
        }
        return true;
    }

    // =========================================================================
    // Right-click in the world → empty ALL contents
    // =========================================================================

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack bottle = player.m_21120_(hand);

        // This runs on both sides. The client only clears its tag, while the server hands out the
        // pills.
        if (dumpContents(bottle, player)) {
            player.m_5496_(SoundEvents.f_184214_, 0.8F,
                    0.8F + level.m_213780_().m_188501_() * 0.4F);
            return InteractionResultHolder.m_19092_(bottle, level.m_5776_());
        }

        return InteractionResultHolder.m_19100_(bottle);
    }

    // =========================================================================
    // Tooltip (bundle-style)
    // =========================================================================

    @Override
    public Optional<TooltipComponent> m_142422_(ItemStack bottle) {
        NonNullList<ItemStack> items = NonNullList.m_122779_();
        CompoundTag tag = bottle.m_41783_();
        if (tag != null && tag.m_128441_(TAG_ITEMS)) {
            // 10 is the NBT compound tag type.
            ListTag list = tag.m_128437_(TAG_ITEMS, 10);
            if (!list.isEmpty()) {
                ItemStack stored = ItemStack.m_41712_(list.m_128728_(0));
                items.add(stored);
            }
        }
        // The weight is the pill count, so 64 pills show as full.
        int weight = items.isEmpty() ? 0 : items.get(0).m_41613_();
        return Optional.of(new BundleTooltip(items, weight));
    }

    // Show the bundle-style fill bar whenever items are stored.
    @Override
    public boolean m_142522_(ItemStack stack) {
        return getCount(stack) > 0;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // Integer math maps the count to a width of 1 to 13. Example: 32 pills give 1 + 384/64 =
        // 7, and 64 pills give 13.
        return Math.min(1 + 12 * getCount(stack) / MAX_PILLS, 13);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        return Mth.m_14159_(1.0F, 0.2F, 0.2F);  // red
    }

    // =========================================================================
    // Static NBT helpers
    // =========================================================================

    /** Returns the number of SCP-500 pills currently stored in the bottle. */
    public static int getCount(ItemStack bottle) {
        CompoundTag tag = bottle.m_41783_();
        if (tag != null && tag.m_128441_(TAG_ITEMS)) {
            ListTag list = tag.m_128437_(TAG_ITEMS, 10);
            if (list.isEmpty()) return 0;
            ItemStack stored = ItemStack.m_41712_(list.m_128728_(0));
            return stored.m_41613_();
        }
        return 0;
    }

    /** Returns true if the bottle contains at least one SCP-500 pill. */
    public static boolean hasItems(ItemStack bottle) {
        return getCount(bottle) > 0;
    }

    /**
     * Insert SCP-500 pills into a bottle.
     * @return number of items actually inserted.
     */
    private static int insert(ItemStack bottle, ItemStack toInsert) {
        if (!(toInsert.m_41720_() instanceof SCP500Item)) return 0;
        int currentCount = getCount(bottle);
        int capacity     = MAX_PILLS - currentCount;
        // Example: with 60 stored and 10 offered, 4 are inserted.
        int inserted     = Math.min(toInsert.m_41613_(), capacity);
        if (inserted <= 0) return 0;

        CompoundTag tag = bottle.m_41784_();
        ListTag list = tag.m_128441_(TAG_ITEMS) ? tag.m_128437_(TAG_ITEMS, 10) : new ListTag();

        if (!list.isEmpty()) {
            CompoundTag existing = list.m_128728_(0);
            ItemStack stored = ItemStack.m_41712_(existing);
            stored.m_41769_(inserted);
            // Saving into the existing compound updates the list entry in place.
            stored.m_41739_(existing);
        } else {
            // toInsert is not changed here, and callers shrink it themselves.
            ItemStack newStack = toInsert.m_255036_(inserted);
            CompoundTag compound = new CompoundTag();
            newStack.m_41739_(compound);
            list.add(compound);
        }

        // Writing the list back is needed when it was newly created above.
        tag.m_128365_(TAG_ITEMS, list);
        return inserted;
    }

    /**
     * Extract exactly one SCP-500 pill from the bottle.
     * @return the extracted pill, or empty if the bottle is empty.
     */
    private static Optional<ItemStack> extractOne(ItemStack bottle) {
        CompoundTag tag = bottle.m_41784_();
        if (!tag.m_128441_(TAG_ITEMS)) return Optional.empty();
        ListTag list = tag.m_128437_(TAG_ITEMS, 10);
        if (list.isEmpty()) return Optional.empty();

        CompoundTag compound = list.m_128728_(0);
        ItemStack stored = ItemStack.m_41712_(compound);
        ItemStack pill   = stored.m_255036_(1);
        stored.m_41774_(1);

        // Removing the key once the last pill is taken makes getCount return 0 and hides the bar.
        if (stored.m_41619_()) {
            list.remove(0);
            tag.m_128473_(TAG_ITEMS);
        } else {
            stored.m_41739_(compound);
        }

        return Optional.of(pill);
    }

    /**
     * Move ALL stored SCP-500 pills out of the bottle and clear it.
     * On server: adds them to the player's inventory, dropping them if it is full.
     * @return true if the bottle held anything.
     */
    private static boolean dumpContents(ItemStack bottle, Player player) {
        CompoundTag tag = bottle.m_41784_();
        if (!tag.m_128441_(TAG_ITEMS)) return false;
        ListTag list = tag.m_128437_(TAG_ITEMS, 10);
        if (list.isEmpty()) return false;
        if (!player.m_9236_().m_5776_()) {
            CompoundTag compound = list.m_128728_(0);
            ItemStack stored = ItemStack.m_41712_(compound);
            // Whatever the inventory could not hold is dropped into the world.
            if (!player.m_36356_(stored)) {
                player.m_36176_(stored, true);
            }
        }
        bottle.m_41749_(TAG_ITEMS);
        return true;
    }
}
