/*
 * Drives SCP-457's chase-and-attack behaviour whenever it is not in the SMALL state. The start
 * check scans for the closest living entity that SCP-457 can see and that it accepts as a valid
 * target, and stores it in target. Each tick then re-checks that target, looks at it and paths
 * toward it. Once the target is in melee range and the cooldown has run out, the melee attack, the
 * fire attack and the animation all fire together. Clearing target inside the tick makes the
 * continue check fail, which ends the goal and stops navigation.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;
import java.util.List;

import net.soldanor.csscp.Entity.Mobs.SCP457Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

/**
 * SCP-457 aggro goal. Chases the closest visible valid target and attacks it
 * with melee and fire whenever SCP-457 is not in its SMALL state.
 * The LARGE state moves faster and attacks more often.
 */
public class SCP457AggroGoal extends Goal {

    private static final double DETECT_RANGE      = 20.0D;
    private static final double DETECT_RANGE_SQ   = DETECT_RANGE * DETECT_RANGE;
    /**
     * At 36 blocks this is well beyond the 20-block detect range, so a target picked up at 20
     * blocks is followed until its squared distance passes 1296.
     */
    private static final double ABANDON_RANGE_SQ  = 36.0D * 36.0D;

    private final SCP457Entity entity;
    @Nullable private LivingEntity target;
    /**
     * Ticks left before the next attack. The start hook resets it to zero, so the first attack can
     * land on the first tick in range.
     */
    private int attackCooldown = 0;

    public SCP457AggroGoal(SCP457Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Never fires in the small form
        SCP457Entity.State s = entity.getCurrentState();
        if (s == SCP457Entity.State.SMALL) return false;
        LivingEntity found = findTarget();
        if (found != null) { target = found; return true; }
        return false;
    }

    /**
     * Line of sight is only required when a target is picked. Once chosen, the target is kept
     * while it is alive, valid and inside the abandon range.
     */
    @Override
    public boolean m_8045_() {
        if (entity.getCurrentState() == SCP457Entity.State.SMALL) return false;
        if (target == null || !target.m_6084_()) return false;
        if (!entity.isValidTarget(target)) return false;
        if (entity.m_20280_(target) > ABANDON_RANGE_SQ) return false;
        return true;
    }

    @Override
    public void m_8056_() { this.attackCooldown = 0; }

    @Override
    public void m_8041_() {
        target = null;
        entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (target == null || !target.m_6084_() || !entity.isValidTarget(target)) {
            target = null;
            entity.m_21573_().m_26573_();
            return;
        }

        // Abort if drifted too far
        if (entity.m_20280_(target) > ABANDON_RANGE_SQ) {
            target = null;
            entity.m_21573_().m_26573_();
            return;
        }

        entity.m_21563_().m_24960_(target, 30.0F, 30.0F);

        // Move toward target faster in the LARGE form
        double navSpeed = entity.getCurrentState() == SCP457Entity.State.LARGE ? SCP457Entity.AGGRO_NAV_SPEED_LARGE : SCP457Entity.AGGRO_NAV_SPEED_NORMAL;
        entity.m_21573_().m_5624_(target, navSpeed);

        if (attackCooldown > 0) { attackCooldown--; }

        int cooldownMax = entity.getCurrentState() == SCP457Entity.State.LARGE ? SCP457Entity.ATTACK_COOLDOWN_LARGE : SCP457Entity.ATTACK_COOLDOWN_NORMAL;

        // The cooldown is decremented before this check, so after it is set to N the next attack
        // fires N ticks later. For example, with N = 20 there is one attack every 20 ticks.
        if (entity.m_20280_(target) <= entity.getMeleeRangeSq() && attackCooldown <= 0) {
            attackCooldown = cooldownMax;
            entity.performMeleeAttack(target);
            entity.performFireAttack(target);
            entity.triggerAttackAnimation();
        }
    }

    // Helpers
    @Nullable
    private LivingEntity findTarget() {
        AABB area = entity.m_20191_().m_82400_(DETECT_RANGE);

        List<LivingEntity> candidates = entity.m_9236_().m_6443_(
                LivingEntity.class, area,
                e -> e != entity && entity.isValidTarget(e) && entity.m_142582_(e)
        );

        LivingEntity closest = null;
        double closestDist = Double.MAX_VALUE;
        for (LivingEntity e : candidates) {
            double d = entity.m_20280_(e);
            // Inflating the box by 20 reaches corners about 34.6 blocks away, so comparing against
            // 400 limits candidates to a true 20-block radius.
            if (d < closestDist && d <= DETECT_RANGE_SQ) {
                closestDist = d;
                closest = e;
            }
        }
        return closest;
    }
}
