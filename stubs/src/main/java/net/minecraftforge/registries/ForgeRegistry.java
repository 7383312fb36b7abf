// Stand-in for Forge's ForgeRegistry: the IForgeRegistry over the game registry of the same key.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final ResourceLocation defaultKey;

    ForgeRegistry(ResourceKey<Registry<V>> key) {
        this(key, null);
    }

    /** A registry with a default entry (blocks and items: air), given for an id that is not registered. */
    ForgeRegistry(ResourceKey<Registry<V>> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    private MappedRegistry<V> registry() { return BuiltInRegistries.forKey(key); }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    @Override
    public void register(ResourceLocation id, V value) {
        // Forge rejects additions to a locked registry. This stub adds no lock check and passes
        // each call to the game registry.
        registry().register(ResourceKey.m_135785_(key, id), value);
    }

    @Override
    public boolean containsKey(ResourceLocation id) { return registry().m_7745_(id) != null; }

    @Override
    public V getValue(ResourceLocation id) {
        V value = registry().m_7745_(id);
        return value == null && defaultKey != null ? registry().m_7745_(defaultKey) : value;
    }

    @Override
    public ResourceLocation getKey(V value) { return registry().m_7981_(value); }

    @Override
    public Collection<V> getValues() {
        Collection<V> values = new ArrayList<>();
        registry().forEach(values::add);
        return Collections.unmodifiableCollection(values);
    }

    @Override
    public ITagManager<V> tags() {
        return tag -> (ITag<V>) value -> registry().m_263177_(value).m_203656_(tag);
    }
}
