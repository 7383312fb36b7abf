package net.soldanor.csscp.Block.Dimension;

import net.soldanor.csscp.events.PocketDimensionEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Block in the pocket dimension that returns the player to the hub origin
 * within the same level.
 */
public class PocketHubReturnBlock extends BasePocketTriggerBlock {

    public PocketHubReturnBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void onPlayerTrigger(ServerPlayer player, ServerLevel level, BlockPos pos) {
        // Fixed offsets from HUB_ORIGIN: a hub at (0, 64, 0) sends the player to (3.5, 64.5, 0.3),
        // in the level the trigger fired in.
        BlockPos hub = PocketDimensionEvents.HUB_ORIGIN;
        double destX = hub.m_123341_() + 3.5;
        double destY = hub.m_123342_() + 0.5;
        double destZ = hub.m_123343_() + 0.3;

        // Deferred to the server task queue. The check inside skips players whose m_6084_ or
        // m_9232_ state changed before it runs, and the player's current facing angles are kept.
        player.m_20194_().execute(() -> {
            if (!player.m_6084_() || player.m_9232_()) return;
            player.m_8999_(level, destX, destY, destZ, player.m_146908_(), player.m_146909_());
        });
    }
}
