/*
 * Drives the mod's network channel both ways inside the test game, where the server player and the
 * client run in one process. Server-to-client packets go to the test player, and their effect is
 * read from client state right after sending. Client-to-server packets are checked against the
 * server level's block entities and the player's data. One test sends each registered packet and
 * confirms its handler ran, then checks through the channel's delivered log the ones with no
 * visible effect. The other test checks that screen-update packets from beyond reach are refused.
 */
package net.soldanor.csscp.events;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;
import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csscp.Block.BlockEntities.ButtonBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.KeycardScannerBlockEntity;
import net.soldanor.csscp.Client.Screen.ButtonScreen;
import net.soldanor.csscp.Client.Screen.KeycardScannerScreen;
import net.soldanor.csscp.Client.Sounds.ClientSCP096State;
import net.soldanor.csscp.TestGame;
import net.soldanor.csscp.network.Network;
import net.soldanor.csscp.network.packets.*;
import org.junit.jupiter.api.Test;

/** The mod's network channel. */
class NetworkTest extends TestGame {
    /**
     * Targets the test player through the PLAYER distributor; the supplier reads the static field
     * when called, so it reaches whichever player TestGame holds at send time.
     */
    static <M> void toClient(M packet) {
        Network.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    // The nine packets are registered, and each one sent reaches its handler on the other side
    @Test
    void everyPacketReachesItsHandler() {
        // Nine registered message types; adding a packet without updating this count fails here
        // first.
        assertEquals(9, Network.CHANNEL.messageCount());
        Minecraft mc = Minecraft.m_91087_();
        BlockPos origin = area();
        standAt(origin);
        BlockPos buttonPos = origin.m_7918_(0, 1, 2), scannerPos = origin.m_7918_(2, 1, 2);
        level.m_46597_(buttonPos, block("basic_button").m_49966_());
        level.m_46597_(scannerPos, block("keycard_scanner").m_49966_());

        toClient(new S2COpenButtonScreenPacket(buttonPos, "a", false, false));
        assertInstanceOf(ButtonScreen.class, mc.f_91080_);
        toClient(new S2COpenKeycardScannerScreenPacket(scannerPos, "b", true, 2, false));
        assertInstanceOf(KeycardScannerScreen.class, mc.f_91080_);
        mc.m_91152_(null);
        // Reads the invert-mouse option first; the packet must flip it, and the second send flips
        // it back so the shared client options end unchanged.
        boolean inverted = mc.f_91066_.m_231820_().m_231551_();
        toClient(new S2CInvertMousePacket());
        assertNotEquals(inverted, mc.f_91066_.m_231820_().m_231551_());
        toClient(new S2CInvertMousePacket());
        UUID hunter = UUID.randomUUID();
        // The second argument is the hunter's UUID; true registers the hunt on the client and
        // false ends it, as isHuntedBy then reports.
        toClient(new S2CScp096HuntPacket(-1, hunter, true));
        assertTrue(ClientSCP096State.isHuntedBy(hunter));
        toClient(new S2CScp096HuntPacket(-1, hunter, false));
        assertFalse(ClientSCP096State.isHuntedBy(hunter));

        // The server handler writes the button's block entity before sendToServer returns, so the
        // channel is checked on the next line.
        Network.CHANNEL.sendToServer(new C2SUpdateButtonPacket(buttonPos, "n7", false, true));
        assertEquals("n7", ((ButtonBlockEntity) level.m_7702_(buttonPos)).getChannel());
        Network.CHANNEL.sendToServer(new C2SUpdateKeycardScannerPacket(scannerPos, "n7", true, 3, false));
        assertEquals(3, ((KeycardScannerBlockEntity) level.m_7702_(scannerPos)).getRequiredLevel());
        // The teleport has no visible effect to assert; its delivery is confirmed at the end
        // through the delivered log.
        Network.CHANNEL.sendToServer(new C2STeleportPacket(0, 0, 0));

        // Goggles must be worn on the head for the toggle to reach night vision; the tick lets the
        // changed field sync back to the client copy.
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(item("night_vision_goggles")));
        Network.CHANNEL.sendToServer(new C2SToggleGogglesPacket());
        ticks(1);
        assertEquals(GogglesMode.NIGHT_VISION, PlayerDataTest.data(mc.f_91074_).getGogglesMode(), "toggled on the server, synced back");
        // The second toggle returns the server copy to NONE, and the following tick resets the
        // client copy too.
        Network.CHANNEL.sendToServer(new C2SToggleGogglesPacket());
        assertEquals(GogglesMode.NONE, PlayerDataTest.data(player).getGogglesMode());
        ticks(1);

        // The sync packet sent back by the toggle and the teleport are confirmed by type in the
        // channel's delivered list.
        for (Class<?> kind : java.util.List.of(S2CSyncDataPacket.class, C2STeleportPacket.class))
            assertTrue(Network.CHANNEL.delivered().stream().anyMatch(kind::isInstance), kind.getSimpleName());
    }

    // A screen's packet from a player out of reach (over 8 blocks) changes nothing
    @Test
    void screenPacketsFromOutOfReachAreIgnored() {
        BlockPos origin = area();
        // The button stands 7 blocks out and the scanner 9, on either side of the 8-block reach
        // measured from the player.
        BlockPos near = origin.m_7918_(0, 1, 7), far = origin.m_7918_(0, 1, 9);
        level.m_46597_(near, block("basic_button").m_49966_());
        level.m_46597_(far, block("keycard_scanner").m_49966_());
        Network.CHANNEL.sendToServer(new C2SUpdateButtonPacket(near, "near", false, false));
        Network.CHANNEL.sendToServer(new C2SUpdateKeycardScannerPacket(far, "far", true, 3, false));
        assertEquals("near", ((ButtonBlockEntity) level.m_7702_(near)).getChannel());
        // The far scanner's channel must not take the sent value.
        assertNotEquals("far", ((KeycardScannerBlockEntity) level.m_7702_(far)).getChannel());
    }
}
