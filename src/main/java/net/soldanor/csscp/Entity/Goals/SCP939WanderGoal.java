/*
 * Drives an SCP939 entity's idle movement while its state is WANDERING and it is not
 * regurgitating. Each m_8037_ call tries three behaviours in priority order, and the first that
 * applies returns. First, it paths toward a same-pack elder found in the 50-block search box but
 * farther than 50 blocks away. Second, when not already navigating, it steps away from same-pack
 * members within 4 blocks. Third, when wanderTimer runs out, it picks a random point that passes
 * isWaterNearby and, under crowding, lies farthest from the crowd. wanderTimer is the only state
 * kept across ticks, and m_8056_ zeroes it so the first eligible tick picks a destination at once.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

import net.soldanor.csscp.Entity.Mobs.SCP939ElderEntity;
import net.soldanor.csscp.Entity.Mobs.SCP939Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class SCP939WanderGoal extends Goal {

    private static final int WANDER_RADIUS = 12;
    private static final int WANDER_INTERVAL_MIN = 80; // ticks
    private static final int WANDER_INTERVAL_MAX = 200;

    // Follow pack elder behavior
    private static final double FOLLOW_ELDER_RANGE    = 50.0;
    private static final double FOLLOW_ELDER_RANGE_SQ = FOLLOW_ELDER_RANGE * FOLLOW_ELDER_RANGE; // 2500
    /**
     * With no crowding, the first usable candidate is returned, so 5 attempts are enough. With
     * crowding, 8 samples are scored and the best one is kept.
     */
    private static final int    WANDER_CANDIDATE_ATTEMPTS = 5;

    private static final double SEPARATION_RANGE    = 4.0;
    private static final double SEPARATION_RANGE_SQ = SEPARATION_RANGE * SEPARATION_RANGE; // 16
    private static final int    SEPARATION_CANDIDATE_ATTEMPTS = 8;

    private final SCP939Entity entity;
    /**
     * Ticks until the next random destination. The elder and separation branches set it to 80 and
     * 40, so random wandering does not immediately override their paths.
     */
    private int wanderTimer = 0;

    public SCP939WanderGoal(SCP939Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return entity.getCurrentState() == SCP939Entity.State.WANDERING
                && !entity.isRegurgitating();
    }

    @Override
    public boolean m_8045_() {
        // Always continue as long as we're wandering and not regurgitating
        return entity.getCurrentState() == SCP939Entity.State.WANDERING
                && !entity.isRegurgitating();
    }

    @Override
    public void m_8056_() {
        wanderTimer = 0;
    }

    @Override
    public void m_8041_() {
        entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // Follow pack elder if too far
        SCP939ElderEntity elder = findPackElder();
        // Returning here skips separation and wandering for this tick, so catching up to the elder
        // takes precedence. The path is reissued every tick while the elder stays out of range.
        if (elder != null && entity.m_20280_(elder) > FOLLOW_ELDER_RANGE_SQ) {
            entity.m_21573_().m_5624_(elder, 1.0);
            wanderTimer = WANDER_INTERVAL_MIN;
            return;
        }

        // Separation: detect nearby pack members within SEPARATION_RANGE
        List<SCP939Entity> tooClose = findPackMembersTooClose();

        // Push away if there's pack crowding and we're not currently navigating somewhere
        if (!tooClose.isEmpty() && !entity.m_21573_().m_26572_()) {
            // A null result comes from repulsion that cancels out or a target rejected by
            // isWaterNearby. In that case control falls through to the timer branch, which then
            // uses the larger crowded sample count.
            Vec3 separationDest = findSeparationPos(tooClose);
            if (separationDest != null) {
                entity.m_21573_().m_26519_(separationDest.f_82479_, separationDest.f_82480_, separationDest.f_82481_, 1.0);
                // 40 ticks, half of WANDER_INTERVAL_MIN, before the timer branch may pick a random
                // point.
                wanderTimer = WANDER_INTERVAL_MIN / 2;
                return;
            }
        }

        // Decrement wander timer and navigate to a new position if due
        if (--wanderTimer <= 0) {
            // The interval is 80 plus a random offset from m_188503_(120). The timer is reset even
            // when findSeparatedWanderPos returns null, so a failed search waits a full interval
            // before retrying.
            wanderTimer = WANDER_INTERVAL_MIN + entity.m_217043_().m_188503_(WANDER_INTERVAL_MAX - WANDER_INTERVAL_MIN);
            Vec3 dest = findSeparatedWanderPos(tooClose);
            if (dest != null) {
                entity.m_21573_().m_26519_(dest.f_82479_, dest.f_82480_, dest.f_82481_, 1.0);
            }
        }
    }

    // ---- Helpers ----

    private List<SCP939Entity> findPackMembersTooClose() {
        // Queries a box grown by 4 in every direction, then keeps living, same-pack others at
        // squared distance under 16; the distance test trims the cube's corners. Objects.equals
        // also makes two entities with null pack ids count as the same pack.
        return entity.m_9236_().m_6443_(SCP939Entity.class,
                entity.m_20191_().m_82400_(SEPARATION_RANGE),
                e -> e != entity && e.m_6084_()
                        && Objects.equals(e.getPackId(), entity.getPackId())
                        && entity.m_20280_(e) < SEPARATION_RANGE_SQ);
    }

    /**
     * Returns a point 6 blocks along the summed push away from the crowding members, or null if
     * the pushes cancel or the point fails isWaterNearby.
     */
    private Vec3 findSeparationPos(List<SCP939Entity> tooClose) {
        // Compute repulsion vector: sum of directions away from each nearby entity
        Vec3 repulsion = Vec3.f_82478_;
        for (SCP939Entity other : tooClose) {
            Vec3 away = entity.m_20182_().m_82546_(other.m_20182_());
            double distSq = away.m_82556_();
            if (distSq > 0.0001) {
                // away has length d and is scaled by 1/d², so each contribution has magnitude 1/d.
                // For example, a neighbour 1 block off pushes with weight 1 and one 2 blocks off
                // with 0.5. Members at nearly the same position are skipped to avoid dividing by
                // zero.
                repulsion = repulsion.m_82549_(away.m_82490_(1.0 / distSq)); // weight by inverse distance
            }
        }
        // Two members at equal distance on opposite sides sum to zero, which leaves no direction
        // to normalize.
        if (repulsion.m_82556_() < 0.0001) return null;

        Vec3 norm = repulsion.m_82541_();
        // Normalizing first makes the step exactly 6 blocks however many members push or how close
        // they are. The vertical component of the push is kept, so the target can lie above or
        // below.
        Vec3 target = entity.m_20182_().m_82549_(norm.m_82490_(6.0));

        if (isWaterNearby(target)) return null;
        return target;
    }

    /**
     * Without crowding, returns the first candidate that is non-null and passes isWaterNearby,
     * within 5 tries. With crowding, it keeps the one of 8 candidates whose closest crowding
     * member is farthest away. Returns null when every attempt fails.
     */
    private Vec3 findSeparatedWanderPos(List<SCP939Entity> tooClose) {
        Vec3 best = null;
        double bestScore = Double.NEGATIVE_INFINITY;

        int attempts = tooClose.isEmpty() ? WANDER_CANDIDATE_ATTEMPTS : SEPARATION_CANDIDATE_ATTEMPTS;
        for (int i = 0; i < attempts; i++) {
            Vec3 candidate = DefaultRandomPos.m_148403_(entity, WANDER_RADIUS, 3);
            if (candidate == null || isWaterNearby(candidate)) continue;

            // No crowding — the first usable position will do
            if (tooClose.isEmpty()) return candidate;

            // The score is the squared distance to the closest crowding member. orElse is not
            // reached on this path, because tooClose is non-empty here.
            double minDistSq = tooClose.stream()
                    .mapToDouble(e -> candidate.m_82557_(e.m_20182_()))
                    .min().orElse(Double.MAX_VALUE);
            if (minDistSq > bestScore) {
                bestScore = minDistSq;
                best = candidate;
            }
        }
        return best;
    }

    private boolean isWaterNearby(Vec3 pos) {
        // Tests the block containing pos. Math.floor before the int cast keeps negative
        // coordinates in the right block: -0.5 maps to -1, where a plain cast would give 0.
        return !entity.m_9236_().m_6425_(
                new BlockPos((int) Math.floor(pos.f_82479_), (int) Math.floor(pos.f_82480_), (int) Math.floor(pos.f_82481_))).m_76178_();
    }

    /**
     * Returns null for an entity with no pack id. Otherwise it returns the first living same-pack
     * elder in the list from a box extending 50 blocks each way, which is not necessarily the
     * nearest.
     */
    private SCP939ElderEntity findPackElder() {
        if (entity.getPackId() == null) return null;
        List<SCP939ElderEntity> elders = entity.m_9236_().m_6443_(
                SCP939ElderEntity.class,
                entity.m_20191_().m_82400_(FOLLOW_ELDER_RANGE),
                e -> e.m_6084_() && Objects.equals(e.getPackId(), entity.getPackId()));
        return elders.isEmpty() ? null : elders.get(0);
    }
}
