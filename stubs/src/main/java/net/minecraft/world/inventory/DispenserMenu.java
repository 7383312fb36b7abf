// Stand-in for Minecraft's DispenserMenu: a 3x3 container above the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DispenserMenu extends AbstractContainerMenu {
    private final Container dispenser;

    public DispenserMenu(int containerId, Inventory playerInventory, Container container) {
        super(MenuType.f_39963_, containerId);
        if (container.m_6643_() < 9) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected 9");
        this.dispenser = container;
        container.m_5856_(playerInventory.f_35978_);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) m_38897_(new Slot(container, col + row * 3, 62 + col * 18, 17 + row * 18));
        }
        addPlayerSlots(playerInventory);
    }

    // quickMoveStack: the 3x3 goes to the player, the player's to the 3x3
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack before = stack.m_41777_();
        boolean moved = index < 9 ? m_38903_(stack, 9, 45, true) : m_38903_(stack, 0, 9, false);
        if (!moved) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        // Unlike the game, this does not call the slot's take hook after moving a stack out.
        return before;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        dispenser.m_5785_(player);
    }
}
