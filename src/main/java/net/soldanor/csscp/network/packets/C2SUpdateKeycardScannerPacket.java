/*
 * Carries a keycard scanner's position, channel, toggle flag, required card level and manual-lock
 * flag from client to server. On the main thread the handler checks reach and that the position
 * holds a KeycardScannerBlock with its block entity, then writes all four settings into the block
 * entity. Unlike the button, the mode lives in the block entity, not the blockstate. The old
 * values are compared first, so only settings that changed produce an actionbar message.
 */
package net.soldanor.csscp.network.packets;

import java.util.function.Supplier;

import net.soldanor.csscp.Util.ActionbarUtil;
import net.soldanor.csscp.Block.BlockEntities.KeycardScannerBlockEntity;
import net.soldanor.csscp.Block.Functional.KeycardScannerBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkEvent;

public class C2SUpdateKeycardScannerPacket {

    private final BlockPos pos;
    private final String channel;
    private final boolean toggleMode;
    private final int requiredLevel;
    private final boolean manuallyLocked;

    public C2SUpdateKeycardScannerPacket(
            BlockPos pos,
            String channel,
            boolean toggleMode,
            int requiredLevel,
            boolean manuallyLocked
    ) {
        this.pos = pos;
        // A null channel is turned into an empty string before it is ever serialised.
        this.channel = channel == null ? "" : channel;
        this.toggleMode = toggleMode;
        this.requiredLevel = requiredLevel;
        this.manuallyLocked = manuallyLocked;
    }

    public static C2SUpdateKeycardScannerPacket fromBytes(FriendlyByteBuf buf) {
        // Field order mirrors toBytes. requiredLevel travels as a full 4-byte int, while the
        // channel is capped at 64 characters.
        return new C2SUpdateKeycardScannerPacket(
                buf.m_130135_(),
                buf.m_130136_(64),
                buf.readBoolean(),
                buf.readInt(),
                buf.readBoolean()
        );
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130072_(channel, 64);
        buf.writeBoolean(toggleMode);
        buf.writeInt(requiredLevel);
        buf.writeBoolean(manuallyLocked);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            if (!isWithinReach(player, pos)) return;

            BlockState state = player.m_9236_().m_8055_(pos);
            if (!(state.m_60734_() instanceof KeycardScannerBlock)) return;

            BlockEntity be = player.m_9236_().m_7702_(pos);
            if (!(be instanceof KeycardScannerBlockEntity scanner)) return;

            // These comparisons and the POWERED read happen before the setters below, so they see
            // the scanner's previous settings.
            boolean modeChanged = scanner.isToggleMode() != toggleMode;
            boolean levelChanged = scanner.getRequiredLevel() != requiredLevel;
            boolean lockChanged = scanner.isManuallyLocked() != manuallyLocked;
            boolean wasPowered = state.m_61143_(KeycardScannerBlock.POWERED);

            scanner.setChannel(channel);
            scanner.setManuallyLocked(manuallyLocked);
            scanner.setRequiredLevel(requiredLevel);
            scanner.setToggleMode(toggleMode);

            // toggleMode is the inverse of the button's pulse flag. A powered scanner switched
            // from toggle to pulse starts its pulse at once through the block entity, instead of
            // through a scheduled block tick.
            if (modeChanged && wasPowered && !toggleMode) {
                scanner.startPulse();
            }

            if (modeChanged) {
                // The message key is chosen from the new value, so switching to toggle true shows
                // the toggle message.
                ActionbarUtil.send(player, toggleMode
                        ? "message.csscp.mode_toggle"
                        : "message.csscp.mode_pulse");
            }

            if (levelChanged) {
                // The new level is passed as the message argument, e.g. setting level 3 shows the
                // level_set text with 3.
                ActionbarUtil.send(
                        player,
                        "message.csscp.keycard_scanner.level_set",
                        requiredLevel
                );
            }

            if (lockChanged) {
                ActionbarUtil.send(player, manuallyLocked
                        ? "message.csscp.manually_locked"
                        : "message.csscp.manually_unlocked");
            }
        });

        context.setPacketHandled(true);
    }

    private static boolean isWithinReach(ServerPlayer player, BlockPos pos) {
        // Same 8-block limit as the button packet: the squared distance to the block centre must
        // be at most 64.
        return player.m_20275_(
                pos.m_123341_() + 0.5,
                pos.m_123342_() + 0.5,
                pos.m_123343_() + 0.5
        ) <= 64.0;
    }
}
