/*
 * Defines a cabinet block that faces a direction, can be opened, and keeps its inventory and name
 * in a FacilityFilingCabinetBlockEntity. Placement sets FACING and copies a stack's custom name
 * onto that entity. Using the block goes through ILockable.handleBlockInteraction, which receives
 * the action that hands the cabinet to the player. Removal scatters the entity's container
 * contents. A scheduled tick asks the entity to recheck its open state. The analog signal level is
 * computed from the entity found at the block's position.
 */
package net.soldanor.csscp.Block.Decorations;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.API.Interfaces.ILockable;
import net.soldanor.csscp.Block.BlockEntities.FacilityFilingCabinetBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public class FacilityFileCabinetBlock extends BaseEntityBlock {
    /**
     * The cabinet's horizontal front; rotation and mirroring change only this property.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

    public FacilityFileCabinetBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // New cabinets default to facing north and closed. Placement overrides FACING, but nothing
        // in this class sets OPEN to true.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(OPEN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, or setting FACING or OPEN on a state of this
        // block fails.
        builder.m_61104_(new Property[]{FACING, OPEN});
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Whether the lambda runs is left to ILockable.handleBlockInteraction. The lambda returns
        // CONSUME even when no cabinet entity is found at pos, so the click is still taken.
        return ILockable.handleBlockInteraction(state, level, pos, player, () -> {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof FacilityFilingCabinetBlockEntity cabinet) {
                player.m_5893_(cabinet);
                PiglinAi.m_34873_(player, true);
            }

            return InteractionResult.CONSUME;
        });
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Skipped when the new state still belongs to this block, for example when only FACING or
        // OPEN changes. That way a state update neither spills the inventory nor reaches the super
        // call.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof Container) {
                // The check is against Container rather than the cabinet class, so any container
                // entity at pos has its items dropped before the neighbour update.
                Containers.m_19002_(level, pos, (Container)be);
                // Runs after the drop, so the notification reflects the emptied contents.
                level.m_46717_(pos, this);
            }

            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    /**
     * Scheduled-tick handler: a cabinet entity at pos rechecks its open state, and any other
     * entity there is ignored.
     */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof FacilityFilingCabinetBlockEntity cabinet) {
            cabinet.recheckOpen();
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Each placed cabinet gets a fresh entity, which the use, removal, tick and signal methods
        // then look up at pos.
        return new FacilityFilingCabinetBlockEntity(blockPos, blockState);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING is the opposite of the direction from the placement context. A player looking
        // north gets a south-facing front that points back toward them.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer, ItemStack pStack) {
        // Only a stack with a custom name changes anything. The name is copied to the cabinet
        // entity, and other entity types at pos are left alone.
        if (pStack.m_41788_()) {
            BlockEntity blockentity = pLevel.m_7702_(pPos);
            if (blockentity instanceof FacilityFilingCabinetBlockEntity) {
                FacilityFilingCabinetBlockEntity cabinet = (FacilityFilingCabinetBlockEntity) blockentity;
                cabinet.m_58638_(pStack.m_41786_());
            }
        }

    }

    @Override
    public boolean m_7278_(BlockState pState) {
        // Always reports an analog signal, and m_6782_ supplies its level.
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level level, BlockPos pos) {
        // The level is computed by AbstractContainerMenu.m_38918_ from whatever entity sits at
        // pos.
        return AbstractContainerMenu.m_38918_(level.m_7702_(pos));
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Rotates FACING only; OPEN keeps its value.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The mirror is turned into the rotation it gives for the current facing, and the state's
        // rotation is then applied.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }
}
