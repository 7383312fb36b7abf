/*
 * Builds a map of scanned cells in the held stack's tag. When level.f_46443_ is false and a
 * ServerPlayer holds this exact stack in either hand, it checks how far the player has moved since
 * the last stored position. It then merges a 14-block SNavScanner result into the SNavMapStorage
 * map and writes back either the map or just the position. Power is never checked.
 */
package net.soldanor.csscp.Item.SNav;

import java.util.HashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * SNav 300 — 14-block scan radius, infinite power.
 *
 * Self-scanning: no right-click required.
 * Position guard: skips scan if player has moved fewer than 2 blocks since last scan.
 */
public class SNav300Item extends AbstractSNavItem {

    private static final int SCAN_RADIUS    = 14;
    /**
     * This is a squared horizontal distance. Moving from (0,0) to (1,1) gives 2, so the scan is
     * skipped; moving to (2,0) gives 4, so it runs.
     */
    private static final int MOVE_THRESHOLD_SQ = 4;

    public SNav300Item(Item.Properties properties) {
        super(properties);
    }

    @Override
    public Tier getTier() {
        return Tier.SNAV_300;
    }

    @Override
    public int getScanRadius() {
        return SCAN_RADIUS;
    }

    public int getEnergyCapacity() {
        return 0;
    }

    public int getEnergyMaxReceive() {
        return 0;
    }

    public int getEnergyMaxExtract() {
        return 0;
    }

    @Override
    public boolean isInfinite() {
        return true;
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.f_46443_ || !(entity instanceof ServerPlayer player)) {
            return;
        }

        if (!isInHand(stack, entity)) {
            return;
        }

        int px = player.m_146903_();
        int py = player.m_146904_();
        int pz = player.m_146907_();

        // readTag may be null on a fresh stack; getLastX then returns Integer.MIN_VALUE, which
        // marks the first scan.
        CompoundTag readTag = stack.m_41783_();
        int lastX = SNavMapStorage.getLastX(readTag);
        int lastZ = SNavMapStorage.getLastZ(readTag);
        boolean firstScan = (lastX == Integer.MIN_VALUE);

        int dxSq = (px - lastX) * (px - lastX);
        int dzSq = (pz - lastZ) * (pz - lastZ);
        if (!firstScan && (dxSq + dzSq) < MOVE_THRESHOLD_SQ) {
            return;
        }

        if (SNavMapStorage.isFull(readTag)) {
            return;
        }

        HashMap<Long, SNavCellType> existing = SNavMapStorage.readMap(readTag);
        int sizeBefore = existing.size();

        HashMap<Long, SNavCellType> newCells = SNavScanner.scanRadius(level, px, pz, py, SCAN_RADIUS);
        newCells.forEach((key, cell) -> {
            // UNKNOWN results are dropped so they never overwrite a known cell; any other type
            // replaces the stored value at its key.
            if (cell != SNavCellType.UNKNOWN) {
                existing.put(key, cell);
            }
        });

        CompoundTag writeTag = stack.m_41784_();
        // Only a rise in key count or the first scan rewrites the map, so a type change at an
        // existing key is not stored by itself. The position is still updated so the next guard
        // measures from here.
        if (existing.size() > sizeBefore || firstScan) {
            SNavMapStorage.writeMap(writeTag, existing, px, py, pz);
        } else {
            SNavMapStorage.updateLastPos(writeTag, px, py, pz);
        }
    }
}
