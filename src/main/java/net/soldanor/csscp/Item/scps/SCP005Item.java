/*
 * Item that flips the open state of the block it is used on. Doors flip both halves and play their
 * BlockSetType sound. Trapdoors flip only when they carry the open property. Any other block
 * returns PASS and is left unchanged.
 */
package net.soldanor.csscp.Item.scps;

import net.soldanor.csscp.Item.BaseSCPItem;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

/** SCP-005: opens or closes any door or trapdoor it is used on. */
public class SCP005Item extends BaseSCPItem {
    public SCP005Item(Item.Properties properties) { super(properties); }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        BlockState state = level.m_8055_(pos);
        Player player = ctx.m_43723_();

        if (state.m_60734_() instanceof DoorBlock door) {
            // The old open value is read before writing, because it decides both the new value
            // (its negation) and which sound plays below.
            boolean open = state.m_61143_(BlockStateProperties.f_61446_);
            BlockSetType type = door.m_278711_();
            // Flag 3 is passed to m_7731_ on every write in this method.
            level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61446_, !open), 3);

            // Each door block keeps its own open value, so the paired half must be written too, or
            // the two halves would disagree.
            if (state.m_61138_(BlockStateProperties.f_61401_)) {
                DoubleBlockHalf half = state.m_61143_(BlockStateProperties.f_61401_);
                // From the lower half the partner is one block up; from the upper half it is one
                // block down.
                BlockPos otherPos = half == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
                BlockState otherState = level.m_8055_(otherPos);
                // The partner is written only if it is still a DoorBlock, so a broken or replaced
                // neighbour is never given the open property.
                if (otherState.m_60734_() instanceof DoorBlock) {
                    level.m_7731_(otherPos, otherState.m_61124_(BlockStateProperties.f_61446_, !open), 3);
                }
            }

            // The sound is picked from the door's BlockSetType by the state before the flip, so
            // closed-to-open and open-to-closed play different sounds.
            level.m_5594_(player, pos, open ? type.f_271502_() : type.f_271141_(),
                    SoundSource.BLOCKS, 1.0F, 1.0F);
            // The result depends on m_5776_, so both sides report the interaction from the same
            // branch.
            return InteractionResult.m_19078_(level.m_5776_());
        }

        // The property check guards the m_61143_ read below on a TrapDoorBlock state that lacks
        // the open property.
        if (state.m_60734_() instanceof TrapDoorBlock && state.m_61138_(BlockStateProperties.f_61446_)) {
            boolean open = state.m_61143_(BlockStateProperties.f_61446_);
            level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61446_, !open), 3);
            level.m_5594_(player, pos, open ? SoundEvents.f_12011_ : SoundEvents.f_12012_,
                    SoundSource.BLOCKS, 1.0F, 1.0F);
            return InteractionResult.m_19078_(level.m_5776_());
        }

        // PASS leaves the use to other handlers when the block is neither kind.
        return InteractionResult.PASS;
    }
}
