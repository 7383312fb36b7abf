package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP1048Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;

/**
 * Activates SCP-1048's dance state when a jukebox within 4 blocks is playing a record.
 * Only usable in {@link SCP1048Entity.State#WANDERING}.
 *
 * <p>If a disc is ejected mid-dance the goal scans for another playing jukebox
 * within the same radius. If none is found the goal stops and the wander goal
 * resumes movement via the goal stack — same simple search pattern
 * used for SCP-096.
 */
public class SCP1048DanceGoal extends Goal {

    private static final int JUKEBOX_SCAN_RADIUS = 4;
    // Re-check for a playing jukebox every 20 ticks (1 second) instead of every tick.
    private static final int SCAN_INTERVAL_TICKS = 20;

    private final SCP1048Entity entity;
    private int continueCheckTimer = 0;
    private boolean lastJukeboxCheck = false;
    private int useScanTimer = 0;

    public SCP1048DanceGoal(SCP1048Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    // -----------------------------------------------------------------------
    // Lifecycle
    // -----------------------------------------------------------------------

    @Override
    public boolean m_8036_() {
        if (this.entity.getCurrentState() != SCP1048Entity.State.WANDERING) return false;
        // Don't hammer the block-entity iterator every tick
        if (this.useScanTimer > 0) { this.useScanTimer--; return false; }
        this.useScanTimer = SCAN_INTERVAL_TICKS;
        return this.isJukeboxNearby();
    }

    @Override
    public boolean m_8045_() {
        // Only re-scan for a jukebox every SCAN_INTERVAL_TICKS — not every tick
        if (this.entity.getCurrentState() != SCP1048Entity.State.DANCING) return false;
        // Post-decrement: 20 cached answers, then a rescan on the 21st call.
        if (this.continueCheckTimer > 0) { this.continueCheckTimer--; return this.lastJukeboxCheck; }
        this.continueCheckTimer = SCAN_INTERVAL_TICKS;
        this.lastJukeboxCheck = this.isJukeboxNearby();
        return this.lastJukeboxCheck;
    }

    @Override
    public void m_8056_() {
        this.entity.m_21573_().m_26573_();
        this.entity.m_20256_(this.entity.m_20184_().m_82542_(0, 1, 0));
        this.continueCheckTimer = SCAN_INTERVAL_TICKS;
        this.lastJukeboxCheck = true;
        // The state changes last, after the cache is seeded, so the first continue check sees
        // DANCING with a true result.
        this.entity.changeState(SCP1048Entity.State.DANCING);
    }

    @Override
    public void m_8041_() {
        this.entity.m_21573_().m_26573_();
        // The state reverts only if it is still DANCING, so a state set elsewhere is not
        // overwritten.
        if (this.entity.getCurrentState() == SCP1048Entity.State.DANCING) {
            this.entity.changeState(SCP1048Entity.State.WANDERING);
        }
    }

    @Override
    public void m_8037_() {
        // Face the nearest player within 8 blocks.
        Player nearest = this.entity.m_9236_().m_45930_(this.entity, 8.0);
        if (nearest != null) {
            // Head turn is limited to 30 degrees per tick on each axis.
            this.entity.m_21563_().m_24960_(nearest, 30.0F, 30.0F);
        }
    }

    // -----------------------------------------------------------------------
    // Helpers
    // -----------------------------------------------------------------------

    /**
     * Returns {@code true} if <em>any</em> block in a small cube around the mob
     * currently holds a {@link JukeboxBlockEntity} with a disc inserted.
     *
     * Uses a ±4 XZ / ±2 Y radius so that jukeboxes on floors or slightly
     * offset Y levels (e.g. on a counter or shelf above the mob's centre)
     * are not missed.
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
