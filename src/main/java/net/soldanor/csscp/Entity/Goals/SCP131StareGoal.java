package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.soldanor.csscp.Entity.Mobs.SCP131Entity;
import net.soldanor.csscp.Entity.Mobs.SCP173Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Makes SCP-131 stare at a nearby SCP-173, walking closer while it is out of stare range
 * and standing still once close enough.
 * With no SCP-173 around, a nearby SCP-096 keeps the goal active and SCP-131 stands
 * still looking away from it.
 */
public class SCP131StareGoal extends Goal {

    /**
     * 22 * 22 = 484. has173 compares squared distances against this. Beyond it the goal continues
     * only if an SCP-096 is cached.
     */
    private static final double ABANDON_RANGE_SQ   = 22.0 * 22.0; // stop staring if target moves this far
    /**
     * 4 * 4 = 16. Beyond 4 blocks the tick walks toward SCP-173; within it, SCP-131 stands and
     * stares.
     */
    private static final double STARE_RANGE_SQ     = 4.0  * 4.0;
    private static final double SCP096_SCAN_RANGE  = 20.0;
    /**
     * Calls between full SCP-096 scans. Between scans refreshCached096 only prunes the cached
     * reference.
     */
    private static final int    SCAN_INTERVAL      = 20;

    private final SCP131Entity entity;
    @Nullable private SCP096Entity cachedFleeSight = null;
    private int scanTimer = 0;

    public SCP131StareGoal(SCP131Entity entity) {
        this.entity = entity;
        // Claim both move AND look so nothing else can use them while staring.
        this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (entity.isFleeing()) return false;

        if (entity.isHigh()) return false;

        // has173 short-circuits, so refreshCached096 and its timer decrement run only when no
        // SCP-173 qualifies.
        return has173() || refreshCached096() != null;
    }

    @Override
    public boolean m_8045_() {
        if (entity.isFleeing()) return false;
        if (entity.isHigh()) return false;
        return has173() || refreshCached096() != null;
    }

    @Override
    public void m_8056_() {
        this.entity.setStaring(true);

        entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8041_() {
        this.entity.setStaring(false);
        entity.m_21573_().m_26573_();
        // scanTimer is not reset here. After a restart, refreshCached096 returns null until the
        // timer runs out, even if an SCP-096 is already nearby.
        this.cachedFleeSight = null;
    }

    @Override
    public boolean m_183429_() { return true; }

    @Override
    public void m_8037_() {
        SCP173Entity target = this.entity.getStareTarget();
        // has173 applies the 22-block limit; beyond it the SCP-096 fallback below runs.
        if (has173()) {
            double distSq = entity.m_20280_(target);
            boolean isMoving = distSq > STARE_RANGE_SQ;

            if (isMoving) {
                entity.m_21573_().m_5624_(target, 0.6D);
                // Staring stays false while approaching and becomes true only inside the 4-block
                // range.
                entity.setStaring(false);
            } else {
                entity.m_21573_().m_26573_();
                entity.setStaring(true);
                entity.m_21563_().m_24960_(target, entity.m_8085_(), entity.m_8132_());
            }
            return;
        }

        // fallback for only 096 active
        SCP096Entity avoid = this.cachedFleeSight;
        if (avoid != null && avoid.m_6084_() && !avoid.m_213877_()) {
            this.entity.m_21573_().m_26573_();
            this.entity.setStaring(false);
            // Unit vector pointing from the SCP-096 to SCP-131.
            Vec3 awayDir = this.entity.m_20182_().m_82546_(avoid.m_20182_()).m_82541_();
            // Point 10 blocks further along that vector. Example: self at (0,64,0) and SCP-096 at
            // (3,64,4) give direction (-0.6,0,-0.8) and look point (-6,64,-8). Eye height is added
            // below so the gaze stays level.
            Vec3 lookTarget = this.entity.m_20182_().m_82549_(awayDir.m_82490_(10));
            this.entity.m_21563_().m_24950_(
                    lookTarget.f_82479_,
                    lookTarget.f_82480_ + this.entity.m_20192_(),
                    lookTarget.f_82481_,
                    this.entity.m_8085_(),
                    this.entity.m_8132_()
            );
        }
    }

    // Helpers
    private boolean has173() {
        SCP173Entity t = entity.getStareTarget();
        return t != null
                && t.m_6084_()
                && !t.m_213877_()
                && entity.m_20280_(t) <= ABANDON_RANGE_SQ;
    }

    @Nullable
    private SCP096Entity refreshCached096() {
        // Pre-decrement, and the timer starts at 0, so the very first call does a full scan.
        if (--scanTimer > 0) {
            // Just prune dead reference between full scans
            if (cachedFleeSight != null
                    && (!cachedFleeSight.m_6084_()
                    || cachedFleeSight.m_213877_()
                    || entity.m_20280_(cachedFleeSight) > SCP096_SCAN_RANGE * SCP096_SCAN_RANGE)) {
                cachedFleeSight = null;
            }
            return cachedFleeSight;
        }
        scanTimer = SCAN_INTERVAL;
        // Picks the nearest SCP-096 that passes the filter inside the box grown by 20. The box
        // corners lie past 20 blocks, so a hit there is dropped by the radius check on the next
        // non-scan call.
        cachedFleeSight = entity.m_9236_()
                .m_6443_(SCP096Entity.class,
                        entity.m_20191_().m_82400_(SCP096_SCAN_RANGE),
                        e -> e.m_6084_() && !e.m_213877_())
                .stream()
                .min((a, b) -> Double.compare(entity.m_20280_(a), entity.m_20280_(b)))
                .orElse(null);
        return cachedFleeSight;
    }
}
