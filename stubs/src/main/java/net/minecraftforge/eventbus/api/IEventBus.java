// Stand-in for Forge's IEventBus: listeners added by method or by @SubscribeEvent scan; post dispatches.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    /** Returns true when the event ended canceled. */
    boolean post(Event event);
}
