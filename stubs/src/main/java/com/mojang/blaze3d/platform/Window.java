// Stand-in for Minecraft's Window: a fixed 854x480 framebuffer at GUI scale 2, with no real window.
package com.mojang.blaze3d.platform;

public final class Window {
    private final int width;
    private final int height;
    private final double guiScale;

    public Window(int width, int height, double guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    /** getGuiScaledWidth */
    public int m_85445_() {
        int scaled = (int) (this.width / this.guiScale);
        return this.width / this.guiScale > scaled ? scaled + 1 : scaled;
    }

    /** getGuiScaledHeight */
    public int m_85446_() {
        int scaled = (int) (this.height / this.guiScale);
        return this.height / this.guiScale > scaled ? scaled + 1 : scaled;
    }
}
