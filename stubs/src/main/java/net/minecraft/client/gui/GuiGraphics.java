// Stand-in for Minecraft's GuiGraphics: 2D drawing on the GUI-scaled screen; nothing is drawn, the colour and pose are kept
// and each texture blit is recorded (texture, place, size, alpha) so that a run can read what a frame showed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final Minecraft minecraft;
    private final PoseStack pose = new PoseStack();
    private final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};
    public final List<Blit> blits = new ArrayList<>();

    public record Blit(ResourceLocation texture, int x, int y, int width, int height, float alpha) {
    }

    public GuiGraphics(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** guiWidth */
    public int m_280182_() {
        return this.minecraft.m_91268_().m_85445_();
    }

    /** guiHeight */
    public int m_280206_() {
        return this.minecraft.m_91268_().m_85446_();
    }

    /** pose */
    public PoseStack m_280168_() {
        return this.pose;
    }

    /** setColor */
    public void m_280246_(float red, float green, float blue, float alpha) {
        this.color[0] = red;
        this.color[1] = green;
        this.color[2] = blue;
        this.color[3] = alpha;
    }

    public float[] getColor() {
        return this.color;
    }

    /** fill */
    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
    }

    /** drawString(Font, String, x, y, color, dropShadow): returns the x after the text */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        return text == null ? 0 : x + font.m_92895_(text) + (dropShadow ? 1 : 0);
    }

    /** drawString(Font, Component, x, y, color, dropShadow): returns the x after the text */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return x + font.m_92852_(text) + (dropShadow ? 1 : 0);
    }

    /** blit(texture, x, y, u, v, width, height) on a 256x256 texture */
    public void m_280218_(ResourceLocation atlasLocation, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
        this.blits.add(new Blit(atlasLocation, x, y, uWidth, vHeight, this.color[3]));
    }

    /** blit(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
    public void m_280163_(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        this.blits.add(new Blit(atlasLocation, x, y, width, height, this.color[3]));
    }

    /** blit(texture, x, y, blitOffset, u, v, width, height, textureWidth, textureHeight) */
    public void m_280398_(ResourceLocation atlasLocation, int x, int y, int blitOffset, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        this.blits.add(new Blit(atlasLocation, x, y, uWidth, vHeight, this.color[3]));
    }
}
