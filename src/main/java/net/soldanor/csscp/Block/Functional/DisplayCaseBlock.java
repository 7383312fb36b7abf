/*
 * A display case that holds one item in its block entity and can be locked with a key. On the
 * server, a main-hand right-click first unpacks any pending loot table, then tries these steps in
 * order: a sneaking creative player clears a lock, a key clears or applies a lock, the access
 * check can refuse the player, and finally one item is placed into an empty case or the shown item
 * is handed back. When the block is replaced by a different block, the shown item is dropped and
 * the case is emptied. The block entity has no ticker.
 */
package net.soldanor.csscp.Block.Functional;

import net.soldanor.csfoundation.API.Blocks.HorizontalDecorBlock;
import net.soldanor.csfoundation.API.Items.KeyItem;
import net.soldanor.csscp.Block.BlockEntities.DisplayCaseBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class DisplayCaseBlock extends HorizontalDecorBlock implements EntityBlock {

    /**
     * A 12 by 13 by 12 box centred on the block, in sixteenths of a block. It is the same for
     * every facing, so the shape method does not read FACING.
     */
    private static final VoxelShape SHAPE =
            Block.m_49796_(2, 0, 2, 14, 13, 14);

    public DisplayCaseBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(
            BlockState pState, BlockGetter pLevel, BlockPos pPos,
            CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) { return true; }

    @Override
    public RenderShape m_7514_(BlockState pState) { return RenderShape.MODEL; }

    // ── Right-click ───────────────────────────────────────────────────────────

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos,
                                     Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Only the main-hand call is handled, so one click places or takes at most one item.
        if (pHand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
        if (pLevel.m_5776_()) return InteractionResult.m_19078_(true);

        // Without a display case entity at this position the click is passed on with no effect.
        if (!(pLevel.m_7702_(pPos) instanceof DisplayCaseBlockEntity be))
            return InteractionResult.PASS;

        // Resolve any pending loot table before inspecting the contents
        be.unpackLootTable(pPlayer);

        // locked is read once, before any branch below can change the lock.
        ItemStack held   = pPlayer.m_21120_(pHand);
        boolean   sneak  = pPlayer.m_6144_();
        boolean   locked = be.isLocked();

        // A sneaking creative player clears a lock whatever they are holding, even without a key.
        if (sneak && pPlayer.m_7500_() && locked) {
            be.clearLock();
            pPlayer.m_5661_(
                    Component.m_237115_("message.csfoundation.lock_cleared"), true);
            return InteractionResult.SUCCESS;
        }

        // Key Item interaction
        if (held.m_41720_() instanceof KeyItem) {
            // If a sneaking key holder's key does not match, no message is shown here and control
            // falls to the access check. A locked case clicked with a key while not sneaking also
            // falls through.
            if (sneak && locked) {
                if (be.hasMatchingKey(pPlayer)) {
                    be.clearLock();
                    pPlayer.m_5661_(
                            Component.m_237115_("message.csfoundation.lock_cleared"), true);
                    return InteractionResult.SUCCESS;
                }
            } else if (!locked) {
                // Applying a lock is denied if the key has no code.
                if (!KeyItem.hasKeyCode(held)) {
                    // A key without a code cannot lock the case, so the press fails with a
                    // message.
                    pPlayer.m_5661_(
                            Component.m_237115_("message.csfoundation.key_unnamed"), true);
                    return InteractionResult.FAIL;
                }
                be.tryApplyLock(pPlayer, held);
                // The confirmation message includes the key's code.
                pPlayer.m_5661_(
                        Component.m_237110_("message.csfoundation.lock_applied",
                                KeyItem.getKeyCode(held)), true);
                return InteractionResult.SUCCESS;
            }
        }

        // Regular access check
        if (!be.canAccess(pPlayer)) {
            // A refused player gets a message and a sound at the case, and the contents stay as
            // they are.
            pPlayer.m_5661_(Component.m_237115_("message.csfoundation.locked"), true);
            pLevel.m_5594_(null, pPos, SoundEvents.f_11748_, SoundSource.BLOCKS, 0.8f, 0.8f);
            return InteractionResult.FAIL;
        }

        // Each successful click does one thing: it fills an empty case or empties a full one.
        ItemStack current = be.getDisplayedItem();

        if (current.m_41619_()) {
            // An empty hand on an empty case does nothing and returns PASS.
            if (held.m_41619_()) return InteractionResult.PASS;
            // Only one item of the held stack goes into the case. Survival players lose that one
            // item from their hand; creative players keep theirs.
            be.setDisplayedItem(held.m_255036_(1));
            if (!pPlayer.m_7500_()) held.m_41774_(1);
        } else {
            // A copy of the shown item goes to the player's inventory, then the case is set to the
            // empty stack.
            pPlayer.m_150109_().m_150079_(current.m_41777_());
            be.setDisplayedItem(ItemStack.f_41583_);
        }
        return InteractionResult.SUCCESS;
    }

    // ── Drop item on break ────────────────────────────────────────────────────

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos,
                        BlockState pNewState, boolean pIsMoving) {
        // Same guard as on placement: only a real replacement by another block, not a move or a
        // state change, drops the contents.
        if (!pIsMoving && !pState.m_60713_(pNewState.m_60734_())) {
            if (!pLevel.m_5776_()
                    && pLevel.m_7702_(pPos) instanceof DisplayCaseBlockEntity be) {
                ItemStack displayed = be.getDisplayedItem();
                if (!displayed.m_41619_()) {
                    // The item is dropped at the case's position and the entity is then emptied,
                    // so the same item is dropped only once.
                    m_49840_(pLevel, pPos, displayed);
                    be.setDisplayedItem(ItemStack.f_41583_);
                }
            }
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    // ── BlockEntity ───────────────────────────────────────────────────────────

    @Nullable
    @Override
    public BlockEntity m_142194_(
            BlockPos pPos, BlockState pState) {
        return new DisplayCaseBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity>
            BlockEntityTicker<T> m_142354_(
                    Level pLevel, BlockState pState,
                    BlockEntityType<T> pType) {
        // The case needs no per-tick logic, so no ticker is returned.
        return null;
    }
}
