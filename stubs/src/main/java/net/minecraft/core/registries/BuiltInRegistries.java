// Stand-in for Minecraft's BuiltInRegistries: the registry of registries; any registry is made empty on first use and then kept.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
    public static final MappedRegistry<Registry<?>> f_257047_ =
            new MappedRegistry<>(ResourceKey.m_135788_(new ResourceLocation("root")));

    public static final Registry<Block> f_256975_ = forKey(Registries.f_256747_);
    public static final Registry<Fluid> f_257020_ = forKey(Registries.f_256808_);

    private BuiltInRegistries() {
    }

    /** The registry under that key, created empty and added to the root the first time it is asked for. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized <T> MappedRegistry<T> forKey(ResourceKey<? extends Registry<T>> key) {
        Registry<?> existing = f_257047_.m_7745_(key.m_135782_());
        if (existing != null) return (MappedRegistry<T>) existing;
        MappedRegistry<T> created = new MappedRegistry<>(key);
        f_257047_.register((ResourceKey) key, created);
        return created;
    }
}
