// Stand-in for Minecraft's Direction: the six block faces with their steps, opposites, rotations and axes.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN("down", Axis.Y, 0, -1, 0, -1f),
    UP("up", Axis.Y, 0, 1, 0, -1f),
    NORTH("north", Axis.Z, 0, 0, -1, 180f),
    SOUTH("south", Axis.Z, 0, 0, 1, 0f),
    WEST("west", Axis.X, -1, 0, 0, 90f),
    EAST("east", Axis.X, 1, 0, 0, 270f);

    private final String name;
    private final Axis axis;
    private final Vec3i normal;
    private final float yRot;

    Direction(String name, Axis axis, int x, int y, int z, float yRot) {
        this.name = name;
        this.axis = axis;
        this.normal = new Vec3i(x, y, z);
        this.yRot = yRot;
    }

    /** The horizontal direction by index: south, west, north, east. */
    private static Direction horizontal(int index) {
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[index & 3];
    }

    /** The horizontal direction a yaw in degrees faces. */
    public static Direction m_122364_(double yRot) {
        return horizontal((int) Math.floor(yRot / 90.0D + 0.5D));
    }

    /** The direction closest to the given vector. */
    public static Direction m_122378_(double x, double y, double z) {
        Direction best = NORTH;
        double bestDot = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) {
            double dot = x * d.m_122429_() + y * d.m_122430_() + z * d.m_122431_();
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    /** Clockwise around the Y axis, seen from above; UP and DOWN have none. */
    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public int m_122429_() { return normal.m_123341_(); }
    public int m_122430_() { return normal.m_123342_(); }
    public int m_122431_() { return normal.m_123343_(); }

    public Axis m_122434_() { return axis; }

    public Vec3i m_122436_() { return normal; }

    /** The yaw in degrees that faces this way (south 0, west 90, north 180, east 270). */
    public float m_122435_() {
        if (axis == Axis.Y) return 0f;
        return yRot;
    }

    @Override
    public String m_7912_() { return name; }

    @Override
    public String toString() { return name; }

    public enum Axis implements StringRepresentable {
        X("x"),
        Y("y"),
        Z("z");

        private final String name;

        Axis(String name) { this.name = name; }

        public String m_122477_() { return name; }

        public boolean m_122479_() { return this != Y; }

        @Override
        public String m_7912_() { return name; }

        @Override
        public String toString() { return name; }
    }
}
