package net.soldanor.csscp.Item.armoritems.base;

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

import org.jetbrains.annotations.Nullable;

/**
 * Chaos Agent Helmet - NVG Capable.
 *
 * <h3>Protection</h3>
 * <ul>
 *   <li>AIRBORNE + CONTACT - inherited from {@link ChaosInsurgencyArmorItem}</li>
 * </ul>
 *
 * <h3>Energy system</h3>
 * <p>50,000 RF capacity. Draws {@value #ENERGY_DRAIN_PER_TICK} RF per tick
 * while {@link GogglesMode#NIGHT_VISION} is active.</p>
 */
public class ChaosInsurgencyHeadArmorItem extends ChaosInsurgencyArmorItem implements IEnergyItem {

    /**
     * At 1 RF per tick and 20 ticks per second, a full charge lasts 50,000 ticks, about 41.7
     * minutes of night vision.
     */
    private static final int ENERGY_CAPACITY = 50_000;
    /**
     * One rate caps both receive and extract. Filling from empty takes at least 50 transfers of
     * 1,000 RF.
     */
    private static final int ENERGY_TRANSFER_RATE = 1_000;
    private static final int ENERGY_DRAIN_PER_TICK = 1;

    public ChaosInsurgencyHeadArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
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
        // The drain ignores protectionActive, so the helmet spends energy in night vision mode
        // even without the rest of the suit. A player without the living-data capability is not drained.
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
        // The base tooltip goes first, so the energy lines appear after it.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        appendEnergyTooltip(pStack, pLevel, pTooltipComponents, pIsAdvanced);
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
        // GREEN is returned for any mode argument, including modes not listed as supported.
        return NVGProfile.GREEN;
    }
}
