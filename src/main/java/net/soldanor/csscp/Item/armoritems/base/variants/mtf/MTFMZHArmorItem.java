/*
 * MTF armor piece on AbstractHazmatArmorItem that fixes its renderer and three protection types.
 * Every other behavior, the tick hook included, comes from the parent class. Its head subclass
 * adds a night-vision battery.
 */
package net.soldanor.csscp.Item.armoritems.base.variants.mtf;

import java.util.EnumSet;
import java.util.Set;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Client.Armors.Variants.MTFMZHArmorRenderer;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class MTFMZHArmorItem extends AbstractHazmatArmorItem {


    public MTFMZHArmorItem(
            ArmorMaterial material,
            ArmorItem.Type type,
            Item.Properties properties
    ) {
        super(material, type, properties);
    }

    @Override
    public Set<ProtectionType> getProtections() {
        // AIRBORNE, CONTACT and RADIATION, where the NTF and RRH pieces stop at the first two; a
        // new EnumSet is returned on each call.
        return EnumSet.of(
                ProtectionType.AIRBORNE,
                ProtectionType.CONTACT,
                ProtectionType.RADIATION
        );
    }

    @Override
    protected Supplier<GeoArmorRenderer<?>> createRenderer() {
        return MTFMZHArmorRenderer::new;
    }

}
