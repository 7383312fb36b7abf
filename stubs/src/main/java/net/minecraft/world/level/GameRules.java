// Stand-in for Minecraft's GameRules: the boolean rules the mod reads, each starting at the game's default.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing", true);
    public static final Key<BooleanValue> f_46133_ = new Key<>("keepInventory", false);
    public static final Key<BooleanValue> f_46134_ = new Key<>("doMobSpawning", true);
    public static final Key<BooleanValue> f_46136_ = new Key<>("doTileDrops", true);

    private final Map<Key<BooleanValue>, BooleanValue> rules = new HashMap<>();

    public BooleanValue m_46170_(Key<BooleanValue> key) {
        return rules.computeIfAbsent(key, k -> new BooleanValue(k.defaultValue));
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return m_46170_(key).m_46223_();
    }

    public static final class Key<T> {
        private final String id;
        private final boolean defaultValue;

        Key(String id, boolean defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        public boolean m_46223_() {
            return value;
        }

        /**
         * The server is ignored and no change callback runs, where the game's set notifies the
         * rule's listeners.
         */
        public void m_46246_(boolean value, MinecraftServer server) {
            this.value = value;
        }
    }
}
