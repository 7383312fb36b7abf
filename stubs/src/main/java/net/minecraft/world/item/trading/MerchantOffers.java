// Stand-in for Minecraft's MerchantOffers: a merchant's list of offers, saved under "Recipes".
package net.minecraft.world.item.trading;

import java.util.ArrayList;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class MerchantOffers extends ArrayList<MerchantOffer> {
    public MerchantOffers() {
    }

    public MerchantOffers(CompoundTag tag) {
        ListTag list = tag.m_128437_("Recipes", 10);
        for (int i = 0; i < list.size(); i++) add(new MerchantOffer(list.m_128728_(i)));
    }

    // getRecipeFor: the first offer the payments pay (no trade is picked out of the list)
    @org.jetbrains.annotations.Nullable
    public MerchantOffer m_45389_(net.minecraft.world.item.ItemStack a, net.minecraft.world.item.ItemStack b) {
        for (MerchantOffer offer : this) if (offer.m_45355_(a, b)) return offer;
        return null;
    }

    // createTag
    public CompoundTag m_45388_() {
        CompoundTag tag = new CompoundTag();
        ListTag list = new ListTag();
        for (MerchantOffer offer : this) list.add(offer.m_45384_());
        tag.m_128365_("Recipes", list);
        return tag;
    }
}
