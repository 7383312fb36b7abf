// Stand-in for Minecraft's DynamicGameEventListener: a listener an entity carries, joined to the level's listeners
// while the entity is in it.
package net.minecraft.world.level.gameevent;

import net.minecraft.server.level.ServerLevel;

public class DynamicGameEventListener<T extends GameEventListener> {
    private final T listener;

    public DynamicGameEventListener(T listener) {
        this.listener = listener;
    }

    /** Joins the level's listeners; the level calls this when the carrying entity is added. */
    public static void add(DynamicGameEventListener<?> dynamic, ServerLevel level) {
        level.addGameEventListener(dynamic.listener);
    }

    /** Leaves the level's listeners; the level calls this when the carrying entity leaves. */
    public static void remove(DynamicGameEventListener<?> dynamic, ServerLevel level) {
        level.removeGameEventListener(dynamic.listener);
    }
}
