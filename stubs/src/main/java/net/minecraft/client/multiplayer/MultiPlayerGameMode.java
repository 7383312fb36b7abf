// Stand-in for Minecraft's MultiPlayerGameMode: the client's side of a player's use action; the item's use runs on the
// client first, then the use (with the player's sneak state, as the client reports it) goes to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MultiPlayerGameMode {

    /** useItem */
    public InteractionResult m_233721_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        InteractionResult result = InteractionResult.PASS;
        if (!player.m_5833_() && !player.m_36335_().m_41519_(stack.m_41720_())) {
            InteractionResultHolder<ItemStack> held = stack.m_41720_().m_7203_(player.m_9236_(), player, hand);
            if (held.m_19095_() != stack) player.m_21008_(hand, held.m_19095_());
            result = held.m_19089_();
        }
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer sender = server == null ? null : server.m_6846_().m_11259_(player.m_20148_());
        if (sender != null) {
            sender.m_20260_(player.m_6144_());
            sender.f_8941_.m_6261_(sender, sender.m_9236_(), sender.m_21120_(hand), hand);
        }
        return result;
    }
}
