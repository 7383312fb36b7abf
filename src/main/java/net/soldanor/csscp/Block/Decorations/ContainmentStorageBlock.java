/*
 * Defines an abstract block backed by a block entity, whose only state flag OPEN is flipped by
 * clicks and whose inventory menu opens only while OPEN is true. Clicks are handled only when
 * f_46443_ is false. A closed box opens and plays getOpenSound; an open box closes with
 * getCloseSound when m_6144_ holds, and otherwise opens the menu of its
 * ContainmentStorageBlockEntity. Subclasses supply the two sounds. Contents are dropped in m_6810_
 * only when the block itself changes, and m_6782_ is derived from the entity through
 * AbstractContainerMenu.m_38918_.
 */
package net.soldanor.csscp.Block.Decorations;

import javax.annotation.Nullable;

import net.soldanor.csscp.Block.BlockEntities.ContainmentStorageBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Containment storage box.
 * Right-click a closed box to open it, right-click an open box to access its inventory.
 * Shift + right-click an open box to close it.
 */
public abstract class ContainmentStorageBlock extends BaseEntityBlock {

    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

    protected ContainmentStorageBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New boxes start closed.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(OPEN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(OPEN);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level,
                               BlockPos pos, CollisionContext context) {
        // Box-shaped hitbox, 11×11 px footprint and 4.5 px tall
        return Block.m_49796_(2.5, 0, 2.5, 13.5, 4.5, 13.5);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                      Player player, InteractionHand hand,
                                      BlockHitResult hit) {
        // With f_46443_ true nothing changes here; the steps below run only where it is false.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        boolean isOpen = state.m_61143_(OPEN);
        if (isOpen) {
            // A closed box ignores m_6144_ and any click opens it, so closing needs an open box
            // and m_6144_ true.
            if (player.m_6144_()) {
                level.m_7731_(pos, state.m_61124_(OPEN, false), 3);
                playSound(level, pos, getCloseSound());
                return InteractionResult.SUCCESS;
            }
            BlockEntity be = level.m_7702_(pos);
            // If the entity at pos is not a ContainmentStorageBlockEntity, no menu opens, but
            // CONSUME is still returned.
            if (be instanceof ContainmentStorageBlockEntity storage) {
                player.m_5893_(storage);
            }
            return InteractionResult.CONSUME;
        }

        level.m_7731_(pos, state.m_61124_(OPEN, true), 3);
        playSound(level, pos, getOpenSound());
        return InteractionResult.SUCCESS;
    }

    private void playSound(Level level, BlockPos pos, SoundEvent sound) {
        // Volume is 1.0 and pitch is 0.9 plus a tenth of the m_188501_ value, so a value of 0.5
        // gives 0.95.
        level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0f,
                level.m_213780_().m_188501_() * 0.1f + 0.9f);
    }

    /** Sound played when the box is opened. */
    protected abstract SoundEvent getOpenSound();
    /** Sound played when the box is closed. */
    protected abstract SoundEvent getCloseSound();

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos,
                         BlockState newState, boolean isMoving) {
        // Contents are dropped, and super runs, only when the m_60713_ check of state against
        // newState's block fails; a replacement that passes the check skips both.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof Container container) {
                Containers.m_19002_(level, pos, container);
                level.m_46717_(pos, this);
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state,
                         @Nullable LivingEntity placer, ItemStack stack) {
        // Only when stack.m_41788_() holds is stack.m_41786_() passed to the entity's m_58638_;
        // other stacks leave the entity as it was created.
        if (stack.m_41788_()) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof ContainmentStorageBlockEntity storage) {
                storage.m_58638_(stack.m_41786_());
            }
        }
    }

    @Override
    public boolean m_7278_(BlockState state) { return true; }

    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        // m_38918_ receives whatever entity sits at pos, not only a ContainmentStorageBlockEntity.
        return AbstractContainerMenu.m_38918_(level.m_7702_(pos));
    }

    @Override
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
}
