// Stand-in for Minecraft's ClientboundRespawnPacket: the player now is in the level of this dimension.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record ClientboundRespawnPacket(ResourceKey<Level> dimension) implements Packet<ClientGamePacketListener> {
}
