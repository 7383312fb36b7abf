// Stand-in for Minecraft's WorldBorder: a square border around a centre with its size.
package net.minecraft.world.level.border;

public class WorldBorder {
    private double size = 5.9999968E7D;

    public double m_61959_() {
        return size;
    }

}
