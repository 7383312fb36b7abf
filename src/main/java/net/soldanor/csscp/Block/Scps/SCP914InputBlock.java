/*
 * Implements the SCP-914 input block and keeps a two-way link with a dial: the dial block entity
 * lists its linked inputs, and the input block entity holds its dial's position. A link is made
 * either on placement from an item whose tag carries the packed SCP914DialPos, or by a main-hand
 * use with a configuration tool carrying it. Relinking first removes the input from its previous
 * dial, and removing the block drops it from its dial. The block has no ticker.
 */
package net.soldanor.csscp.Block.Scps;

import net.soldanor.csfoundation.Registry.LibTags;
import net.soldanor.csscp.Util.ActionbarUtil;
import net.soldanor.csscp.Block.BlockEntities.SCP914DialBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.SCP914InputBlockEntity;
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

/**
 * SCP-914 input block. Links to a {@link SCP914DialBlock} either when placed from an
 * item carrying a stored dial position, or when used with a configuration tool that
 * holds one.
 */
public class SCP914InputBlock extends Block implements EntityBlock {
    public SCP914InputBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }
        // Right-click with config tool + stored dial pos to link directly.
        final ItemStack held = player.m_21120_(hand);
        if (!held.m_204117_(LibTags.Items.CONFIGURATION_TOOLS)) {
            return InteractionResult.PASS;
        }
        // Returns early when m_5776_() is true, so the tool tag is read and edited only on the
        // other side.
        if (level.m_5776_()) return InteractionResult.m_19078_(true);
        // m_41783_ can give null for an item with no tag, hence the null check before the key is
        // looked up.
        final CompoundTag tag = held.m_41783_();
        if (tag == null || !tag.m_128441_("SCP914DialPos")) {
            ActionbarUtil.send(player, "message.csscp.914.no_dial_stored");
            return InteractionResult.m_19078_(false);
        }
        final BlockPos dialPos = BlockPos.m_122022_(tag.m_128454_("SCP914DialPos"));
        // The stored position counts only if a dial block entity is still there. Otherwise the key
        // is dropped and the player is told the dial is missing.
        if (level.m_7702_(dialPos) instanceof SCP914DialBlockEntity dial) {
            // The dial records the input even when no input block entity is found at pos; in that
            // case only the dial side of the link is set.
            dial.addLinkedInput(pos);
            if (level.m_7702_(pos) instanceof SCP914InputBlockEntity inputBE) {
                final BlockPos oldDialPos = inputBE.getLinkedDialPos();
                // Moving an input from dial A to dial B removes it from A's list. Relinking to the
                // same dial skips the removal, since addLinkedInput has just added it again.
                if (oldDialPos != null && !oldDialPos.equals(dialPos)
                        && level.m_7702_(oldDialPos) instanceof SCP914DialBlockEntity oldDial) {
                    oldDial.removeLinkedInput(pos);
                }
                inputBE.setLinkedDialPos(dialPos);
            }
            // The key is removed after a successful link, so each stored position links one input.
            tag.m_128473_("SCP914DialPos");
            ActionbarUtil.send(player, "message.csscp.914.input_linked");
            return InteractionResult.SUCCESS;
        }
        // The key is also removed on failure, so a stale position is not tried again.
        tag.m_128473_("SCP914DialPos");
        ActionbarUtil.send(player, "message.csscp.914.dial_missing");
        return InteractionResult.m_19078_(false);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        if (level.m_5776_()) return;
        final CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_("SCP914DialPos")) {
            return;
        }
        // Unlike the use path, placement leaves the key on the stack when no dial is found at the
        // stored position.
        final BlockPos dialPos = BlockPos.m_122022_(tag.m_128454_("SCP914DialPos"));
        if (level.m_7702_(dialPos) instanceof SCP914DialBlockEntity dial) {
            dial.addLinkedInput(pos);
            if (level.m_7702_(pos) instanceof SCP914InputBlockEntity inputBE) {
                inputBE.setLinkedDialPos(dialPos);
            }
            stack.m_41749_("SCP914DialPos");
            // The placer may be null or a non-player; the link is still made, just without a
            // message.
            if (placer instanceof Player player) {
                ActionbarUtil.send(player, "message.csscp.914.input_linked");
            }
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Moves and state changes on this same block keep the link. Only removal or replacement by
        // another block unlinks the input from its dial.
        if (!moved && !state.m_60713_(newState.m_60734_())) {
            if (!level.m_5776_() && level.m_7702_(pos) instanceof SCP914InputBlockEntity inputBE) {
                final BlockPos dialPos = inputBE.getLinkedDialPos();
                if (dialPos != null && level.m_7702_(dialPos) instanceof SCP914DialBlockEntity dial) {
                    dial.removeLinkedInput(pos);
                }
            }
            super.m_6810_(state, level, pos, newState, moved);
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SCP914InputBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker for any state or side.
        return null;
    }
}
