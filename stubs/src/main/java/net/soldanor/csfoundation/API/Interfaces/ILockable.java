// Replacement of csfoundation's ILockable, written from its callers: something locked by a code that only a key named with that
// code (or a creative player) opens.
package net.soldanor.csfoundation.API.Interfaces;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.soldanor.csfoundation.API.Items.KeyItem;

public interface ILockable {

    /** The lock code, or null when unlocked. */
    String getLockCode();

    void setLockCode(String code);

    default boolean isLocked() {
        String code = getLockCode();
        return code != null && !code.isEmpty();
    }

    default void clearLock() {
        setLockCode(null);
    }

    /** Locks with the key's code; a key without a code changes nothing. */
    default void tryApplyLock(Player player, ItemStack key) {
        if (KeyItem.hasKeyCode(key)) setLockCode(KeyItem.getKeyCode(key));
    }

    /** True when either hand holds a key whose code is this lock's code. */
    default boolean hasMatchingKey(Player player) {
        if (!isLocked()) return false;
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack held = player.m_21120_(hand);
            if (KeyItem.hasKeyCode(held) && KeyItem.getKeyCode(held).equals(getLockCode())) return true;
        }
        return false;
    }

    default boolean canAccess(Player player) {
        return !isLocked() || player.m_7500_() || hasMatchingKey(player);
    }

    /**
     * A use on a lockable block: with a key, a sneaking player locks an unlocked block (or unlocks it with the matching key);
     * otherwise access is checked and, when granted, the action runs on the server.
     */
    static InteractionResult handleBlockInteraction(BlockState state, Level level, BlockPos pos, Player player,
                                                    Supplier<InteractionResult> action) {
        if (level.m_5776_()) return InteractionResult.SUCCESS;
        if (!(level.m_7702_(pos) instanceof ILockable lockable)) return action.get();
        ItemStack held = player.m_21205_();
        if (player.m_6144_() && held.m_41720_() instanceof KeyItem) {
            if (!lockable.isLocked()) {
                if (!KeyItem.hasKeyCode(held)) {
                    player.m_5661_(Component.m_237115_("message.csfoundation.key_unnamed"), true);
                    return InteractionResult.FAIL;
                }
                lockable.tryApplyLock(player, held);
                player.m_5661_(Component.m_237110_("message.csfoundation.lock_applied", KeyItem.getKeyCode(held)), true);
                return InteractionResult.SUCCESS;
            }
            if (lockable.hasMatchingKey(player)) {
                lockable.clearLock();
                player.m_5661_(Component.m_237115_("message.csfoundation.lock_cleared"), true);
                return InteractionResult.SUCCESS;
            }
        }
        if (!lockable.canAccess(player)) {
            player.m_5661_(Component.m_237115_("message.csfoundation.locked"), true);
            level.m_5594_(null, pos, SoundEvents.f_11748_, SoundSource.BLOCKS, 0.8F, 0.8F);
            return InteractionResult.FAIL;
        }
        return action.get();
    }
}
