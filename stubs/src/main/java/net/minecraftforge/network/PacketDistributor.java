// Stand-in for Forge's PacketDistributor: whom a server-to-client packet goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    /**
     * Only PLAYER is defined here; Forge also offers ALL, TRACKING_ENTITY, DIMENSION and other
     * targets.
     */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);

    private final Function<T, List<ServerPlayer>> players;

    private PacketDistributor(Function<T, List<ServerPlayer>> players) {
        this.players = players;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(players.apply(input.get()));
    }

    /** The players a packet is for. */
    public static class PacketTarget {
        private final List<ServerPlayer> players;

        PacketTarget(List<ServerPlayer> players) { this.players = players; }

        public List<ServerPlayer> players() { return players; }
    }
}
