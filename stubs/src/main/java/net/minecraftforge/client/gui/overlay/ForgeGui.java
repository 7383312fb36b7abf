// Stand-in for Forge's ForgeGui: the in-game HUD; draws its overlays bottom first, posting Pre and Post for each.
package net.minecraftforge.client.gui.overlay;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeGui {
    private final Minecraft minecraft;
    private final List<NamedGuiOverlay> overlays;

    /** overlays: the vanilla ones and those registered by RegisterGuiOverlaysEvent, bottom first. */
    public ForgeGui(Minecraft minecraft, List<NamedGuiOverlay> overlays) {
        this.minecraft = minecraft;
        this.overlays = overlays;
    }

    public void render(GuiGraphics guiGraphics, float partialTick) {
        int width = guiGraphics.m_280182_();
        int height = guiGraphics.m_280206_();
        for (NamedGuiOverlay overlay : this.overlays) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(guiGraphics, partialTick, overlay)))
                continue;
            overlay.overlay().render(this, guiGraphics, partialTick, width, height);
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(guiGraphics, partialTick, overlay));
        }
    }
}
