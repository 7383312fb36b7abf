// Stand-in for Minecraft's LookControl: turns the mob's head toward a wanted point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookControl implements Control {
    protected final Mob f_24937_;
    protected float f_24938_;
    protected float f_24939_;
    protected int f_186068_;
    protected double f_24941_, f_24942_, f_24943_;

    public LookControl(Mob mob) { this.f_24937_ = mob; }

    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        double eyeY = entity instanceof LivingEntity ? entity.m_20188_() : (entity.m_20191_().f_82289_ + entity.m_20191_().f_82292_) / 2.0D;
        m_24950_(entity.m_20185_(), eyeY, entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
    }

    /**
     * Uses a fixed yaw speed of 10, where Minecraft takes the mob's own head-turn speed.
     */
    public void m_24946_(double x, double y, double z) { m_24950_(x, y, z, 10.0F, (float) f_24937_.m_8132_()); }

    public void m_24950_(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        this.f_24941_ = x;
        this.f_24942_ = y;
        this.f_24943_ = z;
        this.f_24938_ = yMaxRotSpeed;
        this.f_24939_ = xMaxRotAngle;
        this.f_186068_ = 2;
    }

    public void m_8128_() {
        // With no target left this returns at once; Minecraft's tick instead turns the head back
        // toward the body.
        if (f_186068_ <= 0) return;
        --f_186068_;
        double dx = f_24941_ - f_24937_.m_20185_();
        double dy = f_24942_ - f_24937_.m_20188_();
        double dz = f_24943_ - f_24937_.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (Math.abs(dy) > 1.0E-5D || Math.abs(horizontal) > 1.0E-5D) {
            float pitch = (float) -(Math.atan2(dy, horizontal) * (180.0D / Math.PI));
            f_24937_.m_146926_(rotateTowards(f_24937_.m_146909_(), pitch, f_24939_));
        }
        if (Math.abs(dz) > 1.0E-5D || Math.abs(dx) > 1.0E-5D) {
            float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            f_24937_.f_20885_ = rotateTowards(f_24937_.f_20885_, yaw, f_24938_);
        }
    }

    protected float rotateTowards(float from, float to, float max) {
        float diff = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return from + Math.max(-max, Math.min(max, diff));
    }
}
