// Stand-in for Minecraft's JukeboxBlockEntity: a jukebox's block entity and whether a record is playing. This world
// registers no jukebox block, so none is ever built by the game itself.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class JukeboxBlockEntity extends BlockEntity {
    private boolean playing;

    public JukeboxBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public boolean m_272025_() {
        return playing;
    }
}
