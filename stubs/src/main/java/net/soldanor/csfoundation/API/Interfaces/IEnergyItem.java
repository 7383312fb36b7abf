// Replacement of csfoundation's IEnergyItem, written from its callers: an item whose stacks hold energy in their "Energy" tag,
// with the capacity and transfer limits the item states.
package net.soldanor.csfoundation.API.Interfaces;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public interface IEnergyItem {

    int getEnergyCapacity();

    int getEnergyMaxReceive();

    int getEnergyMaxExtract();

    /** An infinite item is always powered and never drained. */
    default boolean isInfinite() {
        return false;
    }

    default int getEnergy(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        int stored = tag == null ? 0 : tag.m_128451_("Energy");
        return Math.max(0, Math.min(stored, getEnergyCapacity()));
    }

    default void setEnergy(ItemStack stack, int energy) {
        stack.m_41784_().m_128405_("Energy", Math.max(0, Math.min(energy, getEnergyCapacity())));
    }

    /** Draws up to amount for the item's own use; returns what was drawn. */
    default int consumeEnergy(ItemStack stack, int amount) {
        if (isInfinite()) return amount;
        int drawn = Math.min(getEnergy(stack), Math.max(0, amount));
        if (drawn > 0) setEnergy(stack, getEnergy(stack) - drawn);
        return drawn;
    }

    /** Takes in up to amount, limited by the free room and the receive rate; returns what was taken. */
    default int receiveEnergy(ItemStack stack, int amount) {
        int taken = Math.min(Math.max(0, amount), Math.min(getEnergyMaxReceive(), getEnergyCapacity() - getEnergy(stack)));
        if (taken > 0) setEnergy(stack, getEnergy(stack) + taken);
        return taken;
    }

    default boolean hasEnoughEnergy(ItemStack stack, int amount) {
        return isInfinite() || getEnergy(stack) >= amount;
    }

    default boolean isEnergyBarVisible(ItemStack stack) {
        return !isInfinite() && getEnergyCapacity() > 0;
    }

    default int getEnergyBarWidth(ItemStack stack) {
        int capacity = getEnergyCapacity();
        return capacity <= 0 ? 0 : Math.round(13.0F * getEnergy(stack) / capacity);
    }

    default int getEnergyBarColor() {
        return 0x3FB4FF;
    }

    default void appendEnergyTooltip(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        if (isInfinite()) return;
        tooltip.add(Component.m_237110_("tooltip.csfoundation.energy", getEnergy(stack), getEnergyCapacity()));
    }
}
