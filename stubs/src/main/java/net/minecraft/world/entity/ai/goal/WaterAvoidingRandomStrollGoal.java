// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: a random stroll that picks no spot in water.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    @Nullable
    @Override
    protected Vec3 m_7037_() {
        // Minecraft instead picks land positions, searching wider when the mob is in water.
        Vec3 pos = super.m_7037_();
        if (pos == null) return null;
        return f_25725_.m_9236_().m_6425_(BlockPos.m_274446_(pos)).m_76178_() ? pos : null;
    }
}
