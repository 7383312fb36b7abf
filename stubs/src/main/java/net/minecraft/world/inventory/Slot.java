// Stand-in for Minecraft's Slot: one slot of a container as a menu shows it.
package net.minecraft.world.inventory;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container f_40218_;
    public int f_40219_;

    /**
     * x and y are dropped here, whereas Minecraft's Slot keeps them as the slot's position on the
     * screen.
     */
    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
    }

    // getItem
    public ItemStack m_7993_() {
        return f_40218_.m_8020_(slot);
    }

    // hasItem
    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    // setByPlayer
    public void m_269060_(ItemStack stack) {
        m_5852_(stack);
    }

    // set
    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    // setChanged
    public void m_6654_() {
        f_40218_.m_6596_();
    }

    // getMaxStackSize
    public int m_6641_() {
        return f_40218_.m_6893_();
    }

    // getMaxStackSize(stack)
    public int m_5866_(ItemStack stack) {
        return Math.min(m_6641_(), stack.m_41741_());
    }

    // remove
    public ItemStack m_6201_(int amount) {
        return f_40218_.m_7407_(slot, amount);
    }

    // mayPlace
    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    // mayPickup
    public boolean m_8010_(Player player) {
        return true;
    }

    // onTake
    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    // allowModification
    public boolean m_150651_(Player player) {
        return m_8010_(player) && m_5857_(m_7993_());
    }

    // tryRemove: takes up to count (at most max) if the player may
    public Optional<ItemStack> m_150641_(int count, int max, Player player) {
        if (!m_8010_(player)) return Optional.empty();
        if (!m_150651_(player) && max < m_7993_().m_41613_()) return Optional.empty();
        ItemStack taken = m_6201_(Math.min(count, max));
        if (taken.m_41619_()) return Optional.empty();
        if (m_7993_().m_41619_()) m_269060_(ItemStack.f_41583_);
        return Optional.of(taken);
    }

    // safeTake
    public ItemStack m_150647_(int count, int max, Player player) {
        Optional<ItemStack> taken = m_150641_(count, max, player);
        taken.ifPresent(stack -> m_142406_(player, stack));
        return taken.orElse(ItemStack.f_41583_);
    }

    // safeInsert(stack)
    public ItemStack m_150659_(ItemStack stack) {
        return m_150656_(stack, stack.m_41613_());
    }

    // safeInsert: moves up to count of the stack in, if it may go here and stacks with what is there
    public ItemStack m_150656_(ItemStack stack, int count) {
        if (stack.m_41619_() || !m_5857_(stack)) return stack;
        ItemStack here = m_7993_();
        int move = Math.min(Math.min(count, stack.m_41613_()), m_5866_(stack) - here.m_41613_());
        if (here.m_41619_()) {
            m_269060_(stack.m_41620_(move));
        } else if (here.m_41720_() == stack.m_41720_() && java.util.Objects.equals(here.m_41783_(), stack.m_41783_())) {
            stack.m_41774_(move);
            here.m_41769_(move);
            m_269060_(here);
        }
        return stack;
    }
}
