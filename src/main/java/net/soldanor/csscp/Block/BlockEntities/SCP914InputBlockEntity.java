/*
 * Holds the position of the dial this input booth is linked to, or null when unlinked, and stores
 * it in the block entity tag under DialPos as a packed long.
 */
package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csscp.Registry.CSBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class SCP914InputBlockEntity extends BlockEntity {

    private BlockPos linkedDialPos = null;

    public SCP914InputBlockEntity(BlockPos pos, BlockState state) {
        super(CSBlockEntities.SCP_914_INPUT.get(), pos, state);
    }

    @Nullable
    public BlockPos getLinkedDialPos() {
        return linkedDialPos;
    }

    /**
     * Passing null unlinks the booth; both cases go through the same path, so the new value is
     * saved.
     */
    public void setLinkedDialPos(@Nullable BlockPos pos) {
        this.linkedDialPos = pos;
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (linkedDialPos != null) {
            tag.m_128356_("DialPos", linkedDialPos.m_121878_());
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // An unlinked booth writes no DialPos key, and a missing key loads back as null, so both
        // states survive a save and reload.
        this.linkedDialPos = tag.m_128441_("DialPos")
                ? BlockPos.m_122022_(tag.m_128454_("DialPos"))
                : null;
    }
}
