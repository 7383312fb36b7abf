// Stand-in for Minecraft's ClientboundLevelParticlesPacket: particles a server level sends to a player in range.
package net.minecraft.network.protocol.game;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;

public record ClientboundLevelParticlesPacket(ParticleOptions particle, double x, double y, double z, double xDist, double yDist,
        double zDist, double maxSpeed, int count) implements Packet<ClientGamePacketListener> {
}
