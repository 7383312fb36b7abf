package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP131Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Goal used when SCP131Entity is in FOLLOW mode.
 * Navigates toward a followed player and stops at a comfortable distance.
 * If the target dies, turns spectator or gets too far away, the goal exits.
 * The goal re-scans for the nearest player periodically (every 20 ticks).
 */
public class SCP131FollowGoal extends Goal {

    private static final double FOLLOW_SPEED = 1.0D;
    /**
     * 3 blocks. STARE_DIST_SQ is larger, but staring also needs the entity to be still, so it only
     * happens within these 3 blocks.
     */
    private static final double STOP_DIST_SQ = 3.0D * 3.0D;   // squared distance to stop moving
    private static final double ABANDON_DIST_SQ = 32.0D * 32.0D; // beyond this, goal exits
    private static final double SCAN_RANGE = 24.0D;
    private static final double STARE_DIST_SQ = 12.0D * 12.0D;   // close enough for eye contact
    private static final int SCAN_INTERVAL = 20;

    private final SCP131Entity entity;
    private @Nullable Player target;
    private int scanTimer;

    public SCP131FollowGoal(SCP131Entity entity) {
        this.entity = entity;
        this.scanTimer = 0;
        this.target = null;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (entity.isFleeing()) return false;
        if (entity.isHigh()) return false;
        if (entity.getFollowMode() != SCP131Entity.FollowMode.FOLLOW) return false;

        // Stores the found player as a side effect; m_8045_ and the tick rely on this field.
        target = entity.m_9236_().m_45930_(entity, SCAN_RANGE);
        return target != null && !target.m_5833_() && target.m_6084_();
    }

    @Override
    public boolean m_8045_() {
        if (entity.isFleeing()) return false;
        if (entity.isHigh()) return false;
        if (entity.getFollowMode() != SCP131Entity.FollowMode.FOLLOW) return false;
        // The target is dropped only past 32 blocks, though scans look just 24 blocks out.
        if (target == null || !target.m_6084_() || target.m_5833_()) return false;
        return entity.m_20280_(target) <= ABANDON_DIST_SQ;
    }

    @Override
    public void m_8056_() {
        // Zero makes the first tick rescan at once.
        scanTimer = 0;
    }

    @Override
    public void m_8041_() {
        entity.m_21573_().m_26573_();
        // A stare target set elsewhere is left untouched; only the follow stare is cleared.
        if (entity.getStareTarget() == null) entity.setStaring(false);
        target = null;
        scanTimer = 0;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    /**
     * The goal re-scans for a new nearest player every {@link #SCAN_INTERVAL} ticks so if
     * a closer player arrives, it switches to them without waiting for the goal to be
     * fully re-evaluated.
     */
    @Override
    public void m_8037_() {
        if (--scanTimer <= 0) {
            // Re-scan periodically — handles a closer player arriving.
            scanTimer = SCAN_INTERVAL;
            Player nearest = entity.m_9236_().m_45930_(entity, SCAN_RANGE);
            // A failed rescan keeps the old target rather than clearing it.
            if (nearest != null && !nearest.m_5833_() && nearest.m_6084_()) {
                target = nearest;
            }
        }

        if (target == null) return;

        double distSq = entity.m_20280_(target);

        // Stop moving when close enough — \u2018close\u2019 means within STOP_DIST_SQ.
        if (distSq <= STOP_DIST_SQ) {
            entity.m_21573_().m_26573_();
        } else {
            // The path is reissued every tick while out of range so it tracks a moving player.
            entity.m_21573_().m_5624_(target, FOLLOW_SPEED);
        }

        // Stare at the target if close enough and no stare target is set.
        if (entity.getStareTarget() == null) {
            boolean isMoving = distSq > STOP_DIST_SQ;
            boolean shouldStare = !isMoving && distSq <= STARE_DIST_SQ;
            entity.setStaring(shouldStare);
            if (shouldStare) {
                entity.m_21563_().m_24960_(target, entity.m_8085_(), entity.m_8132_());
            }
        }
    }
}
