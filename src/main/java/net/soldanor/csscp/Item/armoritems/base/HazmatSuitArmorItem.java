package net.soldanor.csscp.Item.armoritems.base;

import java.util.EnumSet;
import java.util.Set;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Client.Armors.HazmatSuitRenderer;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * HAZMAT Full Suit.
 *
 * <p>Protection logic is driven by {@link #getProtections()} and the
 * {@link #isProtectionActive} gate in the parent.</p>
 *
 * <p>The full 4-slot suit requirement is enforced by
 * {@link #isProtectionActive}; callers should use that method - or
 * {@link #isFullyProtectedAgainst} - rather than reimplementing check logic.</p>
 */
public class HazmatSuitArmorItem extends AbstractHazmatArmorItem {

    public HazmatSuitArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @Override
    protected Supplier<GeoArmorRenderer<?>> createRenderer() {
        // Each supplier call creates a new renderer.
        return HazmatSuitRenderer::new;
    }

    @Override
    public Set<ProtectionType> getProtections() {
        // This is the only item here that lists RADIATION. The suit scan accepts any hazmat
        // subclass, so the full-suit gate can pass with mixed pieces that list fewer types. Use
        // isFullyProtectedAgainst for a per-type check.
        return EnumSet.of(ProtectionType.AIRBORNE, ProtectionType.CONTACT, ProtectionType.RADIATION);
    }

    /**
     * No passive server-side ticking is needed for the HAZMAT suit.
     */
    @Override
    protected void onHazmatTick(ItemStack stack, Level level, Player player, boolean protectionActive) {
    }

}
