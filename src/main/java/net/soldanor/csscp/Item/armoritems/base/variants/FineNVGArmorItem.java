/*
 * Night-vision goggles with no stored energy: capacity and both transfer limits are 0, and
 * isInfinite returns true. Each hazmat tick reads the wearer's living-data capability and calls
 * consumeEnergy only in NIGHT_VISION mode, here with a drain of 0. The odd-named overrides forward
 * to IEnergyItem helpers. The renderer, the single mode, the RED profile and the empty protection
 * set are fixed.
 */
package net.soldanor.csscp.Item.armoritems.base.variants;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;
import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csfoundation.API.Shader.NVGProfile;
import net.soldanor.csscp.Client.Armors.Variants.FineNVGRenderer;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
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

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class FineNVGArmorItem extends AbstractHazmatArmorItem implements IEnergyItem {

    // Fine: NO energy
    private static final int ENERGY_CAPACITY = 0;
    /**
     * Shared by getEnergyMaxReceive and getEnergyMaxExtract, so the two limits are always equal.
     */
    private static final int ENERGY_TRANSFER_RATE = 0;
    /**
     * Passed to consumeEnergy on each night-vision tick, so the amount asked for is zero.
     */
    private static final int ENERGY_DRAIN_PER_TICK = 0;

    public FineNVGArmorItem(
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
    public boolean isInfinite() {
        // A constant true, given regardless of the zero capacity above.
        return true;
    }

    @Override
    protected void onHazmatTick(
            ItemStack stack,
            Level level,
            Player player,
            boolean protectionActive
    ) {
        // If the player lacks the living-data capability, ifPresent skips the lambda and nothing
        // is consumed; protectionActive is not read.
        player.getCapability(LivingEntityDataProvider.getLivingData())
                .ifPresent(data -> {
                    if (data.getGogglesMode() == net.soldanor.csfoundation.API.Interfaces.GogglesMode.NIGHT_VISION) {
                        consumeEnergy(stack, ENERGY_DRAIN_PER_TICK);
                    }
                });
    }

    // Energy HUD support
    @Override
    public boolean m_142522_(@NotNull ItemStack stack) {
        // Forwards to the IEnergyItem helper for this stack, as the other energy goggles here do.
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
        // super runs first, so its entries are already in the list when appendEnergyTooltip adds
        // the energy lines after them.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        appendEnergyTooltip(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    protected Supplier<GeoArmorRenderer<?>> createRenderer() {
        return FineNVGRenderer::new;
    }

    @Override
    public boolean requiresFullSuit() {
        return false;
    }

    @Override
    public List<GogglesMode> getSupportedModes() {
        // List.of gives an unmodifiable one-element list, so callers cannot add modes to it.
        return List.of(GogglesMode.NIGHT_VISION);
    }

    @Override
    public NVGProfile getNVGProfile(GogglesMode mode) {
        // The mode argument is ignored; any mode, even one outside getSupportedModes, maps to RED.
        return NVGProfile.RED;
    }

    @Override
    public Set<ProtectionType> getProtections() {
        // Collections.emptySet is immutable; this item adds no protection types.
        return Collections.emptySet();
    }
}
