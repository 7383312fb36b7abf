/*
 * Sets up the mod's single Forge SimpleChannel and registers each packet type on it with a numeric
 * ID, a decoder, an encoder and a main-thread handler. Both sides run init, and the order of
 * registration decides which ID each packet class gets: the five server-to-client packets take IDs
 * 0 to 4 and the four client-to-server packets take 5 to 8. The direction passed with each packet
 * ties it to the side that receives it.
 */
package net.soldanor.csscp.network;

import net.soldanor.csscp.network.packets.C2STeleportPacket;
import net.soldanor.csscp.network.packets.C2SToggleGogglesPacket;
import net.soldanor.csscp.network.packets.C2SUpdateButtonPacket;
import net.soldanor.csscp.network.packets.C2SUpdateKeycardScannerPacket;
import net.soldanor.csscp.network.packets.S2CInvertMousePacket;
import net.soldanor.csscp.network.packets.S2COpenButtonScreenPacket;
import net.soldanor.csscp.network.packets.S2COpenKeycardScannerScreenPacket;
import net.soldanor.csscp.network.packets.S2CScp096HuntPacket;
import net.soldanor.csscp.network.packets.S2CSyncDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Central network registry for the CSSCP module.
 *
 * All packets are registered here with a stable packet ID. IDs are assigned sequentially starting at 0 — never reorder or remove entries, only append.
 */
public class Network {

    /**
     * Sent as the channel version. The two predicates below accept a remote side only when its
     * version string equals this one exactly, so changing it makes sides with different values
     * incompatible.
     */
    private static final String PROTOCOL_VERSION = "1.0";

    /**
     * Created during class initialisation, so the channel exists as soon as Network is first used;
     * init only adds messages to it.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("csscp", "network"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    // Packet ID counter — append only, never change existing indices
    private static int packetId = 0;

    /**
     * Each registration reads packetId and then increments it, so a block's position in this
     * method is its wire ID. Inserting a block in the middle shifts every later ID. Each packet's
     * fromBytes must read its fields in the same order its toBytes writes them.
     */
    public static void init() {
        // Server → Client
        CHANNEL.messageBuilder(S2CSyncDataPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(S2CSyncDataPacket::fromBytes)
                .encoder(S2CSyncDataPacket::toBytes)
                .consumerMainThread(S2CSyncDataPacket::handle)
                .add();

        // Gets ID 1. The sync packet above got ID 0.
        CHANNEL.messageBuilder(S2CInvertMousePacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(S2CInvertMousePacket::fromBytes)
                .encoder(S2CInvertMousePacket::toBytes)
                .consumerMainThread(S2CInvertMousePacket::handle)
                .add();

        CHANNEL.messageBuilder(S2CScp096HuntPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(S2CScp096HuntPacket::fromBytes)
                .encoder(S2CScp096HuntPacket::toBytes)
                .consumerMainThread(S2CScp096HuntPacket::handle)
                .add();

        CHANNEL.messageBuilder(S2COpenButtonScreenPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(S2COpenButtonScreenPacket::fromBytes)
                .encoder(S2COpenButtonScreenPacket::toBytes)
                .consumerMainThread(S2COpenButtonScreenPacket::handle)
                .add();

        // Gets ID 4, the last server-to-client packet; the client-to-server group starts at 5.
        CHANNEL.messageBuilder(S2COpenKeycardScannerScreenPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(S2COpenKeycardScannerScreenPacket::fromBytes)
                .encoder(S2COpenKeycardScannerScreenPacket::toBytes)
                .consumerMainThread(S2COpenKeycardScannerScreenPacket::handle)
                .add();

        // Client → Server
        CHANNEL.messageBuilder(C2SToggleGogglesPacket.class, packetId++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(C2SToggleGogglesPacket::fromBytes)
                .encoder(C2SToggleGogglesPacket::toBytes)
                .consumerMainThread(C2SToggleGogglesPacket::handle)
                .add();

        // Gets ID 6, after the goggles toggle at 5.
        CHANNEL.messageBuilder(C2STeleportPacket.class, packetId++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(C2STeleportPacket::fromBytes)
                .encoder(C2STeleportPacket::toBytes)
                .consumerMainThread(C2STeleportPacket::handle)
                .add();

        CHANNEL.messageBuilder(C2SUpdateButtonPacket.class, packetId++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(C2SUpdateButtonPacket::fromBytes)
                .encoder(C2SUpdateButtonPacket::toBytes)
                .consumerMainThread(C2SUpdateButtonPacket::handle)
                .add();

        // Gets ID 8, the highest registered, so a packet appended after this block would get 9.
        CHANNEL.messageBuilder(C2SUpdateKeycardScannerPacket.class, packetId++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(C2SUpdateKeycardScannerPacket::fromBytes)
                .encoder(C2SUpdateKeycardScannerPacket::toBytes)
                .consumerMainThread(C2SUpdateKeycardScannerPacket::handle)
                .add();
    }
}
