package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;
import java.util.List;

import net.soldanor.csscp.Entity.Mobs.BaseSCP1048VariantEntity;
import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Controls the SCREECHING state for SCP-1048-A and SCP-1048-C.
 * <p>
 * When this goal activates (triggered by SCP1048VariantChaseGoal detecting
 * a target within screech range), the entity:
 * 1. Stops moving.
 * 2. Unless in its screech grace period, applies nausea + fear to all
 *    non-creative, non-spectator players within 8 blocks while the target is alive.
 * 3. Checks for line of sight to the chase target — if present, applies
 *    the entity's screech effect to it.
 * <p>
 * No config options.
 */
public class SCP1048VariantScreechGoal extends Goal {

    private final BaseSCP1048VariantEntity entity;

    // Nausea range around 1048 — ambient, always applied while screeching
    private static final double AMBIENT_NAUSEA_RANGE = 8.0;

    public SCP1048VariantScreechGoal(BaseSCP1048VariantEntity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return this.entity.getVariantState() == BaseSCP1048VariantEntity.VariantState.SCREECHING;
    }

    @Override
    public boolean m_8045_() {
        return this.entity.getVariantState() == BaseSCP1048VariantEntity.VariantState.SCREECHING;
    }

    @Override
    public void m_8056_() {
        this.entity.m_21573_().m_26573_();
        // Stop all movement
        this.entity.m_20256_(Vec3.f_82478_);
    }

    @Override
    public void m_8041_() {
        this.entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // Lock horizontal movement
        this.entity.m_21573_().m_26573_();
        // Only horizontal speed is cleared here, so the entity can still fall.
        this.entity.m_20256_(this.entity.m_20184_().m_82542_(0, 1, 0));

        // Nothing runs during the grace period, not even looking or ambient effects. This goal
        // never changes the state, so it ends only when the state leaves SCREECHING.
        if (this.entity.isInScreechGracePeriod()) return; // grace period, do nothing

        LivingEntity target = this.entity.m_5448_();
        // Without a live target, the ambient effects stop as well.
        if (target == null || !target.m_6084_()) return;

        this.entity.m_21563_().m_24960_(target, 30f, 30f);

        // --- Ambient nausea on all nearby players (non-scaling, always) ---
        this.applyAmbientNausea();

        // --- Screech effects on target (only if line of sight) ---
        if (this.entity.hasLineOfSight(target)) {
            // Screech effects on the target need line of sight; ambient effects do not.
            this.entity.applyScreetchEffect(target);
        }
    }

    // -------------------------------------------------------------------------
    // Internal helpers
    // -------------------------------------------------------------------------

    /**
     * Applies short-duration (3 second) nausea + fear to all players in ambient range.
     * Always applies refresh — so as long as 1048 is screeching, nausea stays active.
     */
    private void applyAmbientNausea() {
        AABB box = this.entity.m_20191_().m_82400_(AMBIENT_NAUSEA_RANGE);
        List<Player> nearby = this.entity.m_9236_()
                .m_6443_(Player.class, box, p -> !p.m_7500_() && !p.m_5833_());

        // Each effect lasts 60 ticks (3 s) and is re-applied every tick, so it lingers about 3 s
        // after screeching stops or a player leaves the 8-block box.
        for (Player player : nearby) {
            // Nausea — ambient, short duration, refreshed each tick so it persists
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 0, false, false));
            // Fear — also ambient, same cadence
            player.m_7292_(new MobEffectInstance(
                    CSEffects.FEAR.get(), 60, 0, false, true));
        }
    }
}
