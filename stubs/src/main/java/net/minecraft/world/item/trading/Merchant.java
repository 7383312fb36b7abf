// Stand-in for Minecraft's Merchant: something that trades with one player at a time.
package net.minecraft.world.item.trading;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public interface Merchant {
    // setTradingPlayer
    void m_7189_(@Nullable Player player);

    // getTradingPlayer
    @Nullable
    Player m_7962_();

    // getOffers
    MerchantOffers m_6616_();

    // overrideOffers
    void m_6255_(MerchantOffers offers);

    // notifyTrade
    void m_6996_(MerchantOffer offer);

    // notifyTradeUpdated
    void m_7713_(ItemStack stack);

    // getVillagerXp
    int m_7809_();

    // overrideXp
    void m_6621_(int xp);

    // showProgressBar
    boolean m_7826_();

    // getNotifyTradeSound
    SoundEvent m_7596_();

    // isClientSide
    boolean m_183595_();

    // openTradingScreen: opens a merchant menu for the player
    default void m_45301_(Player player, Component displayName, int level) {
        player.m_5893_(new SimpleMenuProvider((id, inventory, p) -> new MerchantMenu(id, inventory, this), displayName));
    }
}
