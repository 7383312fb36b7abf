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
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        return scp.getCurrentState() == SCP049Entity.State.TRADING
                && scp.getTradingPlayer() != null;
    }

    @Override
    public boolean canContinueToUse() {
        return canUse();
    }

    @Override
    public void start() {
        outOfRangeTicks = 0;
        // Navigation is stopped once at the start; holding MOVE keeps other movement goals from
        // starting.
        scp.getNavigation().stop();
    }

    @Override
    public void stop() {
        outOfRangeTicks = 0;
    }

    @Override
    public void tick() {
        Player trader = scp.getTradingPlayer();
        if (trader == null) return;

        scp.getLookControl().setLookAt(trader, 30f, 30f);

        double distSq = scp.distanceToSqr(trader);
        // After OUT_OF_RANGE_GRACE (10) consecutive ticks beyond 6 blocks, closeContainer() is
        // called again on every further out-of-range tick. Coming back in range resets the count.
        if (distSq > MAX_TRADE_RANGE_SQ) {
            outOfRangeTicks++;
            if (outOfRangeTicks >= OUT_OF_RANGE_GRACE) {
                trader.closeContainer();
            }
        } else {
            outOfRangeTicks = 0;
        }
    }
}
