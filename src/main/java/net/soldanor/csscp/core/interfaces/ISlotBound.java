/*
 * Contract for items whose stacks can be bound to a slot number and tied to a player, with an
 * unbind attempt that reports success.
 */
package net.soldanor.csscp.core.interfaces;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface ISlotBound
{
    boolean isSlotBound(ItemStack stack);

    int getBoundSlot(ItemStack stack);

    boolean tryUnbind(Player player, ItemStack stack);

    boolean belongsToPlayer(Player player, ItemStack itemStack);
}
