/*
 * On the server, using the polaroid turns one of it into a dropped SCP-096 photo at the player's
 * position. Creative players keep their stack.
 */
package net.soldanor.csscp.Item.scps;

import net.soldanor.csscp.Item.BaseSCPItem;
import net.soldanor.csscp.Registry.CSItems;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SuspiciousPolaroidItem extends BaseSCPItem {

    public SuspiciousPolaroidItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The client reports success, and the drop is created only on the server.
        if (level.m_5776_()) return InteractionResultHolder.m_19090_(player.m_21120_(hand));

        ItemStack stack = player.m_21120_(hand);
        ItemStack photo = new ItemStack(CSItems.SCP_096_PHOTO.get());

        if (!player.m_7500_()) stack.m_41774_(1);

        ItemEntity drop = new ItemEntity(level,
                player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), photo);
        // The photo spawns half a block above the feet and cannot be picked up for 20 ticks.
        drop.m_32010_(20);
        level.m_7967_(drop);

        // A survival stack used down to zero is returned as the empty stack, while creative gets
        // the unchanged stack back.
        return InteractionResultHolder.m_19090_(
                player.m_7500_() ? stack : (stack.m_41619_() ? ItemStack.f_41583_ : stack));
    }
}
