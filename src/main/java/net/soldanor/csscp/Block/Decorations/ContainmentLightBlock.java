/*
 * Defines a face-attached light with the same flag rule as ContainmentLampBlock, where every write
 * sets LIT to POWERED XOR INVERTED, plus the AttachFace property f_53179_ and the Direction
 * property f_54117_. m_5573_ turns the clicked face into those two values, reads INVERTED from the
 * item's BlockStateTag and starts with POWERED false. updatePoweredState, reached from m_6861_ and
 * m_6807_ when f_46443_ is false, then brings POWERED and LIT up to date. The shape depends on
 * both face and facing, and rotation and mirroring act only through the facing.
 */
package net.soldanor.csscp.Block.Decorations;

import net.soldanor.csfoundation.Registry.LibTags;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Containment light that attaches to a floor, ceiling or wall.
 * Right-click with any configuration tool to toggle invert mode.
 * The light is lit when powered ^ inverted.
 */
public class ContainmentLightBlock extends FaceAttachedHorizontalDirectionalBlock {

    public static final BooleanProperty POWERED  = BlockStateProperties.f_61448_;
    /**
     * A separate instance from ContainmentLampBlock.INVERTED, named "inverted" to match the
     * BlockStateTag key read in m_5573_.
     */
    public static final BooleanProperty INVERTED = BooleanProperty.m_61465_("inverted");
    public static final BooleanProperty LIT      = BlockStateProperties.f_61443_;

    public ContainmentLightBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Defaults are facing NORTH on a WALL with all flags false, which keeps LIT = POWERED ^
        // INVERTED.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_54117_, Direction.NORTH)
                .m_61124_(f_53179_, AttachFace.WALL)
                .m_61124_(POWERED, false)
                .m_61124_(INVERTED, false)
                .m_61124_(LIT, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_53179_, f_54117_, POWERED, INVERTED, LIT);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level,
                               BlockPos pos, CollisionContext context) {
        // Each shape is a 1 px thick plate, 4 by 6 px across. On FLOOR and CEILING the 6 px side
        // runs along the facing's axis: facing EAST (axis X) gives x 5 to 11 and z 6 to 10, while
        // facing NORTH (axis Z) gives x 6 to 10 and z 5 to 11.
        switch (state.m_61143_(f_53179_)) {
            case FLOOR:
                return state.m_61143_(f_54117_).m_122434_() == Direction.Axis.Z
                        ? Block.m_49796_(6.0, 0.0,  5.0, 10.0, 1.0, 11.0)
                        : Block.m_49796_(5.0, 0.0,  6.0, 11.0, 1.0, 10.0);
            case CEILING:
                return state.m_61143_(f_54117_).m_122434_() == Direction.Axis.Z
                        ? Block.m_49796_(6.0, 15.0, 5.0, 10.0, 16.0, 11.0)
                        : Block.m_49796_(5.0, 15.0, 6.0, 11.0, 16.0, 10.0);
            default:
                // WALL - light sits on the face it's mounted on
                switch (state.m_61143_(f_54117_)) {
                    case NORTH: return Block.m_49796_( 6.0, 5.0, 15.0, 10.0, 11.0, 16.0);
                    case EAST:  return Block.m_49796_( 0.0, 5.0,  6.0,  1.0, 11.0, 10.0);
                    case WEST:  return Block.m_49796_(15.0, 5.0,  6.0, 16.0, 11.0, 10.0);
                    default:    return Block.m_49796_( 6.0, 5.0,  0.0, 10.0, 11.0,  1.0);
                }
        }
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return true; }

    @Override
    public boolean m_7923_(BlockState state) { return false; }

    /** Right-click with a configuration tool to toggle invert mode. */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                      InteractionHand hand, BlockHitResult hit) {
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
        if (!player.m_21120_(hand).m_204117_(LibTags.Items.CONFIGURATION_TOOLS)) return InteractionResult.PASS;
        // As in ContainmentLampBlock, the toggle is written only when f_46443_ is false, in one
        // write that also recomputes LIT from the stored POWERED.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        boolean inverted = !state.m_61143_(INVERTED);
        level.m_7731_(pos, state.m_61124_(INVERTED, inverted)
                               .m_61124_(LIT, state.m_61143_(POWERED) ^ inverted), 3);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos,
                         Block block, BlockPos fromPos, boolean isMoving) {
        if (level.f_46443_) return;
        updatePoweredState(state, level, pos);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos,
                         BlockState oldState, boolean isMoving) {
        if (level.f_46443_) return;
        updatePoweredState(state, level, pos);
    }

    private void updatePoweredState(BlockState state, Level level, BlockPos pos) {
        // Same change-only rule as the lamp: there is no write unless the m_276867_ result differs
        // from the stored POWERED.
        boolean nowPowered = level.m_276867_(pos);
        if (nowPowered == state.m_61143_(POWERED)) return;
        level.m_7731_(pos, state.m_61124_(POWERED, nowPowered)
                               .m_61124_(LIT, nowPowered ^ state.m_61143_(INVERTED)), 3);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction clickedFace = context.m_43719_();
        Direction horizontalFacing = context.m_8125_();
        AttachFace attachFace;
        // UP gives FLOOR and DOWN gives CEILING, both keeping the m_8125_ direction as the facing.
        // Any horizontal face gives WALL and becomes the facing itself, e.g. a WEST click yields
        // WALL facing WEST.
        if (clickedFace.m_122434_() == Direction.Axis.Y) {
            attachFace = (clickedFace == Direction.UP) ? AttachFace.FLOOR : AttachFace.CEILING;
        } else {
            attachFace = AttachFace.WALL;
            horizontalFacing = clickedFace;
        }
        boolean inverted = false;
        CompoundTag tag = context.m_43722_().m_41783_();
        // Only a stored string equal to "true" turns inversion on; a missing tag or key, or any
        // other text, leaves it false.
        if (tag != null && tag.m_128441_("BlockStateTag")) {
            CompoundTag bst = tag.m_128469_("BlockStateTag");
            if (bst.m_128441_("inverted"))
                inverted = bst.m_128461_("inverted").equals("true");
        }
        boolean powered = false; // updatePoweredState corrects this once the block is placed
        // Because POWERED starts false, LIT starts equal to INVERTED, so an inverted item places a
        // lit light until the input is read.
        BlockState state = this.m_49966_()
                .m_61124_(f_53179_, attachFace)
                .m_61124_(f_54117_, horizontalFacing)
                .m_61124_(POWERED, powered)
                .m_61124_(INVERTED, inverted)
                .m_61124_(LIT, powered ^ inverted);
        // The assembled state is returned only if m_60710_ accepts it for the level and clicked
        // position; otherwise the result is null.
        return state.m_60710_(context.m_43725_(), context.m_8083_()) ? state : null;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only the facing is rotated; the attach face and the three flags carry over unchanged, so
        // a FLOOR light stays FLOOR.
        return state.m_61124_(f_54117_, rotation.m_55954_(state.m_61143_(f_54117_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror is reduced to mirror.m_54846_ of the current facing and applied through
        // m_60717_.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_54117_)));
    }
}
