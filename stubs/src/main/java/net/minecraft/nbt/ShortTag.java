// Stand-in for Minecraft's ShortTag: one short NBT value.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    private final short data;

    private ShortTag(short data) { this.data = data; }

    /**
     * This always makes a new tag, while the game reuses cached tags for small values.
     */
    public static ShortTag m_129258_(short data) { return new ShortTag(data); }

    @Override
    public byte m_7060_() { return 2; }

    @Override
    public Tag m_6426_() { return this; }

    @Override
    public long m_7046_() { return (long) data; }

    @Override
    public int m_7047_() { return (int) data; }

    @Override
    public double m_7061_() { return data; }

    @Override
    public Number m_8103_() { return Short.valueOf(data); }
}
