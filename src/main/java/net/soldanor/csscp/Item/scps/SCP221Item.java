/*
 * Applies the SCP_221 effect to a living entity on each m_6883_ call where m_5776_ is false. It
 * skips holders already under the effect, creative or spectator players, and entities that
 * AbstractHazmatArmorItem reports as fully protected against CONTACT or MEMETIC. Anyone else gets
 * a new instance at amplifier 0 lasting SCP221Effect.STAGE_DORMANT_DURATION.
 */
package net.soldanor.csscp.Item.scps;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Effects.SCP221Effect;
import net.soldanor.csscp.Item.BaseSCPItem;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SCP221Item extends BaseSCPItem {
    public SCP221Item(Properties properties) {
        super(properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (level.m_5776_()) return;
        if (entity instanceof LivingEntity living) {
            // Returning while the effect is active stops each call from replacing the running
            // instance and restarting its duration.
            if (living.m_21023_(CSEffects.SCP_221.get())) return; // already affected

            if (entity instanceof Player player && (player.m_7500_() || player.m_5833_())) return;

            // Check for immunity: Full contact or memetic protection
            if (AbstractHazmatArmorItem.isFullyProtectedAgainst(living, ProtectionType.CONTACT) || AbstractHazmatArmorItem.isFullyProtectedAgainst(living, ProtectionType.MEMETIC)) {
                // Immune, do nothing
                return;
            }

            // Apply to the unprotected holder
            living.m_7292_(new MobEffectInstance(CSEffects.SCP_221.get(), SCP221Effect.STAGE_DORMANT_DURATION, 0, false, false, true));
        }
    }
}
