/*
 * Runs SCP966's melee pursuit while its state is ATTACKING and isValidTarget accepts its m_5448_
 * target. Each tick it faces the target and paths toward it at speed 0.9. When the target is
 * within MELEE_RANGE_SQ, m_142582_ passes and the cooldown is spent, it plays the swing animation
 * and sound and deals the Attributes.f_22281_ value as GENERIC_ANOMALY damage. It continues only
 * while the target stays within ABANDON_RANGE_SQ. On ending it clears the provoked flag, then
 * switches to STALKING if the target is still valid, or clears the target and goes IDLE.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP966Entity;
import net.soldanor.csscp.Registry.CSDamageTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class SCP966ChaseGoal extends Goal {

    private static final double CHASE_SPEED = 0.9;
    private static final int ATTACK_COOLDOWN = 20; // ticks between attacks

    private final SCP966Entity entity;
    /**
     * Counts down one per tick. m_8056_ zeroes it so the first swing can land as soon as the
     * target is in range.
     */
    private int attackCooldown = 0;

    public SCP966ChaseGoal(SCP966Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (entity.getCurrentState() != SCP966Entity.State.ATTACKING) return false;
        LivingEntity target = entity.m_5448_();
        return target != null && entity.isValidTarget(target);
    }

    @Override
    public boolean m_8045_() {
        if (entity.getCurrentState() != SCP966Entity.State.ATTACKING) return false;
        LivingEntity target = entity.m_5448_();
        if (target == null || !entity.isValidTarget(target)) return false;
        // Target must stay within 36 blocks
        return entity.m_20280_(target) <= SCP966Entity.ABANDON_RANGE_SQ;
    }

    @Override
    public void m_8056_() {
        attackCooldown = 0;
    }

    @Override
    public void m_8041_() {
        // Clearing the provoked flag matters because SCP966StalkGoal's m_8037_ switches straight
        // back to ATTACKING while isWasProvoked is true.
        entity.clearProvoked();
        entity.m_21573_().m_26573_();
        // Fall back to stalking instead of going fully idle
        LivingEntity target = entity.m_5448_();
        if (target != null && entity.isValidTarget(target)) {
            entity.changeState(SCP966Entity.State.STALKING);
        } else {
            entity.m_6710_(null);
            entity.changeState(SCP966Entity.State.IDLE);
        }
    }

    @Override
    public void m_8037_() {
        LivingEntity target = entity.m_5448_();
        // Rechecked every tick because isValidTarget can change between checks. Setting IDLE here
        // makes the next m_8045_ check fail.
        if (target == null || !entity.isValidTarget(target)) {
            entity.m_6710_(null);
            entity.clearProvoked();
            entity.changeState(SCP966Entity.State.IDLE);
            return;
        }

        entity.m_21563_().m_24960_(target, 30.0f, 30.0f);
        entity.m_21573_().m_5624_(target, CHASE_SPEED);

        // Setting 20 on a hit and decrementing once per tick allows at most one swing every 20
        // ticks.
        if (attackCooldown > 0) --attackCooldown;

        if (entity.m_20280_(target) <= SCP966Entity.MELEE_RANGE_SQ
                && attackCooldown <= 0
                && entity.m_142582_(target)) {
            attackCooldown = ATTACK_COOLDOWN;

            // Play attack swing animation
            entity.triggerAnim("actionController", "attack");
            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    SoundEvents.f_11915_, SoundSource.HOSTILE, 1.0f,
                    0.6f + entity.m_217043_().m_188501_() * 0.2f);

            target.f_19802_ = 0;
            // The damage is read from the attribute on every swing, so a change to that attribute
            // applies to the next hit.
            float damage = (float) entity.m_21133_(Attributes.f_22281_);
            target.m_6469_(
                    CSDamageTypes.of(entity.m_9236_(), CSDamageTypes.GENERIC_ANOMALY, entity, entity),
                    damage
            );
        }
    }
}
