// Stand-in for Minecraft's GameEvent: a named happening in the world (a step, a splash, a placed entity) that
// vibration listeners within its radius can hear.
package net.minecraft.world.level.gameevent;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    private static final Map<String, GameEvent> BY_NAME = new HashMap<>();
    public static final GameEvent f_157810_ = m_157822_("entity_place");
    public static final GameEvent f_157816_ = m_157822_("fluid_pickup");
    public static final GameEvent f_157769_ = m_157822_("fluid_place");
    public static final GameEvent f_157784_ = m_157822_("splash");
    public static final GameEvent f_157786_ = m_157822_("swim");

    private final String name;
    private final int notificationRadius;

    public GameEvent(String name, int notificationRadius) {
        this.name = name;
        this.notificationRadius = notificationRadius;
    }

    private static GameEvent m_157822_(String name) {
        GameEvent event = new GameEvent(name, 16);
        BY_NAME.put(name, event);
        return event;
    }

    /** The game event of that name, as the game's registry gives it. */
    public static GameEvent byName(String name) {
        return BY_NAME.get(name);
    }

    public String m_157821_() {
        return name;
    }

    @Override
    public String toString() {
        return "Game Event{ " + name + " , " + notificationRadius + "}";
    }

    /** Who caused the event and which block state it touched, where known. */
    public record Context(Entity f_223711_, BlockState f_223712_) {
        public static Context m_223717_(Entity sourceEntity) {
            return new Context(sourceEntity, null);
        }
    }
}
