// Stand-in for Minecraft's PiglinAi: piglin reactions; the stand-in world has no piglins to anger.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.player.Player;

public class PiglinAi {
    public static void m_34873_(Player player, boolean requireLineOfSight) {}
}
