// Stand-in for Minecraft's ClientboundSetEntityDataPacket: a seen entity's synced values that changed, sent to the client.
package net.minecraft.network.protocol.game;

import java.util.Map;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetEntityDataPacket(int id, Map<Integer, Object> values) implements Packet<ClientGamePacketListener> {
}
