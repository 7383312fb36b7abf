package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP1048Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * OFFERING state.
 *
 * While 1048 has an offer pending, it stands still (canceling horizontal
 * movement each tick) and faces the nearest player. Once the offer is gone,
 * it switches back to WANDERING.
 */
public class SCP1048OfferingGoal extends Goal {

    private static final double  LOOK_RANGE = 8.0;

    private final SCP1048Entity entity;

    public SCP1048OfferingGoal(SCP1048Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return this.entity.getCurrentState() == SCP1048Entity.State.OFFERING;
    }

    @Override
    public boolean m_8045_() {
        return this.entity.getCurrentState() == SCP1048Entity.State.OFFERING;
    }

    @Override
    public void m_8056_() {
        // Stop movement
        this.entity.m_21573_().m_26573_();
        this.entity.m_20256_(
                this.entity.m_20184_().m_82542_(0, 1, 0)); // zero out horizontal movement
    }

    @Override
    public void m_8041_() {
        this.entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // Offer no longer pending — flip back to WANDERING
        if (!this.entity.hasOffer()) {
            // Only the offer clearing ends this state. This goal then stops on its next continue
            // check.
            this.entity.changeState(SCP1048Entity.State.WANDERING);
            return;
        }

        // Lock in place — cancel horizontal drift
        this.entity.m_21573_().m_26573_();
        // Repeated every tick rather than only at start. The vertical part is kept, so the entity
        // can still fall.
        this.entity.m_20256_(
                this.entity.m_20184_().m_82542_(0, 1, 0));

        // Look at nearest player
        Player nearest = this.entity.m_9236_().m_45930_(this.entity, LOOK_RANGE);
        if (nearest != null) {
            this.entity.m_21563_().m_24960_(nearest, 30f, 30f);
            this.entity.m_5618_(this.entity.m_6080_());
        }
    }
}
