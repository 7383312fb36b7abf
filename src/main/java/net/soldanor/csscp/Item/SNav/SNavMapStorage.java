package net.soldanor.csscp.Item.SNav;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.ByteArrayTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.LongArrayTag;

/**
 * Utility for reading and writing the SNav scan map to an ItemStack's CompoundTag.
 *
 * Position encoding:
 *   bits  0–25  = X, low 26 bits
 *   bits 26–37  = Y + 64, 12 bits
 *   bits 38–63  = Z, low 26 bits
 */
public class SNavMapStorage {

    private static final String TAG_ROOT   = "SNavData";
    private static final String TAG_KEYS   = "keys";
    private static final String TAG_VALS   = "vals";
    private static final String TAG_LAST_X = "lastX";
    private static final String TAG_LAST_Y = "lastY";
    private static final String TAG_LAST_Z = "lastZ";

    /**
     * Hard cap on stored cells.
     */
    private static final int MAX_CELLS = 65_536;

    // =========================
    // POSITION ENCODING
    // =========================

    public static long encodePos(int x, int y, int z) {
        // Masking wraps negatives in two's complement, so x = -1 stores 0x3FFFFFF. X and Z hold
        // -33,554,432..33,554,431 and Y holds -64..4031 before wrapping. For example, (1, 0, 2)
        // encodes to 1 | 2^32 | 2^39 = 554,050,781,185.
        long lx = x & 0x3FFFFFF;
        long ly = (y + 64) & 0xFFF;
        long lz = z & 0x3FFFFFF;
        return lx | (ly << 26) | (lz << 38);
    }

    // =========================
    // READ
    // =========================

    public static HashMap<Long, SNavCellType> readMap(CompoundTag itemTag) {
        HashMap<Long, SNavCellType> map = new HashMap<>();
        // A null tag or missing root gives an empty mutable map, so callers can merge into it
        // directly.
        if (itemTag == null || !itemTag.m_128441_(TAG_ROOT)) {
            return map;
        }

        CompoundTag root = itemTag.m_128469_(TAG_ROOT);
        long[] keys     = root.m_128467_(TAG_KEYS);
        byte[] vals     = root.m_128463_(TAG_VALS);

        // Arrays of unequal length are cut to the shorter one, and later duplicate keys overwrite
        // earlier ones.
        int len = Math.min(keys.length, vals.length);
        for (int i = 0; i < len; i++) {
            map.put(keys[i], SNavCellType.fromByte(vals[i]));
        }
        return map;
    }

    // =========================
    // WRITE
    // =========================

    public static void writeMap(CompoundTag itemTag, HashMap<Long, SNavCellType> map,
                                int lastX, int lastY, int lastZ) {
        // A fresh root replaces the old one, so any other entries stored under it are lost.
        CompoundTag root = new CompoundTag();

        // Enforce hard cap before serialising
        int size = Math.min(map.size(), MAX_CELLS);
        long[] keys = new long[size];
        byte[] vals = new byte[size];

        int i = 0;
        for (Map.Entry<Long, SNavCellType> e : map.entrySet()) {
            // Entries past MAX_CELLS are dropped in HashMap iteration order, so which cells
            // survive is not defined.
            if (i >= size) break;
            keys[i] = e.getKey();
            vals[i] = e.getValue().toByte();
            i++;
        }

        root.m_128365_(TAG_KEYS, new LongArrayTag(keys));
        root.m_128365_(TAG_VALS, new ByteArrayTag(vals));
        root.m_128405_(TAG_LAST_X, lastX);
        root.m_128405_(TAG_LAST_Y, lastY);
        root.m_128405_(TAG_LAST_Z, lastZ);

        itemTag.m_128365_(TAG_ROOT, root);
    }

    /**
     * Update only the last-scan position without touching existing map data.
     * Called when no new cells were found but the scanner still ran,
     * so the position guard correctly resets.
     */
    public static void updateLastPos(CompoundTag itemTag, int lastX, int lastY, int lastZ) {
        CompoundTag root;
        if (itemTag.m_128441_(TAG_ROOT)) {
            root = itemTag.m_128469_(TAG_ROOT);
        } else {
            root = new CompoundTag();
            itemTag.m_128365_(TAG_ROOT, root);
        }
        root.m_128405_(TAG_LAST_X, lastX);
        root.m_128405_(TAG_LAST_Y, lastY);
        root.m_128405_(TAG_LAST_Z, lastZ);
    }

    // =========================
    // POSITION GUARD HELPERS
    // =========================

    /** Returns Integer.MIN_VALUE when no scan has occurred yet. */
    public static int getLastX(CompoundTag itemTag) {
        if (itemTag == null || !itemTag.m_128441_(TAG_ROOT)) return Integer.MIN_VALUE;
        return itemTag.m_128469_(TAG_ROOT).m_128451_(TAG_LAST_X);
    }

    public static int getLastZ(CompoundTag itemTag) {
        if (itemTag == null || !itemTag.m_128441_(TAG_ROOT)) return Integer.MIN_VALUE;
        return itemTag.m_128469_(TAG_ROOT).m_128451_(TAG_LAST_Z);
    }

    /**
     * Returns true if the map has reached MAX_CELLS and should not be scanned into further.
     */
    public static boolean isFull(CompoundTag itemTag) {
        if (itemTag == null || !itemTag.m_128441_(TAG_ROOT)) return false;
        // writeMap never stores more than MAX_CELLS keys, so this becomes true exactly at the cap.
        return itemTag.m_128469_(TAG_ROOT).m_128467_(TAG_KEYS).length >= MAX_CELLS;
    }
}
