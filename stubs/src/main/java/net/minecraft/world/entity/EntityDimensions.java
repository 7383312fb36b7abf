// Stand-in for Minecraft's EntityDimensions: an entity's width and height, fixed or scalable.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

/**
 * Width, height and fixed flag; boxes are centred on x and z and rise from y.
 */
public class EntityDimensions {
    public final float f_20377_;
    public final float f_20378_;
    public final boolean f_20379_;

    public EntityDimensions(float width, float height, boolean fixed) {
        this.f_20377_ = width;
        this.f_20378_ = height;
        this.f_20379_ = fixed;
    }

    public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height, false); }

    public static EntityDimensions m_20398_(float width, float height) { return new EntityDimensions(width, height, true); }

    public AABB m_20393_(double x, double y, double z) {
        double half = f_20377_ / 2.0D;
        return new AABB(x - half, y, z - half, x + half, y + f_20378_, z + half);
    }
}
