/*
 * MTF armor piece that adds its own renderer and a two-type protection set to
 * AbstractHazmatArmorItem. The tick hook and other behavior come from the parent, and the NTF head
 * subclass adds a battery.
 */
package net.soldanor.csscp.Item.armoritems.base.variants.mtf;

import java.util.EnumSet;
import java.util.Set;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Client.Armors.Variants.MTFNTFArmorRenderer;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class MTFNTFArmorItem extends AbstractHazmatArmorItem {


    public MTFNTFArmorItem(
            ArmorMaterial material,
            ArmorItem.Type type,
            Item.Properties properties
    ) {
        super(material, type, properties);
    }

    @Override
    public Set<ProtectionType> getProtections() {
        // AIRBORNE and CONTACT only, one type fewer than the MZH set; each call builds a new
        // EnumSet.
        return EnumSet.of(
                ProtectionType.AIRBORNE,
                ProtectionType.CONTACT
        );
    }

    @Override
    protected Supplier<GeoArmorRenderer<?>> createRenderer() {
        return MTFNTFArmorRenderer::new;
    }

}
