// Stand-in for Minecraft's ClientboundUpdateMobEffectPacket: an effect an entity got or had changed, sent to the client.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffectInstance;

public record ClientboundUpdateMobEffectPacket(int entityId, MobEffectInstance effect) implements Packet<ClientGamePacketListener> {
    public ClientboundUpdateMobEffectPacket {
        effect = new MobEffectInstance(effect);
    }
}
