// Stand-in for Forge's SimpleChannel: packets registered by class and id; sending encodes to a FriendlyByteBuf, decodes it and handles it in-process on the other side.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();
    /**
     * Stub-only: Forge's SimpleChannel keeps no list of handled packets, while this one holds
     * every decoded packet.
     */
    private final List<Object> delivered = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    /** How many packet kinds this channel has. */
    public int messageCount() { return byId.size(); }

    /** Every packet this channel has handled so far, in order (as decoded on the receiving side). */
    public List<Object> delivered() { return delivered; }

    /** From the client to the server, sent as the server's counterpart of the local player. */
    public <M> void sendToServer(M message) {
        // Forge writes the packet to the client's server connection. This stub needs the
        // integrated server and the local player, and silently drops the message when either is
        // missing.
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        Minecraft mc = Minecraft.m_91087_();
        if (server == null || mc.f_91074_ == null) return;
        ServerPlayer sender = server.m_6846_().m_11259_(mc.f_91074_.m_20148_());
        if (sender == null) return;
        deliver(message, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    /** From the server to the target players; only the local client's player is connected in-process. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft mc = Minecraft.m_91087_();
        // Forge sends to every target player, but here players other than the local client's are
        // skipped without error.
        for (ServerPlayer player : target.players()) {
            if (mc.f_91074_ != null && player.m_20148_().equals(mc.f_91074_.m_20148_()))
                deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        Message<M> out = (Message<M>) byClass.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered packet " + message.getClass().getName() + " on " + name);
        if (out.direction != null && out.direction != direction)
            throw new IllegalStateException("Packet " + message.getClass().getSimpleName() + " may only go " + out.direction);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(out.id);
        out.encoder.accept(message, buf);

        int id = buf.m_130242_();
        Message<M> in = (Message<M>) byId.get(id);
        M decoded = in.decoder.apply(buf);
        if (buf.isReadable()) throw new IllegalStateException("Packet " + in.type.getSimpleName() + " left " + buf.readableBytes() + " bytes unread");
        buf.release();
        delivered.add(decoded);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        in.consumer.accept(decoded, () -> context);
    }

    private record Message<M>(Class<M> type, int id, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** The handler runs on the receiving side's main thread, which is the stand-in's only thread. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.consumer = (msg, ctx) -> {
                handler.accept(msg, ctx);
                ctx.get().setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            if (channel.byId.containsKey(id)) throw new IllegalArgumentException("Duplicate packet id " + id + " on " + channel.name);
            Message<M> message = new Message<>(type, id, direction,
                    encoder != null ? encoder : (m, b) -> { }, decoder, consumer != null ? consumer : (m, c) -> { });
            channel.byId.put(id, message);
            channel.byClass.put(type, message);
        }
    }
}
