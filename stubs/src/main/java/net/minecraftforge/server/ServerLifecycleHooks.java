// Stand-in for Forge's ServerLifecycleHooks: remembers the running server.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static volatile MinecraftServer currentServer;

    /** Called by the server as it starts. */
    public static boolean handleServerAboutToStart(MinecraftServer server) {
        currentServer = server;
        return true;
    }

    public static MinecraftServer getCurrentServer() { return currentServer; }
}
