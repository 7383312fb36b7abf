package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Entity.Mobs.SCP2295Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * 2295 Resting Goal
 * 2295 will periodically scan for injured living entities, checking players first.
 * If one is below 75% health, this goal will let her target that entity and begin to walk towards them (switching state to IDLE).
 * If she is inactive or has no stuffing left she does not scan and will simply sit still.
 */
public class SCP2295RestingGoal extends Goal {

    private static final double DETECT_RANGE        = 16.0D;
    private static final float  HEAL_HEALTH_FRACTION = 0.75f;
    /**
     * 20 ticks between scans.
     */
    private static final int    SCAN_INTERVAL        = 20; // ticks between target scans

    private final SCP2295Entity entity;
    /**
     * Even before the first start, the first scan waits a full interval.
     */
    private int scanTimer = SCAN_INTERVAL;

    public SCP2295RestingGoal(SCP2295Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /**
     * Example: with max health 20, only health below 15 counts.
     */
    private static boolean needsHealing(LivingEntity target) {
        return target.m_21223_() < target.m_21233_() * HEAL_HEALTH_FRACTION;
    }

    @Override
    public boolean m_8036_() {
        return entity.getCurrentState() == SCP2295Entity.State.RESTING;
    }

    @Override
    public boolean m_8045_() {
        return entity.getCurrentState() == SCP2295Entity.State.RESTING;
    }

    @Override
    public void m_8056_() {
        entity.m_21573_().m_26573_();
        entity.m_20256_(Vec3.f_82478_);
        scanTimer = SCAN_INTERVAL; // first scan after a full interval
    }

    @Override
    public void m_8041_() {
        entity.m_21573_().m_26573_();
        // Don't zero velocity - let gravity settle her
    }

    @Override
    public void m_8037_() {
        // Inactive mode: no scanning, no healing — will just keep sitting still
        if (entity.isInactive()) return;
        // With no stuffing she never picks a target. The walk and patchwork goals also require
        // stuffing, so she stays RESTING.
        if (!entity.hasStuffingForHeal()) return;

        // The countdown only runs while active and stuffed; during those early returns the timer
        // is frozen.
        if (--scanTimer > 0) return;
        scanTimer = SCAN_INTERVAL;

        LivingEntity target = findInjuredTarget();
        if (target != null) {
            // The target is set before switching to IDLE because SCP2295WalkGoal needs both to
            // start.
            entity.m_6710_(target);
            entity.changeState(SCP2295Entity.State.IDLE);
        }
    }

    /**
     * Finds the closest injured, valid living entity within range.
     * The player is checked first via vanilla distance conditions;
     * falls back to a full entity scan for other injured mobs.
     */
    private LivingEntity findInjuredTarget() {
        // Within 16 blocks, excluding creative and spectator players, other levels, and anyone at
        // 75% or more.
        TargetingConditions conditions = TargetingConditions
                .m_148353_()
                .m_26883_(DETECT_RANGE)
                .m_26888_(e ->
                        e.m_6084_()
                            && !(e instanceof Player p && (p.m_7500_() || p.m_5833_()))
                            && e.m_9236_() == entity.m_9236_()
                            && needsHealing(e)
                );

        // Fast path: check players first
        Player nearest = entity.m_9236_().m_45946_(conditions, entity);
        if (nearest != null) return nearest;

        // Fallback: scan for other injured living entities
        return entity.m_9236_()
                .m_6443_(
                        LivingEntity.class,
                        entity.m_20191_().m_82400_(DETECT_RANGE),
                        e -> e.m_6084_()
                                && e != entity
                                && !(e instanceof ISCPEntity)
                                && !(e instanceof Player p && (p.m_7500_() || p.m_5833_()))
                                && e.m_9236_() == entity.m_9236_()
                                && needsHealing(e)
                )
                .stream()
                .min((a, b) -> Double.compare(entity.m_20280_(a), entity.m_20280_(b)))
                .orElse(null);
    }
}
