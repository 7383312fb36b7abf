/*
 * Implements the controller block of a Tesla gate. It is a pillar whose POWERED state copies its
 * redstone signal, while formation, mode and teardown live in its block entity. On the server, a
 * fresh placement syncs POWERED and schedules a reform, but neighbor updates only resync POWERED
 * and tell the entity nothing. Empty-hand use tries to form the gate and reports the result on the
 * action bar. A configuration tool toggles between proximity and activation modes, and breaking
 * the block dissolves the formation. Posts placed within SEARCH_RADIUS also ask nearby controllers
 * to reform.
 */
package net.soldanor.csscp.Block.Functional;

import java.util.List;

import net.soldanor.csfoundation.Registry.LibTags;
import net.soldanor.csscp.Util.ActionbarUtil;
import net.soldanor.csscp.Util.TooltipUtil;
import net.soldanor.csscp.Block.BlockEntities.TeslaGateControllerBlockEntity;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class TeslaGateControllerBlock extends RotatedPillarBlock implements EntityBlock {

    /**
     * Same property as the standard powered flag; it is stored next to the axis inherited from the
     * pillar block.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    /**
     * Used by the post block's scan. A value of 12 gives offsets from -12 to 12, so the scan
     * covers 25 blocks per axis, or 15625 positions.
     */
    public static final int SEARCH_RADIUS = 12;

    public TeslaGateControllerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Calling super first keeps the pillar's axis property, so each state combines an axis
        // with the powered flag.
        super.m_7926_(pBuilder);

        pBuilder.m_61104_(POWERED);
    }


    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Uses a full-cube shape regardless of axis or power.
        return Shapes.m_83144_();
    }

    @Override
    public boolean m_7420_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
        // Returning false stops skylight from passing down through the controller.
        return false;
    }

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // One gray description line is always added. Holding shift adds a gold separator and an
        // extra gray line; otherwise a shift hint is shown.
        super.m_5871_(pStack, pLevel, pTooltip, pFlag);

        pTooltip.add(Component.m_237115_("tooltip.csscp.functional.tesla.controller")
                .m_130940_(ChatFormatting.GRAY));

        if (TooltipUtil.isShiftHeld()) {
            pTooltip.add(Component.m_237115_("tooltip.csfoundation.separator")
                    .m_130940_(ChatFormatting.GOLD));
            pTooltip.add(Component.m_237115_("tooltip.csscp.functional.tesla.controller_additional0")
                    .m_130940_(ChatFormatting.GRAY));
        } else {
            TooltipUtil.addShiftHint(pTooltip);
        }
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    /**
     * Server-side only: syncs the POWERED state and schedules a reform on fresh placement.
     */
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
        super.m_6807_(state, level, pos, oldState, moved);
        if (level.m_5776_()) return;

        // The signal is read live, so a controller placed beside an active source starts with
        // POWERED set to true. Flag 2 pushes the state to clients without neighbor updates.
        boolean powered = level.m_276867_(pos);
        if (powered != state.m_61143_(POWERED)) {
            level.m_7731_(pos, state.m_61124_(POWERED, powered), 2);
        }

        // Only trigger reform on genuine placement, not on state changes of this block.
        if (!oldState.m_60713_(state.m_60734_()) && level.m_7702_(pos) instanceof TeslaGateControllerBlockEntity ctrl) {
            ctrl.scheduleReform();
        }
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos neighborPos, boolean moved) {
        if (level.m_5776_()) return;

        // Only the block state is resynced here. Unlike the containment controller, no sound
        // plays, the entity is not told and no reform is scheduled.
        boolean powered = level.m_276867_(pos);
        if (powered != state.m_61143_(POWERED)) {
            level.m_7731_(pos, state.m_61124_(POWERED, powered), 2);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);

        // Let held block items be placed unless the player uses the secondary action.
        if (held.m_41720_() instanceof BlockItem && !player.m_36341_()) {
            return InteractionResult.PASS;
        }

        // The client reports success and stops here, and the server handles the tool and formation
        // logic.
        if (level.m_5776_()) return InteractionResult.m_19078_(true);

        BlockEntity be = level.m_7702_(pos);
        if (be instanceof TeslaGateControllerBlockEntity ctrl) {
            // The tool check comes before the empty-hand check. A block item used with the
            // secondary action also reaches this point and is handled only if it carries the tag.
            if (held.m_204117_(LibTags.Items.CONFIGURATION_TOOLS)) {
                // Toggles between the two modes: PROXIMITY becomes ACTIVATION, and any other mode
                // becomes PROXIMITY.
                net.soldanor.csscp.Block.Functional.TeslaGatePostBlock.TeslaGateMode next =
                        ctrl.getMode() == TeslaGatePostBlock.TeslaGateMode.PROXIMITY
                                ? TeslaGatePostBlock.TeslaGateMode.ACTIVATION
                                : TeslaGatePostBlock.TeslaGateMode.PROXIMITY;
                ctrl.setMode(next);
                ActionbarUtil.send(player, next == TeslaGatePostBlock.TeslaGateMode.PROXIMITY
                        ? "message.csscp.tesla_gate.mode_proximity"
                        : "message.csscp.tesla_gate.mode_activation");
                return InteractionResult.SUCCESS;
            }
            if (held.m_41619_()) {
                // The boolean result only chooses which action-bar message the player sees.
                boolean formed = ctrl.tryForm(level);
                ActionbarUtil.send(player, formed
                        ? "message.csscp.tesla_controller.formed"
                        : "message.csscp.tesla_controller.no_formation");
                return InteractionResult.SUCCESS;
            }
            // Any other held item is ignored.
            return InteractionResult.PASS;
        }
        // FAIL is returned when no controller block entity is present.
        return InteractionResult.FAIL;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Skips moves and same-block state changes such as a POWERED flip, so only a real
        // replacement dissolves the gate.
        if (!moved && !state.m_60713_(newState.m_60734_())) {
            if (!level.m_5776_()) {
                BlockEntity be = level.m_7702_(pos);
                if (be instanceof TeslaGateControllerBlockEntity ctrl) {
                    ctrl.dissolve(level);
                }
            }
            super.m_6810_(state, level, pos, newState, moved);
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new TeslaGateControllerBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Clients get no ticker. The server ticker checks the entity type before it calls the
        // static tick.
        if (level.m_5776_()) return null;

        return (lvl, pos, st, be) -> {
            if (be instanceof TeslaGateControllerBlockEntity ctrl) {
                TeslaGateControllerBlockEntity.tick(lvl, pos, st, ctrl);
            }
        };
    }
}
