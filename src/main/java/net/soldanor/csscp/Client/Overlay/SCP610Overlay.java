/*
 * Draws a texture over the whole screen that grows more opaque in six steps with the level of the
 * local player's SCP_610 effect. render reads the screen size into fields that
 * renderTextureOverlay then uses for the quad. Both methods share that state, so render must run
 * first.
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

public class SCP610Overlay implements IGuiOverlay {
    private static final ResourceLocation BG_LOCATION = ResourceLocation.fromNamespaceAndPath("csscp",
            "textures/gui/scp_610_overlay.png");

    protected int screenWidth;
    protected int screenHeight;

    @Override
    public void render(ForgeGui forgeGui, GuiGraphics pGuiGraphics, float partialTicks, int screenWidth, int screenHeight) {
        // Read from the graphics object each frame; the render parameters with the same names are
        // shadowed and ignored.
        this.screenWidth = pGuiGraphics.m_280182_();
        this.screenHeight = pGuiGraphics.m_280206_();

        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }

        MobEffectInstance inst = player.m_21124_(CSEffects.SCP_610.get());
        if (inst == null) {
            return;
        }

        float alpha = 0.0F;
        // Level 0 gives 0.05 and level 5 gives 0.90. Any other level gives 0, which the check
        // below treats as nothing to draw.
        switch (inst.m_19564_()) {
            case 0 -> alpha = 0.05F;
            case 1 -> alpha = 0.15F;
            case 2 -> alpha = 0.30F;
            case 3 -> alpha = 0.50F;
            case 4 -> alpha = 0.72F;
            case 5 -> alpha = 0.90F;
            default -> alpha = 0.0F;
        }

        if (alpha > 0.0F) {
            renderTextureOverlay(pGuiGraphics, BG_LOCATION, alpha);
        }
    }

    protected void renderTextureOverlay(GuiGraphics pGuiGraphics, ResourceLocation texture, float alpha) {
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        pGuiGraphics.m_280246_(1.0F, 1.0F, 1.0F, alpha);
        // Drawn at depth -90 with the texture size equal to the screen size, so one copy of the
        // image fills the screen.
        pGuiGraphics.m_280398_(texture, 0, 0, -90, 0.0F, 0.0F,
                this.screenWidth, this.screenHeight,
                this.screenWidth, this.screenHeight);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        pGuiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
