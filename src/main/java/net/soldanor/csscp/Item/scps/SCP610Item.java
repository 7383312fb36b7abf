/*
 * Infects whoever carries this item. On each server inventory tick for the stack, a living holder
 * gets the SCP-610 effect unless it is an SCP entity, already has the effect, is a creative or
 * spectator player, or wears full contact-proof armour.
 */
package net.soldanor.csscp.Item.scps;

import net.soldanor.csfoundation.API.Interfaces.IHazmatProtectable;
import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Effects.SCP610Effect;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SCP610Item extends Item {

    public SCP610Item(Properties properties) {
        super(properties);
    }

    /**
     * Runs every tick for the stack wherever it sits in the holder's inventory, not only when it
     * is held, so carrying it is enough.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.m_5776_()) return;
        if (!(entity instanceof LivingEntity living)) return;

        // SCP-610 doesn't affect SCP entities
        if (living instanceof ISCPEntity) return;

        // Already affected — don't refresh
        if (living.m_21023_(CSEffects.SCP_610.get())) return;

        // Creative and spectator players are immune
        if (entity instanceof Player player && (player.m_7500_() || player.m_5833_())) return;

        // Immune when every armour piece prevents contact
        if (isHazmatProtected(living)) return;

        // Apply SCP-610 for 3600 ticks
        living.m_7292_(new MobEffectInstance(CSEffects.SCP_610.get(), SCP610Effect.STAGE_ZERO_DURATION, 0, false, false, true));
    }

    /**
     * Needs all four armour slots filled with contact protection. An empty slot, a piece that is
     * not hazmat, or a piece without contact protection returns false at once; e.g. a full suit
     * with bare feet gives no immunity.
     */
    private static boolean isHazmatProtected(LivingEntity entity) {
        for (EquipmentSlot slot : new EquipmentSlot[]{
                EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack piece = entity.m_6844_(slot);
            if (piece.m_41619_()) return false;
            if (!(piece.m_41720_() instanceof IHazmatProtectable hazmat)) return false;
            if (!hazmat.prevents(ProtectionType.CONTACT)) return false;
        }
        return true;
    }
}
