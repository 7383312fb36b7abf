package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Active while SCP049Entity is in TRADING state.
 * The 049 stands still and faces the trading player. If the player stays
 * more than 6 blocks away for OUT_OF_RANGE_GRACE ticks, their container is closed.
 */
public class SCP049TradeGoal extends Goal {

    /**
     * 6² = 36.
     */
    private static final double MAX_TRADE_RANGE_SQ = 6.0 * 6.0;
    private static final int    OUT_OF_RANGE_GRACE   = 10; // ticks before cancelling

    private final SCP049Entity scp;
    private int outOfRangeTicks = 0;

    public SCP049TradeGoal(SCP049Entity scp) {
        this.scp = scp;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return scp.getCurrentState() == SCP049Entity.State.TRADING
                && scp.m_7962_() != null;
    }

    @Override
    public boolean m_8045_() {
        return m_8036_();
    }

    @Override
    public void m_8056_() {
        outOfRangeTicks = 0;
        // Navigation is stopped once at the start; holding MOVE keeps other movement goals from
        // starting.
        scp.m_21573_().m_26573_();
    }

    @Override
    public void m_8041_() {
        outOfRangeTicks = 0;
    }

    @Override
    public void m_8037_() {
        Player trader = scp.m_7962_();
        if (trader == null) return;

        scp.m_21563_().m_24960_(trader, 30f, 30f);

        double distSq = scp.m_20280_(trader);
        // After OUT_OF_RANGE_GRACE (10) consecutive ticks beyond 6 blocks, closeContainer() is
        // called again on every further out-of-range tick. Coming back in range resets the count.
        if (distSq > MAX_TRADE_RANGE_SQ) {
            outOfRangeTicks++;
            if (outOfRangeTicks >= OUT_OF_RANGE_GRACE) {
                trader.m_6915_();
            }
        } else {
            outOfRangeTicks = 0;
        }
    }
}
