// Stand-in for Minecraft's TextureManager: textures registered under their locations.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> byPath = new HashMap<>();
    private final Map<String, Integer> prefixRegister = new HashMap<>();

    /** register(String, DynamicTexture): stores it under minecraft:dynamic/<name>_<n> */
    public ResourceLocation m_118490_(String name, DynamicTexture texture) {
        int n = this.prefixRegister.merge(name, 1, Integer::sum);
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath("minecraft", String.format(java.util.Locale.ROOT, "dynamic/%s_%d", name, n));
        this.byPath.put(location, texture);
        return location;
    }

    /** getTexture */
    public DynamicTexture m_118506_(ResourceLocation location) {
        // An unregistered location gives null here; Minecraft instead creates and registers a
        // SimpleTexture for it.
        return this.byPath.get(location);
    }
}
