// Stand-in for Minecraft's GameEventListener: something at a position that hears game events within its radius.
package net.minecraft.world.level.gameevent;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public interface GameEventListener {
    PositionSource m_142460_();

    int m_142078_();

    boolean m_214068_(ServerLevel level, GameEvent event, GameEvent.Context context, Vec3 origin);
}
