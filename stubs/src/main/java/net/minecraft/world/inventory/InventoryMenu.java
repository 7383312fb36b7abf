// Stand-in for Minecraft's InventoryMenu: a player's own menu (result and 2x2 crafting, armor, main,
// hotbar, off hand, in the game's slot order).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    private static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private final Player owner;

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.owner = owner;
        SimpleContainer crafting = new SimpleContainer(5);
        for (int i = 0; i < 5; i++) m_38897_(new Slot(crafting, i, 0, 0));
        for (int i = 0; i < 4; i++) {
            EquipmentSlot armorSlot = ARMOR_SLOTS[i];
            m_38897_(new Slot(inventory, 39 - i, 8, 8 + i * 18) {
                // Forge: an armor slot takes what the item says it can be equipped there
                @Override
                public boolean m_5857_(ItemStack stack) { return stack.m_41720_().canEquip(stack, armorSlot, owner); }
            });
        }
        for (int i = 9; i < 36; i++) m_38897_(new Slot(inventory, i, 0, 0));
        for (int i = 0; i < 9; i++) m_38897_(new Slot(inventory, i, 0, 0));
        m_38897_(new Slot(inventory, 40, 77, 62));
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
