/*
 * Draws a texture over the screen with an opacity picked in four steps from the level of the local
 * player's SCP_009 effect. render must set the screen size fields before renderTextureOverlay uses
 * them to size the full-screen quad. Drawing is skipped when there is no player, when the effect
 * is absent, or when the level is outside 0 to 3.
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

public class SCP009Overlay implements IGuiOverlay {
    private static final ResourceLocation BG_LOCATION = ResourceLocation.fromNamespaceAndPath("csscp",
            "textures/gui/scp_009_overlay.png");

    protected int screenWidth;
    protected int screenHeight;

    @Override
    public void render(ForgeGui forgeGui, GuiGraphics guiGraphics, float partialTicks, int screenWidth, int screenHeight) {
        this.screenWidth = guiGraphics.m_280182_();
        this.screenHeight = guiGraphics.m_280206_();

        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }

        MobEffectInstance inst = player.m_21124_(CSEffects.SCP_009.get());
        if (inst == null) {
            return;
        }

        float alpha = 0.0F;
        // The steps grow quickly: level 1 gives 0.25, and level 3 gives 0.9, which nearly hides
        // the world.
        switch (inst.m_19564_()) {
            case 0 -> alpha = 0.08F;
            case 1 -> alpha = 0.25F;
            case 2 -> alpha = 0.5F;
            case 3 -> alpha = 0.9F;
            default -> alpha = 0.0F;
        }

        if (alpha > 0.0F) {
            renderTextureOverlay(guiGraphics, BG_LOCATION, alpha);
        }
    }

    protected void renderTextureOverlay(GuiGraphics pGuiGraphics, ResourceLocation pTextureLocation, float pAlpha) {
        // Depth testing and depth writes are off during the draw and restored afterwards, so the
        // quad covers the scene without affecting later depth.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        pGuiGraphics.m_280246_(1.0F, 1.0F, 1.0F, pAlpha);
        pGuiGraphics.m_280398_(pTextureLocation, 0, 0, -90, 0.0F, 0.0F, this.screenWidth, this.screenHeight, this.screenWidth, this.screenHeight);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        pGuiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
