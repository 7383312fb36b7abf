// Stand-in for Minecraft's ProjectileUtil: ray casts along a look or a motion, against blocks and entities.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {}

    public static HitResult m_278180_(Entity entity, Predicate<Entity> filter, double range) {
        Vec3 view = entity.m_20252_(0.0F).m_82490_(range);
        return cast(entity, entity.m_146892_(), entity.m_146892_().m_82549_(view), filter, ClipContext.Block.OUTLINE);
    }

    public static HitResult m_278158_(Entity entity, Predicate<Entity> filter) {
        Vec3 from = entity.m_20182_();
        return cast(entity, from, from.m_82549_(entity.m_20184_()), filter, ClipContext.Block.COLLIDER);
    }

    private static HitResult cast(Entity entity, Vec3 from, Vec3 to, Predicate<Entity> filter, ClipContext.Block shape) {
        HitResult hit = entity.m_9236_().m_45547_(new ClipContext(from, to, shape, ClipContext.Fluid.NONE, entity));
        Vec3 end = hit.m_6662_() != HitResult.Type.MISS ? hit.m_82450_() : to;
        AABB b = entity.m_20191_();
        Vec3 m = end.m_82546_(from);
        AABB sweep = new AABB(Math.min(b.f_82288_, b.f_82288_ + m.f_82479_), Math.min(b.f_82289_, b.f_82289_ + m.f_82480_),
                Math.min(b.f_82290_, b.f_82290_ + m.f_82481_), Math.max(b.f_82291_, b.f_82291_ + m.f_82479_),
                Math.max(b.f_82292_, b.f_82292_ + m.f_82480_), Math.max(b.f_82293_, b.f_82293_ + m.f_82481_)).m_82400_(1.0D);
        Entity best = null;
        Vec3 bestPoint = null;
        double bestDist = Double.MAX_VALUE;
        for (Entity other : entity.m_9236_().m_6249_(entity, sweep, filter)) {
            Vec3 point = clip(other.m_20191_().m_82400_(0.3D), from, end);
            if (point == null) continue;
            double d = from.m_82557_(point);
            if (d < bestDist) {
                bestDist = d;
                best = other;
                bestPoint = point;
            }
        }
        return best != null ? new EntityHitResult(best, bestPoint) : hit;
    }

    /** Where the segment from-to enters the box, or null (slab test). */
    private static Vec3 clip(AABB box, Vec3 from, Vec3 to) {
        double t0 = 0.0D, t1 = 1.0D;
        double[] o = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] d = {to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_};
        double[] min = {box.f_82288_, box.f_82289_, box.f_82290_};
        double[] max = {box.f_82291_, box.f_82292_, box.f_82293_};
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9D) {
                if (o[i] < min[i] || o[i] > max[i]) return null;
            } else {
                double a = (min[i] - o[i]) / d[i], b = (max[i] - o[i]) / d[i];
                t0 = Math.max(t0, Math.min(a, b));
                t1 = Math.min(t1, Math.max(a, b));
                if (t0 > t1) return null;
            }
        }
        // A segment that starts inside the box returns from itself here, because t0 stays 0. So an
        // entity whose inflated box already holds the start point is hit at distance 0.
        // Minecraft's AABB.clip only finds faces the segment enters, so it gives no hit in that
        // case.
        return new Vec3(o[0] + d[0] * t0, o[1] + d[1] * t0, o[2] + d[2] * t0);
    }
}
