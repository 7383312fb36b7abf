/*
 * A container block whose state holds a facing and an OPEN flag, with a
 * StorageContainerBlockEntity holding its items. A click on a closed block only sets OPEN; a click
 * on an open one shows the menu, and one with pPlayer.m_6144_() true sets OPEN back to false.
 * Opening and showing the menu both fail while isBlocked sees a full block or another container
 * above. When broken, the block drops an item carrying the block entity's data, and removal can
 * also scatter the contents.
 */
package net.soldanor.csscp.Block.Decorations;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.soldanor.csscp.Block.BlockEntities.StorageContainerBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StorageContainerBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

    public StorageContainerBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Default state faces NORTH and is closed, so placement and rotation only ever change it
        // through m_61124_ copies of this state.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(OPEN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING, OPEN);
    }

    /**
     * Closed, the box spans 1 to 15 along the facing axis at full height 16. Open, it pulls in to
     * 2 to 14 and drops to height 13. The default branch reuses the NORTH/SOUTH boxes for any
     * other FACING value.
     */
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        boolean open = pState.m_61143_(OPEN);
        Direction facing = pState.m_61143_(FACING);
        return switch (facing) {
            case NORTH, SOUTH -> open ? m_49796_(0, 0, 2, 16, 13, 14) : m_49796_(0, 0, 1, 16, 16, 15);
            case EAST, WEST   -> open ? m_49796_(2, 0, 0, 14, 13, 16) : m_49796_(1, 0, 0, 15, 16, 16);
            default           -> open ? m_49796_(0, 0, 2, 16, 13, 14) : m_49796_(0, 0, 1, 16, 16, 15);
        };
    }

    /**
     * Checks only the single block directly above. Treating another StorageContainerBlock as
     * blocking means stacked containers cannot be opened, whatever that block's own m_60838_
     * result.
     */
    private boolean isBlocked(Level pLevel, BlockPos pPos) {
        BlockPos above = pPos.m_7494_();
        BlockState stateAbove = pLevel.m_8055_(above);
        return stateAbove.m_60838_(pLevel, above)
                || stateAbove.m_60734_() instanceof StorageContainerBlock;
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // With f_46443_ set, this returns at once; state changes, sounds and menus all happen on
        // the other side.
        if (pLevel.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        boolean isOpen = pState.m_61143_(OPEN);

        if (isOpen) {
            // Closing is allowed even when the space above is blocked, so a container covered
            // after opening can still be shut.
            if (pPlayer.m_6144_()) {
                pLevel.m_7731_(pPos, pState.m_61124_(OPEN, false), 3);
                pLevel.m_5594_(null, pPos, SoundEvents.f_12011_, SoundSource.BLOCKS, 1.0F, 0.8F);
                return InteractionResult.SUCCESS;
            }

            if (isBlocked(pLevel, pPos)) {
                return InteractionResult.FAIL;
            }

            // If the block entity is missing or of another type, no menu opens, but the click
            // still returns CONSUME.
            BlockEntity be = pLevel.m_7702_(pPos);
            if (be instanceof StorageContainerBlockEntity container) {
                pPlayer.m_5893_(container);
                PiglinAi.m_34873_(pPlayer, true);
            }
            return InteractionResult.CONSUME;
        }

        // A closed block needs two clicks to show contents: this one sets OPEN, and the next one,
        // on the open state, opens the menu.
        if (isBlocked(pLevel, pPos)) {
            return InteractionResult.FAIL;
        }

        pLevel.m_7731_(pPos, pState.m_61124_(OPEN, true), 3);
        pLevel.m_5594_(null, pPos, SoundEvents.f_12012_, SoundSource.BLOCKS, 1.0F, 0.8F);
        return InteractionResult.SUCCESS;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        BlockEntity be = builder.m_287159_(LootContextParams.f_81462_);
        if (be instanceof StorageContainerBlockEntity container) {
            ItemStack stack = new ItemStack(this);
            container.m_187476_(stack);
            return Collections.singletonList(stack);
        }
        return Collections.singletonList(new ItemStack(this));
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Runs only when the block type changes, so setting OPEN or FACING on the same block
        // neither scatters items nor calls super.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            if (!pLevel.f_46443_ && pLevel.m_46469_().m_46207_(GameRules.f_46136_)) {
                BlockEntity be = pLevel.m_7702_(pPos);
                if (be instanceof StorageContainerBlockEntity container) {
                    Containers.m_19002_(pLevel, pPos, container);
                }
            }
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new StorageContainerBlockEntity(pPos, pState);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING is set to the opposite of pContext.m_8125_(); the OPEN flag stays false from the
        // default state.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer, ItemStack pStack) {
        // Only stacks passing m_41788_ copy their m_41786_ value onto the new block entity; other
        // placements leave it untouched.
        if (pStack.m_41788_()) {
            BlockEntity be = pLevel.m_7702_(pPos);
            if (be instanceof StorageContainerBlockEntity container) {
                container.m_58638_(pStack.m_41786_());
            }
        }
    }

    @Override
    public boolean m_7278_(BlockState pState) {
        return true;
    }

    @Override
    public int m_6782_(BlockState pBlockState, Level pLevel, BlockPos pPos) {
        return AbstractContainerMenu.m_38918_(pLevel.m_7702_(pPos));
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Only FACING turns; OPEN is kept as it is.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The mirror is turned into a rotation for the current facing, then applied with m_60717_.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }
}
