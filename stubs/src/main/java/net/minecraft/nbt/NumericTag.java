// Stand-in for Minecraft's NumericTag: an NBT number readable as any primitive.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract long m_7046_();

    public abstract int m_7047_();

    public abstract double m_7061_();

    public abstract Number m_8103_();

    /**
     * This prints a plain number, while the game's SNBT adds a type suffix, as in 1b.
     */
    @Override
    public String toString() { return m_8103_().toString(); }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumericTag n && n.m_7060_() == m_7060_() && n.m_8103_().equals(m_8103_());
    }

    @Override
    public int hashCode() { return m_8103_().hashCode(); }
}
