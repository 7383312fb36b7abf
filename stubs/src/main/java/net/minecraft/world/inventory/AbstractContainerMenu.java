// Stand-in for Minecraft's AbstractContainerMenu: the slots an open container shows a player, the stack
// on the cursor, and moving stacks between slots.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;
    @Nullable private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }


    // getType: only a menu built by its type can be opened on the client
    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    // addSlot
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    // The 27 main and 9 hotbar slots of a player's inventory, as every container menu adds them.
    protected void addPlayerSlots(Inventory inventory) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        }
        for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
    }


    // broadcastChanges: the stand-in keeps no remote copy of the slots, so there is nothing to send
    public void m_38946_() {
    }

    // quickMoveStack
    public abstract ItemStack m_7648_(Player player, int index);

    // removed: the cursor stack goes back to the player
    public void m_6877_(Player player) {
        if (!carried.m_41619_()) {
            if (!player.m_150109_().m_36054_(carried)) player.m_36176_(carried, false);
            carried = ItemStack.f_41583_;
        }
    }

    // clicked: a left (button 0) or right (button 1) pickup click, or a shift-click, on a slot. A pickup
    // click first lets the items override it (the cursor stack's, then the clicked slot's), then takes,
    // places, merges or swaps as the game does. Other click types are not modelled.
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            if (slot.m_8010_(player)) m_7648_(player, slotId);
            return;
        }
        if (clickType != ClickType.PICKUP || (button != 0 && button != 1)) return;
        ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
        ItemStack here = slot.m_7993_();
        ItemStack held = carried;
        SlotAccess cursor = new SlotAccess() {
            @Override
            public ItemStack m_142196_() {
                return carried;
            }

            @Override
            public boolean m_142104_(ItemStack stack) {
                carried = stack;
                return true;
            }
        };
        if ((!held.m_41619_() && held.m_41720_().m_142207_(held, slot, action, player))
                || (!here.m_41619_() && here.m_41720_().m_142305_(here, held, slot, action, player, cursor))) {
            return;
        }
        if (here.m_41619_()) {
            if (!held.m_41619_()) carried = slot.m_150656_(held, action == ClickAction.PRIMARY ? held.m_41613_() : 1);
        } else if (slot.m_8010_(player)) {
            boolean same = !held.m_41619_() && here.m_41720_() == held.m_41720_() && java.util.Objects.equals(here.m_41783_(), held.m_41783_());
            if (held.m_41619_()) {
                int count = action == ClickAction.PRIMARY ? here.m_41613_() : (here.m_41613_() + 1) / 2;
                slot.m_150641_(count, Integer.MAX_VALUE, player).ifPresent(taken -> {
                    carried = taken;
                    slot.m_142406_(player, taken);
                });
            } else if (slot.m_5857_(held)) {
                if (same) {
                    carried = slot.m_150656_(held, action == ClickAction.PRIMARY ? held.m_41613_() : 1);
                } else if (held.m_41613_() <= slot.m_5866_(held)) {
                    carried = here;
                    slot.m_269060_(held);
                }
            } else if (same) {
                slot.m_150641_(here.m_41613_(), held.m_41741_() - held.m_41613_(), player).ifPresent(taken -> {
                    held.m_41769_(taken.m_41613_());
                    slot.m_142406_(player, taken);
                });
            }
        }
        slot.m_6654_();
    }

    // getCarried
    public ItemStack m_142621_() {
        return carried;
    }

    // setCarried
    public void m_142503_(ItemStack stack) {
        this.carried = stack;
    }

    // moveItemStackTo: fills matching stacks in [start, end), then empty slots; true if anything moved
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack here = slot.m_7993_();
                boolean fits = pass == 0
                        ? !here.m_41619_() && here.m_41720_() == stack.m_41720_() && java.util.Objects.equals(here.m_41783_(), stack.m_41783_())
                        : here.m_41619_() && slot.m_5857_(stack);
                if (!fits) continue;
                int before = stack.m_41613_();
                slot.m_150659_(stack);
                moved |= stack.m_41613_() != before;
            }
        }
        return moved;
    }

    // getRedstoneSignalFromBlockEntity
    public static int m_38918_(@Nullable BlockEntity blockEntity) {
        return blockEntity instanceof Container container ? m_38938_(container) : 0;
    }

    // getRedstoneSignalFromContainer: 0 when empty, else 1 to 15 by how full the slots are
    public static int m_38938_(@Nullable Container container) {
        if (container == null) return 0;
        int filled = 0;
        float fullness = 0.0F;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                fullness += (float) stack.m_41613_() / (float) Math.min(container.m_6893_(), stack.m_41741_());
                filled++;
            }
        }
        fullness /= (float) container.m_6643_();
        return (int) Math.floor(fullness * 14.0F) + (filled > 0 ? 1 : 0);
    }
}
