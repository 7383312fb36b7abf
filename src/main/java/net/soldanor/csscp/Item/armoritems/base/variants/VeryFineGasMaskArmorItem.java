/*
 * Gas mask variant whose tick hook matches the Fine mask except that its MobEffects.f_19596_
 * instance uses amplifier 1.
 */
package net.soldanor.csscp.Item.armoritems.base.variants;

import net.soldanor.csscp.Item.armoritems.base.GasMaskArmorItem;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class VeryFineGasMaskArmorItem extends GasMaskArmorItem {

    public VeryFineGasMaskArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @Override
    protected void onHazmatTick(ItemStack stack, Level level, Player player, boolean protectionActive) {
        // Amplifier 1 is one level above the Fine mask's 0. The 5-tick duration and the three
        // false flags are the same, and protectionActive is again ignored.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 1, false, false, false));
    }
}
