package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.BaseSCP1048VariantEntity;
import net.soldanor.csscp.Entity.Mobs.SCP1048AEntity;
import net.soldanor.csscp.Entity.Mobs.SCP1048CEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

/**
 * Shared combat goal for all SCP-1048-A and SCP-1048-C variants.
 * <p>
 * Detection: 16-block radius.
 * Allowlist per variant (hard-coded, no configs):
 * SCP-1048-A: Child Villagers, Child Zombies, Players
 * SCP-1048-C: All Zombies, All Villagers, All AbstractIllagers, Players
 * <p>
 * Screech: if target is within 4 blocks, in line of sight, and the
 * per-entity cooldown has expired, transitions to SCREECHING state.
 * <p>
 * No config options — all filtering is hard-coded.
 */
public class SCP1048VariantChaseGoal extends Goal {

    private final BaseSCP1048VariantEntity entity;

    // Maximum range at which this entity will aggro onto any target
    private static final double AGGRO_RANGE = 16.0;
    // Squared aggro range
    private static final double AGGRO_RANGE_SQ = AGGRO_RANGE * AGGRO_RANGE;

    private int attackCooldown = 0;

    public SCP1048VariantChaseGoal(BaseSCP1048VariantEntity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    // -------------------------------------------------------------------------
    // Allowlist logic — hard-coded per variant type
    // -------------------------------------------------------------------------

    /**
     * Returns true if the target is eligible for this goal based on hard-coded
     * allowlist rules per variant type. No config involved.
     */
    private boolean isValidTarget(LivingEntity target) {
        // Null is accepted because resolveOrFindTarget passes the current target in unchecked.
        if (target == null || !target.m_6084_()) return false;

        // Always allow players (unless in creative or spectator)
        if (target instanceof Player p) {
            // Creative and spectator players are rejected for every variant.
            if (p.m_7500_() || p.m_5833_()) return false;
            return true;
        }

        // Variant-specific allowlists
        if (entity instanceof SCP1048AEntity) {
            // Variant A takes villagers and zombies only when m_6162_ is true.
            return (target instanceof Villager && target.m_6162_())
                    || (target instanceof Zombie && target.m_6162_());
        }
        if (entity instanceof SCP1048CEntity) {
            return target instanceof Zombie
                    || target instanceof Villager
                    || target instanceof AbstractIllager;
        }

        // Any other variant subclass targets players only.
        return false;
    }

    // -------------------------------------------------------------------------
    // Goal lifecycle
    // -------------------------------------------------------------------------

    @Override
    public boolean m_8036_() {
        // Only starts in CHASING. This goal never enters that state itself; it only leaves it.
        if (this.entity.getVariantState() != BaseSCP1048VariantEntity.VariantState.CHASING) return false;

        // Try to find a target if we don't already have one
        LivingEntity target = resolveOrFindTarget();
        if (target == null) return false;

        // The target is stored on the entity, and every later check reads it back from there.
        this.entity.m_6710_(target);
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (this.entity.getVariantState() != BaseSCP1048VariantEntity.VariantState.CHASING) return false;

        LivingEntity target = this.entity.m_5448_();
        if (target == null || !target.m_6084_()) return false;
        if (!isValidTarget(target)) return false;
        if (target instanceof Player p && (p.m_7500_() || p.m_5833_())) return false;

        // Give up chasing if target drifts beyond 32 blocks
        return this.entity.m_20280_(target) <= BaseSCP1048VariantEntity.ABANDON_RANGE_SQ;
    }

    @Override
    public void m_8056_() {
        this.entity.m_21573_().m_26573_();
        // Resetting on start lets the first hit in melee range land immediately.
        this.attackCooldown = 0;
    }

    @Override
    public void m_8041_() {
        this.entity.m_21573_().m_26573_();
        // Only goes IDLE while still CHASING, so a switch to SCREECHING made in tick survives this
        // goal stopping.
        if (this.entity.getVariantState() == BaseSCP1048VariantEntity.VariantState.CHASING) {
            this.entity.changeVariantState(BaseSCP1048VariantEntity.VariantState.IDLE);
        }
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.entity.m_5448_();
        if (target == null || !target.m_6084_() || !isValidTarget(target)) {
            // Clearing the target forces the next start to scan afresh.
            this.entity.m_6710_(null);
            this.entity.changeVariantState(BaseSCP1048VariantEntity.VariantState.IDLE);
            return;
        }
        if (target instanceof Player p && (p.m_7500_() || p.m_5833_())) {
            this.entity.m_6710_(null);
            this.entity.changeVariantState(BaseSCP1048VariantEntity.VariantState.IDLE);
            return;
        }

        // Distances are squared: 1024 is 32 blocks, 16.0 is 4, and 6.25 is 2.5. The give-up limit
        // is twice AGGRO_RANGE, so a target found at 16 blocks is not dropped at once.
        double distSq = this.entity.m_20280_(target);

        // --- Give up if beyond 32 blocks ---
        if (distSq > BaseSCP1048VariantEntity.ABANDON_RANGE_SQ) {
            this.entity.m_6710_(null);
            this.entity.changeVariantState(BaseSCP1048VariantEntity.VariantState.IDLE);
            return;
        }

        // --- Look at target ---
        this.entity.m_21563_().m_24960_(target, 30f, 30f);

        // --- Decrement attack cooldown ---
        if (this.attackCooldown > 0) this.attackCooldown--;

        boolean hasLOS = this.entity.hasLineOfSight(target);

        // --- Try screech first if in range and off cooldown ---
        boolean canScreech = distSq <= BaseSCP1048VariantEntity.SCREECH_RANGE_SQ          // within 4 blocks
                && hasLOS
                && this.entity.getScreechCooldown() == 0;

        // Screech wins over melee. Its cooldown lives on the entity, whereas attackCooldown resets
        // on every start.
        if (canScreech) {
            // Stop moving and transition to SCREECHING
            this.entity.m_21573_().m_26573_();
            // The target stays set so the screech goal can read it.
            this.entity.changeVariantState(BaseSCP1048VariantEntity.VariantState.SCREECHING);
            // SCREECHING goal takes over next tick — we just pause here
            return;
        }

        // --- Melee attack if close enough ---
        if (distSq <= BaseSCP1048VariantEntity.ATTACK_RANGE_SQ && hasLOS) {
            // In range but on cooldown falls through to the move order below.
            if (this.attackCooldown == 0) {
                this.entity.m_21573_().m_26573_();
                this.entity.triggerAnim("actionController", "attack");
                this.entity.m_7327_(target);
                this.entity.m_9236_().m_6263_(null, this.entity.m_20185_(), this.entity.m_20186_(), this.entity.m_20189_(),
                        SoundEvents.f_12641_,
                        this.entity.m_5720_(), 1f, 1f);
                // 20 ticks, counted down once per tick above, before the range checks.
                this.attackCooldown = BaseSCP1048VariantEntity.ATTACK_COOLDOWN_TICKS; // 1 second between melee hits
                return;
            }
        }

        // --- Move toward target ---
        this.entity.m_21573_().m_5624_(target, BaseSCP1048VariantEntity.CHASE_SPEED);
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    /**
     * Returns the current target if valid, otherwise scans for a new one
     * within AGGRO_RANGE. Returns null if no valid target found.
     */
    private LivingEntity resolveOrFindTarget() {
        // Keep existing target if still valid
        LivingEntity current = this.entity.m_5448_();
        if (isValidTarget(current)) return current;

        // Gather candidates within aggro range
        var nearby = this.entity.m_9236_()
                .m_6443_(LivingEntity.class,
                        this.entity.m_20191_().m_82400_(AGGRO_RANGE),
                        e -> e != this.entity && isValidTarget(e)
                                && this.entity.m_20280_(e) <= AGGRO_RANGE_SQ);

        if (nearby.isEmpty()) return null;

        // Pick nearest
        return nearby.stream()
                .min((a, b) -> Double.compare(
                        this.entity.m_20280_(a),
                        this.entity.m_20280_(b)))
                .orElse(null);
    }
}
