// Stand-in for Minecraft's RegistryAccess: the registries a level or server can see, looked up by key.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key);

    /** The registries held in root; over the built-in root, a missing registry is made empty on first use. */
    static RegistryAccess m_206165_(Registry<? extends Registry<?>> root) {
        return new RegistryAccess() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
                Registry<?> found = root.m_7745_(key.m_135782_());
                if (found == null && root == BuiltInRegistries.f_257047_) found = BuiltInRegistries.forKey((ResourceKey) key);
                if (found == null) throw new IllegalStateException("Missing registry: " + key);
                return (Registry<E>) found;
            }
        };
    }
}
