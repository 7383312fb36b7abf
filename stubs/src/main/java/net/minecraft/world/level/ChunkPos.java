// Stand-in for Minecraft's ChunkPos: a 16x16 column position and its packed long form.
package net.minecraft.world.level;

/**
 * Only coordinates, packing and equality are kept; the game's block-bounds and distance helpers
 * are absent.
 */
public class ChunkPos {
    public final int f_45578_;
    public final int f_45579_;

    public ChunkPos(int x, int z) {
        this.f_45578_ = x;
        this.f_45579_ = z;
    }

    public static long m_45589_(int x, int z) {
        return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
    }

    public static int m_45592_(long packed) {
        return (int) (packed & 4294967295L);
    }

    public static int m_45602_(long packed) {
        return (int) (packed >>> 32 & 4294967295L);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ChunkPos c && c.f_45578_ == f_45578_ && c.f_45579_ == f_45579_;
    }

    @Override
    public int hashCode() {
        return 1664525 * f_45578_ + 1013904223 ^ 1664525 * (f_45579_ ^ -559038737) + 1013904223;
    }

    @Override
    public String toString() {
        return "[" + f_45578_ + ", " + f_45579_ + "]";
    }
}
