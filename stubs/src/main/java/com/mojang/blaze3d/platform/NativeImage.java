// Stand-in for Minecraft's NativeImage: an image of packed ABGR pixels held in an int array.
package com.mojang.blaze3d.platform;

public final class NativeImage implements AutoCloseable {
    private final Format format;
    private final int width;
    private final int height;
    private final int[] pixels;

    public NativeImage(Format format, int width, int height, boolean useCalloc) {
        if (width <= 0 || height <= 0)
            throw new IllegalArgumentException("Invalid texture size: " + width + "x" + height);
        this.format = format;
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    /** getPixelRGBA */
    public int m_84985_(int x, int y) {
        check(x, y);
        return this.pixels[x + y * this.width];
    }

    /** setPixelRGBA */
    public void m_84988_(int x, int y, int abgrColor) {
        check(x, y);
        this.pixels[x + y * this.width] = abgrColor;
    }

    private void check(int x, int y) {
        if (x < 0 || x >= this.width || y < 0 || y >= this.height)
            throw new IllegalArgumentException(String.format("(%s, %s) outside of image bounds (%s, %s)", x, y, this.width, this.height));
    }

    /**
     * Closing frees nothing, so pixels stay readable; Minecraft's NativeImage frees its native
     * pixel memory here.
     */
    @Override
    public void close() {
    }

    public enum Format {
        RGBA
    }
}
