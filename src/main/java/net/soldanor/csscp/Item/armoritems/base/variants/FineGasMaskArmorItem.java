/*
 * Gas mask item whose tick hook hands the player a short MobEffectInstance of MobEffects.f_19596_
 * at amplifier 0 on each call.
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

public class FineGasMaskArmorItem extends GasMaskArmorItem {
    public FineGasMaskArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @Override
    protected void onHazmatTick(ItemStack stack, Level level, Player player, boolean protectionActive) {
        // protectionActive is not read, so the effect goes out on every call: 5 ticks of duration,
        // amplifier 0, and ambient, visible and icon flags all false.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 0, false, false, false));
    }
}
