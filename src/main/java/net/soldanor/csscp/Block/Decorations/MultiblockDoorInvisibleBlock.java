/*
 * Placeholder block that fills the cells of a larger door and hands its work to the door's master
 * block. Its state holds SIDE, PHASE, FACING, POWERED and VERTICAL_MOTION, and the two shape
 * methods read them to choose a full, empty or half-cell box. findMasterPos looks through the
 * nearby cells for a block that implements IMultiblockDoor and whose IMasterDoorBlockEntity lists
 * this position among its placeholders. Pick-block, removal and redstone all go through that
 * lookup: they return the master's item, drop and delete the master, or forward the signal to the
 * master's block entity.
 */
package net.soldanor.csscp.Block.Decorations;

import java.util.Optional;

import net.soldanor.csscp.core.interfaces.IMultiblockDoor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MultiblockDoorInvisibleBlock extends Block {

    /**
     * SIDE selects the part of the door this cell stands for; only LEFT, RIGHT, TOP and BOTTOM
     * give a partial box, while NONE and CENTER fall through to Shapes.m_83144_.
     */
    public static final EnumProperty<DoorSide> SIDE = EnumProperty.m_61587_("side", DoorSide.class);
    /**
     * PHASE runs from 0 to 2; in both shape methods 2 returns Shapes.m_83040_, 0 returns
     * Shapes.m_83144_, and only 1 goes on to the VERTICAL_MOTION and SIDE checks.
     */
    public static final IntegerProperty PHASE = IntegerProperty.m_61631_("phase", 0, 2);
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    /**
     * When this is true and PHASE is 1, both shape methods return TOP_SLAB whatever SIDE holds.
     */
    public static final BooleanProperty VERTICAL_MOTION = net.minecraft.world.level.block.state.properties.BooleanProperty.m_61465_("vertical_motion");

    public MultiblockDoorInvisibleBlock(Properties pProperties) {
        super(pProperties);
        // The default state is NONE, phase 0, NORTH, unpowered and not moving vertically, so a new
        // placeholder returns Shapes.m_83144_ from both shape methods.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(SIDE, DoorSide.NONE)
                .m_61124_(PHASE, 0)
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(POWERED, false)
                .m_61124_(VERTICAL_MOTION, false));
    }
    // 辅助方法：根据侧面和朝向生成半砖碰撞箱
    private static VoxelShape buildPartialShape(Direction facing, MultiblockDoorInvisibleBlock.DoorSide side) {
        // TOP and BOTTOM ignore facing, while LEFT and RIGHT keep opposite halves for each facing;
        // for example, LEFT with EAST keeps x 0..8 and RIGHT with EAST keeps x 8..16. UP or DOWN
        // facings, and NONE or CENTER sides, get Shapes.m_83144_.
        return switch (side) {
            case TOP -> Block.m_49796_(0, 8, 0, 16, 16, 16); // 上半砖不随朝向变化
            case BOTTOM -> Block.m_49796_(0, 0, 0, 16, 8, 16); // 下半砖不随朝向变化
            case LEFT -> switch (facing) {
                case EAST -> Block.m_49796_(0, 0, 0, 8, 16, 16);
                case WEST -> Block.m_49796_(8, 0, 0, 16, 16, 16);
                case SOUTH -> Block.m_49796_(0, 0, 0, 16, 16, 8);
                case NORTH -> Block.m_49796_(0, 0, 8, 16, 16, 16);
                default -> Shapes.m_83144_();
            };
            case RIGHT -> switch (facing) {
                case EAST -> Block.m_49796_(8, 0, 0, 16, 16, 16);
                case WEST -> Block.m_49796_(0, 0, 0, 8, 16, 16);
                case SOUTH -> Block.m_49796_(0, 0, 8, 16, 16, 16);
                case NORTH -> Block.m_49796_(0, 0, 0, 16, 16, 8);
                default -> Shapes.m_83144_();
            };
            default -> Shapes.m_83144_();
        };
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // All five properties must be registered here, or the m_61124_ and m_61143_ calls in this
        // class would name a property the state does not have.
        pBuilder.m_61104_(SIDE, PHASE, FACING, POWERED, VERTICAL_MOTION);
    }

    @Override
    public BlockState m_6843_(BlockState pState, net.minecraft.world.level.block.Rotation pRot) {
        return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, net.minecraft.world.level.block.Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, net.minecraft.world.phys.HitResult target, net.minecraft.world.level.BlockGetter level, BlockPos pos, net.minecraft.world.entity.player.Player player) {
        // findMasterPos needs a full Level, so any other BlockGetter, or a cell with no master
        // found, falls through to the empty stack.
        if (level instanceof net.minecraft.world.level.Level worldLevel) {
            Optional<BlockPos> masterPos = this.findMasterPos(worldLevel, pos);
            if (masterPos.isPresent()) {
                net.minecraft.world.level.block.state.BlockState master = level.m_8055_(masterPos.get());
                // The stack is built from the master's block, so picking any placeholder cell
                // gives the item of the whole door.
                return new ItemStack(master.m_60734_().m_5456_());
            }
        }
        return ItemStack.f_41583_;
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, net.minecraft.world.level.BlockGetter pLevel, BlockPos pPos, net.minecraft.world.phys.shapes.CollisionContext pContext) {
        // This logic is repeated line for line in m_5940_ below, so both methods must be changed
        // together.
        int phase = pState.m_61143_(PHASE);
        if (phase == 2) return Shapes.m_83040_();
        if (phase == 0) return Shapes.m_83144_();

        // 垂直运动时，使用整个上半部分的方块作为碰撞箱
        if (pState.m_61143_(VERTICAL_MOTION)) {
            return TOP_SLAB;
        }

        MultiblockDoorInvisibleBlock.DoorSide side = pState.m_61143_(SIDE);
        if (side != MultiblockDoorInvisibleBlock.DoorSide.CENTER && side != MultiblockDoorInvisibleBlock.DoorSide.NONE) {
            // FACING goes through m_122427_ before the half is chosen; for example, if that yields
            // EAST, LEFT keeps x 0..8.
            return buildPartialShape(pState.m_61143_(FACING).m_122427_(), side);
        }
        return Shapes.m_83144_();
    }
    @Override
    public VoxelShape m_5940_(BlockState pState, net.minecraft.world.level.BlockGetter pLevel, BlockPos pPos, net.minecraft.world.phys.shapes.CollisionContext pContext) {
        int phase = pState.m_61143_(PHASE);
        if (phase == 2) return Shapes.m_83040_();
        if (phase == 0) return Shapes.m_83144_();

        // 垂直运动时，使用整个上半部分的方块作为碰撞箱
        if (pState.m_61143_(VERTICAL_MOTION)) {
            return TOP_SLAB;
        }
        MultiblockDoorInvisibleBlock.DoorSide side = pState.m_61143_(SIDE);
        if (side != MultiblockDoorInvisibleBlock.DoorSide.CENTER && side != MultiblockDoorInvisibleBlock.DoorSide.NONE) {
            return buildPartialShape(pState.m_61143_(FACING).m_122427_(), side);
        }
        return Shapes.m_83144_();
    }

    private static final VoxelShape TOP_SLAB = Block.m_49796_(0, 8, 0, 16, 16, 16);
    @Override
    public boolean m_6104_(BlockState pState, BlockState pAdjacentBlockState, Direction pSide) {
        // Faces are skipped only against this block or the four listed door classes, so touching
        // parts of one door hide their shared faces and other neighbours do not.
        return pAdjacentBlockState.m_60734_() instanceof MultiblockDoorInvisibleBlock
                || pAdjacentBlockState.m_60734_() instanceof BulkheadDoorBlock
                || pAdjacentBlockState.m_60734_() instanceof ContainmentDoorBlock
                || pAdjacentBlockState.m_60734_() instanceof LargeShutterDoorBlock
                || pAdjacentBlockState.m_60734_() instanceof LargeGratedDoorBlock;
    }

    @Override
    public void m_6810_(BlockState pState, net.minecraft.world.level.Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // This runs only when f_46443_ is false, the block is really replaced by a different block
        // and pIsMoving is false; state-only changes such as the POWERED update below never remove
        // the master.
        if (!pLevel.f_46443_ && pState.m_60734_() != pNewState.m_60734_() && !pIsMoving) {
            findMasterPos(pLevel, pPos).ifPresent(masterPos -> {
                net.minecraft.world.level.block.state.BlockState masterState = pLevel.m_8055_(masterPos);
                // The master's item is dropped at the master's position before m_7471_ clears that
                // cell, so breaking any placeholder yields one door item.
                net.minecraft.world.level.block.Block.m_49840_(pLevel, masterPos, new ItemStack(masterState.m_60734_().m_5456_()));
                pLevel.m_7471_(masterPos, false);
            });
        }
        // super runs last, whether or not a master was found.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public void m_6861_(BlockState pState, net.minecraft.world.level.Level pLevel, BlockPos pPos, net.minecraft.world.level.block.Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        if (pLevel.f_46443_) return;

        // 顶部黑块可能接到下方主结构方块（如金属栅格门）的红石信号
        BlockState fromState = pLevel.m_8055_(pFromPos);
        // Updates that come from another door block are ignored, so a state change inside the same
        // structure does not count as a redstone change here.
        if (fromState.m_60734_() instanceof MultiblockDoorInvisibleBlock ||
                fromState.m_60734_() instanceof BulkheadDoorBlock ||
                fromState.m_60734_() instanceof ContainmentDoorBlock ||
                fromState.m_60734_() instanceof LargeShutterDoorBlock) {
            return;
        }

        boolean isPowered = pLevel.m_276867_(pPos);
        boolean wasPowered = pState.m_61143_(POWERED);

        // Only a change in signal goes on, so repeated neighbour updates with the same power do
        // not forward the signal again.
        if (isPowered == wasPowered) return;

        // 更新自身状态
        pLevel.m_7731_(pPos, pState.m_61124_(POWERED, isPowered), 2);

        findMasterPos(pLevel, pPos).ifPresent(masterPos -> {
            net.minecraft.world.level.block.state.BlockState masterState = pLevel.m_8055_(masterPos);
            net.minecraft.world.level.block.entity.BlockEntity be = pLevel.m_7702_(masterPos);

            // 主方块实体存在时，将红石信号转发给它
            if (be instanceof net.soldanor.csscp.core.interfaces.IMasterDoorBlockEntity doorBE) {
                // If no master is found, or its block entity is not an IMasterDoorBlockEntity,
                // only this cell's POWERED value changes.
                doorBE.onSignalReceived(pLevel, masterPos, masterState, isPowered);
            }
        });
    }
    /**
     * Checks 9 by 4 by 9 cells, 324 in all, with y only from 0 down to -3, so the master must be
     * level with this cell or up to three below it. The first match in x, y, z loop order wins. A
     * door whose placeholder list lacks pPos is passed over.
     */
    private java.util.Optional<BlockPos> findMasterPos(net.minecraft.world.level.Level pLevel, BlockPos pPos) {
        for (int x = -4; x <= 4; x++) {
            for (int y = -3; y <= 0; y++) {
                for (int z = -4; z <= 4; z++) {
                    BlockPos checkPos = pPos.m_7918_(x, y, z);
                    net.minecraft.world.level.block.state.BlockState state = pLevel.m_8055_(checkPos);
                    if (state.m_60734_() instanceof IMultiblockDoor && pLevel.m_7702_(checkPos) instanceof net.soldanor.csscp.core.interfaces.IMasterDoorBlockEntity be) {
                        if (be.getPlaceholderPositions().contains(pPos)) {
                            return java.util.Optional.of(checkPos);
                        }
                    }
                }
            }
        }
        return java.util.Optional.empty();
    }

    public enum DoorSide implements StringRepresentable {
        NONE("none"), CENTER("center"), LEFT("left"), RIGHT("right"), TOP("top"), BOTTOM("bottom");
        private final String name;
        DoorSide(String name) { this.name = name; }
        @Override public String m_7912_() { return name; }
    }
}
