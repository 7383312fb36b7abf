// Stand-in for Mojang DataFixerUpper's DynamicOps: the format (NBT, JSON) a codec reads and writes.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
