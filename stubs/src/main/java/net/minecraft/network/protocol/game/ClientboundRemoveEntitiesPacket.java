// Stand-in for Minecraft's ClientboundRemoveEntitiesPacket: entities gone from a player's view, sent to the client.
package net.minecraft.network.protocol.game;

import java.util.List;

import net.minecraft.network.protocol.Packet;

public record ClientboundRemoveEntitiesPacket(List<Integer> ids) implements Packet<ClientGamePacketListener> {
}
