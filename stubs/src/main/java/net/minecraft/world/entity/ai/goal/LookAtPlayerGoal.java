// Stand-in for Minecraft's LookAtPlayerGoal: now and then looks at the nearest entity of a class for a while.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_;
    @Nullable protected Entity f_25513_;
    protected final float f_25514_;
    private int lookTime;
    protected final float f_25516_;
    protected final Class<? extends LivingEntity> f_25517_;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this(mob, lookAtType, lookDistance, 0.02F);
    }

    /**
     * There is no option to look only horizontally, which Minecraft's goal takes as a fifth
     * constructor argument.
     */
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.f_25512_ = mob;
        this.f_25517_ = lookAtType;
        this.f_25514_ = lookDistance;
        this.f_25516_ = probability;
        this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (f_25512_.m_217043_().m_188501_() >= f_25516_) return false;
        if (f_25512_.m_5448_() != null) f_25513_ = f_25512_.m_5448_();
        else {
            // Takes the nearest live entity in the box by plain distance; Minecraft's goal also
            // runs candidates through its targeting conditions.
            List<? extends LivingEntity> near = f_25512_.m_9236_().m_6443_(f_25517_, f_25512_.m_20191_().m_82377_(f_25514_, 3.0D, f_25514_),
                    e -> e != f_25512_ && e.m_6084_());
            f_25513_ = null;
            double best = Double.MAX_VALUE;
            for (LivingEntity e : near) {
                double d = e.m_20280_(f_25512_);
                if (d < best) { best = d; f_25513_ = e; }
            }
        }
        return f_25513_ != null;
    }

    @Override
    public boolean m_8045_() {
        if (f_25513_ == null || !f_25513_.m_6084_()) return false;
        if (f_25512_.m_20280_(f_25513_) > (double) (f_25514_ * f_25514_)) return false;
        return lookTime > 0;
    }

    @Override
    public void m_8056_() { lookTime = m_183277_(40 + f_25512_.m_217043_().m_188503_(40)); }

    @Override
    public void m_8041_() { f_25513_ = null; }

    @Override
    public void m_8037_() {
        if (f_25513_ != null && f_25513_.m_6084_()) {
            f_25512_.m_21563_().m_24950_(f_25513_.m_20185_(), f_25513_.m_20188_(), f_25513_.m_20189_(), 10.0F, (float) f_25512_.m_8132_());
            --lookTime;
        }
    }
}
