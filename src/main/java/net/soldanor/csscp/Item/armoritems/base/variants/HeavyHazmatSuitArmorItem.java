/*
 * Heavy hazmat suit piece built on HazmatSuitArmorItem that sets its own renderer and widens the
 * protection set to four types. It also replaces the inherited tick hook with a body that does
 * nothing.
 */
package net.soldanor.csscp.Item.armoritems.base.variants;

import java.util.EnumSet;
import java.util.Set;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Client.Armors.Variants.HeavyHazmatSuitRenderer;
import net.soldanor.csscp.Item.armoritems.base.HazmatSuitArmorItem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class HeavyHazmatSuitArmorItem extends HazmatSuitArmorItem {

    public HeavyHazmatSuitArmorItem(
            ArmorMaterial material,
            ArmorItem.Type type,
            Item.Properties properties
    ) {
        super(material, type, properties);
    }

    @Override
    protected Supplier<GeoArmorRenderer<?>> createRenderer() {
        return HeavyHazmatSuitRenderer::new;
    }

    @Override
    public Set<ProtectionType> getProtections() {
        // EnumSet.of builds a fresh set per call, so a caller that edits it does not change later
        // results; COGNITIVE is the type the MTF suits lack.
        return EnumSet.of(
                ProtectionType.AIRBORNE,
                ProtectionType.CONTACT,
                ProtectionType.RADIATION,
                ProtectionType.COGNITIVE
        );
    }

    /**
     * Left empty and without a super call, so HazmatSuitArmorItem's own version of this hook never
     * runs for this suit.
     */
    @Override
    protected void onHazmatTick(
            ItemStack stack,
            Level level,
            Player player,
            boolean protectionActive
    ) {

    }

}
