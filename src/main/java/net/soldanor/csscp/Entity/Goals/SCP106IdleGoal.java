package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Entity.Mobs.SCP106Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Goal used during IDLE state for SCP-106.
 * <p>
 * Behaviour:
 * - Wander randomly within WANDER_RADIUS of the position where the goal started.
 * - If a valid target (player or living entity) comes within PLAYER_DETECT_RANGE,
 * immediately starts a chase via entity.immediateChase(target).
 * - Walks back to the anchor when it strays more than 20 blocks from it.
 */
public class SCP106IdleGoal extends Goal {

    private static final int WANDER_RADIUS = 8;
    /**
     * The wander timer restarts at 100 plus a random offset below 100 ticks.
     */
    private static final int WANDER_INTERVAL_MIN = 100;
    private static final int WANDER_INTERVAL_MAX = 200;
    private static final double PLAYER_DETECT_RANGE = 12.0D;
    /**
     * Compared against squared block distance, so 400 means 20 blocks.
     */
    private static final double ANCHOR_RETURN_RANGE_SQ = 400.0D; // 20 blocks squared

    private final SCP106Entity entity;

    /** Home position — set to the entity's block position when the goal starts. */
    private BlockPos anchor = BlockPos.f_121853_;

    private int wanderTimer = 0;

    public SCP106IdleGoal(SCP106Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Same condition as m_8045_, so leaving IDLE or a transition lock stops the goal.
        return entity.getCurrentState() == SCP106Entity.State.IDLE
                && !entity.isTransitionLocked();
    }

    @Override
    public boolean m_8045_() {
        return entity.getCurrentState() == SCP106Entity.State.IDLE
                && !entity.isTransitionLocked();
    }

    @Override
    public void m_8056_() {
        // The anchor is re-taken on every start, so each idle spell centres on wherever the
        // previous state left the entity.
        anchor = entity.m_20183_();
        // Zero means the first tick already picks a wander destination.
        wanderTimer = 0;
    }

    @Override
    public void m_8041_() {
        entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // ------------------------------------------------------------------
        // Target detection — search across players and all mobs.
        // ------------------------------------------------------------------
        LivingEntity target = findIdleTarget();
        if (target != null) {
            entity.immediateChase(target);
            return;
        }

        // ------------------------------------------------------------------
        // Clamp to anchor — do not wander too far from it.
        // ------------------------------------------------------------------
        if (entity.m_20183_().m_123331_(anchor) > ANCHOR_RETURN_RANGE_SQ) {
            entity.m_21573_().m_26519_(anchor.m_123341_(), anchor.m_123342_(), anchor.m_123343_(), 0.9D);
            // Delays the next wander so it does not replace the path home once back in range.
            wanderTimer = WANDER_INTERVAL_MIN;
            return;
        }

        // ------------------------------------------------------------------
        // Wander within WANDER_RADIUS.
        // ------------------------------------------------------------------
        if (--wanderTimer <= 0) {
            wanderTimer = WANDER_INTERVAL_MIN
                    + entity.m_217043_().m_188503_(WANDER_INTERVAL_MAX - WANDER_INTERVAL_MIN);

            // dest may be null; then nothing moves and the timer still waits a full interval.
            Vec3 dest = DefaultRandomPos.m_148403_(entity, WANDER_RADIUS, 3);
            if (dest != null) {
                BlockPos pos = BlockPos.m_274446_(dest);
                // Only navigate if the destination block has no collision shape.
                if (entity.m_9236_().m_8055_(pos)
                        .m_60812_(entity.m_9236_(), pos).m_83281_()) {
                    entity.m_21573_().m_26519_(dest.f_82479_, dest.f_82480_, dest.f_82481_, 0.85D);
                }
            }
        }
    }

    /**
     * Same shape as findNewTarget in the chase goal, but limited to 12 blocks.
     */
    private LivingEntity findIdleTarget() {
        // Prefer players; fall back to any other non-ISCP LivingEntity within detect range.
        TargetingConditions playerCond = TargetingConditions.m_148352_()
                .m_26883_(PLAYER_DETECT_RANGE)
                .m_26888_(p -> p.m_6084_()
                        && !p.m_5833_()
                        && !p.m_20147_()
                        && p.m_9236_() == entity.m_9236_()
                        && entity.isValidTarget(p));

        Player nearestPlayer = entity.m_9236_().m_45946_(playerCond, entity);
        if (nearestPlayer != null) return nearestPlayer;

        // Broad search: any valid LivingEntity within detect range.
        return entity.m_9236_().m_6443_(
                        LivingEntity.class,
                        entity.m_20191_().m_82400_(PLAYER_DETECT_RANGE),
                        e -> e.m_6084_()
                                && e != entity
                                && !(e instanceof ISCPEntity)
                                && !(e instanceof Player p && (p.m_7500_() || p.m_5833_()))
                                && e.m_9236_() == entity.m_9236_()
                                && entity.isValidTarget(e))
                .stream()
                .min((a, b) -> Double.compare(entity.m_20280_(a), entity.m_20280_(b)))
                .orElse(null);
    }
}
