// Stand-in for Minecraft's BlockEntity (with Forge's hooks): the data object kept beside a block, saved to NBT and
// told when it is loaded, changed, removed and synced.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
    }

    public Level m_58904_() {
        return f_58857_;
    }

    public void m_142339_(Level level) {
        this.f_58857_ = level;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    public BlockState m_58900_() {
        return blockState;
    }

    public void m_155250_(BlockState state) {
        this.blockState = state;
    }

    public BlockEntityType<?> m_58903_() {
        return type;
    }

    public void m_142466_(CompoundTag tag) {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public final CompoundTag m_187480_() {
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    /** Puts this block entity's data on the stack, under BlockEntityTag. */
    public void m_187476_(ItemStack stack) {
        BlockItem.m_186338_(stack, type, m_187480_());
    }

    /** Marks the data changed; comparators beside the block are told. */
    public void m_6596_() {
        if (f_58857_ != null) {
            // Unlike Minecraft, this rereads the block state from the level, and it does not mark
            // the chunk as changed.
            this.blockState = f_58857_.m_8055_(f_58858_);
            if (!blockState.m_60795_() && blockState.m_60807_()) {
                f_58857_.m_46717_(f_58858_, blockState.m_60734_());
            }
        }
    }

    public boolean m_58901_() {
        return f_58859_;
    }

    public void m_7651_() {
        this.f_58859_ = true;
    }

    public void m_6339_() {
        this.f_58859_ = false;
    }

    public Packet<ClientGamePacketListener> m_58483_() {
        return null;
    }

    public CompoundTag m_5995_() {
        return new CompoundTag();
    }

    // ---- Forge's IForgeBlockEntity -------------------------------------------------------------------

    public void onLoad() {
    }

    public void onChunkUnloaded() {
    }

    public void handleUpdateTag(CompoundTag tag) {
        this.m_142466_(tag);
    }

    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        CompoundTag tag = packet.m_131708_();
        if (tag != null) this.m_142466_(tag);
    }

    public AABB getRenderBoundingBox() {
        // Always the single block cell. Forge's default uses the block's collision bounds and
        // otherwise an unbounded box.
        return new AABB(f_58858_);
    }
}
