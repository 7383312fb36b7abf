/*
 * Armor piece that draws through SCP148Renderer and reports protection through IHazmatProtectable.
 * The base AbstractGeoArmorItem gets the renderer from createRenderer, and getProtections says
 * which ProtectionType values the piece covers. Only COGNITIVE is listed, so no other protection
 * type is claimed for it.
 */
package net.soldanor.csscp.Item.armoritems.scps;

import java.util.EnumSet;
import java.util.Set;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Interfaces.IHazmatProtectable;
import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Client.Armors.SCP148Renderer;
import net.soldanor.csscp.Item.armoritems.AbstractGeoArmorItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class SCP148ArmorItem extends AbstractGeoArmorItem implements IHazmatProtectable {
    public SCP148ArmorItem(ArmorMaterial material, ArmorItem.Type slot, Item.Properties properties) {
        super(material, slot, properties);
    }

    @Override
    protected Supplier<GeoArmorRenderer<?>> createRenderer() {
        // A constructor reference, so no renderer is built when the item is created, only when the
        // supplier is called.
        return SCP148Renderer::new;
    }

    @Override
    public Set<ProtectionType> getProtections() {
        // EnumSet.of builds a new set on each call, so a caller that changes the returned set does
        // not change later results.
        return EnumSet.of(ProtectionType.COGNITIVE);
    }
}
