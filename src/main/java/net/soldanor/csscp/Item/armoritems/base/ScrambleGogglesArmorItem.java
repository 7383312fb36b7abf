package net.soldanor.csscp.Item.armoritems.base;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;
import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csfoundation.API.Shader.NVGProfile;
import net.soldanor.csscp.Client.Armors.ScrambleGogglesRenderer;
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
 * Scramble Goggles - NVG Capable.
 *
 * <p>A standalone piece: {@link #requiresFullSuit()} is {@code false}.
 * Has a higher energy capacity than a standalone {@link NVGArmorItem}.</p>
 *
 * <h3>Protection</h3>
 * <ul>
 *   <li>VISUAL - via {@link #getProtections()}</li>
 * </ul>
 *
 * <h3>Energy system</h3>
 * <p>25,000 RF capacity. Drains {@value #ENERGY_DRAIN_PER_TICK} RF per tick
 * while {@link GogglesMode#NIGHT_VISION} is active.</p>
 */
public class ScrambleGogglesArmorItem extends AbstractHazmatArmorItem implements IEnergyItem {

    /**
     * At 1 RF per tick and 20 ticks per second, a full charge lasts 25,000 ticks, about 20.8
     * minutes of night vision. That is 2.5 times the NVG's 10,000.
     */
    private static final int ENERGY_CAPACITY = 25_000;
    /**
     * This is the same 10 RF cap as the NVG, so filling from empty takes at least 2,500 transfers.
     */
    private static final int ENERGY_TRANSFER_RATE = 10;
    private static final int ENERGY_DRAIN_PER_TICK = 1;

    public ScrambleGogglesArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @Override public int getEnergyCapacity()    { return ENERGY_CAPACITY; }
    @Override public int getEnergyMaxReceive()  { return ENERGY_TRANSFER_RATE; }
    @Override public int getEnergyMaxExtract()  { return ENERGY_TRANSFER_RATE; }

    // =========================================================================
    // HAZMAT SUIT HOOK (Server-Side) - drains battery while NVG mode is active
    // =========================================================================

    @Override
    protected void onHazmatTick(ItemStack stack, Level level, Player player, boolean protectionActive) {
        // The drain ignores protectionActive and depends only on the goggles mode. A player
        // without the living-data capability is not drained.
        player.getCapability(LivingEntityDataProvider.getLivingData()).ifPresent(data ->
        {
            if (data.getGogglesMode() == GogglesMode.NIGHT_VISION)
            {
                consumeEnergy(stack, ENERGY_DRAIN_PER_TICK);
            }
        });
    }

    // =========================================================================
    // DURABILITY BAR - reuse the vanilla Item slot as our energy bar
    // =========================================================================

    @Override public boolean m_142522_(ItemStack stack)     { return isEnergyBarVisible(stack); }
    @Override public int m_142158_(ItemStack stack)          { return getEnergyBarWidth(stack); }
    @Override public int m_142159_(ItemStack stack)          { return getEnergyBarColor(); }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The base tooltip goes first, then the energy lines.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        appendEnergyTooltip(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    protected Supplier<GeoArmorRenderer<?>> createRenderer() {
        return ScrambleGogglesRenderer::new;
    }

    @Override
    public boolean requiresFullSuit() {
        // As a standalone piece, isProtectionActive returns true whatever the other slots hold.
        return false;
    }

    // =========================================================================
    // NVG INTERFACE
    // =========================================================================

    @Override
    public List<GogglesMode> getSupportedModes() {
        return List.of(GogglesMode.NIGHT_VISION);
    }

    @Override
    public NVGProfile getNVGProfile(GogglesMode mode) {
        // LIGHT_BLUE is returned for any mode argument, unlike the GREEN of the NVG and the Chaos
        // helmet.
        return NVGProfile.LIGHT_BLUE;
    }

    @Override
    public Set<ProtectionType> getProtections() {
        // This is the only item here that lists VISUAL. EnumSet.of returns a new set on each call.
        return EnumSet.of(ProtectionType.VISUAL);
    }
}
