// Stand-in for Minecraft's Connection: the network link a packet came over (in-process here, so it holds nothing).
package net.minecraft.network;

public class Connection {
}
