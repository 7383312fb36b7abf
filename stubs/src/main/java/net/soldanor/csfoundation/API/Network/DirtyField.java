// Replacement of csfoundation's DirtyField, written from its callers: one synced value that remembers whether it changed since
// it was last sent, with its own network and NBT codecs and a default it can be reset to.
package net.soldanor.csfoundation.API.Network;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public class DirtyField<T> {

    /** Writes a value into a compound tag under a key (e.g. CompoundTag::putString). */
    @FunctionalInterface
    public interface NbtWriter<T> {
        void write(CompoundTag tag, String key, T value);
    }

    private final T defaultValue;
    private final BiConsumer<FriendlyByteBuf, T> writer;
    private final Function<FriendlyByteBuf, T> reader;
    private final NbtWriter<T> nbtWriter;
    private final BiFunction<CompoundTag, String, T> nbtReader;
    private final boolean resetOnDeath;
    private final boolean dirtyOnReset;

    private T field;
    private boolean dirty;

    public DirtyField(T defaultValue, BiConsumer<FriendlyByteBuf, T> writer, Function<FriendlyByteBuf, T> reader,
                      NbtWriter<T> nbtWriter, BiFunction<CompoundTag, String, T> nbtReader) {
        this(defaultValue, writer, reader, nbtWriter, nbtReader, false, false);
    }

    /**
     * @param resetOnDeath the value goes back to its default when its holder dies
     * @param dirtyOnReset a reset marks the field dirty, so the cleared value is sent again
     */
    public DirtyField(T defaultValue, BiConsumer<FriendlyByteBuf, T> writer, Function<FriendlyByteBuf, T> reader,
                      NbtWriter<T> nbtWriter, BiFunction<CompoundTag, String, T> nbtReader,
                      boolean resetOnDeath, boolean dirtyOnReset) {
        this.defaultValue = defaultValue;
        this.writer = writer;
        this.reader = reader;
        this.nbtWriter = nbtWriter;
        this.nbtReader = nbtReader;
        this.resetOnDeath = resetOnDeath;
        this.dirtyOnReset = dirtyOnReset;
        this.field = defaultValue;
    }

    /** A fresh field with the same default, codecs and flags. */
    public DirtyField<T> createTemplate() {
        return new DirtyField<>(defaultValue, writer, reader, nbtWriter, nbtReader, resetOnDeath, dirtyOnReset);
    }

    public T getField() {
        return field;
    }

    /** Stores the value; a changed value marks the field dirty. */
    public void setField(T value) {
        if (!Objects.equals(field, value)) {
            field = value;
            dirty = true;
        }
    }

    /** Stores a value that came over the network, without marking it for sending again. */
    @SuppressWarnings("unchecked")
    public void setFieldFromNet(Object value) {
        field = (T) value;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void markDirty() {
        dirty = true;
    }

    public void markClean() {
        dirty = false;
    }

    public boolean shouldResetOnDeath() {
        return resetOnDeath;
    }

    public void reset() {
        field = defaultValue;
        if (dirtyOnReset) dirty = true;
    }

    public void serialize(FriendlyByteBuf buf, T value) {
        writer.accept(buf, value);
    }

    public T deserialize(FriendlyByteBuf buf) {
        return reader.apply(buf);
    }

    public void serializeNBT(CompoundTag tag, String key, T value) {
        nbtWriter.write(tag, key, value);
    }

    /** Reads the value stored under key; a changed value is marked dirty so it reaches the client. */
    public void deserializeNBT(CompoundTag tag, String key) {
        setField(nbtReader.apply(tag, key));
    }
}
