/*
 * Runs SCP-106's pursuit while its state is CHASE and no transition lock is held. Each tick it
 * checks the current target, switches to the nearest valid one, turns toward it, sets the
 * horizontal velocity directly, and may push it upward through a phaseable block overhead. Within
 * melee range it attacks on a cooldown. A hit on a player can record that player's position and
 * teleport them to the pocket dimension, then move the entity to RESTING. When no valid target
 * remains, it clears the target and returns the entity to IDLE.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.DataGen.CSWorldgenProvider;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Entity.Mobs.SCP106Entity;
import net.soldanor.csscp.Entity.Navigation.SCP106WallNodeEvaluator;
import net.soldanor.csscp.Registry.CSDamageTypes;
import net.soldanor.csscp.Registry.CSSounds;
import net.soldanor.csscp.World.PocketDimensionCaptureData;
import net.soldanor.csscp.events.PocketDimensionEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Goal used during CHASE state for SCP-106.
 * <p>
 * Behaviour:
 * - Navigates horizontally toward the target using a simple velocity drive.
 * - Floor-phase vertical motion allowed when the target is clearly above.
 * - Plays the laugh sound occasionally while chasing.
 * - Attacks within melee range; on hit against a Player, may initiate capture.
 * - On total target loss, seeks a new target or transitions back to IDLE.
 * <p>
 * Does NOT recompute paths via a planner; all motion is driven directly via velocity.
 */
public class SCP106ChaseGoal extends Goal {

    // ---------------------------------------------------------------- Constants

    private static final double MELEE_RANGE_SQ = 6.25D;   // 2.5 blocks
    /**
     * The cooldown is decremented before the range check, so after a hit the next attack can land
     * no sooner than ten ticks later.
     */
    private static final int ATTACK_COOLDOWN = 10;         // ticks between hits
    /**
     * The laugh delay is MIN plus a random offset drawn with the 220-tick gap between MAX and MIN
     * as the bound. It is re-rolled on start and after every laugh.
     */
    private static final int LAUGH_INTERVAL_MIN = 100;
    private static final int LAUGH_INTERVAL_MAX = 320;
    /**
     * Used both as the player-query distance and as the half-size of the box inflated for the
     * fallback entity search.
     */
    private static final double CHASE_TARGET_RANGE = 48.0D;
    private static final double CHASE_SPEED = 0.22D;   // blocks/tick horizontal
    /**
     * Caps how far rotateSmoothly may turn per tick. A target 90 degrees away is faced after five
     * ticks.
     */
    private static final float MAX_YAW_TURN = 20F;    // degrees per tick cap on turning
    private static final double FLOOR_PHASE_UP_SPEED = 0.28D;
    /**
     * Since dy must be at least 1.5 here, dy * 0.2 is at least 0.3, which always exceeds
     * FLOOR_PHASE_UP_SPEED. The climb therefore always runs at 0.28.
     */
    private static final double FLOOR_PHASE_Y_THRESHOLD = 1.5D;

    // ---------------------------------------------------------------- State fields

    private final SCP106Entity entity;
    /**
     * Counts down once per tick. Zero means an attack may fire, and it is reset to ATTACK_COOLDOWN
     * by performAttack.
     */
    private int attackCooldown = 0;
    private int laughTimer = 0;

    public SCP106ChaseGoal(SCP106Entity entity) {
        this.entity = entity;
        // Claims both MOVE and LOOK, so no other goal that needs either flag runs alongside the
        // chase.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    // ---------------------------------------------------------------- Goal lifecycle

    @Override
    public boolean m_8036_() {
        // m_8045_ defers to this, so the goal keeps running exactly as long as it could start. Any
        // state change or transition lock ends it on the next check.
        return entity.getCurrentState() == SCP106Entity.State.CHASE
                && !entity.isTransitionLocked();
    }

    @Override
    public boolean m_8045_() {
        return m_8036_();
    }

    @Override
    public void m_8056_() {
        entity.m_21573_().m_26573_();
        // Resetting both timers here means every new chase starts ready to attack and waits a
        // fresh random delay before the first laugh.
        laughTimer = LAUGH_INTERVAL_MIN + entity.m_217043_().m_188503_(LAUGH_INTERVAL_MAX - LAUGH_INTERVAL_MIN);
        attackCooldown = 0;

        // Face target immediately on start to avoid a one-tick spin.
        LivingEntity target = entity.m_5448_();
        // Without a target, start leaves the current yaw as it is, and the first tick's null check
        // then swaps target or returns to IDLE.
        if (target != null) {
            snapFaceToward(target.m_20185_() - entity.m_20185_(), target.m_20189_() - entity.m_20189_());
        }
    }

    @Override
    public void m_8041_() {
        // Zero horizontal velocity on stop so no sliding.
        Vec3 cur = entity.m_20184_();
        // Only X and Z are zeroed. The vertical component is kept, so falling or phasing motion
        // carries on after the goal stops.
        entity.m_20334_(0, cur.f_82480_, 0);
        entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = entity.m_5448_();
        // A missing, dead or removed target is never chased further. The swap helper either picks
        // a replacement or drops to IDLE.
        if (target == null || !target.m_6084_() || target.m_213877_()) {
            swapTargetOrReturnIdle();
            return;
        }

        // Creative, spectating, invulnerable or other-dimension Players are dropped
        // in favour of a new target.
        if (target instanceof Player player
                && (player.m_7500_()
                || player.m_5833_()
                || player.m_20147_()
                || player.m_9236_() != entity.m_9236_())) {
            swapTargetOrReturnIdle();
            return;
        }

        // Checked after the player-specific filters, so entity-side rules can still reject a
        // target that passed them.
        if (!entity.isValidTarget(target)) {
            swapTargetOrReturnIdle();
            return;
        }

        // Re-select nearest each tick so we always chase whoever is closest.
        LivingEntity better = findNewTarget();
        // findNewTarget can return the current target itself. The target is only replaced when the
        // result is a different entity, and players win over closer non-players because they are
        // searched first.
        if (better != null && better != target) {
            entity.m_6710_(better);
            target = better;
        }

        double dx = target.m_20185_() - entity.m_20185_();
        double dy = target.m_20186_() - entity.m_20186_();
        double dz = target.m_20189_() - entity.m_20189_();
        // Only X and Z enter this distance. Height is handled separately through dy in
        // handleVerticalPhase.
        double horizDist = Math.sqrt(dx * dx + dz * dz);

        // Rotate body smoothly toward target each tick.
        rotateSmoothly(dx, dz);

        // Drive horizontal velocity toward target.
        driveHorizontal(dx, dz, horizDist);

        // Floor-phase upward if target is well above and a phaseable block is overhead.
        handleVerticalPhase(dy);

        // Attack cooldown tick.
        if (attackCooldown > 0) attackCooldown--;

        double distSq = entity.m_20280_(target);
        // Three conditions must all hold: squared distance at most 6.25 (2.5 blocks), the cooldown
        // at zero, and the m_142582_ check on the target.
        if (distSq <= MELEE_RANGE_SQ && attackCooldown <= 0 && entity.m_142582_(target)) {
            performAttack(target);
        }

        // Laugh timer.
        if (--laughTimer <= 0) {
            // Pitch is 0.9 plus up to 0.2 of random spread, so each laugh sounds slightly
            // different.
            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    CSSounds.SCP_106_LAUGH.get(), SoundSource.HOSTILE,
                    1.2F, 0.9F + entity.m_217043_().m_188501_() * 0.2F);
            laughTimer = LAUGH_INTERVAL_MIN
                    + entity.m_217043_().m_188503_(LAUGH_INTERVAL_MAX - LAUGH_INTERVAL_MIN);
        }
    }

    // ---------------------------------------------------------------- Movement helpers

    /**
     * Immediately sets the yaw needed to face the horizontal delta.
     */
    private void snapFaceToward(double dx, double dz) {
        // When the target is almost directly above or below, the horizontal offset is too small to
        // give a stable heading, so the yaw is left unchanged.
        if (Math.abs(dx) < 0.01D && Math.abs(dz) < 0.01D) return;
        // The same yaw is written to the rotation setter and to both f_20885_ and f_20883_, so all
        // three stay aligned instead of catching up over later ticks.
        float yaw = (float)(Mth.m_14136_(-dx, dz) * (180D / Math.PI));
        entity.m_146922_(yaw);
        entity.f_20885_ = yaw;
        entity.f_20883_ = yaw;
    }

    private void rotateSmoothly(double dx, double dz) {
        if (Math.abs(dx) < 0.01D && Math.abs(dz) < 0.01D) return;
        float targetYaw = (float)(Mth.m_14136_(-dx, dz) * (180D / Math.PI));
        // The difference is normalised first, and then the clamp limits each step to 20 degrees
        // either way.
        float delta = Mth.m_14177_(targetYaw - entity.m_146908_());
        delta = Mth.m_14036_(delta, -MAX_YAW_TURN, MAX_YAW_TURN);
        float newYaw = entity.m_146908_() + delta;
        entity.m_146922_(newYaw);
        entity.f_20885_ = newYaw;
        entity.f_20883_ = newYaw;
    }

    /**
     * Drives horizontal velocity toward the target at up to {@link #CHASE_SPEED}.
     */
    private void driveHorizontal(double dx, double dz, double horizDist) {
        Vec3 cur = entity.m_20184_();
        // This reads the entity's stored target rather than the dx and dz passed in. That matches
        // because tick stores any re-selected target before calling this method.
        if (entity.m_20280_(entity.m_5448_()) <= MELEE_RANGE_SQ) {
            // Don't push into the target — just stop horizontal movement.
            entity.m_20334_(0, cur.f_82480_, 0);
            return;
        }
        if (horizDist > 0.05D) {
            // The speed is capped by the remaining distance. For dx=3, dz=4, horizDist is 5 and
            // the velocity becomes (0.132, y, 0.176). At horizDist 0.1 the speed drops to 0.1 and
            // does not overshoot.
            double speed = Math.min(CHASE_SPEED, horizDist);
            entity.m_20334_(
                    (dx / horizDist) * speed,
                    cur.f_82480_,
                    (dz / horizDist) * speed
            );
        } else {
            entity.m_20334_(0, cur.f_82480_, 0);
        }
    }

    /**
     * Allows upward floor-phase motion when the target is significantly above and
     * there is a phaseable block overhead.
     */
    private void handleVerticalPhase(double dy) {
        // Below the threshold the method returns without touching vertical motion, so normal
        // gravity or other forces apply.
        if (dy < FLOOR_PHASE_Y_THRESHOLD) return;

        // Must have a solid phaseable block directly above.
        BlockPos headPos = entity.m_20183_().m_7494_();
        BlockState headState = entity.m_9236_().m_8055_(headPos);
        BlockState aboveHeadState = entity.m_9236_().m_8055_(headPos.m_7494_());

        // Both the block directly above the entity and the one above that are checked, so a
        // one-block gap under a ceiling still counts as floor above.
        boolean floorAbove = (headState.m_280296_() && SCP106WallNodeEvaluator.isPhaseableBlock(headState))
                || (aboveHeadState.m_280296_() && SCP106WallNodeEvaluator.isPhaseableBlock(aboveHeadState));

        if (floorAbove) {
            Vec3 cur = entity.m_20184_();
            // Horizontal velocity from driveHorizontal is preserved, and only the Y component is
            // replaced.
            entity.m_20334_(cur.f_82479_, Math.min(FLOOR_PHASE_UP_SPEED, dy * 0.2D), cur.f_82481_);
        }
    }

    // ---------------------------------------------------------------- Attack

    private void performAttack(LivingEntity target) {
        // The cooldown is set before damage and capture run, so it applies even if the attack
        // triggers a state change.
        attackCooldown = ATTACK_COOLDOWN;
        entity.triggerAnim("actionController", "attack");

        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                CSSounds.SCP_106_ATTACK.get(), SoundSource.HOSTILE, 1.0F, 1.0F);

        float damage = (float) entity.m_21133_(Attributes.f_22281_);
        if (target instanceof Player player) {
            target.m_6469_(CSDamageTypes.of(entity.m_9236_(),
                            CSDamageTypes.GENERIC_ANOMALY, entity, entity), damage);
            if (!player.m_7500_() && !player.m_5833_() && target instanceof ServerPlayer serverPlayer) {
                // This is read after the damage call, so it reflects whatever health remains after
                // that hit.
                float remainingFraction = player.m_21223_() / player.m_21233_();
                // At 5 of 20 health the fraction is 0.25, giving 0.20 + 0.75 * 0.70 = 0.725. At
                // full health the chance is 0.20, and it approaches 0.90 as health nears zero.
                float captureChance = 0.20F + (1.0F - remainingFraction) * 0.70F;
                if (entity.m_217043_().m_188501_() < captureChance) {
                    scheduleCapture(serverPlayer);
                    // RESTING is entered only if no other eligible player, besides the current
                    // target, is within 8 blocks. Otherwise the chase continues.
                    if (!hasOtherPlayersNearby()) {
                        entity.initiateTransitionTo(SCP106Entity.State.RESTING);
                    }
                }
            }
        } else {
            target.m_6469_(CSDamageTypes.of(entity.m_9236_(),
                    CSDamageTypes.GENERIC_ANOMALY, entity, entity), damage);
        }
    }

    private void scheduleCapture(ServerPlayer player) {
        ServerLevel pocketLevel = player.m_20194_()
                .m_129880_(CSWorldgenProvider.POCKET_DIMENSION_LEVEL);
        ServerLevel overworld = player.m_20194_().m_129880_(Level.f_46428_);

        // If either level is not loaded, nothing is recorded and no teleport happens.
        if (pocketLevel != null && overworld != null) {
            // Don't capture if already in the pocket dimension.
            if (player.m_9236_().m_46472_().equals(pocketLevel.m_46472_())) return;

            // The capture record lives in the overworld's saved data under a fixed key, so it is
            // shared across every SCP-106 regardless of which dimension the capture happened in.
            PocketDimensionCaptureData captureData = overworld.m_8895_()
                    .m_164861_(PocketDimensionCaptureData::load,
                            PocketDimensionCaptureData::new,
                            "csscp_player_captures");

            // The player's dimension and coordinates are recorded before the teleport, so the
            // stored return point is where they were when hit.
            captureData.capture(player.m_20148_(),
                    player.m_9236_().m_46472_(),
                    player.m_20185_(), player.m_20186_(), player.m_20189_());

            // The teleport runs later as a server task, so the player is checked again at that
            // point. A player who died, or for whom m_9232_ now returns true, is not moved.
            player.m_20194_().execute(() -> {
                if (player.m_6084_() && !player.m_9232_()) {
                    player.m_8999_(pocketLevel,
                            PocketDimensionEvents.HUB_ORIGIN.m_123341_() + 3.5,
                            PocketDimensionEvents.HUB_ORIGIN.m_123342_() + 0.5,
                            PocketDimensionEvents.HUB_ORIGIN.m_123343_() + 0.3,
                            player.m_146908_(), player.m_146909_());
                }
            });
        }
    }

    // ---------------------------------------------------------------- Target helpers

    private void swapTargetOrReturnIdle() {
        // Used for every target-loss case, so the chase either continues on a fresh target or
        // hands control back to IDLE.
        LivingEntity newTarget = findNewTarget();
        if (newTarget != null) {
            entity.m_6710_(newTarget);
        } else {
            // The target is cleared before the IDLE transition, so no stale target is left set
            // when the chase ends.
            entity.m_6710_(null);
            entity.initiateTransitionTo(SCP106Entity.State.IDLE);
        }
    }

    private boolean hasOtherPlayersNearby() {
        Level level = entity.m_9236_();
        double range = 8.0D;
        // Creative and spectating players and the current target are excluded. This counts only
        // other players who could still be chased after the capture.
        return !level.m_6443_(Player.class,
                        entity.m_20191_().m_82400_(range),
                        p -> p.m_6084_()
                                && !p.m_7500_()
                                && !p.m_5833_()
                                && p != entity.m_5448_())
                .isEmpty();
    }

    private LivingEntity findNewTarget() {
        TargetingConditions conditions = TargetingConditions.m_148352_()
                .m_26883_(CHASE_TARGET_RANGE)
                .m_26888_(p -> p.m_6084_()
                        && !p.m_5833_()
                        && !p.m_20147_()
                        && p.m_9236_() == entity.m_9236_()
                        && entity.isValidTarget(p));

        // The player query runs first. Non-player entities are considered only when it returns
        // null, and then the nearest one by squared distance is chosen, or null if none pass the
        // filter.
        Player nearestPlayer = entity.m_9236_().m_45946_(conditions, entity);
        if (nearestPlayer != null) return nearestPlayer;

        // Fallback: any valid LivingEntity within chase range.
        return entity.m_9236_().m_6443_(
                        LivingEntity.class,
                        entity.m_20191_().m_82400_(CHASE_TARGET_RANGE),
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
