// Stand-in for Minecraft's ClientboundTeleportEntityPacket: where a seen entity now stands, sent to the client.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundTeleportEntityPacket(int id, double x, double y, double z, float yRot, float xRot)
        implements Packet<ClientGamePacketListener> {
}
