// Replacement of csfoundation's LibLightBlock, written from its callers: a lamp whose LIT is "powered by redstone XOR inverted";
// a configuration tool flips `inverted`, and an item carrying BlockStateTag inverted=true places it inverted.
package net.soldanor.csfoundation.API.Blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.soldanor.csfoundation.Registry.LibTags;

public class LibLightBlock extends Block {

    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public static final BooleanProperty INVERTED = BooleanProperty.m_61465_("inverted");

    public LibLightBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, false).m_61124_(INVERTED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT, INVERTED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        boolean inverted = false;
        CompoundTag tag = context.m_43722_().m_41783_();
        if (tag != null && tag.m_128441_("BlockStateTag")) {
            inverted = "true".equals(tag.m_128469_("BlockStateTag").m_128461_("inverted"));
        }
        boolean powered = context.m_43725_().m_276867_(context.m_8083_());
        return this.m_49966_().m_61124_(INVERTED, inverted).m_61124_(LIT, powered ^ inverted);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        updateLit(state, level, pos);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbourBlock, BlockPos neighbourPos, boolean movedByPiston) {
        updateLit(state, level, pos);
    }

    private static void updateLit(BlockState state, Level level, BlockPos pos) {
        if (level.m_5776_()) return;
        boolean lit = level.m_276867_(pos) ^ state.m_61143_(INVERTED);
        if (lit != state.m_61143_(LIT)) level.m_7731_(pos, state.m_61124_(LIT, lit), 2);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                                     BlockHitResult hit) {
        if (hand != InteractionHand.MAIN_HAND || !player.m_21120_(hand).m_204117_(LibTags.Items.CONFIGURATION_TOOLS)) {
            return InteractionResult.PASS;
        }
        if (level.m_5776_()) return InteractionResult.SUCCESS;
        boolean inverted = !state.m_61143_(INVERTED);
        level.m_7731_(pos, state.m_61124_(INVERTED, inverted).m_61124_(LIT, level.m_276867_(pos) ^ inverted), 3);
        return InteractionResult.SUCCESS;
    }
}
