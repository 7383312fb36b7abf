package net.soldanor.csscp.Item.SNav;

import java.util.HashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * SNav Basic — 8-block scan radius, powered.
 *
 * Self-scanning: no right-click required.
 * When this item is in the player's main hand or offhand, it reads blocks
 * around the player and accumulates them into NBT.
 *
 * Position guard:
 *   - getLastX returns Integer.MIN_VALUE before the first scan, so the first scan always runs.
 *   - Squared movement distance is compared against MOVE_THRESHOLD_SQ.
 *
 * Once the stored map is full, no further scans are merged.
 */
public class SNavBasicItem extends AbstractSNavItem {

    private static final int CAPACITY      = 25_000;
    private static final int TRANSFER      = 5_000;
    /**
     * 25,000 / 3 gives about 8,333 held ticks, roughly seven minutes at 20 ticks per second.
     */
    private static final int DRAIN_RATE    = 3;   // energy consumed per tick while held
    private static final int SCAN_RADIUS   = 8;
    private static final int MOVE_THRESHOLD_SQ = 4; // 2 blocks squared

    public SNavBasicItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public Tier getTier() {
        return Tier.SNAV_BASIC;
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
    // INVENTORY TICK — self-scans without right-click
    // =========================

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Client side does nothing
        if (level.f_46443_ || !(entity instanceof ServerPlayer player)) {
            return;
        }

        // Only scan when held in either hand
        if (!isInHand(stack, entity)) {
            return;
        }

        // Must have power
        if (!this.isPowered(stack)) {
            return;
        }

        // Energy is taken on every held tick before the position guard, so standing still drains
        // power even though no scan runs.
        this.consumeEnergy(stack, DRAIN_RATE);

        int px = player.m_146903_();
        int py = player.m_146904_();
        int pz = player.m_146907_();

        // Position guard — 2-block minimum movement threshold
        CompoundTag readTag = stack.m_41783_();
        int lastX = SNavMapStorage.getLastX(readTag);
        int lastZ = SNavMapStorage.getLastZ(readTag);
        boolean firstScan = (lastX == Integer.MIN_VALUE);

        // On a first scan lastX is the sentinel and these products overflow. The result is
        // discarded because the guard short-circuits on firstScan.
        int dxSq = (px - lastX) * (px - lastX);
        int dzSq = (pz - lastZ) * (pz - lastZ);
        // Only X and Z count, so climbing straight up never triggers a scan. A move of (1,1) gives
        // 2 and is skipped, while (2,0) gives 4 and scans.
        if (!firstScan && (dxSq + dzSq) < MOVE_THRESHOLD_SQ) {
            return; // player hasn't moved enough since last scan
        }

        // Capacity check
        if (SNavMapStorage.isFull(readTag)) {
            // Returns before the position update, so once full this check repeats on every tick
            // after the player has moved.
            return;
        }

        // Read existing map, merge scanner output
        HashMap<Long, SNavCellType> existing = SNavMapStorage.readMap(readTag);
        int sizeBefore = existing.size();

        HashMap<Long, SNavCellType> newCells = SNavScanner.scanRadius(level, px, pz, py, SCAN_RADIUS);
        newCells.forEach((key, cell) -> {
            // Skipping UNKNOWN keeps scanner gaps from erasing cells recorded earlier.
            if (cell != SNavCellType.UNKNOWN) {
                existing.put(key, cell);
            }
        });

        // Always update the position marker; write full map if anything was new
        CompoundTag writeTag = stack.m_41784_();
        // Only new keys count as growth, so a type change at an existing key is persisted only
        // alongside a new cell.
        if (existing.size() > sizeBefore || firstScan) {
            SNavMapStorage.writeMap(writeTag, existing, px, py, pz);
        } else {
            // No new cells found — still update position so next scan isn't blocked
            SNavMapStorage.updateLastPos(writeTag, px, py, pz);
        }
    }
}
