package net.soldanor.csscp.Entity.Goals;

import net.soldanor.csscp.Entity.Doors.SCPDoorHelper;
import net.soldanor.csscp.Entity.Doors.ZombieDoorEvaluator;
import net.soldanor.csscp.Entity.Mobs.SCP939Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Goal for SCP-939 that opens doors along the movement path.
 *
 * Delegates the actual open logic to {@link ZombieDoorEvaluator}.
 *
 * Guards:
 * - Only runs while navigation is in progress
 * - Not while sleeping or regurgitating
 */
public class SCP939DoorGoal extends Goal {

    private static final int DOOR_LOOK_AHEAD = 3;

    private final SCP939Entity entity;
    private BlockPos doorPos       = null;
    private BlockState doorState   = null;

    public SCP939DoorGoal(SCP939Entity entity) {
        this.entity = entity;
        // No flags — runs alongside other goals
    }

    @Override
    public boolean m_8036_() {
        if (!entity.m_21573_().m_26572_()) return false;
        // Don't open doors while sleeping
        SCP939Entity.State state = entity.getCurrentState();
        if (state == SCP939Entity.State.SLEEPING) return false;
        if (entity.isRegurgitating()) return false;

        BlockPos found = SCPDoorHelper.findDoorAlongMovement(entity, DOOR_LOOK_AHEAD);
        if (found == null) return false;

        BlockState found_state = entity.m_9236_().m_8055_(found);
        // The state read here is kept and passed to tryOpen on start, so the block is read only
        // once.
        if (!ZombieDoorEvaluator.INSTANCE.canOpen(found_state, found, entity.m_9236_())) return false;

        doorPos   = found;
        doorState = found_state;
        return true;
    }

    @Override
    public boolean m_8045_() {
        // Each start opens once; the goal can start again on a later check while a door still lies
        // ahead.
        return false; // single-shot
    }

    @Override
    public void m_8056_() {
        if (doorPos != null && doorState != null) {
            ZombieDoorEvaluator.INSTANCE.tryOpen(doorState, doorPos, entity.m_9236_(), entity);
        }
        // Cleared after use so a later start never reuses an old door.
        doorPos   = null;
        doorState = null;
    }
}
