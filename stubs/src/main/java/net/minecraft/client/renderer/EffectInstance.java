// Stand-in for Minecraft's EffectInstance: a shader program's uniforms by name (no shader is compiled here).
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.shaders.AbstractUniform;

public class EffectInstance {
    private final Map<String, AbstractUniform> uniforms = new HashMap<>();

    /** The uniform of that name, or null when the program declares none. */
    public AbstractUniform m_108960_(String name) {
        return uniforms.get(name);
    }
}
