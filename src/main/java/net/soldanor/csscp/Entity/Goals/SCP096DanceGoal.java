package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;

/**
 * Activates SCP-096's dance state when a jukebox within 4 blocks is playing a record.
 * Only usable in {@link SCP096Entity.State#DOCILE}.
 *
 * <p>If a disc is ejected mid-dance the goal scans for another playing jukebox
 * within the same radius. If none is found the goal stops and
 * {@link SCP096DocileGoal} resumes movement via Minecraft's goal stack.
 */
public class SCP096DanceGoal extends Goal {

    private static final int JUKEBOX_SCAN_RADIUS   = 4;
    // Re-check for a playing jukebox every 20 ticks (1 second) instead of every tick.
    private static final int SCAN_INTERVAL_TICKS   = 20;

    private final SCP096Entity entity;
    private int scanTimer        = 0;
    private boolean lastJukeboxCheck = false;

    public SCP096DanceGoal(SCP096Entity entity) {
        this.entity = entity;
        // MOVE and LOOK are claimed, so lower goals using those flags are blocked while dancing.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    // -----------------------------------------------------------------------
    // Lifecycle
    // -----------------------------------------------------------------------

    @Override
    public boolean m_8036_() {
        if (this.entity.getCurrentState() != SCP096Entity.State.DOCILE) return false;
        // A sitting SCP-096 never starts dancing.
        if (this.entity.isSitting()) return false;
        return this.isJukeboxNearby();
    }

    @Override
    public boolean m_8045_() {
        // Only re-scan for a jukebox every SCAN_INTERVAL_TICKS — not every tick
        if (this.entity.getCurrentState() != SCP096Entity.State.DOCILE) return false;
        // Start sets the timer to 20 and each call pre-decrements it. The cached result is
        // returned for 19 calls, and a real scan runs on the 20th. The state check above still
        // ends the goal on any call.
        if (--this.scanTimer > 0) return this.lastJukeboxCheck;
        this.scanTimer = SCAN_INTERVAL_TICKS;
        this.lastJukeboxCheck = this.isJukeboxNearby();
        return this.lastJukeboxCheck;
    }

    @Override
    public void m_8056_() {
            this.entity.m_21573_().m_26573_();
            // Multiplying by (0, 1, 0) clears horizontal momentum and keeps vertical.
            this.entity.m_20256_(this.entity.m_20184_().m_82542_(0, 1, 0));
            this.entity.setIsDancing(true);
            this.scanTimer     = SCAN_INTERVAL_TICKS;
            // Seeded true because the start check has just seen a playing jukebox.
            this.lastJukeboxCheck = true;
    }

    @Override
    public void m_8041_() {
            this.entity.m_21573_().m_26573_();
            // The dancing flag is cleared however the goal ended.
            this.entity.setIsDancing(false);
    }

        // -----------------------------------------------------------------------
        // Helpers
        // -----------------------------------------------------------------------

    /**
     * Returns {@code true} if <em>any</em> block in the cube bounded by
     * {@link #JUKEBOX_SCAN_RADIUS} on X and Z, and ±2 on Y, currently holds a
     * {@link JukeboxBlockEntity} with a disc inserted.
     *
     * The vertical range catches jukeboxes on slightly different Y levels
     * (e.g. sitting on a table or stairs).
     */
    private boolean isJukeboxNearby() {
        BlockPos origin = this.entity.m_20183_();
        // Each call inspects 9 × 5 × 9 = 405 positions.
        for (BlockPos pos : BlockPos.m_121940_(
                origin.m_7918_(-JUKEBOX_SCAN_RADIUS, -2, -JUKEBOX_SCAN_RADIUS),
                origin.m_7918_( JUKEBOX_SCAN_RADIUS,  2,  JUKEBOX_SCAN_RADIUS))) {
            BlockEntity be = this.entity.m_9236_().m_7702_(pos);
            if (be instanceof JukeboxBlockEntity jukebox && jukebox.m_272025_()) {
                return true;
            }
        }
        return false;
    }
}
