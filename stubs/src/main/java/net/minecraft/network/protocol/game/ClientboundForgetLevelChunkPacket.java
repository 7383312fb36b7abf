// Stand-in for Minecraft's ClientboundForgetLevelChunkPacket: a chunk that left a player's view, which its client drops.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.ChunkPos;

public record ClientboundForgetLevelChunkPacket(ChunkPos pos) implements Packet<ClientGamePacketListener> {
}
