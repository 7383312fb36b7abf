// Stand-in for Minecraft's ClientboundMerchantOffersPacket: a trader's offers, level and XP for the player's open merchant
// menu; the client gets its own copy of the offers.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.trading.MerchantOffers;

public record ClientboundMerchantOffersPacket(int containerId, MerchantOffers offers, int villagerLevel, int villagerXp,
                                              boolean showProgress, boolean canRestock) implements Packet<ClientGamePacketListener> {
    public ClientboundMerchantOffersPacket {
        offers = new MerchantOffers(offers.m_45388_());
    }
}
