// Stand-in for Forge's RegisterGuiOverlaysEvent: collects HUD overlays under the posting mod's namespace.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final List<NamedGuiOverlay> orderedOverlays;
    private final String activeNamespace;

    /** orderedOverlays: bottom first; activeNamespace: the mod whose bus receives the event. */
    public RegisterGuiOverlaysEvent(List<NamedGuiOverlay> orderedOverlays, String activeNamespace) {
        this.orderedOverlays = orderedOverlays;
        this.activeNamespace = activeNamespace;
    }

    public void registerBelowAll(String id, IGuiOverlay overlay) {
        this.orderedOverlays.add(0, new NamedGuiOverlay(ResourceLocation.fromNamespaceAndPath(this.activeNamespace, id), overlay));
    }
}
