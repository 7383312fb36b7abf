// Stand-in for Forge's RegistryObject: the entry a DeferredRegister will fill when its registry event fires.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<? extends Registry<?>> registryKey;
    private T value;

    RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<?>> registryKey) {
        this.name = name;
        this.registryKey = registryKey;
    }

    /** Looks the value up in its registry, as Forge does after the registry event. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void updateReference() {
        this.value = (T) BuiltInRegistries.forKey((ResourceKey) registryKey).m_7745_(name);
    }

    @Override
    public T get() {
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + name);
    }

    public ResourceLocation getId() { return name; }

    public boolean isPresent() { return value != null; }

    @Override
    public String toString() { return "RegistryObject{" + name + "}"; }
}
