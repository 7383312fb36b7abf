// Stand-in for Minecraft's MerchantResultSlot: a trade's result; taking it pays the active offer out of the payment
// slots and tells the merchant of the trade.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;

public class MerchantResultSlot extends Slot {
    private final MerchantContainer slots;
    private final Merchant merchant;

    public MerchantResultSlot(Merchant merchant, MerchantContainer slots, int slot, int x, int y) {
        super(slots, slot, x, y);
        this.slots = slots;
        this.merchant = merchant;
    }

    // mayPlace
    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }

    // onTake: the offer takes its costs (either way round), the merchant hears of the trade, then its XP is overridden
    @Override
    public void m_142406_(Player player, ItemStack stack) {
        MerchantOffer offer = slots.m_40025_();
        if (offer == null) return;
        ItemStack a = slots.m_8020_(0), b = slots.m_8020_(1);
        if (offer.m_45361_(a, b) || offer.m_45361_(b, a)) {
            merchant.m_6996_(offer);
            slots.m_6836_(0, a);
            slots.m_6836_(1, b);
        }
        merchant.m_6621_(merchant.m_7809_() + offer.m_45379_());
    }
}
