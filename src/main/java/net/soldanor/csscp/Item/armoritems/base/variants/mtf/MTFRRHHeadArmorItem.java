/*
 * Head piece of the RRH armor that inherits its two protections and renderer and adds the largest
 * night-vision battery of the MTF heads. Each hazmat tick reads the player's living-data
 * capability and drains 1 energy while the goggles mode is NIGHT_VISION. The bar and tooltip
 * overrides forward to IEnergyItem helpers, and the profile is always RED.
 */
package net.soldanor.csscp.Item.armoritems.base.variants.mtf;

import java.util.List;

import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;
import net.soldanor.csfoundation.API.Shader.NVGProfile;
import net.soldanor.csscp.core.LivingEntityDataProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MTFRRHHeadArmorItem extends MTFRRHArmorItem implements IEnergyItem {

    /**
     * Three times the MZH head's store; at 1 per night-vision tick a full charge covers 75000 such
     * ticks.
     */
    private static final int ENERGY_CAPACITY = 75000;
    /**
     * Shared by receive and extract; from empty, 75 transfers of 1000 fill the 75000 store.
     */
    private static final int ENERGY_TRANSFER_RATE = 1000;
    private static final int ENERGY_DRAIN_PER_TICK = 1;

    public MTFRRHHeadArmorItem(
            ArmorMaterial material,
            ArmorItem.Type type,
            Item.Properties properties
    ) {
        super(material, type, properties);
    }

    @Override
    public int getEnergyCapacity() {
        return ENERGY_CAPACITY;
    }

    @Override
    public int getEnergyMaxReceive() {
        return ENERGY_TRANSFER_RATE;
    }

    @Override
    public int getEnergyMaxExtract() {
        return ENERGY_TRANSFER_RATE;
    }

    @Override
    protected void onHazmatTick(
            ItemStack stack,
            Level level,
            Player player,
            boolean protectionActive
    ) {
        // Overrides the inherited hook without super; if the capability is absent, ifPresent skips
        // the drain entirely.
        player.getCapability(LivingEntityDataProvider.getLivingData())
                .ifPresent(data -> {
                    if (data.getGogglesMode()
                            == net.soldanor.csfoundation.API.Interfaces.GogglesMode.NIGHT_VISION) {
                        consumeEnergy(stack, ENERGY_DRAIN_PER_TICK);
                    }
                });
    }

    // ---- Energy HUD support ----
    @Override
    public boolean m_142522_(@NotNull ItemStack stack) {
        return isEnergyBarVisible(stack);
    }

    @Override
    public int m_142158_(@NotNull ItemStack stack) {
        return getEnergyBarWidth(stack);
    }

    @Override
    public int m_142159_(@NotNull ItemStack stack) {
        return getEnergyBarColor();
    }

    @Override
    public void m_7373_(
            @NotNull ItemStack pStack,
            @Nullable Level pLevel,
            @NotNull List<Component> pTooltipComponents,
            @NotNull TooltipFlag pIsAdvanced
    ) {
        // super adds its lines first, so appendEnergyTooltip's energy lines land after them.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        appendEnergyTooltip(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public List<GogglesMode> getSupportedModes() {
        return List.of(GogglesMode.NIGHT_VISION);
    }

    @Override
    public NVGProfile getNVGProfile(GogglesMode mode) {
        // Mode ignored; RED for every mode, matching the NTF head.
        return NVGProfile.RED;
    }
}
