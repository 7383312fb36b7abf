// Stand-in for Minecraft's Mth: the game's small math helpers.
package net.minecraft.util;

public class Mth {
    public static int m_14107_(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** Wraps an angle into [-180, 180). */
    public static float m_14177_(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    /** Packs red, green and blue in 0..1 into an RGB int. */
    public static int m_14159_(float r, float g, float b) {
        return m_14107_(r * 255.0F) << 16 | m_14107_(g * 255.0F) << 8 | m_14107_(b * 255.0F);
    }
}
