// Stand-in for Minecraft's PlayerList: the players on a server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> m_11314_() {
        return Collections.unmodifiableList(players);
    }

    public ServerPlayer m_11259_(UUID uuid) {
        for (ServerPlayer player : players)
            if (player.m_20148_().equals(uuid)) return player;
        return null;
    }

    /** A player joins: given its connection, put into its level, listed, and PlayerLoggedInEvent posted. */
    public void placeNewPlayer(ServerPlayer player) {
        new ServerGamePacketListenerImpl(player);
        players.add(player);
        player.m_9236_().m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** remove: a player leaves; PlayerLoggedOutEvent is posted before it leaves its level. */
    public void m_11286_(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.m_142687_(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        players.remove(player);
    }

    /** respawn: a new player of the same profile and entity id at the overworld spawn takes the connection (and, if keepEverything, the inventory); Forge's Clone event lets mods copy their data. */
    public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) {
        players.remove(old);
        old.m_142687_(Entity.RemovalReason.DISCARDED);
        ServerPlayer player = new ServerPlayer(server, server.m_129880_(Level.f_46428_), old.m_36316_());
        player.m_20234_(old.m_19879_());
        player.f_8906_ = old.f_8906_;
        player.f_8906_.player = player;
        if (keepEverything)
            for (int i = 0; i < old.m_150109_().m_6643_(); i++) player.m_150109_().m_6836_(i, old.m_150109_().m_8020_(i));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
        player.m_9236_().m_7967_(player);
        players.add(player);
        return player;
    }
}
