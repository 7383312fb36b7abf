/*
 * Draws a gas mask texture across the whole screen at 0.9 alpha while the local player's head slot
 * holds a GasMaskArmorItem. render stores the screen size in two fields before
 * renderTextureOverlay reads them to size the quad, so that order must hold each frame.
 */
package net.soldanor.csscp.Client.Overlay;

import com.mojang.blaze3d.systems.RenderSystem;

import net.soldanor.csscp.Item.armoritems.base.GasMaskArmorItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class GasMaskOverlay implements IGuiOverlay {
    private static final ResourceLocation BG_LOCATION = ResourceLocation.fromNamespaceAndPath("csscp",
            "textures/gui/gas_mask_overlay.png");


    protected int screenWidth;
    protected int screenHeight;

    @Override
    public void render(ForgeGui forgeGui, GuiGraphics pGuiGraphics, float partialTicks, int screenWidth, int screenHeight) {
        // Size comes from the graphics object; the parameters with the same names are shadowed
        // here and go unused.
        this.screenWidth = pGuiGraphics.m_280182_();
        this.screenHeight = pGuiGraphics.m_280206_();

        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }

        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        // Only the item type is tested, so an empty head slot also fails this check and nothing is
        // drawn.
        if (!(helmet.m_41720_() instanceof GasMaskArmorItem)) {
            return;
        }

        this.renderTextureOverlay(pGuiGraphics, BG_LOCATION, 0.9F);
    }



    protected void renderTextureOverlay(GuiGraphics pGuiGraphics, ResourceLocation pTextureLocation, float pAlpha) {
        // Turning depth off and using default blending lets the quad sit over everything while
        // pAlpha lets the world show through.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        pGuiGraphics.m_280246_(1.0F, 1.0F, 1.0F, pAlpha);
        pGuiGraphics.m_280398_(pTextureLocation, 0, 0, -90, 0.0F, 0.0F, screenWidth, screenHeight, screenWidth, screenHeight);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        // Reset the tint to opaque so later GUI drawing is not faded.
        pGuiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
