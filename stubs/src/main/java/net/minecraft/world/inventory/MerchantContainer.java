// Stand-in for Minecraft's MerchantContainer: a trade's two payment slots and its result slot; what lies in the payment
// picks the offer whose result shows.
package net.minecraft.world.inventory;

import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import org.jetbrains.annotations.Nullable;

public class MerchantContainer extends SimpleContainer {
    private final Merchant merchant;
    @Nullable private MerchantOffer activeOffer;

    public MerchantContainer(Merchant merchant) {
        super(3);
        this.merchant = merchant;
    }

    // removeItem: the result is taken whole; payment taken picks the offer again
    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack taken = ContainerHelper.m_18969_(f_19147_, slot, slot == 2 ? f_19147_.get(2).m_41613_() : count);
        if (slot != 2 && !taken.m_41619_()) m_40024_();
        return taken;
    }

    // setItem: payment set picks the offer again
    @Override
    public void m_6836_(int slot, ItemStack stack) {
        f_19147_.set(slot, stack);
        if (slot != 2) m_40024_();
    }

    // setChanged
    @Override
    public void m_6596_() {
        m_40024_();
    }

    // updateSellItem: the first offer the payment pays (either way round) shows its result, unless it is sold out
    public void m_40024_() {
        ItemStack a = f_19147_.get(0), b = f_19147_.get(1);
        if (a.m_41619_()) {
            a = b;
            b = ItemStack.f_41583_;
        }
        activeOffer = null;
        if (a.m_41619_()) {
            f_19147_.set(2, ItemStack.f_41583_);
            return;
        }
        if (!merchant.m_6616_().isEmpty()) {
            MerchantOffer offer = merchant.m_6616_().m_45389_(a, b);
            if (offer == null || offer.m_45380_()) {
                activeOffer = offer;
                offer = merchant.m_6616_().m_45389_(b, a);
            }
            if (offer != null && !offer.m_45380_()) activeOffer = offer;
            f_19147_.set(2, offer != null && !offer.m_45380_() ? offer.m_45370_() : ItemStack.f_41583_);
        }
        merchant.m_7713_(f_19147_.get(2));
    }

    // getActiveOffer
    @Nullable
    public MerchantOffer m_40025_() {
        return activeOffer;
    }
}
