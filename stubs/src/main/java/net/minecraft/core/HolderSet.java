// Stand-in for Minecraft's HolderSet: a list of holders, named when it is a tag's contents.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    @SafeVarargs
    static <T> HolderSet.Direct<T> m_205809_(Holder<T>... holders) {
        return new Direct<>(List.of(holders));
    }

    class Direct<T> implements HolderSet<T> {
        private final List<Holder<T>> contents;

        Direct(List<Holder<T>> contents) { this.contents = List.copyOf(contents); }

        @Override
        public Iterator<Holder<T>> iterator() { return contents.iterator(); }
    }

    /**
     * Contents fixed here; Minecraft binds a Named's contents later, and it is no Direct.
     */
    class Named<T> extends Direct<T> {
        private final TagKey<T> key;

        public Named(TagKey<T> key, List<Holder<T>> contents) {
            super(contents);
            this.key = key;
        }

        public TagKey<T> m_203601_() { return key; }
    }
}
