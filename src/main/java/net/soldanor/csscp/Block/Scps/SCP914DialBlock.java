/*
 * Implements the SCP-914 dial block. Its block state carries a horizontal facing, a refinement
 * setting and an active flag, while its block entity holds the links to other blocks and runs
 * processing. A main-hand use is routed by what the player holds. An input or output block item
 * gets this dial's packed position written into its tag. A configuration tool stores, toggles off
 * or, when sneaking, clears links. Any other item either starts processing (sneaking) or advances
 * the setting. The setting is written both to the block state and to the block entity, so the two
 * are changed together.
 */
package net.soldanor.csscp.Block.Scps;

import java.util.List;

import net.soldanor.csfoundation.API.Blocks.HorizontalDecorBlock;
import net.soldanor.csfoundation.Registry.LibTags;
import net.soldanor.csscp.Util.ActionbarUtil;
import net.soldanor.csscp.Util.TooltipUtil;
import net.soldanor.csscp.Block.BlockEntities.SCP914DialBlockEntity;
import net.soldanor.csscp.Block.Decorations.CogBlock;
import net.soldanor.csscp.Recipe.SCP914Setting;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * The dial block of the SCP-914 refinement rig. Using it advances the refinement
 * setting; sneak-using it tries to start processing. Configuration tools store or
 * clear this dial's position, and sneak-use with one clears all links.
 */
public class SCP914DialBlock extends HorizontalDecorBlock implements EntityBlock {

    /**
     * Current refinement setting, cycled one step by next() on each plain use and copied into the
     * block entity through setSetting.
     */
    public static final EnumProperty<SCP914Setting> SETTING = EnumProperty.m_61587_("setting", SCP914Setting.class);
    /** True while the machine is running; the dial is locked then. */
    public static final BooleanProperty ACTIVE = BooleanProperty.m_61465_("active");

    public SCP914DialBlock(BlockBehaviour.Properties props) {
        super(props);
        // The default state faces north, starts at ONE_TO_ONE and is inactive. SETTING and ACTIVE
        // exist on the state only because m_7926_ registers them.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(SETTING, SCP914Setting.ONE_TO_ONE)
                .m_61124_(ACTIVE, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The super call keeps the parent's properties, which is where FACING, used in the
        // constructor, comes from.
        super.m_7926_(builder);
        builder.m_61104_(SETTING, ACTIVE);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // A full cube for every state, whatever the facing, setting or active flag.
        return Shapes.m_83144_();
    }

    @Override public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel,
            List<Component> pTooltip, TooltipFlag pFlag) {
        super.m_5871_(pStack, pLevel, pTooltip, pFlag);
        // With shift held, the tooltip shows two extra lines and the cog requirement, filled in
        // with CogBlock.REQUIRED_COGS; otherwise it shows one line plus the shift hint.
        if (TooltipUtil.isShiftHeld()) {
            pTooltip.add(Component.m_237115_("tooltip.csscp.scp914.dialblock_additional0").m_130940_(ChatFormatting.GRAY));
            pTooltip.add(Component.m_237115_("tooltip.csfoundation.separator").m_130940_(ChatFormatting.GOLD));
            pTooltip.add(Component.m_237115_("tooltip.csscp.scp914.dialblock_additional1").m_130940_(ChatFormatting.GRAY));
            pTooltip.add(Component.m_237115_("tooltip.csfoundation.separator").m_130940_(ChatFormatting.GOLD));
            pTooltip.add(Component.m_237110_("tooltip.csscp.scp914.cogs_requirement",
                    CogBlock.REQUIRED_COGS
            ).m_130940_(ChatFormatting.DARK_AQUA));
        } else {
            pTooltip.add(Component.m_237115_("tooltip.csscp.scp914.dialblock")
                    .m_130940_(ChatFormatting.GRAY));
            TooltipUtil.addShiftHint(pTooltip);
        }
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        // Off-hand use passes, so each click is handled once, for the main hand only.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }
        final ItemStack held = player.m_21120_(hand);
        // Player is holding an SCP-914 input or output block — store this dial's pos on
        // the held item so the block links to this dial when placed.
        if (held.m_41720_() instanceof BlockItem bi && (
                bi.m_40614_() instanceof SCP914InputBlock
                || bi.m_40614_() instanceof SCP914OutputBlock
        )) {
            // The position is stored as a packed long under SCP914DialPos, the key the input block
            // reads on placement. The tag is written only when m_5776_() is false.
            if (!level.m_5776_()) {
                CompoundTag tag = held.m_41784_();
                tag.m_128356_("SCP914DialPos", pos.m_121878_());
                ActionbarUtil.send(player, "message.csscp.914.dial_stored_on_block");
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        if (held.m_204117_(LibTags.Items.CONFIGURATION_TOOLS)) {
            if (!level.m_5776_()) {
                // Sneaking with a tool clears every link on the block entity and leaves any
                // position stored on the tool untouched.
                if (player.m_6144_()) {
                    if (level.m_7702_(pos) instanceof SCP914DialBlockEntity dial) {
                        dial.clearAllLinks();
                        ActionbarUtil.send(player, "message.csscp.914.links_cleared");
                    }
                } else {
                    CompoundTag tag = held.m_41784_();
                    // Using the tool on the dial already stored on it removes the key; any other
                    // or absent position is overwritten. For example, clicking dial A stores A,
                    // clicking A again clears it, and clicking B afterwards replaces A with B.
                    if (tag.m_128441_("SCP914DialPos") && BlockPos.m_122022_(tag.m_128454_("SCP914DialPos")).equals(pos)) {
                        tag.m_128473_("SCP914DialPos");
                        ActionbarUtil.send(player, "message.csscp.914.dial_cleared");
                    } else {
                        tag.m_128356_("SCP914DialPos", pos.m_121878_());
                        ActionbarUtil.send(player, "message.csscp.914.dial_stored");
                    }
                }
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        // Dial is locked while machine is running.
        if (state.m_61143_(ACTIVE)) {
            // This check comes after the tool branches, so links can still be stored or cleared
            // while the machine runs, but the setting cannot change and processing cannot be
            // restarted.
            return InteractionResult.m_19078_(level.m_5776_());
        }
        if (player.m_6144_()) {
            // Sneak-use tries to start processing.
            if (!level.m_5776_() && level.m_7702_(pos) instanceof SCP914DialBlockEntity dial) {
                dial.tryActivate(level, pos, state);
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        // The new state is set with flag 3 regardless of m_5776_(). The block entity copy and the
        // sound are updated only when m_5776_() is false.
        final SCP914Setting next = state.m_61143_(SETTING).next();
        level.m_7731_(pos, state.m_61124_(SETTING, next), 3);
        if (!level.m_5776_() && level.m_7702_(pos) instanceof SCP914DialBlockEntity dial) {
            dial.setSetting(next);
            level.m_5594_(null, pos,
                    CSSounds.LEVER_FLIP.get(),
                    SoundSource.BLOCKS, 1.0f, 1.0f);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Only real removal, or replacement by a different block, counts here. A state change on
        // this same block, such as cycling SETTING or toggling ACTIVE, skips both cancelProcessing
        // and super, so the block entity is kept.
        if (!moved && !state.m_60713_(newState.m_60734_())) {
            if (!level.m_5776_() && level.m_7702_(pos) instanceof SCP914DialBlockEntity dial) {
                // Processing is cancelled before super runs, while the block entity is still
                // reachable at pos.
                dial.cancelProcessing(level, pos);
            }
            super.m_6810_(state, level, pos, newState, moved);
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SCP914DialBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned when m_5776_() is true, so SCP914DialBlockEntity.tick runs only on
        // the other side.
        if (level.m_5776_()) return null;
        return (lvl, p, st, be) -> {
            // The instanceof check guards the cast, because the ticker is generic over T and type
            // is never compared.
            if (be instanceof SCP914DialBlockEntity dial) {
                SCP914DialBlockEntity.tick(lvl, p, st, dial);
            }
        };
    }
}
