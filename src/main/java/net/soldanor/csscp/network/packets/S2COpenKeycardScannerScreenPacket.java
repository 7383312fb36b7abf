/*
 * Carries a block position, channel string, toggle flag, required level and lock flag from the
 * server to the client, then opens a KeycardScannerScreen built from them. toBytes and fromBytes
 * must keep the same field order. handle defers opening the screen to the main work queue and runs
 * it only on the client distribution.
 */
package net.soldanor.csscp.network.packets;

import java.util.function.Supplier;

import net.soldanor.csscp.Client.Screen.KeycardScannerScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class S2COpenKeycardScannerScreenPacket {

    private final BlockPos pos;
    private final String channel;
    private final boolean toggleMode;
    private final int requiredLevel;

    private final boolean manuallyLocked;

    public S2COpenKeycardScannerScreenPacket(BlockPos pos, String channel, boolean toggleMode, int requiredLevel, boolean manuallyLocked) {
        this.pos = pos;
        // A null channel becomes an empty string here, so toBytes never has to write null.
        this.channel = channel == null ? "" : channel;
        this.toggleMode = toggleMode;
        this.requiredLevel = requiredLevel;
        this.manuallyLocked = manuallyLocked;
    }

    public static S2COpenKeycardScannerScreenPacket fromBytes(FriendlyByteBuf buf) {
        // Arguments are evaluated left to right, so reads follow exactly the order toBytes writes:
        // position, channel, toggle, level, lock. Both sides pass 64 for the channel, and the two
        // must match.
        return new S2COpenKeycardScannerScreenPacket(buf.m_130135_(), buf.m_130136_(64), buf.readBoolean(), buf.readInt(), buf.readBoolean());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130072_(channel, 64);
        buf.writeBoolean(toggleMode);
        buf.writeInt(requiredLevel);
        buf.writeBoolean(manuallyLocked);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // enqueueWork moves the work off the network thread. The nested supplier keeps
        // ClientHandler from being loaded on a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                () -> ClientHandler.handle(pos, channel, toggleMode, requiredLevel, manuallyLocked)));
        context.setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class ClientHandler {
        private static void handle(BlockPos pos, String channel, boolean toggleMode, int requiredLevel, boolean manuallyLocked) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null) return;
            mc.m_91152_(new KeycardScannerScreen(pos, channel, toggleMode, requiredLevel, manuallyLocked));
        }
    }
}
