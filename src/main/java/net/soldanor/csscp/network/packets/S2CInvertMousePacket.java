/*
 * Sends an empty server-to-client packet whose handling flips the client's invert-mouse option.
 * fromBytes and toBytes read and write nothing, handle queues the work on the main thread and
 * marks the packet handled, and the queued work reaches ClientHandler only on the client dist.
 */
package net.soldanor.csscp.network.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → Client: inverts the receiving player's vertical mouse axis.
 *
 * Each packet flips the client's "invert mouse" option, so a second one turns it back.
 */
public class S2CInvertMousePacket {

    public S2CInvertMousePacket() {}

    // ── Serialisation ─────────────────────────────────────────────────────────

    public static S2CInvertMousePacket fromBytes(FriendlyByteBuf buf) {
        return new S2CInvertMousePacket();
    }

    public void toBytes(FriendlyByteBuf buf) {
        // no payload
    }

    // ── Handle ────────────────────────────────────────────────────────────────

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The nested supplier keeps ClientHandler, and the client classes it touches, from being
        // loaded unless the code runs on the client.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHandler.handle()));
        context.setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class ClientHandler {
        private static void handle() {
            Minecraft mc = Minecraft.m_91087_();
            // If f_91074_ is null the option is left untouched.
            if (mc.f_91074_ == null) return;

            OptionInstance<Boolean> invert = mc.f_91066_.m_231820_();
            invert.m_231514_(!invert.m_231551_());
        }
    }
}
