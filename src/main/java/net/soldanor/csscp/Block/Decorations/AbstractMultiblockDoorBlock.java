/*
 * Base for doors that fill a 5-wide by 4-high wall: the placed master block holds the state and
 * the block entity, and the other 19 cells become invisible placeholder blocks. Placement first
 * checks every other footprint cell, then the server writes the placeholders and hands all 20
 * positions to the block entity, which later supplies them when the master is removed so leftovers
 * can be cleared. Redstone is sampled only at the master position and forwarded through
 * IMasterDoorBlockEntity. Subclasses supply the block entity, its type and the opening phases, and
 * the shape query switches on PASSABLE.
 */
package net.soldanor.csscp.Block.Decorations;

import java.util.ArrayList;
import java.util.List;

import net.soldanor.csscp.Block.BlockEntities.AbstractMultiblockDoorBlockEntity;
import net.soldanor.csscp.Registry.CSBlocks;
import net.soldanor.csscp.core.interfaces.IMasterDoorBlockEntity;
import net.soldanor.csscp.core.interfaces.IMultiblockDoor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * 多方塊門抽象基類。
 *
 * 統一管理：
 * - 放置時在寬 5 × 高 4 的範圍內佈置 MultiblockDoorInvisibleBlock 佔位
 * - 移除主方塊時清除佔位
 * - 紅石訊號偵測並通知主方塊實體
 * - BlockEntity 創建與 Ticker 委派
 *
 * 子類（ContainmentDoorBlock、BulkheadDoorBlock）需實作：
 * - getOpenPhaseOnePositions() / getOpenPhaseTwoPositions()
 * - m_142194_()（建立 BlockEntity）
 * - getBlockEntityType()
 */
public abstract class AbstractMultiblockDoorBlock extends BaseEntityBlock implements IMultiblockDoor {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    public static final BooleanProperty PASSABLE = BooleanProperty.m_61465_("passable");
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    protected AbstractMultiblockDoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(
            this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(OPEN, false)
                .m_61124_(PASSABLE, false)
                .m_61124_(POWERED, false)
        );
    }

    /** 依橫向位移與縱向位置決定 MultiblockDoorInvisibleBlock 的 DoorSide 值 */
    protected MultiblockDoorInvisibleBlock.DoorSide getSideForPosition(int lx, int ly) {
        // The top row (ly 3) never gets a side, whatever lx is.
        if (ly == 3) return MultiblockDoorInvisibleBlock.DoorSide.NONE;
        // Only the middle three columns below the top row get a side: lx -2 at ly 1 gives NONE,
        // while lx 1 at ly 0 gives RIGHT. Offsets are counted along the right direction used by
        // the placement loop.
        return switch (lx) {
            case  -1 -> MultiblockDoorInvisibleBlock.DoorSide.LEFT;
            case   0 -> MultiblockDoorInvisibleBlock.DoorSide.CENTER;
            case   1 -> MultiblockDoorInvisibleBlock.DoorSide.RIGHT;
            default  -> MultiblockDoorInvisibleBlock.DoorSide.NONE;
        };
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos,
                               CollisionContext context) {
        // PASSABLE is a separate property from OPEN, so a door can be OPEN yet still return the
        // blocking shape until withPassable sets PASSABLE.
        return state.m_61143_(PASSABLE) ? Shapes.m_83040_() : Shapes.m_83144_();
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_61143_(PASSABLE);
    }

    @Nullable
    @Override
    public abstract BlockEntity m_142194_(BlockPos pos, BlockState state);

    /**
     * Should match the type of the entity that m_142194_ creates, because the ticker helper below
     * compares the requested type against it.
     */
    protected abstract BlockEntityType<? extends AbstractMultiblockDoorBlockEntity> getBlockEntityType();

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                    BlockEntityType<T> type) {
        // The lambda casts to AbstractMultiblockDoorBlockEntity, relying on getBlockEntityType
        // returning a subtype of it, and forwards each tick to that entity's tick method.
        return level.f_46443_ ? null
                : m_152132_(type, getBlockEntityType(),
                        (lvl, pos, st, be) -> ((AbstractMultiblockDoorBlockEntity) be).tick(lvl, pos, st));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // The facing chosen here decides along which axis the 5-wide footprint spreads from the
        // master.
        Direction facing = context.m_8125_().m_122424_();
        // Placement returns null, producing no state, if any other cell of the 20-cell footprint
        // fails the check against this context; the master cell is skipped because the item is
        // being placed there.
        for (BlockPos p : getAllStructurePositions(pos, facing)) {
            if (!p.equals(pos) && !level.m_8055_(p).m_60629_(context)) return null;
        }
        // POWERED is set from the signal at the master position so m_6807_ can pass it to the
        // placeholders and the block entity straight away.
        boolean powered = level.m_276867_(pos);
        return this.m_49966_()
                .m_61124_(FACING, facing)
                .m_61124_(OPEN, false)
                .m_61124_(PASSABLE, false)
                .m_61124_(POWERED, powered);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState,
                         boolean movedByPiston) {
        // Stops early when only this block's own state changed, such as a POWERED or PASSABLE
        // write, so placeholders are laid down once per real placement.
        if (level.f_46443_ || state.m_60734_() == oldState.m_60734_()) return;

        Direction facing = state.m_61143_(FACING);
        Direction right = facing.m_122427_();
        boolean powered = state.m_61143_(POWERED);
        List<BlockPos> allPositions = new ArrayList<>();
        // The master goes in first, so the list given to the block entity holds all 20 cells: the
        // master plus 19 placeholders.
        allPositions.add(pos);

        // lx runs -2..2 along right and ly 0..3 upward, the same grid as getAllStructurePositions;
        // for example, lx -1 at ly 2 becomes a LEFT placeholder at PHASE 0.
        for (int lx = -2; lx <= 2; lx++) {
            for (int ly = 0; ly <= 3; ly++) {
                BlockPos p = pos.m_5484_(right, lx).m_6630_(ly);
                if (!p.equals(pos)) {
                    allPositions.add(p);
                    // Placeholders overwrite the cell with no further check, relying on the
                    // placement check above. They copy FACING and POWERED from the master and take
                    // VERTICAL_MOTION from isVerticalMotion.
                    level.m_7731_(p, CSBlocks.MULTIBLOCK_DOOR_INVISIBLE.get().m_49966_()
                            .m_61124_(MultiblockDoorInvisibleBlock.SIDE, getSideForPosition(lx, ly))
                            .m_61124_(MultiblockDoorInvisibleBlock.PHASE, 0)
                            .m_61124_(MultiblockDoorInvisibleBlock.FACING, facing)
                            .m_61124_(MultiblockDoorInvisibleBlock.POWERED, powered)
                            .m_61124_(MultiblockDoorInvisibleBlock.VERTICAL_MOTION, isVerticalMotion()), 3);
                }
            }
        }

        if (level.m_7702_(pos) instanceof AbstractMultiblockDoorBlockEntity be) {
            // m_6810_ walks this stored list to clean up, so a cell missing from it would be left
            // behind when the door is removed.
            be.setPlaceholderPositions(allPositions);
        }

        // 放置時已有紅石訊號：立即通知主方塊實體
        if (powered && level.m_7702_(pos) instanceof IMasterDoorBlockEntity master) {
            master.onSignalReceived(level, pos, level.m_8055_(pos), true);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState,
                         boolean moved) {
        // 主方塊移除：清除仍存在的佔位方塊
        if (!level.f_46443_ && state.m_60734_() != newState.m_60734_()) {
            if (level.m_7702_(pos) instanceof IMasterDoorBlockEntity be) {
                for (BlockPos p : be.getPlaceholderPositions()) {
                    if (level.m_8055_(p).m_60713_(CSBlocks.MULTIBLOCK_DOOR_INVISIBLE.get())) {
                        level.m_7471_(p, false);
                    }
                }
            }
        }
        // Called last so the block entity is still readable while the placeholders are cleared.
        super.m_6810_(state, level, pos, newState, moved);
    }

    /**
     * 鄰居更新時重新讀取主方塊位置的紅石訊號；
     * 訊號變化時更新 POWERED 並通知主方塊實體。
     */
    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block,
                         BlockPos fromPos, boolean isMoving) {
        if (level.f_46443_) return;
        // 來自 InvisibleBlock 或本方塊的更新不處理
        BlockState fromState = level.m_8055_(fromPos);
        // Ignores updates from placeholders and from this door block itself, so the door's own
        // block writes do not trigger a fresh redstone check.
        if (fromState.m_60734_() instanceof MultiblockDoorInvisibleBlock || fromState.m_60734_() == this)
            return;

        // Only the master position is sampled here; a signal reaching a placeholder cell is not
        // read by this method.
        boolean powered = level.m_276867_(pos);
        // An unchanged signal returns early, so repeated neighbour updates do not notify the block
        // entity again.
        if (powered == state.m_61143_(POWERED)) return;

        // 更新狀態並通知 BlockEntity
        level.m_7731_(pos, state.m_61124_(POWERED, powered), 2);
        if (level.m_7702_(pos) instanceof IMasterDoorBlockEntity be) {
            // The state is read back after the write, so the block entity receives it with POWERED
            // already updated.
            be.onSignalReceived(level, pos, level.m_8055_(pos), powered);
        }
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotation and mirroring change only FACING; OPEN, PASSABLE and POWERED carry over.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Must register the four properties used in the constructor's default state, because
        // setting a property a state does not have throws.
        builder.m_61104_(FACING, OPEN, PASSABLE, POWERED);
    }

    @Override public BlockState withPassable(BlockState state, boolean passable) {
        return state.m_61124_(PASSABLE, passable);
    }
    @Override public Direction getFacing(BlockState state) {
        return state.m_61143_(FACING);
    }
    /** 回傳寬 5 × 高 4 結構的所有位置（含主方塊） */
    @Override public List<BlockPos> getAllStructurePositions(BlockPos masterPos, Direction facing) {
        // Positions are ordered column by column, lx -2..2 and within each column ly 0..3, so
        // index 0 is two cells to the left at ground level and the master sits at index 8 (lx 0,
        // ly 0).
        List<BlockPos> list = new ArrayList<>();
        Direction right = facing.m_122427_();
        for (int lx = -2; lx <= 2; lx++) {
            for (int ly = 0; ly <= 3; ly++)
                list.add(masterPos.m_5484_(right, lx).m_6630_(ly));
        }
        return list;
    }
}
