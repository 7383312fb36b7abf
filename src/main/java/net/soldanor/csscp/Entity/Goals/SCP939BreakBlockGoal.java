package net.soldanor.csscp.Entity.Goals;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP939Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * SCP939BreakBlockGoal — lets SCP-939 break weak blocks in its way.
 *
 * Active in CHASING and INVESTIGATING states, only while mob griefing is enabled.
 *
 * CHASING:
 *   The entity has a horizontal collision while the navigator is still pathing
 *   or the entity is climbing. Breaks blocks one at a time from foot upward along
 *   the entity's movement direction. Once all targets for that step are cleared
 *   the entity resumes navigating toward the last known percept position.
 *
 * INVESTIGATING:
 *   The entity has (almost) stopped moving horizontally. Same break logic targets
 *   the path toward the investigation point.
 */
public class SCP939BreakBlockGoal extends Goal {

    /** Max block hardness (in destroy-speed units) that SCP-939 may break. */
    private static final float BREAK_HARDNESS_LIMIT = 1.4f;
    /** Blocks with hardness below this are instant-break; we skip them so
     *  grass, torches, etc. don't cause silly ticking animations. */
    private static final float BREAK_HARDNESS_MIN   = 0.01f;

    private final SCP939Entity entity;
    /**
     * Holds the remaining blocks for the current step, bottom first. It is filled only when the
     * goal starts and is emptied on stop.
     */
    private final Deque<BlockPos> breakQueue = new ArrayDeque<>();

    private BlockPos breakTarget   = null;
    /**
     * Floats, so the progress ratio below divides without integer truncation.
     */
    private float    breakProgress = 0;   // ticks elapsed on current target
    private float    breakDuration = 0;   // ticks required to fully break

    public SCP939BreakBlockGoal(SCP939Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    // -------------------------------------------------------------------------
    // Goal API
    // -------------------------------------------------------------------------

    @Override
    public boolean m_8036_() {
        // Continue re-checks the same rule, so turning it off mid-break stops the goal, and stop
        // clears the overlay.
        if (!entity.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) return false;
        if (entity.getLatestPercept() == null) return false;

        SCP939Entity.State state = entity.getCurrentState();

        if (state == SCP939Entity.State.CHASING) {
            // Only break blocks when physically blocked while still pathing or climbing.
            if (!entity.f_19862_) return false;
            if (!entity.m_21573_().m_26572_() && !entity.isClimbing()) return false;
            Deque<BlockPos> targets = findBreakableTargets();
            if (targets.isEmpty()) return false;
            // The queue is replaced rather than appended, so targets from an earlier attempt never
            // linger.
            breakQueue.clear();
            breakQueue.addAll(targets);
            return true;
        }

        if (state == SCP939Entity.State.INVESTIGATING) {
            // Investigating + not moving = something is blocking the path
            if (entity.m_20184_().m_165925_() > 0.005) return false;
            Deque<BlockPos> targets = findBreakableTargets();
            if (targets.isEmpty()) return false;
            breakQueue.clear();
            breakQueue.addAll(targets);
            return true;
        }

        return false;
    }

    @Override
    public boolean m_8045_() {
        if (!entity.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) return false;
        // Keep going while there are blocks to break
        if (breakTarget != null) {
            BlockState state = entity.m_9236_().m_8055_(breakTarget);
            // While a target is active, only that block is validated; queued blocks are checked
            // only when they become the target. If this block stops qualifying, the goal ends and
            // the rest of the queue is dropped in stop.
            return state.m_280296_() && isBreakable(state, breakTarget);
        }
        return !breakQueue.isEmpty();
    }

    @Override
    public void m_8056_() {
        // Navigation is stopped first so the entity stays in front of the block while breaking.
        entity.m_21573_().m_26573_();
        advanceToNextTarget();
    }

    @Override
    public void m_8041_() {
        boolean interrupted = breakTarget != null || !breakQueue.isEmpty();
        cancelBreakOverlay();
        breakTarget   = null;
        breakQueue.clear();
        breakProgress = 0;
        if (interrupted) entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // Reached after a target turned non-solid externally; the next queued block starts on this
        // tick.
        if (breakTarget == null) {
            if (!breakQueue.isEmpty()) advanceToNextTarget();
            return;
        }

        BlockState state = entity.m_9236_().m_8055_(breakTarget);
        if (!state.m_280296_()) {
            // No longer solid (block updated externally)
            cancelBreakOverlay();
            breakTarget = null;
            return;
        }

        breakProgress++;

        // Send crack-progress overlay to nearby clients
        int stage = (int) Math.min(9, (breakProgress / breakDuration) * 10f);
        // The stage runs 0 to 9 and is capped at 9. For example, 15 of 20 ticks gives 7.5,
        // truncated to 7.
        sendBreakOverlay(stage);

        // A duration of 0 breaks on the first tick, and its infinite ratio is capped to stage 9
        // above.
        if (breakProgress >= breakDuration) {
            // Break the block and drop its items
            entity.m_9236_().m_46961_(breakTarget, true);
            // The overlay must be cancelled before breakTarget is nulled, because the cancel needs
            // the position.
            cancelBreakOverlay();
            breakTarget   = null;
            breakProgress = 0;

            if (!breakQueue.isEmpty()) {
                advanceToNextTarget();
            } else {
                // All blocks at this step cleared — resume following the percept
                SCP939Entity.SoundPercept percept = entity.getLatestPercept();
                if (percept != null) {
                    Vec3 dest = percept.position();
                    // The navigator was stopped on start, so once the queue is empty the path to
                    // the percept has to be set again.
                    entity.m_21573_().m_26519_(dest.f_82479_, dest.f_82480_, dest.f_82481_, 1.0);
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Internals
    // -------------------------------------------------------------------------

    private void advanceToNextTarget() {
        // The duration is fixed when a block becomes the target, from its hardness at that moment.
        breakTarget   = breakQueue.isEmpty() ? null : breakQueue.poll();
        breakProgress = 0;
        if (breakTarget != null) {
            BlockState state = entity.m_9236_().m_8055_(breakTarget);
            breakDuration = entity.breakDuration(state.m_60800_(entity.m_9236_(), breakTarget));
        }
    }

    private void sendBreakOverlay(int stage) {
        if (entity.m_9236_() instanceof ServerLevel sl) {
            sl.m_6801_(entity.m_19879_(), breakTarget, stage);
        }
    }

    private void cancelBreakOverlay() {
        if (breakTarget != null && entity.m_9236_() instanceof ServerLevel sl) {
            // -1 lies outside the 0 to 9 stage range and removes the crack overlay.
            sl.m_6801_(entity.m_19879_(), breakTarget, -1);
        }
    }

    /**
     * Checks the three blocks (foot level and the two above it) of the tile the
     * entity is moving into and returns all breakable ones, bottom first.
     */
    private Deque<BlockPos> findBreakableTargets() {
        // Rounding picks the neighbouring tile. For example, (0.8, 0.6) becomes (1, 1), a
        // diagonal, and (0.9, 0.4) becomes (1, 0). If both round to 0, nothing is targeted.
        Vec3 dir = breakDirection();
        int dx = (int) Math.round(dir.f_82479_);
        int dz = (int) Math.round(dir.f_82481_);
        Deque<BlockPos> result = new ArrayDeque<>();
        if (dx == 0 && dz == 0) return result;

        BlockPos foot = entity.m_20183_();
        BlockPos frontFoot = foot.m_7918_(dx, 0, dz);

        for (int i = 0; i <= 2; i++) {
            BlockPos candidate = frontFoot.m_6630_(i);
            if (isBreakable(entity.m_9236_().m_8055_(candidate), candidate)) {
                result.add(candidate);
            }
        }
        return result;
    }

    /** Direction of the movement intent, or entity look if no better hint exists. */
    private Vec3 breakDirection() {
        if (entity.m_21573_().m_26572_() || entity.isClimbing()) {
            // navigator controlling — use look direction as proxy for movement intent
            return entity.m_20154_();
        }
        // Navigator stopped; use percept direction as fallback
        SCP939Entity.SoundPercept percept = entity.getLatestPercept();
        if (percept == null) return entity.m_20154_();
        Vec3 toward = percept.position().m_82546_(entity.m_20182_());
        // Only horizontal length is used. A percept almost straight above or below falls back to
        // the look vector instead of dividing by a near-zero length.
        double len = Math.sqrt(toward.f_82479_ * toward.f_82479_ + toward.f_82481_ * toward.f_82481_);
        if (len < 1e-4) return entity.m_20154_();
        return new Vec3(toward.f_82479_ / len, 0, toward.f_82481_ / len);
    }

    private boolean isBreakable(BlockState state, BlockPos pos) {
        // Hardness must be between 0.01 and 1.4 inclusive. Negative hardness, as on unbreakable
        // blocks, fails the lower bound.
        if (!state.m_280296_() || state.m_60795_()) return false;
        float hardness = state.m_60800_(entity.m_9236_(), pos);
        return hardness >= BREAK_HARDNESS_MIN && hardness <= BREAK_HARDNESS_LIMIT;
    }
}
