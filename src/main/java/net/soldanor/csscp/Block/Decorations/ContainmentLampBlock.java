/*
 * Defines a lamp block with three boolean state flags, POWERED, INVERTED and LIT, and every state
 * it writes sets LIT to POWERED XOR INVERTED. POWERED comes from m_276867_ at the block's
 * position. It is read once in m_5573_ and again by updatePoweredState, which m_6861_ and m_6807_
 * call when f_46443_ is false. INVERTED is read from the placed item's BlockStateTag and flipped
 * by m_6227_.
 */
package net.soldanor.csscp.Block.Decorations;

import net.soldanor.csfoundation.Registry.LibTags;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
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
 * Redstone-controlled containment lamp.
 * Right-click with any configuration tool to toggle invert mode.
 * The lamp is lit when powered ^ inverted.
 */
public class ContainmentLampBlock extends Block {

    public static final BooleanProperty POWERED  = BlockStateProperties.f_61448_;
    /**
     * The name "inverted" is also the key m_5573_ reads from BlockStateTag, so the two must stay
     * in step.
     */
    public static final BooleanProperty INVERTED = BooleanProperty.m_61465_("inverted");
    public static final BooleanProperty LIT      = BlockStateProperties.f_61443_;

    public ContainmentLampBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // All flags start false, which already satisfies LIT = POWERED ^ INVERTED.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(POWERED, false)
                .m_61124_(INVERTED, false)
                .m_61124_(LIT, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(POWERED, INVERTED, LIT);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level,
                               BlockPos pos, CollisionContext context) {
        // Same box for every state: x and z from 3 to 13, y from 8 to 16, so it fills the upper
        // half of the cell.
        return Block.m_49796_(3.0, 8.0, 3.0, 13.0, 16.0, 13.0);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return true; }

    @Override
    public boolean m_7923_(BlockState state) { return false; }

    /** Right-click with a configuration tool to toggle invert mode. */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                      InteractionHand hand, BlockHitResult hit) {
        // Off-hand clicks return PASS before the item is checked, so a tool held only in the off
        // hand does nothing.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
        if (!player.m_21120_(hand).m_204117_(LibTags.Items.CONFIGURATION_TOOLS)) return InteractionResult.PASS;
        // With f_46443_ true the click reports SUCCESS but writes nothing.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        boolean newInverted = !state.m_61143_(INVERTED);
        boolean powered     = state.m_61143_(POWERED);
        // INVERTED and LIT change in one write; e.g. POWERED true with INVERTED going from false
        // to true gives LIT false.
        level.m_7731_(pos, state.m_61124_(INVERTED, newInverted)
                               .m_61124_(LIT, powered ^ newInverted), 3);
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        boolean inverted = false;
        CompoundTag tag = context.m_43722_().m_41783_();
        // Only a string exactly equal to "true" enables inversion; a missing tag, a missing key or
        // any other text leaves it false.
        if (tag != null && tag.m_128441_("BlockStateTag")) {
            CompoundTag bst = tag.m_128469_("BlockStateTag");
            if (bst.m_128441_("inverted"))
                inverted = bst.m_128461_("inverted").equals("true");
        }
        // Unlike ContainmentLightBlock, POWERED is read here at placement, so the first state
        // already reflects the input at that position.
        boolean powered = context.m_43725_().m_276867_(context.m_8083_());
        return this.m_49966_().m_61124_(POWERED, powered)
                             .m_61124_(INVERTED, inverted)
                             .m_61124_(LIT, powered ^ inverted);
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
        // Writes only when the m_276867_ result differs from POWERED, so an unchanged input leaves
        // the state alone. Example: POWERED false, INVERTED true, LIT true; the input turns true,
        // giving POWERED true and LIT false.
        boolean nowPowered = level.m_276867_(pos);
        if (nowPowered == state.m_61143_(POWERED)) return;
        level.m_7731_(pos, state.m_61124_(POWERED, nowPowered)
                               .m_61124_(LIT, nowPowered ^ state.m_61143_(INVERTED)), 3);
    }
}
