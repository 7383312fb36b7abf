// Stand-in for Minecraft's PacketListener: the side that handles packets of one kind.
package net.minecraft.network;

public interface PacketListener {
}
