/*
 * Sends a button's position and its current channel, pulse and lock settings from server to
 * client, where they open a ButtonScreen filled in with those values. Serialisation matches
 * C2SUpdateButtonPacket field for field, so the screen's edits go back in the same layout.
 */
package net.soldanor.csscp.network.packets;

import java.util.function.Supplier;

import net.soldanor.csscp.Client.Screen.ButtonScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → Client: opens the ButtonScreen for editing a ButtonBlockEntity's channel, pulse mode,
 * and manual-lock state.
 */
public class S2COpenButtonScreenPacket {

    private final BlockPos pos;
    private final String channel;
    private final boolean pulseMode;
    private final boolean manuallyLocked;

    public S2COpenButtonScreenPacket(BlockPos pos, String channel, boolean pulseMode, boolean manuallyLocked) {
        this.pos = pos;
        // A null channel becomes empty, so both the screen and toBytes always get a string.
        this.channel = channel == null ? "" : channel;
        this.pulseMode = pulseMode;
        this.manuallyLocked = manuallyLocked;
    }

    // ── Serialisation ─────────────────────────────────────────────────────────

    public static S2COpenButtonScreenPacket fromBytes(FriendlyByteBuf buf) {
        return new S2COpenButtonScreenPacket(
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
        // DistExecutor runs the inner lambda only on the client. The client-only code sits in
        // ClientHandler, so a dedicated server never loads Minecraft or ButtonScreen.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                ClientHandler.handle(pos, channel, pulseMode, manuallyLocked)
        ));
        context.setPacketHandled(true);
    }

    /**
     * Marked client-only; it is reached only through the DistExecutor call in handle.
     */
    @OnlyIn(Dist.CLIENT)
    private static class ClientHandler {
        private static void handle(BlockPos pos, String channel, boolean pulseMode, boolean manuallyLocked) {
            Minecraft mc = Minecraft.m_91087_();
            // With no local player there is nothing to open the screen for, so the packet is
            // dropped without effect.
            if (mc.f_91074_ == null) return;
            mc.m_91152_(new ButtonScreen(pos, channel, pulseMode, manuallyLocked));
        }
    }
}
