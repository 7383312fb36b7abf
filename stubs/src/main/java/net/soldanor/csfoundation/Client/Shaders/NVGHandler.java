// Replacement of csfoundation's NVGHandler, written from its callers: holds the resolver that tells which goggles mode a player
// has on (the mod installs its own at client setup).
package net.soldanor.csfoundation.Client.Shaders;

import net.minecraft.world.entity.player.Player;
import net.soldanor.csfoundation.API.Interfaces.GogglesMode;

public class NVGHandler {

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
