// Stand-in for Minecraft's DefaultRandomPos: random standable positions around a mob (optionally toward a point).
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    @Nullable
    public static Vec3 m_148403_(PathfinderMob mob, int radius, int verticalRange) {
        return find(mob, radius, verticalRange, null);
    }

    @Nullable
    public static Vec3 m_148407_(PathfinderMob mob, int radius, int verticalRange, Vec3 avoid) {
        return find(mob, radius, verticalRange, mob.m_20182_().m_82546_(avoid));
    }

    @Nullable
    private static Vec3 find(PathfinderMob mob, int radius, int verticalRange, @Nullable Vec3 direction) {
        RandomSource random = mob.m_217043_();
        BlockPos origin = mob.m_20183_();
        Vec3 best = null;
        float bestWeight = Float.NEGATIVE_INFINITY;
        for (int attempt = 0; attempt < 10; attempt++) {
            int dx = random.m_188503_(2 * radius + 1) - radius;
            int dy = random.m_188503_(2 * verticalRange + 1) - verticalRange;
            int dz = random.m_188503_(2 * radius + 1) - radius;
            if (direction != null && dx * direction.f_82479_ + dz * direction.f_82481_ < 0.0D) {
                dx = -dx;
                dz = -dz;
            }
            BlockPos pos = origin.m_7918_(dx, dy, dz);
            // This block test is the only filter here; Minecraft also rejects spots outside the
            // mob's home restriction, on unstable ground or with a pathfinding malus.
            if (mob.m_9236_().m_8055_(pos).m_280296_() || !mob.m_9236_().m_8055_(pos.m_7495_()).m_280296_()) continue;
            float weight = mob.m_21692_(pos);
            if (weight > bestWeight) {
                bestWeight = weight;
                best = Vec3.m_82539_(pos);
            }
        }
        return best;
    }
}
