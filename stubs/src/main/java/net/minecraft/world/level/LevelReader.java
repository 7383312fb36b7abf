// Stand-in for Minecraft's LevelReader: read access to a level's blocks, light and sky.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    boolean m_5776_();

    boolean m_45527_(BlockPos pos);

    int m_46803_(BlockPos pos);

    default boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }
}
