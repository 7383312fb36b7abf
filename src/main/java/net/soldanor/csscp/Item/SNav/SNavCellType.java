package net.soldanor.csscp.Item.SNav;

/**
 * Cell types stored in an SNav map.
 */
public enum SNavCellType {
    UNKNOWN,  // 0x00 — no data
    FLOOR,    // 0x01
    WALL,     // 0x02
    DOOR;     // 0x03

    public static SNavCellType fromByte(byte b) {
        SNavCellType[] vals = values();
        // Negative or out-of-range bytes decode to UNKNOWN.
        if (b >= 0 && b < vals.length) {
            return vals[b];
        }
        return UNKNOWN;
    }

    /**
     * Stored as the ordinal, so reordering constants changes the meaning of saved maps.
     */
    public byte toByte() {
        return (byte) this.ordinal();
    }
}
