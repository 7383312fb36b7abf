// Stand-in for Minecraft's MappedRegistry: the registry held in maps, in registration order, with bound tags.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /** Adds an entry; an id may be given only once. */
    public Holder.Reference<T> register(ResourceKey<T> id, T value) {
        if (byId.containsKey(id.m_135782_())) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
        if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry");
        Holder.Reference<T> ref = new Holder.Reference<>(id, value);
        byId.put(id.m_135782_(), ref);
        byValue.put(value, ref);
        return ref;
    }

    /** Replaces every tag of this registry by the given contents, as a data reload does. */
    public void m_203652_(Map<TagKey<T>, List<Holder<T>>> contents) {
        byId.values().forEach(r -> r.bindTags(List.of()));
        // Old tags vanish here, so a lookup of one gives empty; Minecraft keeps its named set and
        // rebinds it to no entries.
        tags.clear();
        Map<Holder.Reference<T>, List<TagKey<T>>> perHolder = new IdentityHashMap<>();
        contents.forEach((tag, holders) -> {
            tags.put(tag, new HolderSet.Named<>(tag, holders));
            // Direct holders are silently left out of the per-holder binding; Minecraft throws for
            // a direct holder or one from another registry.
            for (Holder<T> h : holders)
                if (h instanceof Holder.Reference<T> r) perHolder.computeIfAbsent(r, k -> new ArrayList<>()).add(tag);
        });
        perHolder.forEach(Holder.Reference::bindTags);
    }

    @Override
    public ResourceKey<? extends Registry<T>> m_123023_() { return key; }

    @Override
    public ResourceLocation m_7981_(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? null : ref.m_205785_().m_135782_();
    }

    @Override
    public T m_7745_(ResourceLocation id) {
        Holder.Reference<T> ref = id == null ? null : byId.get(id);
        return ref == null ? null : ref.m_203334_();
    }

    @Override
    public T m_6246_(ResourceKey<T> id) { return id == null ? null : m_7745_(id.m_135782_()); }

    @Override
    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> id) {
        return Optional.ofNullable(byId.get(id.m_135782_()));
    }

    @Override
    public Holder<T> m_263177_(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref != null ? ref : Holder.m_205709_(value);
    }

    @Override
    public Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag) { return Optional.ofNullable(tags.get(tag)); }

    @Override
    public Iterator<T> iterator() {
        return byId.values().stream().map(Holder.Reference::m_203334_).iterator();
    }

    @Override
    public String toString() { return "Registry[" + key.m_135782_() + "]"; }
}
