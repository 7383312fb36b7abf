// Stand-in for Minecraft's Packet: a message for the listener type T; the stand-in host delivers it in-process.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
}
