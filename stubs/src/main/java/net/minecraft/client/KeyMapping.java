// Stand-in for Minecraft's KeyMapping (with Forge's conflict context): counts clicks of its key.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyMapping {
    private static final Map<InputConstants.Key, List<KeyMapping>> MAP = new HashMap<>();

    private final String name;
    private final String category;
    private final IKeyConflictContext keyConflictContext;
    private final InputConstants.Key key;
    private int clickCount;

    public KeyMapping(String description, IKeyConflictContext keyConflictContext, InputConstants.Type inputType, int keyCode, String category) {
        this.name = description;
        this.category = category;
        this.keyConflictContext = keyConflictContext;
        this.key = inputType.m_84895_(keyCode);
        MAP.computeIfAbsent(this.key, k -> new ArrayList<>()).add(this);
    }

    /** click: a press of the key counts one click on every mapping bound to it whose context is active */
    public static void m_90835_(InputConstants.Key key) {
        for (KeyMapping mapping : MAP.getOrDefault(key, List.of()))
            if (mapping.keyConflictContext.isActive())
                mapping.clickCount++;
    }

    /** consumeClick */
    public boolean m_90859_() {
        if (this.clickCount == 0)
            return false;
        this.clickCount--;
        return true;
    }

    public InputConstants.Key getKey() {
        return this.key;
    }
}
