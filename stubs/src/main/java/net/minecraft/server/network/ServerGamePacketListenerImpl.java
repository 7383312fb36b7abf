// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection; packets sent to the client are kept in order.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public static final double f_215198_ = 36.0;

    public final ServerPlayer player;
    /** What this connection sent to its client (read by runs and tests). */
    public final List<Packet<?>> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
        player.f_8906_ = this;
    }

    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
    }
}
