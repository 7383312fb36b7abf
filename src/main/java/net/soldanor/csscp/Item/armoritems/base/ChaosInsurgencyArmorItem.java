/*
 * Defines a suit armor item that reports airborne and contact protections and supplies its own
 * GeckoLib renderer. Activation comes from AbstractHazmatArmorItem: protection counts only while
 * every armor slot holds a hazmat piece.
 */
package net.soldanor.csscp.Item.armoritems.base;

import java.util.EnumSet;
import java.util.Set;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Client.Armors.ChaosInsurgencyArmorRenderer;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Chaos Agent Full Armor.
 *
 * <p>Protection rules are inherited from {@link AbstractHazmatArmorItem}:
 * requires a full 4-slot suit to be active.</p>
 */
public class ChaosInsurgencyArmorItem extends AbstractHazmatArmorItem {

    public ChaosInsurgencyArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @Override
    public Set<ProtectionType> getProtections() {
        // EnumSet.of builds a new mutable set on each call, so a caller that edits the result does
        // not affect later calls.
        return EnumSet.of(ProtectionType.AIRBORNE, ProtectionType.CONTACT);
    }

    @Override
    protected Supplier<GeoArmorRenderer<?>> createRenderer() {
        // A constructor reference is returned, so no renderer is created until the supplier is
        // called.
        return ChaosInsurgencyArmorRenderer::new;
    }
}
