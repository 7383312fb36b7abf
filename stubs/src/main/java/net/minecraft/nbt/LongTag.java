// Stand-in for Minecraft's LongTag: one long NBT value.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private final long data;

    private LongTag(long data) { this.data = data; }

    /**
     * This always makes a new tag, while the game reuses cached tags for small values.
     */
    public static LongTag m_128882_(long data) { return new LongTag(data); }

    @Override
    public byte m_7060_() { return 4; }

    @Override
    public Tag m_6426_() { return this; }

    @Override
    public long m_7046_() { return (long) data; }

    @Override
    public int m_7047_() { return (int) data; }

    @Override
    public double m_7061_() { return data; }

    @Override
    public Number m_8103_() { return Long.valueOf(data); }
}
