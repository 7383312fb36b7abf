/*
 * Makes SCP966 run from the closest cat in a 12-block box that passes the m_6084_ and !m_6162_
 * filter, switching its state to FLEEING on start. Each tick it paths at speed 1.4 to a point 10
 * blocks directly away from the cat on the horizontal plane, searching again whenever the tracked
 * cat is gone. It stops once no cat remains or the cat is 20 or more blocks away, then returns to
 * STALKING if the target is alive, otherwise IDLE. Only MOVE is claimed, so looking is left to
 * other goals.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;
import java.util.List;

import net.soldanor.csscp.Entity.Mobs.SCP966Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Cat;

public class SCP966FleeGoal extends Goal {

    private static final double FLEE_SPEED = 1.4;
    private static final double CAT_DETECT_RADIUS = 12.0;
    /**
     * Detection uses a 12-block box but release waits until 20 blocks, so the goal does not toggle
     * on and off at the edge of detection.
     */
    private static final double CAT_FORGET_RADIUS_SQ = 400.0; // 20 blocks

    private final SCP966Entity entity;
    private Cat nearestCat = null;

    public SCP966FleeGoal(SCP966Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // The found cat is cached in nearestCat, so m_8045_ and m_8037_ start from it.
        nearestCat = findNearestCat();
        return nearestCat != null;
    }

    @Override
    public boolean m_8045_() {
        // Re-validate cat; if dead/gone, look again
        if (nearestCat == null || !nearestCat.m_6084_()) nearestCat = findNearestCat();
        // A replacement cat is only searched for within 12 blocks, while the cat already tracked
        // is tolerated up to 20.
        if (nearestCat == null || !nearestCat.m_6084_()) return false;
        return entity.m_20280_(nearestCat) < CAT_FORGET_RADIUS_SQ;
    }

    @Override
    public void m_8056_() {
        entity.changeState(SCP966Entity.State.FLEEING);
    }

    @Override
    public void m_8041_() {
        nearestCat = null;
        entity.m_21573_().m_26573_();
        // Resume stalking the target if it is still alive
        LivingEntity target = entity.m_5448_();
        // Only m_6084_ is checked here, not isValidTarget as in SCP966ChaseGoal, before returning
        // to STALKING.
        if (target != null && target.m_6084_()) {
            entity.changeState(SCP966Entity.State.STALKING);
        } else {
            entity.changeState(SCP966Entity.State.IDLE);
        }
    }

    @Override
    public void m_8037_() {
        if (nearestCat == null || !nearestCat.m_6084_()) {
            nearestCat = findNearestCat();
            if (nearestCat == null) return;
        }

        // Navigate directly away from the cat
        double dx = entity.m_20185_() - nearestCat.m_20185_();
        double dz = entity.m_20189_() - nearestCat.m_20189_();
        double len = Math.sqrt(dx * dx + dz * dz);

        // Below 0.01 apart there is no usable direction, so no path is issued that tick. Example:
        // a cat 3 blocks east gives dx = -3 and len = 3, so the flee point is 10 blocks west at
        // the entity's current height.
        if (len > 0.01) {
            double fleeX = entity.m_20185_() + (dx / len) * 10.0;
            double fleeZ = entity.m_20189_() + (dz / len) * 10.0;
            entity.m_21573_().m_26519_(fleeX, entity.m_20186_(), fleeZ, FLEE_SPEED);
        }
    }

    private Cat findNearestCat() {
        List<Cat> cats = entity.m_9236_().m_6443_(
                Cat.class,
                entity.m_20191_().m_82400_(CAT_DETECT_RADIUS),
                cat -> cat.m_6084_() && !cat.m_6162_()
        );
        Cat closest = null;
        double closestDist = Double.MAX_VALUE;
        // Keeps the smallest squared distance, and a tie keeps the earlier cat. An empty list
        // returns null.
        for (Cat cat : cats) {
            double d = entity.m_20280_(cat);
            if (d < closestDist) {
                closestDist = d;
                closest = cat;
            }
        }
        return closest;
    }
}
