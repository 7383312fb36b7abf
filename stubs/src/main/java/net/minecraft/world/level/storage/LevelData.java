// Stand-in for Minecraft's LevelData: a level's clock as the level reports it.
package net.minecraft.world.level.storage;

public interface LevelData {
    long m_6793_();

    long m_6792_();
}
