package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP1048Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * WAVING state.
 *
 * Randomly transitions into WAVING when a player is nearby.
 * 1048 stands still and faces the player for WAVE_DURATION_TICKS, then
 * yields back to WANDERING.
 *
 * "Random" = 1-in-TRIGGER_CHANCE roll on each check while wandering; a nearby
 * player is required for the roll to count.
 * This keeps waving feeling organic (not spammy).
 */
public class SCP1048WaveGoal extends Goal {

    private static final int    WAVE_DURATION_TICKS      = 40;  // 2 seconds
    private static final double DETECT_RANGE             = 8.0;
    /**
     * 300 means roughly one wave per 300 start checks made while WANDERING, and only if a valid
     * player is near when the roll wins.
     */
    private static final int    TRIGGER_CHANCE           = 300; // 1 in N checks

    private final SCP1048Entity entity;

    private LivingEntity waveTarget;
    private int waveTimer;

    public SCP1048WaveGoal(SCP1048Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Rolling first means the player lookup runs on about 1 in 300 checks. A winning roll with
        // no valid player is simply lost.
        if (this.entity.getCurrentState() != SCP1048Entity.State.WANDERING) return false;

        // Only trigger on the lucky roll
        if (this.entity.m_217043_().m_188503_(TRIGGER_CHANCE) != 0) return false;

        // Need a player nearby to wave at
        Player nearest = this.entity.m_9236_().m_45930_(this.entity, DETECT_RANGE);
        if (nearest == null || nearest.m_7500_() || nearest.m_5833_()) return false;

        this.waveTarget = nearest;
        return true;
    }

    @Override
    public boolean m_8045_() {
        // Either condition ends the wave: the timer running out, or the state being changed
        // elsewhere.
        return this.entity.getCurrentState() == SCP1048Entity.State.WAVING
                && this.waveTimer > 0;
    }

    @Override
    public void m_8056_() {
        this.entity.m_21573_().m_26573_();
        // Cancel horizontal movement while waving
        this.entity.m_20256_(this.entity.m_20184_().m_82542_(0, 1, 0));
        // 40 ticks, decremented once per tick, gives 2 s. The timer must be set before the
        // continue check runs, or the wave ends at once.
        this.waveTimer = WAVE_DURATION_TICKS;
        this.entity.changeState(SCP1048Entity.State.WAVING);
    }

    @Override
    public void m_8041_() {
        this.entity.m_21573_().m_26573_();
        this.waveTarget = null;
        // Only returns to WANDERING if still WAVING, so a state set elsewhere during the wave is
        // kept.
        if (this.entity.getCurrentState() == SCP1048Entity.State.WAVING) {
            this.entity.changeState(SCP1048Entity.State.WANDERING);
        }
    }

    @Override
    public void m_8037_() {
        // Face the player
        if (this.waveTarget != null && this.waveTarget.m_6084_()) {
            this.entity.m_21563_().m_24960_(this.waveTarget, 30f, 30f);
        }
        this.waveTimer--;
    }
}
