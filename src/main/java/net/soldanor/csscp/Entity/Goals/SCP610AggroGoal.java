package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.soldanor.csscp.Entity.Mobs.SCP610Entity;
import net.soldanor.csscp.Registry.CSDamageTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

/**
 * Aggro state goal for SCP-610.
 *
 * Active whenever the entity is not DORMANT and has a valid target
 * (a pending hint target or the closest visible valid entity).
 *
 * Flow each tick:
 *   1. Validate current target is still alive and valid — abandon if not.
 *   2. If target escapes beyond ABANDON_RANGE, clear target and return to IDLE.
 *   3. Look at the target.
 *   4. Path toward the navigation waypoint from findNavigationWaypoint, or directly at the target.
 *   5. If within melee range and not on cooldown, perform infection attack.
 *
 * The infection attack:
 *   - Tries to infect the victim
 *   - Deals contact damage
 *   - Plays the attack animation via triggerAttackAnimation()
 *   - Applies knockback if the entity has any
 */
public class SCP610AggroGoal extends Goal {

    /**
     * Ranges are kept squared so they compare directly with squared distances: 16 blocks gives
     * 256.
     */
    private static final double  DETECT_RANGE        = 16.0;
    private static final double  DETECT_RANGE_SQ     = DETECT_RANGE * DETECT_RANGE;
    /**
     * 256 * 4 = 1024, which is 32 blocks.
     */
    private static final double  ABANDON_RANGE_SQ    = DETECT_RANGE_SQ * 4.0;  // give up beyond twice the detect range
    private static final int     ATTACK_COOLDOWN     = 20; // 1 second
    private static final double  MELEE_REACH_BONUS   = 1.2;

    private final SCP610Entity entity;

    @Nullable
    private LivingEntity target;
    private int          attackCooldown = 0;

    public SCP610AggroGoal(SCP610Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /**
     * Reach is half of m_20205_() plus 1.2 plus any extra reach, then squared. For example, 0.6
     * with no extra reach gives 0.3 + 1.2 = 1.5, and 1.5 squared is 2.25.
     */
    private double getMeleeRangeSq() {
        double reach = entity.m_20205_() * 0.5 + MELEE_REACH_BONUS + entity.getExtraMeleeReach();
        return reach * reach;
    }

    // =========================================================================
    // Goal API
    // =========================================================================

    @Override
    public boolean m_8036_() {
        // Runs in any non-dormant state; a pending hint target takes precedence.
        if (entity.getCurrentState() == SCP610Entity.State.DORMANT) return false;

        // A valid hint wins over the nearest visible candidate, even if the hint is farther away.
        LivingEntity hint = entity.pollHintTarget();
        if (hint != null && entity.isValidTarget(hint)) {
            target = hint;
            return true;
        }

        // Fallback search when there is no usable hint
        LivingEntity found = findTarget();
        if (found != null) {
            target = found;
            return true;
        }

        return false;
    }

    @Override
    public boolean m_8045_() {
        // Unlike the search, continuing does not re-check the sight predicate or the 16-block
        // range, so an engaged target is kept out to 32 blocks.
        if (entity.getCurrentState() == SCP610Entity.State.DORMANT) return false;
        if (target == null || !target.m_6084_()) return false;
        if (!entity.isValidTarget(target)) return false;
        // Keep going unless target escaped far away
        return entity.m_20280_(target) <= ABANDON_RANGE_SQ;
    }

    @Override
    public void m_8056_() {
        // Starting forces AGGRO from any non-dormant state. A cooldown of 0 lets the first hit
        // land as soon as the target is in reach.
        entity.changeState(SCP610Entity.State.AGGRO);
        attackCooldown = 0;
    }

    @Override
    public void m_8041_() {
        target = null;
        entity.m_21573_().m_26573_();
        // Falls back to IDLE only from AGGRO, so a state set elsewhere, such as DORMANT, is not
        // overwritten.
        if (entity.getCurrentState() == SCP610Entity.State.AGGRO) {
            entity.changeState(SCP610Entity.State.IDLE);
        }
    }

    @Override
    public void m_8037_() {
        // These checks mirror the continue checks and run before any movement or attack uses the
        // target. This path sets IDLE unconditionally.
        if (target == null || !target.m_6084_() || !entity.isValidTarget(target)) {
            target = null;
            entity.m_21573_().m_26573_();
            entity.changeState(SCP610Entity.State.IDLE);
            return;
        }

        if (entity.m_20280_(target) > ABANDON_RANGE_SQ) {
            target = null;
            entity.m_21573_().m_26573_();
            entity.changeState(SCP610Entity.State.IDLE);
            return;
        }

        entity.m_21563_().m_24960_(target, 30f, 30f);

        // Prefer the entity's navigation waypoint, otherwise path straight at the target
        BlockPos waypoint = entity.findNavigationWaypoint(target);
        if (waypoint != null) {
            // The +0.5 aims at the block centre. Speed is the f_22279_ attribute plus 1.1, so a
            // value of 0.25 paths at 1.35.
            entity.m_21573_().m_26519_(
                    waypoint.m_123341_() + 0.5, waypoint.m_123342_(), waypoint.m_123343_() + 0.5,
                    entity.m_21133_(Attributes.f_22279_) + 1.1);
        } else {
            entity.m_21573_().m_5624_(target,
                    entity.m_21133_(Attributes.f_22279_) + 1.1);
        }

        // Melee attack
        if (attackCooldown > 0) attackCooldown--;

        // The cooldown only counts down while this goal ticks, giving at least 20 ticks between
        // hits. Squared distance is compared with the squared reach.
        if (entity.m_20280_(target) <= getMeleeRangeSq() && attackCooldown <= 0) {
            attackCooldown = ATTACK_COOLDOWN;
            performAttack(target);
        }
    }

    // =========================================================================
    // Attack
    // =========================================================================

    private void performAttack(LivingEntity victim) {
        float damage = (float) entity.m_21133_(Attributes.f_22281_);

        // Reset invulnerability so repeated attacks land immediately
        victim.f_19802_ = 0;

        // Try infection regardless of whether the attack deals damage
        entity.tryInfect(victim);

        victim.m_6469_(
                CSDamageTypes.of(entity.m_9236_(), CSDamageTypes.GENERIC_ANOMALY, entity, entity),
                damage);

        entity.triggerAttackAnimation();

        float knockback = entity.getAttackKnockbackStrength();
        if (knockback > 0) {
            // The vector runs from the victim toward the attacker and is normalised in x and z
            // only. If both positions share x and z, knockback is skipped to avoid dividing by
            // zero.
            double dx = entity.m_20185_() - victim.m_20185_();
            double dz = entity.m_20189_() - victim.m_20189_();
            double len = Math.sqrt(dx * dx + dz * dz);
            if (len > 0) {
                victim.m_147240_(knockback, dx / len, dz / len);
            }
        }
    }

    // =========================================================================
    // Target search
    // =========================================================================

    @Nullable
    private LivingEntity findTarget() {
        // The box grows the bounding box by 16 on every side, so it is a cube. The
        // squared-distance test below trims it to 16 blocks.
        AABB searchArea =
                entity.m_20191_().m_82400_(DETECT_RANGE);

        List<LivingEntity> candidates = entity.m_9236_().m_6443_(
                LivingEntity.class, searchArea,
                e -> e != entity && entity.isValidTarget(e)
                        && entity.m_142582_(e));

        LivingEntity closest = null;
        double closestDist = Double.MAX_VALUE;
        for (LivingEntity e : candidates) {
            double d = entity.m_20280_(e);
            // Strict less-than keeps the earlier candidate on ties.
            if (d < closestDist && d <= DETECT_RANGE_SQ) {
                closestDist = d;
                closest     = e;
            }
        }
        return closest;
    }
}
