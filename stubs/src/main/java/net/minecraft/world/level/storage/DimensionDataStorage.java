// Stand-in for Minecraft's DimensionDataStorage: a level's named SavedData, read through its loader from <name>.dat in the
// level's data folder when first asked for (made by its factory when there is none), and written back there when the level saves.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final File dataFolder;

    public DimensionDataStorage(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
        @SuppressWarnings("unchecked") T data = (T) cache.get(name);
        if (data == null) {
            File file = new File(dataFolder, name + ".dat");
            try {
                data = file.exists() ? loader.apply(NbtIo.m_128937_(file).m_128469_("data")) : factory.get();
            } catch (IOException e) {
                throw new UncheckedIOException("Could not load data " + file, e);
            }
            cache.put(name, data);
        }
        return data;
    }

    /** save: each SavedData that changed writes itself to its file. */
    public void m_78151_() {
        dataFolder.mkdirs();
        cache.forEach((name, data) -> data.m_77757_(new File(dataFolder, name + ".dat")));
    }
}
