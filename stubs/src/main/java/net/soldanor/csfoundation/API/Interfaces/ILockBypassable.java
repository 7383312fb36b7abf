// Replacement of csfoundation's ILockBypassable, written from its callers: a block whose locks give way to items tagged csfoundation:lock_bypass.
package net.soldanor.csfoundation.API.Interfaces;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.soldanor.csfoundation.Registry.LibTags;

public interface ILockBypassable {

    default boolean canBypass(Player player, ItemStack held) {
        return !held.m_41619_() && held.m_204117_(LibTags.Items.LOCK_BYPASS);
    }
}
