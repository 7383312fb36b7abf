// Stand-in for Minecraft's HolderLookup: a HolderGetter over one registry; its Provider stands for all of them.
package net.minecraft.core;

public interface HolderLookup<T> extends HolderGetter<T> {
    interface Provider {
    }
}
