/*
 * Links this output block to a dial block entity that stores outputs by position. A configuration
 * tool used on the block, or an item stack placed as the block, can carry a dial position under
 * SCP914DialPos. That position is added to the dial's list, and the dial position is saved in this
 * block's own SCP914OutputBlockEntity. Both sides are updated together when the output is relinked
 * to another dial and when it is removed.
 */
package net.soldanor.csscp.Block.Scps;

import net.soldanor.csfoundation.Registry.LibTags;
import net.soldanor.csscp.Util.ActionbarUtil;
import net.soldanor.csscp.Block.BlockEntities.SCP914DialBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.SCP914OutputBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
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
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class SCP914OutputBlock extends Block implements EntityBlock {

    public SCP914OutputBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    /**
     * RenderShape.MODEL draws the block from its block model.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * Only the main hand is handled, and only an item in the configuration-tool tag; anything else
     * passes. When level.m_5776_() is true, the method returns m_19078_(true) before reading or
     * changing any tag, so the linking below runs only when that check is false.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                  Player player, InteractionHand hand, BlockHitResult hit) {
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;

        ItemStack held = player.m_21120_(hand);
        if (!held.m_204117_(LibTags.Items.CONFIGURATION_TOOLS)) return InteractionResult.PASS;
        if (level.m_5776_()) return InteractionResult.m_19078_(true);

        // A tool with no tag, or with no stored key, gets the no-dial message.
        CompoundTag tag = held.m_41783_();
        if (tag != null && tag.m_128441_("SCP914DialPos")) {
            BlockPos dialPos = BlockPos.m_122022_(tag.m_128454_("SCP914DialPos"));
            if (level.m_7702_(dialPos) instanceof SCP914DialBlockEntity dial) {
                // If this output already points at a different dial, the old dial drops this
                // position first, so it no longer lists this output. Relinking to the same dial
                // skips this and calls addLinkedOutput again.
                if (level.m_7702_(pos) instanceof SCP914OutputBlockEntity oldBE) {
                    BlockPos oldDialPos = oldBE.getLinkedDialPos();
                    if (oldDialPos != null && !oldDialPos.equals(dialPos)
                            && level.m_7702_(oldDialPos) instanceof SCP914DialBlockEntity oldDial) {
                        oldDial.removeLinkedOutput(pos);
                    }
                }
                dial.addLinkedOutput(pos);
                if (level.m_7702_(pos) instanceof SCP914OutputBlockEntity outputBE) {
                    outputBE.setLinkedDialPos(dialPos);
                }
                // The stored key is cleared after a link, so the tool must take a dial position
                // again before it can link another output.
                tag.m_128473_("SCP914DialPos");
                ActionbarUtil.send(player, "message.csscp.914.output_linked");
                return InteractionResult.SUCCESS;
            }
            // This is reached when nothing at the stored position is a dial block entity. The
            // stale key is dropped as well, and the result is m_19078_(false).
            tag.m_128473_("SCP914DialPos");
            ActionbarUtil.send(player, "message.csscp.914.dial_missing");
            return InteractionResult.m_19078_(false);
        } else {
            ActionbarUtil.send(player, "message.csscp.914.no_dial_stored");
            return InteractionResult.m_19078_(false);
        }
    }

    /**
     * This is the placement path, and unlike the tool path it does not check the item tag. It runs
     * only when level.m_5776_() is false and it has no old link to clear. The key is removed from
     * the stack only after a dial is found; otherwise nothing changes and no message is sent.
     */
    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        if (level.m_5776_()) return;

        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("SCP914DialPos")) {
            BlockPos dialPos = BlockPos.m_122022_(tag.m_128454_("SCP914DialPos"));
            if (level.m_7702_(dialPos) instanceof SCP914DialBlockEntity dial) {
                dial.addLinkedOutput(pos);
                if (level.m_7702_(pos) instanceof SCP914OutputBlockEntity outputBE) {
                    outputBE.setLinkedDialPos(dialPos);
                }
                stack.m_41749_("SCP914DialPos");
                // Only a placer that is a Player gets the message; other placers link silently.
                if (placer instanceof Player player) {
                    ActionbarUtil.send(player, "message.csscp.914.output_linked");
                }
            }
        }
    }

    /**
     * The unlink runs only when isMoving is false and state.m_60713_ rejects newState's block. It
     * reads the dial position stored in this output's entity and removes this position from that
     * dial.
     */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos,
                          BlockState newState, boolean isMoving) {
        if (!isMoving && !state.m_60713_(newState.m_60734_())) {
            if (!level.m_5776_() && level.m_7702_(pos) instanceof SCP914OutputBlockEntity outputBE) {
                BlockPos dialPos = outputBE.getLinkedDialPos();
                if (dialPos != null && level.m_7702_(dialPos) instanceof SCP914DialBlockEntity dial) {
                    dial.removeLinkedOutput(pos);
                }
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    /**
     * Each output gets its own entity, which holds the linked dial position that the methods above
     * read and write.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SCP914OutputBlockEntity(pos, state);
    }

    /**
     * Returning null for every type gives the entity no ticker, so it does no per-tick work.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                   BlockEntityType<T> type) {
        return null;
    }
}
