// Stand-in for Minecraft's AbstractUniform: a shader uniform; the float last set is kept.
package com.mojang.blaze3d.shaders;

public class AbstractUniform {
    private float value;

    /** set(float) */
    public void m_5985_(float value) {
        this.value = value;
    }

    public float getValue() {
        return this.value;
    }
}
