// Stand-in for Forge's ITag: one tag's contents.
package net.minecraftforge.registries.tags;

public interface ITag<V> {
    boolean contains(V value);
}
