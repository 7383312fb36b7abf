// Stand-in for Minecraft's ServerPlayerGameMode: what a player's use and break actions do on the server, with Forge's events.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    protected final ServerPlayer f_9245_;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.f_9245_ = player;
    }

    /** useItem: Forge's RightClickItem, then the item's use; a changed stack replaces the one in hand. */
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.m_5833_() || player.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand))) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(level, player, hand);
        if (result.m_19095_() != stack) player.m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    /** useItemOn: Forge's RightClickBlock, then the block's use (unless sneaking with an item), then the item's useOn. */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.m_82425_();
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit))) return InteractionResult.PASS;
        boolean holding = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
        // Forge: sneaking skips the block's use unless both held stacks let sneaking through (doesSneakBypassUse)
        boolean bypass = bypassesSneak(player.m_21205_(), level, pos, player) && bypassesSneak(player.m_21206_(), level, pos, player);
        if (!(player.m_36341_() && holding && !bypass)) {
            InteractionResult result = level.m_8055_(pos).m_60664_(level, player, hand, hit);
            if (result.m_19077_()) return result;
        }
        if (stack.m_41619_() || player.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        return stack.m_41720_().m_6225_(new UseOnContext(player, hand, hit));
    }

    private static boolean bypassesSneak(ItemStack stack, Level level, BlockPos pos, ServerPlayer player) {
        return stack.m_41619_() || stack.m_41720_().doesSneakBypassUse(stack, level, pos, player);
    }

    /** destroyBlock: mining needs a speed (Forge's BreakSpeed, canceled: none), then Forge's BreakEvent, then the block is broken; unless the player is creative, the block's playerDestroy drops its loot for the held tool. */
    public boolean m_9280_(BlockPos pos) {
        Level level = f_9245_.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(f_9245_))) return false;
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, f_9245_))) return false;
        net.minecraft.world.level.block.entity.BlockEntity blockEntity = level.m_7702_(pos);
        ItemStack tool = f_9245_.m_21205_().m_41777_();
        if (!level.m_46961_(pos, false)) return false;
        if (!f_9245_.m_7500_()) state.m_60734_().m_6240_(level, f_9245_, pos, state, blockEntity, tool);
        return true;
    }
}
