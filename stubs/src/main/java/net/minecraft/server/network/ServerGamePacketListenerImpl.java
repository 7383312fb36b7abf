// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection; packets sent to the client are kept in order.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public static final double f_215198_ = 36.0;

    /** The player this connection serves; a respawn hands the connection to the new player. */
    public ServerPlayer player;
    /** What this connection sent to its client (read by runs and tests). */
    public final List<Packet<?>> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
        player.f_8906_ = this;
    }

    /** send: kept, and handled by the in-process client when this is its player's connection */
    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ != null && client.f_91074_.m_20148_().equals(player.m_20148_()))
            client.m_91403_().handle(packet);
    }
}
