/*
 * Implements the controller block of a magnetized containment structure. The block copies its
 * redstone signal into its POWERED state and passes power changes, placement, removal and
 * empty-hand use to its block entity, which does the actual forming. On the server, placement
 * syncs POWERED and gives the power value to the entity, and a genuinely new placement schedules a
 * reform. A neighbor update that flips power plays an activate or deactivate sound, and it
 * schedules a reform when the block turns on and is not yet formed. Breaking the block dissolves
 * the structure, and only the server gets a ticker.
 */
package net.soldanor.csscp.Block.Functional;

import java.util.List;

import net.soldanor.csscp.Util.TooltipUtil;
import net.soldanor.csscp.Block.BlockEntities.MagnetizedContainmentControllerBlockEntity;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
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

public class MagnetizedContainmentControllerBlock extends Block implements EntityBlock {

    /**
     * Reuses the standard powered property, so the block state records whether the last check
     * found a redstone signal. The constructor makes false the default.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public static final int SEARCH_RADIUS = 12;

    public MagnetizedContainmentControllerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        pBuilder.m_61104_(POWERED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Uses a full-cube shape for every state, whether powered or not.
        return Shapes.m_83144_();
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Returning false stops skylight from passing down through the block.
        return false;
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) {
        // One gray description line is always added. Holding shift adds a gold separator and a
        // detail line; otherwise a shift hint is shown instead.
        super.m_5871_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("tooltip.csscp.magnetized_containment.controller")
                .m_130940_(ChatFormatting.GRAY));
        if (TooltipUtil.isShiftHeld()) {
            tooltip.add(Component.m_237115_("tooltip.csfoundation.separator").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("tooltip.csscp.magnetized_containment.controller_detail")
                    .m_130940_(ChatFormatting.GRAY));
        } else {
            TooltipUtil.addShiftHint(tooltip);
        }
    }

    /**
     * Server-only power-aware update.
     */
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
        // Both the signal check and the block-entity updates run only on the server, after the
        // inherited placement logic.
        super.m_6807_(state, level, pos, oldState, moved);
        if (level.m_5776_()) return;
        boolean powered = level.m_276867_(pos);
        if (powered != state.m_61143_(POWERED)) {
            // Flag 2 sends the new state to clients without triggering neighbor updates. It is
            // written only when the stored flag differs from the live signal.
            level.m_7731_(pos, state.m_61124_(POWERED, powered), 2);
        }
        // The entity is told the power value even when the state already matched, so the entity
        // and the block agree from the moment it is placed.
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof MagnetizedContainmentControllerBlockEntity ctrl) {
            ctrl.setPowered(powered);
            // Only reform when the block itself was newly placed, not on its own state changes.
            if (!oldState.m_60713_(state.m_60734_())) {
                ctrl.scheduleReform();
            }
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Runs only when the block is replaced by a different block and is not being moved. A
        // POWERED flip keeps the same block and is skipped here, so it does not dissolve the
        // structure.
        if (!moved && !state.m_60713_(newState.m_60734_())) {
            if (!level.m_5776_()) {
                BlockEntity be = level.m_7702_(pos);
                if (be instanceof MagnetizedContainmentControllerBlockEntity ctrl) {
                    // Dissolving happens before the inherited removal runs, while the block entity
                    // can still be looked up at this position.
                    ctrl.dissolve(level);
                }
            }
            super.m_6810_(state, level, pos, newState, moved);
        }
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos neighborPos, boolean moved) {
        if (level.m_5776_()) return;
        boolean powered = level.m_276867_(pos);
        boolean wasPowered = state.m_61143_(POWERED);
        if (powered == wasPowered) {
            // Power did not change; nothing to do.
            return;
        }
        // Only a real edge gets this far. For example, if the stored flag is false and the signal
        // is now true, the state is rewritten, the activate sound plays once and the entity is
        // then told.
        level.m_7731_(pos, state.m_61124_(POWERED, powered), 2);
        if (powered) {
            // The null player makes the sound play for everyone nearby, at volume 1 and pitch 1.
            level.m_5594_(null, pos, CSSounds.MAGNETIC_CONTAINMENT_ACTIVATE.get(), SoundSource.BLOCKS, 1f, 1f);
        } else {
            level.m_5594_(null, pos, CSSounds.MAGNETIC_CONTAINMENT_DEACTIVATE.get(), SoundSource.BLOCKS, 1f, 1f);
        }
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof MagnetizedContainmentControllerBlockEntity ctrl) {
            ctrl.setPowered(powered);
            // Only a rising edge on an unformed controller schedules a reform. Losing power here
            // only updates the entity and does not dissolve anything.
            if (powered && !ctrl.isFormed()) {
                ctrl.scheduleReform();
            }
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        // A held block item passes so it can be placed against the controller. Using the secondary
        // action lets the click reach the controller logic instead.
        if (held.m_41720_() instanceof BlockItem && !player.m_36341_()) {
            return InteractionResult.PASS;
        }
        // The client reports success without acting, and the server does the work below.
        if (level.m_5776_()) return InteractionResult.m_19078_(true);

        BlockEntity be = level.m_7702_(pos);
        if (be instanceof MagnetizedContainmentControllerBlockEntity ctrl) {
            if (held.m_41619_()) {
                // A player that is not a server player is passed as null, so tryForm must handle
                // having no player.
                ServerPlayer sp = player instanceof ServerPlayer cast ? cast : null;
                ctrl.tryForm(level, sp);
                return InteractionResult.SUCCESS;
            }
            // A held item that is neither a block item nor empty is ignored.
            return InteractionResult.PASS;
        }
        // FAIL is returned when no controller block entity exists at this position.
        return InteractionResult.FAIL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new MagnetizedContainmentControllerBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Clients get no ticker. The server ticker checks the entity type before it delegates to
        // the static tick.
        if (level.m_5776_()) return null;
        return (lvl, pos, st, be) -> {
            if (be instanceof MagnetizedContainmentControllerBlockEntity ctrl) {
                MagnetizedContainmentControllerBlockEntity.tick(lvl, pos, st, ctrl);
            }
        };
    }
}
