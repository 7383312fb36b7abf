// Stand-in for Minecraft's MerchantMenu: a player's trading session with a merchant: two payment slots and the result slot
// above the player's inventory; closing it ends the session and gives the payment back. The client's menu trades with
// a copy of the merchant that holds the offers, XP and level the server sends.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.npc.ClientSideMerchant;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffers;

public class MerchantMenu extends AbstractContainerMenu {
    private final Merchant trader;
    private final MerchantContainer tradeContainer;

    public MerchantMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, new ClientSideMerchant(playerInventory.f_35978_));
    }

    public MerchantMenu(int containerId, Inventory playerInventory, Merchant trader) {
        super(MenuType.f_39975_, containerId);
        this.trader = trader;
        this.tradeContainer = new MerchantContainer(trader);
        m_38897_(new Slot(tradeContainer, 0, 136, 37));
        m_38897_(new Slot(tradeContainer, 1, 162, 37));
        m_38897_(new MerchantResultSlot(trader, tradeContainer, 2, 220, 37));
        addPlayerSlots(playerInventory);
    }

    // setOffers
    public void m_40046_(MerchantOffers offers) {
        trader.m_6255_(offers);
    }

    // setXp
    public void m_40066_(int xp) {
        trader.m_6621_(xp);
    }

    // getTraderXp
    public int m_40065_() {
        return trader.m_7809_();
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        trader.m_7189_(null);
        if (trader.m_183595_()) return;
        for (int i = 0; i < 2; i++) {
            ItemStack payment = tradeContainer.m_8016_(i);
            if (player.m_6084_()) player.m_150109_().m_150079_(payment);
            else player.m_36176_(payment, false);
        }
    }
}
