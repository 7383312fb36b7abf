/*
 * Implements the post block of a Tesla gate and the TeslaGateMode enum that controllers switch
 * between. Posts run no logic of their own beyond lifecycle hooks. Placing one on the server asks
 * every Tesla gate controller within TeslaGateControllerBlock.SEARCH_RADIUS to schedule a reform.
 * Breaking one lets its block entity notify its controller before the post is removed. Posts have
 * a block entity but no ticker.
 */
package net.soldanor.csscp.Block.Functional;

import java.util.List;

import net.soldanor.csscp.Util.TooltipUtil;
import net.soldanor.csscp.Block.BlockEntities.TeslaGateControllerBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.TeslaGatePostBlockEntity;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class TeslaGatePostBlock extends RotatedPillarBlock implements EntityBlock {

    /**
     * Holds the two modes a controller switches between when used with a configuration tool.
     */
    public enum TeslaGateMode {
        PROXIMITY,
        ACTIVATION
    }

    public TeslaGatePostBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }


    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Returning true lets skylight pass down through posts.
        return true;
    }


    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // Unlike the controller, there is no description line that is always visible: the
        // description appears only while shift is held, and otherwise only the hint is shown.
        super.m_5871_(pStack, pLevel, pTooltip, pFlag);
        if (TooltipUtil.isShiftHeld()) {
            pTooltip.add(Component.m_237115_("tooltip.csscp.functional.tesla.post")
                    .m_130940_(ChatFormatting.GRAY));
        } else {
            TooltipUtil.addShiftHint(pTooltip);
        }
    }

    /**
     * When a Tesla Gate Post is placed, look for any Tesla Gate Controllers in range
     * and let them retry formation — the new post may be the one they were waiting on.
     */
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
        super.m_6807_(state, level, pos, oldState, moved);
        // Skips the client and placements that are part of a move, so only real placements trigger
        // the scan.
        if (level.m_5776_() || moved) return;
        notifyControllersInRange(level, pos);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Only a replacement by a different block, outside a move, notifies the controller.
        // Same-block state changes do not.
        if (!moved && !state.m_60713_(newState.m_60734_())) {
            // Tell the controller before this post is removed.
            if (!level.m_5776_()) {
                BlockEntity be = level.m_7702_(pos);
                if (be instanceof TeslaGatePostBlockEntity tbe) {
                    tbe.notifyControllerOfRemoval(level);
                }
            }
            super.m_6810_(state, level, pos, newState, moved);
        }
    }

    /**
     * Scans the full cube around the post, 25 by 25 by 25 positions for a radius of 12. Each
     * controller found only schedules a reform, so several controllers in range each get their own
     * request.
     */
    private static void notifyControllersInRange(Level level, BlockPos pos) {
        int r = TeslaGateControllerBlock.SEARCH_RADIUS;
        BlockPos min = pos.m_7918_(-r, -r, -r);
        BlockPos max = pos.m_7918_(r, r, r);
        for (BlockPos candidate : BlockPos.m_121940_(min, max)) {
            // The block type is checked first, so the block entity lookup runs only at positions
            // that actually hold a controller.
            if (!(level.m_8055_(candidate).m_60734_() instanceof TeslaGateControllerBlock)) continue;
            if (!(level.m_7702_(candidate) instanceof TeslaGateControllerBlockEntity ctrl)) continue;
            // Only request re-formation.
            ctrl.scheduleReform();
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new TeslaGatePostBlockEntity(pPos, pState);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Posts do not tick.
        return null;
    }

}
