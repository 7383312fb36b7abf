/*
 * Infects a living entity through SCP409Block.applyInfection on each m_6883_ call where m_5776_ is
 * false. It skips entities already carrying the SCP_409 effect, creative or spectator players, and
 * wearers of a full contact-proof set. Unlike SCP221Item, it extends Item directly and does its
 * own armor check instead of using AbstractHazmatArmorItem.
 */
package net.soldanor.csscp.Item.scps;

import net.soldanor.csfoundation.API.Interfaces.IHazmatProtectable;
import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Block.Scps.SCP409Block;
import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SCP409Item extends Item {
    public SCP409Item(Properties properties) {
        super(properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (level.m_5776_()) return;
        if (entity instanceof LivingEntity living) {
            // This early return keeps applyInfection from running again once the effect is
            // present.
            if (living.m_21023_(CSEffects.SCP_409.get())) return; // Already affected
            if (entity instanceof Player player && (player.m_7500_() || player.m_5833_())) return;

            // Immune if full protection
            if (isHazmatProtected(living)) return;

            SCP409Block.applyInfection(living);
        }
    }

    /**
     * Same rule as SCP198Item.hasContactProtection, but for any LivingEntity: all four armor slots
     * must hold IHazmatProtectable pieces that prevent CONTACT, and the first gap returns false.
     */
    private static boolean isHazmatProtected(LivingEntity entity) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack piece = entity.m_6844_(slot);
            if (piece.m_41619_()) return false;
            if (!(piece.m_41720_() instanceof IHazmatProtectable hazmat)) return false;
            if (!hazmat.prevents(ProtectionType.CONTACT)) return false;
        }
        return true;
    }
}
