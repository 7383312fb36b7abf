// Replacement of csfoundation's CameraMotionTracker, written from its callers: how far the local player's view turned since the
// previous client tick, updated by the library at the end of each client tick.
package net.soldanor.csfoundation.API.Shader;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;

public class CameraMotionTracker {

    public static final CameraMotionTracker INSTANCE = new CameraMotionTracker();

    private boolean seen;
    private float lastYaw;
    private float lastPitch;
    private float deltaYaw;
    private float deltaPitch;

    public float getDeltaYaw() {
        return deltaYaw;
    }

    public float getDeltaPitch() {
        return deltaPitch;
    }

    private void update(float yaw, float pitch) {
        deltaYaw = seen ? yaw - lastYaw : 0.0F;
        deltaPitch = seen ? pitch - lastPitch : 0.0F;
        lastYaw = yaw;
        lastPitch = pitch;
        seen = true;
    }

    /** Listener on the game bus, added by the library's mod class. */
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            INSTANCE.seen = false;
            return;
        }
        INSTANCE.update(player.m_146908_(), player.m_146909_());
    }
}
