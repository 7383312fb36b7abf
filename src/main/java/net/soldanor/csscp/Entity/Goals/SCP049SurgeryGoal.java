package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;
import java.util.List;

import net.soldanor.csscp.Entity.BaseSCPZombieEntity;
import net.soldanor.csscp.Entity.Mobs.BaseSCP049ZombieEntity;
import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Surgery behaviour of SCP-049 while in SURGERY state.
 *
 * Flow:
 *  1. The 049 navigates to its surgery position.
 *  2. On arrival it looks at that position and picks a dormant zombie nearby, if any.
 *  3. Surgery is ticked until complete; the picked zombie gets a revival attempt,
 *     then the 049 changes to AGGRO or IDLE depending on obsession.
 *
 * If the position cannot be reached in time, the surgery is abandoned.
 */
public class SCP049SurgeryGoal extends Goal {

    /**
     * 1.2² = 1.44, measured from the exact surgery position.
     */
    private static final double ARRIVE_RANGE_SQ   = 1.2 * 1.2; // within 1.2 blocks
    private static final double MOVE_SPEED          = 0.9;
    // Give up after 200 ticks without an active path
    private static final int    NAV_TIMEOUT_MAX     = 200;
    // Search radius around the surgery position for a dormant zombie to revive
    private static final double REVIVAL_SEARCH_RADIUS = 2.5;

    private final SCP049Entity scp;
    private boolean arrived = false;
    private int     navTimeoutTimer = 0;
    /** Dormant zombie adjacent to the surgery spot — picked on arrival, revived when surgery completes. */
    @Nullable
    private BaseSCP049ZombieEntity dormantRevivalTarget = null;

    public SCP049SurgeryGoal(SCP049Entity scp) {
        this.scp = scp;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return scp.getCurrentState() == SCP049Entity.State.SURGERY
                && scp.hasSurgeryTarget();
    }

    @Override
    public boolean m_8045_() {
        return scp.getCurrentState() == SCP049Entity.State.SURGERY
                && scp.hasSurgeryTarget()
                && !scp.isSurgeryComplete();
    }

    @Override
    public void m_8056_() {
        arrived           = false;
        navTimeoutTimer   = 0;
        dormantRevivalTarget = null;
        navigateToSurgery();
    }

    @Override
    public void m_8041_() {
        scp.m_21573_().m_26573_();
        arrived         = false;
        navTimeoutTimer = 0;
        dormantRevivalTarget = null;

        // If still in SURGERY, fall back to a safe state.
        if (scp.getCurrentState() == SCP049Entity.State.SURGERY) {
            // This only applies when the surgery ended without finishSurgery() or abandonSurgery()
            // already changing the state.
            SCP049Entity.State next = scp.getObsession() >= SCP049Entity.THRESHOLD_AGGRO
                    ? SCP049Entity.State.AGGRO
                    : SCP049Entity.State.IDLE;
            scp.changeState(next);
        }
    }

    @Override
    public void m_8037_() {
        // Pause everything while stunned
        if (scp.isStunned()) return;

        Vec3 surgeryPos = scp.getSurgeryPos();
        // Nothing to do until a position exists; ending the goal is left to hasSurgeryTarget() in
        // canContinueToUse().
        if (surgeryPos == null) return;

        if (!arrived) {
            double distSq = scp.m_20182_().m_82557_(surgeryPos);

            if (distSq <= ARRIVE_RANGE_SQ) {
                // The revival target is chosen once, here; zombies that arrive later are not
                // considered.
                arrived = true;
                navTimeoutTimer = 0;
                scp.m_21573_().m_26573_();
                scp.m_21563_().m_24950_(surgeryPos.f_82479_, surgeryPos.f_82480_, surgeryPos.f_82481_, 30f, 30f);
                // Search for a dormant zombie right at the surgery spot
                dormantRevivalTarget = findDormantZombieNearSurgery(surgeryPos);
                return;
            }

            // Navigation timeout — give up if can't reach in a reasonable time
            if (scp.m_21573_().m_26571_()) {
                // Counts only ticks where navigation sits idle, and each such tick re-requests a
                // path. Any tick with an active path resets it, so the timeout is 200 consecutive
                // idle ticks.
                navTimeoutTimer++;
                if (navTimeoutTimer >= NAV_TIMEOUT_MAX) {
                    abandonSurgery();
                    return;
                }
                navigateToSurgery();
            } else {
                navTimeoutTimer = 0;
            }
            return;
        }

        // On-site: run surgery
        scp.tickSurgery();

        // Checked right after tickSurgery(), so completion is handled on the same tick.
        if (scp.isSurgeryComplete()) {
            // Revive the dormant zombie found at the spot before finishing
            if (dormantRevivalTarget != null) {
                // The revival happens before finishSurgery(). The state change there makes
                // canContinueToUse() false, and stop() then leaves the state alone.
                tryReviveDormantZombie(dormantRevivalTarget);
                dormantRevivalTarget = null;
            }
            finishSurgery();
        }
    }

    // ------------------------------------------------------------------ //
    //  Navigation
    // ------------------------------------------------------------------ //

    private void navigateToSurgery() {
        Vec3 pos = scp.getSurgeryPos();
        if (pos == null) return;
        scp.m_21573_().m_26536_(scp.m_21573_().m_26524_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 0), MOVE_SPEED);
    }

    private void finishSurgery() {
        SCP049Entity.State next = scp.getObsession() >= SCP049Entity.THRESHOLD_AGGRO
                ? SCP049Entity.State.AGGRO
                : SCP049Entity.State.IDLE;
        scp.changeState(next);
    }

    /** Clears state without reviving a zombie — used when navigation times out. */
    private void abandonSurgery() {
        // Leaving SURGERY makes canContinueToUse() fail, so stop() runs next without any revival.
        dormantRevivalTarget = null;
        SCP049Entity.State next = scp.getObsession() >= SCP049Entity.THRESHOLD_AGGRO
                ? SCP049Entity.State.AGGRO
                : SCP049Entity.State.IDLE;
        scp.changeState(next);
    }

    /**
     * Finds a PERMANENT_DORMANT, non-failed zombie within
     * REVIVAL_SEARCH_RADIUS of {@code pos}.  Used to pick which dormant
     * zombie will be revived when the surgery completes.
     */
    @Nullable
    private BaseSCP049ZombieEntity findDormantZombieNearSurgery(Vec3 pos) {
        // The box is 5 × 3 × 5 blocks, from one block below to two blocks above the position.
        AABB searchBox = new AABB(
                pos.f_82479_ - REVIVAL_SEARCH_RADIUS, pos.f_82480_ - 1.0, pos.f_82481_ - REVIVAL_SEARCH_RADIUS,
                pos.f_82479_ + REVIVAL_SEARCH_RADIUS, pos.f_82480_ + 2.0, pos.f_82481_ + REVIVAL_SEARCH_RADIUS
        );
        // The first match in list order is taken, not the nearest one.
        List<BaseSCP049ZombieEntity> candidates = scp.m_9236_().m_6443_(
                BaseSCP049ZombieEntity.class,
                searchBox,
                e -> e.m_6084_()
                        && !e.m_213877_()
                        && e.getCurrentState() == BaseSCPZombieEntity.ZombieState.PERMANENT_DORMANT
                        && !e.isRevivalFailed()
        );
        // Return the first one found
        return candidates.isEmpty() ? null : candidates.get(0);
    }

    /**
     * Tries to bring the dormant zombie back up by calling attemptRevival()
     * as soon as the surgery completes.
     */
    private void tryReviveDormantZombie(BaseSCP049ZombieEntity target) {
        // Re-checked because the zombie may have died or changed state since it was picked on
        // arrival.
        if (!target.m_6084_() || target.m_213877_()) return;
        if (target.getCurrentState() != BaseSCPZombieEntity.ZombieState.PERMANENT_DORMANT) return;
        target.attemptRevival(scp.m_217043_());
    }
}
