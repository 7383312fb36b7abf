/*
 * Battery-powered night-vision goggles with a 25000 energy store and a limit of 25 each way. The
 * store is drained by 1 on each hazmat tick while the wearer's goggles mode is NIGHT_VISION. The
 * mode is read from the living-data capability on the player. The odd-named overrides forward bar
 * and tooltip work to IEnergyItem helpers. Unlike the Fine goggles, isInfinite is not overridden,
 * and the profile is BLUE.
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
import net.soldanor.csscp.Client.Armors.Variants.VeryFineNVGRenderer;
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

public class VeryFineNVGArmorItem extends AbstractHazmatArmorItem implements IEnergyItem {

    /**
     * At a drain of 1 per night-vision tick, a full store covers 25000 such ticks.
     */
    private static final int ENERGY_CAPACITY = 25000;
    /**
     * Used for both receive and extract; filling 25000 at 25 per transfer takes 1000 transfers.
     */
    private static final int ENERGY_TRANSFER_RATE = 25;
    private static final int ENERGY_DRAIN_PER_TICK = 1;

    public VeryFineNVGArmorItem(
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
        // Without the capability, ifPresent does nothing and no energy is drained;
        // protectionActive plays no part.
        player.getCapability(LivingEntityDataProvider.getLivingData())
                .ifPresent(data -> {
                    // A null or any other mode fails the == check and simply skips the drain.
                    if (data.getGogglesMode() == net.soldanor.csfoundation.API.Interfaces.GogglesMode.NIGHT_VISION) {
                        consumeEnergy(stack, ENERGY_DRAIN_PER_TICK);
                    }
                });
    }

    // Energy HUD support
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
        // Energy lines are appended after whatever super adds, so they sit at the end of the list.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        appendEnergyTooltip(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    protected Supplier<GeoArmorRenderer<?>> createRenderer() {
        return VeryFineNVGRenderer::new;
    }

    @Override
    public boolean requiresFullSuit() {
        return false;
    }

    @Override
    public List<GogglesMode> getSupportedModes() {
        return List.of(GogglesMode.NIGHT_VISION);
    }

    @Override
    public NVGProfile getNVGProfile(GogglesMode mode) {
        // Mode is ignored and BLUE is returned for every mode, which sets these goggles apart from
        // the RED Fine pair.
        return NVGProfile.BLUE;
    }

    @Override
    public Set<ProtectionType> getProtections() {
        // Immutable empty set: this item supplies no protection types.
        return Collections.emptySet();
    }
}
