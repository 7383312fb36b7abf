package net.soldanor.csscp.Item.armoritems.base;

import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Client.Armors.GuardArmorRenderer;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Facility Guard Vest. This vest implements no protections.
 *
 * <p>Protection rules are inherited from {@link AbstractHazmatArmorItem}:
 * requires a full 4-slot suit to be active.</p>
 */
public class GuardArmorItem extends AbstractHazmatArmorItem {

    public GuardArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @Override
    public Set<ProtectionType> getProtections() {
        // This is a shared immutable empty set, and adding to it throws
        // UnsupportedOperationException. A full guard suit still passes the suit gate while
        // listing no protections.
        return Collections.emptySet();
    }

    @Override
    protected Supplier<GeoArmorRenderer<?>> createRenderer() {
        // Each supplier call creates a new renderer.
        return GuardArmorRenderer::new;
    }
}
