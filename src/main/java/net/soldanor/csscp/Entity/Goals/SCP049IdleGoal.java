package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * Handles idle wandering for SCP-049.
 *
 * Active only when SCP-049 is in IDLE or AGGRO state.
 *
 * Behaviour:
 *   - Waits a random linger interval (60 – 160 ticks, 20 – 60 when agitated) between wanders
 *   - When the linger ends, has a 60% chance (30% when agitated) to look for a wander
 *     target within 9 blocks (5 when agitated) via DefaultRandomPos, navigating to it at 0.75 speed
 *   - While strolling, monitors navigation — when it finishes or path fails,
 *     resets linger and goes back to idle
 *   - Home-radius aware: ignores candidates outside its home radius
 *   - Water-aware: skips submerged or adjacent-to-water candidates
 *
 * Otherwise it just waits out the linger interval.
 */
public class SCP049IdleGoal extends Goal {

    private static final int   IDLE_LINGER_MIN   = 60;
    private static final int   IDLE_LINGER_MAX   = 160;
    private static final int   AGGRO_LINGER_MIN  = 20;
    private static final int   AGGRO_LINGER_MAX  = 60;
    private static final float IDLE_STROLL_CHANCE  = 0.60f;
    private static final float AGGRO_STROLL_CHANCE = 0.30f;
    private static final double IDLE_STROLL_RADIUS  = 9.0;
    private static final double AGGRO_STROLL_RADIUS = 5.0;
    private static final double STROLL_SPEED     = 0.75;
    private static final int   MAX_STROLL_ATTEMPTS = 10;

    private final SCP049Entity scp;

    private int lingerTicks = 0;
    private boolean strolling = false;

    public SCP049IdleGoal(SCP049Entity scp) {
        this.scp = scp;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        SCP049Entity.State s = scp.getCurrentState();
        // Also runs in AGGRO, so wandering continues while agitated, with the shorter linger and
        // radius.
        return s == SCP049Entity.State.IDLE || s == SCP049Entity.State.AGGRO;
    }

    @Override
    public boolean m_8045_() {
        return m_8036_();
    }

    @Override
    public void m_8056_() {
        strolling = false;
        // Starting stops any current path and begins with a full linger, so he never wanders on
        // the first tick.
        scp.m_21573_().m_26573_();
        resetLingerTimer();
    }

    @Override
    public void m_8041_() {
        scp.m_21573_().m_26573_();
        strolling = false;
        lingerTicks = 0;
    }

    @Override
    public void m_8037_() {
        // While stunned, both the linger count and the stroll check are frozen.
        if (scp.isStunned()) return;

        if (strolling) {
            // Check if navigation has finished
            if (!scp.m_21573_().m_26572_()) {
                strolling = false;
                resetLingerTimer();
            }
            return;
        }

        if (lingerTicks > 0) {
            lingerTicks--;
            return;
        }

        // Linger expired — roll for a wander (varies with obsession level)
        boolean agitated = scp.getObsession() >= SCP049Entity.THRESHOLD_AGGRO;
        float  chance   = agitated ? AGGRO_STROLL_CHANCE : IDLE_STROLL_CHANCE;
        if (scp.m_217043_().m_188501_() < chance) {
            if (tryStartStroll(agitated)) return;
        }
        resetLingerTimer();
    }

    // ---- linger ----

    private void resetLingerTimer() {
        boolean agitated = scp.getObsession() >= SCP049Entity.THRESHOLD_AGGRO;
        int min = agitated ? AGGRO_LINGER_MIN  : IDLE_LINGER_MIN;
        int max = agitated ? AGGRO_LINGER_MAX  : IDLE_LINGER_MAX;
        // Idle gives 60 to 159 ticks and agitated 20 to 59: min plus a roll of 0 to max - min - 1.
        lingerTicks = min + scp.m_217043_().m_188503_(max - min);
    }

    // ---- stroll ----

    private boolean tryStartStroll(boolean agitated) {
        // Cast to int, this is 9 blocks idle and 5 agitated, with a vertical range of 2.
        double radius = agitated ? AGGRO_STROLL_RADIUS : IDLE_STROLL_RADIUS;
        for (int attempt = 0; attempt < MAX_STROLL_ATTEMPTS; attempt++) {
            Vec3 candidate = DefaultRandomPos.m_148403_(scp, (int) radius, 2);
            if (candidate == null) continue;

            BlockPos bp = BlockPos.m_274561_(
                candidate.f_82479_,
                candidate.f_82480_,
                candidate.f_82481_);

            // Block checks run before the home-radius test. Any rejection just uses up one of the
            // 10 attempts.
            if (isBlockedAboveHead(bp)) continue;
            if (isWaterAt(bp))          continue;
            if (isWaterNearby(bp))      continue;
            if (!scp.isWithinHomeRadius(bp)) continue;

            scp.m_21573_().m_26519_(candidate.f_82479_, candidate.f_82480_, candidate.f_82481_, STROLL_SPEED);
            strolling = true;
            return true;
        }
        return false;
    }

    private boolean isBlockedAboveHead(BlockPos feet) {
        // A solid block two above the candidate means too little headroom.
        return scp.m_9236_()
            .m_8055_(feet.m_6630_(2))
            .m_280296_();
    }

    private boolean isWaterAt(BlockPos bp) {
        // Checks the candidate block and the one below it, so standing on top of water also
        // rejects it.
        if (scp.m_9236_().m_8055_(bp).m_60819_().m_205070_(FluidTags.f_13131_))
            return true;
        return scp.m_9236_().m_8055_(bp.m_7495_()).m_60819_()
            .m_205070_(FluidTags.f_13131_);
    }

    private boolean isWaterNearby(BlockPos bp) {
        // Water in any of these four neighbours rejects the candidate.
        for (BlockPos check : new BlockPos[]{
                bp.m_122012_(), bp.m_122019_(), bp.m_122029_(), bp.m_122024_()}) {
            if (scp.m_9236_().m_8055_(check).m_60819_()
                    .m_205070_(FluidTags.f_13131_)) return true;
        }
        return false;
    }
}
