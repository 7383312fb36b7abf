/*
 * Tints the screen with a texture whose opacity rises with the level of the local player's SCP_008
 * effect. render reads the screen size into fields, maps the effect level to an alpha, and only
 * then calls renderOverlay, which draws the quad using those fields.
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

public class SCP008Overlay implements IGuiOverlay {
    private static final ResourceLocation BG_LOCATION = ResourceLocation.fromNamespaceAndPath("csscp",
            "textures/gui/scp_008_overlay.png");

    private int screenWidth;
    private int screenHeight;

    @Override
    public void render(ForgeGui gui, GuiGraphics graphics, float partialTicks, int screenWidth, int screenHeight) {
        this.screenWidth = graphics.m_280182_();
        this.screenHeight = graphics.m_280206_();

        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }

        // Null when the effect is not active on the player, so the frame draws no overlay.
        MobEffectInstance inst = player.m_21124_(CSEffects.SCP_008.get());
        if (inst == null) {
            return;
        }

        float alpha = 0.0F;
        // Levels 0 to 5 map to rising alphas; for example, level 2 gives 0.22. Any other level,
        // including a negative one, gives 0, and the check below then skips drawing.
        switch (inst.m_19564_()) {
            case 0 -> alpha = 0.05F;
            case 1 -> alpha = 0.1F;
            case 2 -> alpha = 0.22F;
            case 3 -> alpha = 0.38F;
            case 4 -> alpha = 0.55F;
            case 5 -> alpha = 0.75F;
            default -> alpha = 0.0F;
        }

        if (alpha <= 0.0F) {
            return;
        }

        renderOverlay(graphics, alpha);
    }

    private void renderOverlay(GuiGraphics graphics, float alpha) {
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        graphics.m_280246_(1.0F, 1.0F, 1.0F, alpha);
        // The texture size equals the drawn size, so the whole image is stretched once over the
        // screen.
        graphics.m_280398_(BG_LOCATION, 0, 0, -90, 0.0F, 0.0F, this.screenWidth, this.screenHeight,
                this.screenWidth, this.screenHeight);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        graphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
