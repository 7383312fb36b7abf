// Stand-in for Minecraft's InputConstants: key codes (GLFW's) and input keys by type.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.lwjgl.glfw.GLFW;

public class InputConstants {
    public static final int KEY_N = GLFW.GLFW_KEY_N;
    private static final Set<Integer> KEYS_DOWN = new HashSet<>();

    /** isKeyDown: the key state the (absent) window last reported */
    public static boolean m_84830_(long window, int key) {
        return KEYS_DOWN.contains(key);
    }

    /** What the window's key callback reports: a key went down or up. */
    public static void setKeyDown(int key, boolean down) {
        if (down)
            KEYS_DOWN.add(key);
        else
            KEYS_DOWN.remove(key);
    }

    public enum Type {
        KEYSYM,
        SCANCODE,
        MOUSE;

        private final Map<Integer, Key> map = new HashMap<>();

        /** getOrCreate */
        public Key m_84895_(int keyCode) {
            return this.map.computeIfAbsent(keyCode, code -> new Key(this, code));
        }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        private Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }
    }
}
