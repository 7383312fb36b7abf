// Replacement of csfoundation's NVGHandler, written from its callers: holds the resolver that tells which goggles mode a player
// has on (the mod installs its own at client setup), and hides a vision-restricted entity from a client player whose goggles
// are not in the mode it needs.
package net.soldanor.csfoundation.Client.Shaders;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csfoundation.API.Interfaces.IVisionRestricted;
import software.bernie.geckolib.event.GeoRenderEvent;

public class NVGHandler {

    /** Cancels the drawing of an IVisionRestricted entity unless the local player's goggles are in its required mode. */
    public static void onRenderEntity(GeoRenderEvent.Entity.Pre event) {
        Player viewer = Minecraft.m_91087_().f_91074_;
        if (event.getEntity() instanceof IVisionRestricted restricted && viewer != null
                && GogggleModeResolver.INSTANCE.resolve(viewer) != restricted.getRequiredVisionMode()) {
            event.setCanceled(true);
        }
    }

    /** Spelled as the library's callers spell it. */
    public abstract static class GogggleModeResolver {
        public static GogggleModeResolver INSTANCE = new GogggleModeResolver() {
            @Override
            public GogglesMode resolve(Player player) {
                return GogglesMode.NONE;
            }
        };

        public abstract GogglesMode resolve(Player player);
    }
}
