package net.soldanor.csscp.Item.armoritems.base;

import java.util.EnumSet;
import java.util.Set;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Client.Armors.GasMaskRenderer;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Gas Mask - Airborne Protection.
 *
 * <p>Unlike the full-suit armors, {@link #requiresFullSuit()} returns
 * {@code false}, so a gas mask provides protection on its own without
 * needing the rest of the suit.</p>
 *
 * <p>Protects against {@link ProtectionType#AIRBORNE} only.</p>
 */
public class GasMaskArmorItem extends AbstractHazmatArmorItem {

    public GasMaskArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @Override
    protected Supplier<GeoArmorRenderer<?>> createRenderer() {
        // Each supplier call creates a new renderer.
        return GasMaskRenderer::new;
    }

    /**
     * Gas Mask only provides airborne protection; it does not require a full
     * 4-slot suit to be active.
     */
    @Override
    public boolean requiresFullSuit() {
        // With false, isProtectionActive returns true whatever the other slots hold. The mask
        // still counts as a hazmat piece in another item's full-suit scan.
        return false;
    }

    @Override
    public Set<ProtectionType> getProtections() {
        // Airborne only. A new mutable EnumSet is built on each call.
        return EnumSet.of(ProtectionType.AIRBORNE);
    }

    /**
     * No server-side ticking required for the gas mask.
     */
    @Override
    protected void onHazmatTick(ItemStack stack, Level level, Player player, boolean protectionActive) {
        // No passive server-side effects for the gas mask.
    }
}
