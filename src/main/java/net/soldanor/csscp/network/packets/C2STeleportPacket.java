package net.soldanor.csscp.network.packets;

import java.util.function.Supplier;

import net.soldanor.csscp.Item.scps.SCP429Item;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server: teleports the sender to the coordinates entered in the SCP429Screen.
 *
 * The screen has already clamped the target. The server only acts while the sender holds SCP-429,
 * and the teleport itself (cost, particles, sound, death roll) is SCP429Item.performTeleport.
 */
public class C2STeleportPacket {

    private final double x;
    private final double y;
    private final double z;

    public C2STeleportPacket(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // ── Serialisation ─────────────────────────────────────────────────────────

    public static C2STeleportPacket fromBytes(FriendlyByteBuf buf) {
        return new C2STeleportPacket(
                buf.readDouble(),
                buf.readDouble(),
                buf.readDouble()
        );
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
    }

    // ── Handle ────────────────────────────────────────────────────────────────

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            if (!Double.isFinite(x) || !Double.isFinite(y) || !Double.isFinite(z)) return;
            if (!isHoldingScp429(player)) return;

            SCP429Item.performTeleport(player, x, y, z);
        });

        context.setPacketHandled(true);
    }

    private static boolean isHoldingScp429(ServerPlayer player) {
        return player.m_21205_().m_41720_() instanceof SCP429Item
                || player.m_21206_().m_41720_() instanceof SCP429Item;
    }
}
