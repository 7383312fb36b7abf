// Stand-in for Forge's VanillaGuiOverlay: the vanilla HUD layers, each with its NamedGuiOverlay.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    HOTBAR("hotbar");

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String id) {
        this.type = new NamedGuiOverlay(ResourceLocation.fromNamespaceAndPath("minecraft", id), (gui, graphics, partialTick, width, height) -> {
        });
    }

    public NamedGuiOverlay type() {
        return this.type;
    }
}
