// Stand-in for Minecraft's MoveControl: turns the mob toward its wanted position and sets its speed.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl implements Control {
    protected final Mob f_24974_;
    protected double f_24975_, f_24976_, f_24977_;
    protected double f_24978_;
    private boolean hasWanted;

    public MoveControl(Mob mob) { this.f_24974_ = mob; }

    public void m_6849_(double x, double y, double z, double speed) {
        this.f_24975_ = x;
        this.f_24976_ = y;
        this.f_24977_ = z;
        this.f_24978_ = speed;
        this.hasWanted = true;
    }

    public void m_8126_() {
        // Only move-to is handled; Minecraft's control also strafes and has a jumping state.
        if (!hasWanted) {
            f_24974_.m_21564_(0.0F);
            return;
        }
        hasWanted = false;
        double dx = f_24975_ - f_24974_.m_20185_();
        double dy = f_24976_ - f_24974_.m_20186_();
        double dz = f_24977_ - f_24974_.m_20189_();
        if (dx * dx + dy * dy + dz * dz < 2.5E-7D) {
            f_24974_.m_21564_(0.0F);
            return;
        }
        float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        f_24974_.m_146922_(rotlerp(f_24974_.m_146908_(), yaw, 90.0F));
        f_24974_.m_7910_((float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_)));
        // Minecraft also jumps for a tall collision shape at the mob's feet; only this
        // height-and-distance test is kept.
        if (dy > f_24974_.getStepHeight() && dx * dx + dz * dz < Math.max(1.0F, f_24974_.m_20205_())) {
            f_24974_.m_21569_().m_24901_();
        }
    }

    protected float rotlerp(float from, float to, float max) {
        float diff = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        diff = Math.max(-max, Math.min(max, diff));
        float result = from + diff;
        if (result < 0.0F) result += 360.0F;
        else if (result > 360.0F) result -= 360.0F;
        return result;
    }
}
