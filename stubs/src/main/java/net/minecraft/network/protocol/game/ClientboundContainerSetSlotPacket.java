// Stand-in for Minecraft's ClientboundContainerSetSlotPacket: one changed slot of the player's inventory, sent to the client.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

public record ClientboundContainerSetSlotPacket(int slot, ItemStack stack) implements Packet<ClientGamePacketListener> {
    public ClientboundContainerSetSlotPacket {
        stack = stack.m_41777_();
    }
}
