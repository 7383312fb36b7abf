// Stand-in for Minecraft's SavedData: level data that writes itself to NBT, remembers when it changed, and saves itself to its file.
package net.minecraft.world.level.saveddata;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

public abstract class SavedData {
    /** The data version of the game's 1.20.1 saves. */
    private static final int DATA_VERSION = 3465;
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag);

    public void m_77762_() {
        this.m_77760_(true);
    }

    public void m_77760_(boolean dirty) {
        this.dirty = dirty;
    }

    /** save(File): when changed, writes {data: what m_7176_ writes, DataVersion} to the file, and is unchanged again. */
    public void m_77757_(File file) {
        if (!dirty) return;
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("data", m_7176_(new CompoundTag()));
        tag.m_128405_("DataVersion", DATA_VERSION);
        try {
            NbtIo.m_128944_(tag, file);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not save data " + this, e);
        }
        m_77760_(false);
    }
}
