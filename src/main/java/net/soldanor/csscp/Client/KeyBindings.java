/*
 * Declares one key mapping, labeled key.csscp.toggle_goggles, in the csscp controls category with
 * N as its default key.
 */
package net.soldanor.csscp.Client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyBindings {

    private static final String KEY_CATEGORY_CSSCP = "key.category.csscp";

    /**
     * The IN_GAME context limits conflict checks to other in-game bindings.
     */
    public static final KeyMapping TOGGLE_GOGGLES = new KeyMapping(
            "key.csscp.toggle_goggles",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_N,
            KEY_CATEGORY_CSSCP);
}
