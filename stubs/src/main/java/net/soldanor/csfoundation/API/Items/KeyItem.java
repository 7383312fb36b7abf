// Replacement of csfoundation's KeyItem, written from its callers: a key whose code is the custom name given to its stack.
package net.soldanor.csfoundation.API.Items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class KeyItem extends Item {

    public KeyItem(Item.Properties properties) {
        super(properties);
    }

    /** A sneaking player with a key still uses the block, which is how locks are set and cleared. */
    @Override
    public boolean doesSneakBypassUse(ItemStack stack, net.minecraft.world.level.LevelReader level, net.minecraft.core.BlockPos pos,
                                      net.minecraft.world.entity.player.Player player) {
        return true;
    }

    public static boolean hasKeyCode(ItemStack stack) {
        return stack.m_41720_() instanceof KeyItem && stack.m_41788_() && !getKeyCode(stack).isEmpty();
    }

    /** The stack's custom name, or "" for an unnamed stack. */
    public static String getKeyCode(ItemStack stack) {
        return stack.m_41788_() ? stack.m_41786_().getString() : "";
    }
}
