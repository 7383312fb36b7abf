// Stand-in for Forge's INBTSerializable: a capability the host saves and loads as NBT.
package net.minecraftforge.common.util;

public interface INBTSerializable<T> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
