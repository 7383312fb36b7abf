// Stand-in for Minecraft's DynamicTexture: a texture made from an image in memory; uploads are counted.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
    private final NativeImage pixels;
    private int uploads;

    public DynamicTexture(NativeImage pixels) {
        this.pixels = pixels;
    }

    /** upload */
    public void m_117985_() {
        this.uploads++;
    }

    /** getPixels */
    public NativeImage m_117991_() {
        return this.pixels;
    }

    public int getUploadCount() {
        return this.uploads;
    }
}
