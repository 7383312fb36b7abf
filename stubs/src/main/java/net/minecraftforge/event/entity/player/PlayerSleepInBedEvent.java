// Stand-in for Forge's PlayerSleepInBedEvent: posted when a player tries a bed; a set problem refuses the sleep.
package net.minecraftforge.event.entity.player;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class PlayerSleepInBedEvent extends PlayerEvent {
    private final Optional<BlockPos> pos;
    private Player.BedSleepingProblem result;

    public PlayerSleepInBedEvent(Player player, Optional<BlockPos> pos) {
        super(player);
        this.pos = pos;
    }

    public Player.BedSleepingProblem getResultStatus() {
        return result;
    }

    public void setResult(Player.BedSleepingProblem result) {
        this.result = result;
    }

    public BlockPos getPos() {
        return pos.orElse(getEntity().m_20183_());
    }
}
