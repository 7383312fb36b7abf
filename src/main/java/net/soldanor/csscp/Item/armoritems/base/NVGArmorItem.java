package net.soldanor.csscp.Item.armoritems.base;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;
import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csfoundation.API.Shader.NVGProfile;
import net.soldanor.csscp.Client.Armors.NVGRenderer;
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

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Night Vision Gear.
 *
 * <h3>Protection model</h3>
 * <p>Unlike the HAZMAT suit, the NVG is a standalone helmet piece - it does
 * NOT require a full 4-slot suit to be active. {@link #requiresFullSuit()}
 * is overridden to {@code false}. It offers no hazmat protections.</p>
 *
 * <h3>Energy System (10,000 RF)</h3>
 * <p>Energy capacity is defined in {@link #ENERGY_CAPACITY} and all energy scaling
 * values can be modified and tested here in one place. Drains {@link #ENERGY_DRAIN_PER_TICK}
 * per tick while {@link GogglesMode#NIGHT_VISION} is active.</p>
 *
 */
public class NVGArmorItem extends AbstractHazmatArmorItem implements IEnergyItem {

    /**
     * At 1 RF per tick and 20 ticks per second, a full charge gives 10,000 ticks, about 8.3
     * minutes of night vision.
     */
    private static final int ENERGY_CAPACITY = 10_000;
    /**
     * One rate caps both receive and extract. Filling from empty takes at least 1,000 transfers of
     * 10 RF, against 50 for the Chaos helmet.
     */
    private static final int ENERGY_TRANSFER_RATE = 10;
    /** Energy consumed every tick while night vision mode is active. */
    private static final int ENERGY_DRAIN_PER_TICK = 1;

    public NVGArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    // =========================================================================
    // ENERGY CONFIG
    // =========================================================================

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

    // =========================================================================
    // SERVER-SIDE DRAIN
    // =========================================================================

    @Override
    protected void onHazmatTick(ItemStack stack, Level level, Player player, boolean protectionActive) {
        // The drain depends only on the goggles mode, not on protectionActive. A player without
        // the living-data capability is not drained.
        player.getCapability(LivingEntityDataProvider.getLivingData()).ifPresent(data ->
        {
            if (data.getGogglesMode() == GogglesMode.NIGHT_VISION)
            {
                consumeEnergy(stack, ENERGY_DRAIN_PER_TICK);
            }
        });
    }

    // =========================================================================
    // ENERGY BAR & TOOLTIP
    // =========================================================================
    @Override
    public boolean m_142522_(ItemStack stack) {return isEnergyBarVisible(stack);}
    @Override
    public int m_142158_(ItemStack stack) {return getEnergyBarWidth(stack);}
    @Override
    public int m_142159_(ItemStack stack) {return getEnergyBarColor();}

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The base tooltip goes first, then the energy lines.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        appendEnergyTooltip(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    // =========================================================================
    // RENDERING & PROTECTION OVERRIDES
    // =========================================================================

    @Override
    protected Supplier<GeoArmorRenderer<?>> createRenderer() {
        return NVGRenderer::new;
    }

    @Override
    public boolean requiresFullSuit() {
        // As a standalone piece, isProtectionActive is always true. Since getProtections() is
        // empty, being active grants no protection types.
        return false;
    }

    // =========================================================================
    // NVG INTERFACE
    // =========================================================================

    @Override
    public List<GogglesMode> getSupportedModes() {
        // Night vision is the only mode offered.
        return List.of(GogglesMode.NIGHT_VISION);
    }

    @Override
    public NVGProfile getNVGProfile(GogglesMode mode) {
        // GREEN is returned for any mode argument.
        return NVGProfile.GREEN;
    }

    @Override
    public Set<ProtectionType> getProtections() {
        // This is an immutable empty set, and adding to it throws UnsupportedOperationException.
        return Collections.emptySet();
    }
}
