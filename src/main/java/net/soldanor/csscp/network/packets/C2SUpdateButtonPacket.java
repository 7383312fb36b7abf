/*
 * Carries a button's block position, channel, pulse flag and manual-lock flag from client to
 * server. There the handler checks that the sender is within reach of a ButtonBlock that has a
 * ButtonBlockEntity. It then writes the channel and lock into the block entity and the pulse flag
 * into the blockstate. Differences from the old values are captured before any write, and they
 * decide whether a follow-up block tick is scheduled and which actionbar messages are sent.
 */
package net.soldanor.csscp.network.packets;

import java.util.function.Supplier;

import net.soldanor.csscp.Util.ActionbarUtil;
import net.soldanor.csscp.Block.BlockEntities.ButtonBlockEntity;
import net.soldanor.csscp.Block.Functional.ButtonBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server: applies config changes from the ButtonScreen back to the ButtonBlockEntity.
 *
 * The server writes all three fields (channel, pulse mode, locked state) and updates the blockstate.
 */
public class C2SUpdateButtonPacket {

    private final BlockPos pos;
    private final String channel;
    private final boolean pulseMode;
    private final boolean manuallyLocked;

    public C2SUpdateButtonPacket(BlockPos pos, String channel, boolean pulseMode, boolean manuallyLocked) {
        this.pos = pos;
        // A null channel becomes the empty string, so toBytes always has a string to write.
        this.channel = channel == null ? "" : channel;
        this.pulseMode = pulseMode;
        this.manuallyLocked = manuallyLocked;
    }

    // ── Serialisation ─────────────────────────────────────────────────────────

    public static C2SUpdateButtonPacket fromBytes(FriendlyByteBuf buf) {
        // Reads in the exact order toBytes writes: position, a channel of at most 64 characters,
        // the pulse flag, then the lock flag.
        return new C2SUpdateButtonPacket(
                buf.m_130135_(),
                buf.m_130136_(64),
                buf.readBoolean(),
                buf.readBoolean()
        );
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130072_(channel, 64);
        buf.writeBoolean(pulseMode);
        buf.writeBoolean(manuallyLocked);
    }

    // ── Handle ────────────────────────────────────────────────────────────────

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        // The work runs later on the server main thread, so the world reads and writes below do
        // not race the game tick. setPacketHandled further down is called right away, before this
        // work runs.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            if (!isWithinReach(player, pos)) return;

            BlockState state = player.m_9236_().m_8055_(pos);

            if (!(state.m_60734_() instanceof ButtonBlock button)) return;

            BlockEntity be = player.m_9236_().m_7702_(pos);

            if (!(be instanceof ButtonBlockEntity bbe)) return;

            // All three values are read before anything is written; if they were computed after
            // the setters, the two comparisons would always be false.
            boolean modeChanged = state.m_61143_(ButtonBlock.PULSE_MODE) != pulseMode;
            boolean lockChanged = bbe.isManuallyLocked() != manuallyLocked;
            boolean wasPowered = state.m_61143_(ButtonBlock.POWERED);

            bbe.setChannel(channel);
            bbe.setManuallyLocked(manuallyLocked);

            // Always write pulse mode to the blockstate
            BlockState updated = state.m_61124_(ButtonBlock.PULSE_MODE, pulseMode);
            // Flag 3 notifies neighbours and sends the new state to clients. Only PULSE_MODE
            // changes here; POWERED keeps its value.
            player.m_9236_().m_7731_(pos, updated, 3);

            // Schedule a block tick if the button is active and switched to pulse
            if (modeChanged && wasPowered && pulseMode) {
                // Example: a button that is powered in toggle mode and is switched to pulse gets a
                // block tick 100 game ticks later. A button that was unpowered, or whose mode did
                // not change, gets none.
                player.m_9236_().m_186460_(pos, button, 100);
            }

            if (modeChanged) {
                ActionbarUtil.send(player, pulseMode
                        ? "message.csscp.mode_pulse" : "message.csscp.mode_toggle");
            }

            if (lockChanged) {
                ActionbarUtil.send(player, manuallyLocked
                        ? "message.csscp.manually_locked" : "message.csscp.manually_unlocked");
            }
        });

        context.setPacketHandled(true);
    }

    private static boolean isWithinReach(ServerPlayer player, BlockPos pos) {
        // Squared distance from the player to the block's centre. 64 is 8 squared, so a player 6
        // blocks away (36) passes, and one 9 blocks away (81) is ignored.
        return player.m_20275_(
                pos.m_123341_() + 0.5,
                pos.m_123342_() + 0.5,
                pos.m_123343_() + 0.5
        ) <= 64.0;
    }
}
