/*
 * Defines a suit armor item with an empty protection set and its own renderer. Because it still
 * extends AbstractHazmatArmorItem, each piece counts toward the hasFullHazmatSuit check for any
 * worn suit.
 */
package net.soldanor.csscp.Item.armoritems.base;

import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Client.Armors.MTFArmorRenderer;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Mobile Task Force Full Armor.
 *
 * <p>Protection rules are inherited from {@link AbstractHazmatArmorItem}:
 * requires a full 4-slot suit to be active.</p>
 */
public class MTFArmorItem extends AbstractHazmatArmorItem {

    public MTFArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @Override
    public Set<ProtectionType> getProtections() {
        // Collections.emptySet is an immutable shared set, so callers must not try to add
        // protections to the returned value.
        return Collections.emptySet();
    }

    @Override
    protected Supplier<GeoArmorRenderer<?>> createRenderer() {
        // Returning the constructor reference defers creating the renderer until the supplier is
        // called.
        return MTFArmorRenderer::new;
    }
}
