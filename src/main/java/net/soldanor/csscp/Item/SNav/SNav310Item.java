/*
 * Powered 48-block scanner whose m_6883_ only drains energy and does no map scanning. When a
 * Player holds this stack in either hand and its energy capability reports stored energy above
 * zero, each call consumes DRAIN_RATE units. The capacity of 100,000 and the receive/extract
 * limits of 20,000 come from the energy getters.
 */
package net.soldanor.csscp.Item.SNav;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * SNav 310 — 48-block scan radius, powered.
 * Drains energy continuously while held.
 */
public class SNav310Item extends AbstractSNavItem {

    private static final int CAPACITY     = 100_000;
    private static final int TRANSFER     = 20_000;
    private static final int DRAIN_RATE   = 5; // energy per tick while held
    private static final int SCAN_RADIUS  = 48;

    public SNav310Item(Item.Properties properties) {
        super(properties);
    }

    @Override
    public Tier getTier() {
        return Tier.SNAV_310;
    }

    @Override
    public int getScanRadius() {
        return SCAN_RADIUS;
    }

    // =========================
    // ENERGY
    // =========================

    public int getEnergyCapacity() {
        return CAPACITY;
    }

    public int getEnergyMaxReceive() {
        return TRANSFER;
    }

    public int getEnergyMaxExtract() {
        return TRANSFER;
    }

    // =========================
    // INVENTORY TICK
    // =========================

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.f_46443_) return;
        if (!isInHand(stack, entity)) return;
        // isPowered only requires stored energy above zero, so even one remaining unit lets this
        // call request the full DRAIN_RATE.
        if (!this.isPowered(stack)) return;

        this.consumeEnergy(stack, DRAIN_RATE);
    }
}
