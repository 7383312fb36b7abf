package net.soldanor.csscp.Block.Dimension;

import net.soldanor.csscp.World.PocketDimensionCaptureData;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Block inside the pocket dimension that returns the player to their origin.
 * Looks up the stored return origin from PocketDimensionCaptureData and teleports
 * the player there when they step on it.
 */
public class PocketExitBlock extends BasePocketTriggerBlock {

    public PocketExitBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void onPlayerTrigger(ServerPlayer player, ServerLevel level, BlockPos pos) {
        ServerLevel overworld = player.m_20194_().m_129880_(Level.f_46428_);
        // Without the overworld nothing happens, the origin is kept, and the cooldown has already
        // been spent.
        if (overworld == null) return;

        PocketDimensionCaptureData captureData = overworld.m_8895_().m_164861_(PocketDimensionCaptureData::load, PocketDimensionCaptureData::new, "csscp_player_captures");
        PocketDimensionCaptureData.CaptureOrigin origin = captureData.getOrigin(player.m_20148_());

        double destX, destY, destZ;
        ServerLevel destination;

        if (origin != null) {
            // Return to the stored location
            destination = player.m_20194_().m_129880_(origin.dimension());
            // If the stored dimension cannot be found, the player goes to the same coordinates in
            // the overworld.
            if (destination == null) destination = overworld;
            destX = origin.x();
            destY = origin.y();
            destZ = origin.z();
        } else {
            // No stored origin: fall back to the overworld spawn point
            destination = overworld;
            BlockPos spawn = overworld.m_220360_();
            // Centres on the spawn block and lands one above it. For spawn (10, 64, -3) that gives
            // (10.5, 65.0, -2.5).
            destX = spawn.m_123341_() + 0.5;
            destY = spawn.m_123342_() + 1.0;
            destZ = spawn.m_123343_() + 0.5;
        }

        // Remove the player's save entry to prevent duplicate returns
        captureData.release(player.m_20148_());

        // Defer the teleport to the server's task queue
        final ServerLevel finalDest = destination;
        // The origin is released before the deferred teleport runs, so it is gone even if the
        // check below skips the teleport.
        final double finalX = destX, finalY = destY, finalZ = destZ;
        player.m_20194_().execute(() -> {
            // Re-checked when the task runs, because the player's state can change between the
            // trigger and execution. Yaw and pitch are kept.
            if (!player.m_6084_() || player.m_9232_()) return;
            player.m_8999_(finalDest, finalX, finalY, finalZ,
                    player.m_146908_(), player.m_146909_());
        });
    }
}
