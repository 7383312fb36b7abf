/*
 * Keeps an optional link from this block to a dial block's position and persists it in the block's
 * saved NBT under the "DialPos" key. The position is written as a single long and decoded with the
 * matching BlockPos factory on load, and a missing key means no link.
 */
package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csscp.Registry.CSBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class SCP914OutputBlockEntity extends BlockEntity {

    private BlockPos linkedDialPos = null;

    public SCP914OutputBlockEntity(BlockPos pos, BlockState state) {
        super(CSBlockEntities.SCP_914_OUTPUT.get(), pos, state);
    }

    @Nullable
    public BlockPos getLinkedDialPos() {
        return linkedDialPos;
    }

    /**
     * Passing null clears the link, and the next save then omits "DialPos" entirely. Marking the
     * entity changed is what gets the new value written out.
     */
    public void setLinkedDialPos(@Nullable BlockPos pos) {
        this.linkedDialPos = pos;
        this.m_6596_();   // mark dirty so it saves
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
        // If the tag lacks "DialPos", the field is reset to null, so a stale link never survives a
        // load.
        this.linkedDialPos = tag.m_128441_("DialPos")
                ? BlockPos.m_122022_(tag.m_128454_("DialPos"))
                : null;
    }
}
