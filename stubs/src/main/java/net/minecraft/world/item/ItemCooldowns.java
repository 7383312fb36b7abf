// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns counted in the owner's ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();
    private int tickCount;

    // isOnCooldown
    public boolean m_41519_(Item item) {
        Integer end = cooldowns.get(item);
        return end != null && end > tickCount;
    }

    // tick: one tick passes; ended cooldowns go
    public void m_41518_() {
        tickCount++;
        cooldowns.values().removeIf(end -> end <= tickCount);
    }

    // addCooldown
    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, tickCount + ticks);
    }
}
