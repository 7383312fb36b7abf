// Stand-in for Minecraft's ClientboundLevelChunkWithLightPacket: a chunk that came into a player's view, sent whole to the
// client: its blocks, and each block entity's type and update tag.
package net.minecraft.network.protocol.game;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public record ClientboundLevelChunkWithLightPacket(ChunkPos pos, Map<BlockPos, BlockState> blocks, List<BlockEntityInfo> blockEntities)
        implements Packet<ClientGamePacketListener> {

    /** An empty update tag is sent as none. */
    public record BlockEntityInfo(BlockPos pos, BlockEntityType<?> type, CompoundTag tag) {
    }

    /** The chunk's blocks as the level holds them, with the update tag of each of their block entities. */
    public static ClientboundLevelChunkWithLightPacket of(Level level, ChunkPos pos, Map<BlockPos, BlockState> blocks) {
        List<BlockEntityInfo> blockEntities = new ArrayList<>();
        blocks.forEach((at, state) -> {
            BlockEntity blockEntity = state.m_155947_() ? level.m_7702_(at) : null;
            if (blockEntity == null) return;
            CompoundTag tag = blockEntity.m_5995_();
            blockEntities.add(new BlockEntityInfo(at, blockEntity.m_58903_(), tag.m_128456_() ? null : tag));
        });
        return new ClientboundLevelChunkWithLightPacket(pos, blocks, blockEntities);
    }
}
