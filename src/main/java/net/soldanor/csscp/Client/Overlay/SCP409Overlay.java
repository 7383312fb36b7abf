/*
 * Overlays a texture whose opacity follows the level of the local player's SCP_409 effect. render
 * fills the screen size fields, chooses an alpha and calls renderTextureOverlay. That method
 * stretches the texture over the stored size, then restores the depth state and an opaque tint.
 */
package net.soldanor.csscp.Client.Overlay;

import com.mojang.blaze3d.systems.RenderSystem;

import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class SCP409Overlay implements IGuiOverlay {
    private static final ResourceLocation BG_LOCATION = ResourceLocation.fromNamespaceAndPath("csscp",
            "textures/gui/scp_409_overlay.png");

    protected int screenWidth;
    protected int screenHeight;

    @Override
    public void render(ForgeGui forgeGui, GuiGraphics pGuiGraphics, float partialTicks, int screenWidth, int screenHeight) {
        this.screenWidth = pGuiGraphics.m_280182_();
        this.screenHeight = pGuiGraphics.m_280206_();

        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }

        // Null when the effect is absent, which ends this frame's work early.
        MobEffectInstance inst = player.m_21124_(CSEffects.SCP_409.get());
        if (inst == null) {
            return;
        }

        float alpha = 0.0F;
        // With no default branch, levels outside 0 to 3 leave alpha at 0, so the check below draws
        // nothing. For example, level 2 draws at 0.50.
        switch (inst.m_19564_()) {
            case 0 -> alpha = 0.07F;
            case 1 -> alpha = 0.22F;
            case 2 -> alpha = 0.50F;
            case 3 -> alpha = 0.88F;
        }

        if (alpha > 0.0F) {
            renderTextureOverlay(pGuiGraphics, BG_LOCATION, alpha);
        }
    }

    protected void renderTextureOverlay(GuiGraphics pGuiGraphics, ResourceLocation pTextureLocation, float pAlpha) {
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        pGuiGraphics.m_280246_(1.0F, 1.0F, 1.0F, pAlpha);
        pGuiGraphics.m_280398_(pTextureLocation, 0, 0, -90, 0.0F, 0.0F, this.screenWidth, this.screenHeight, this.screenWidth, this.screenHeight);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        // Without this reset, the alpha tint would carry into later GUI drawing.
        pGuiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
