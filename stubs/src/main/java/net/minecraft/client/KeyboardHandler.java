// Stand-in for Minecraft's KeyboardHandler: what the window's key callback does with a key: the key state, the key
// mappings' clicks (no screen open) or the open screen's keyPressed, then Forge's InputEvent.Key.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class KeyboardHandler {
    private final Minecraft minecraft;

    public KeyboardHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** keyPress */
    public void m_90893_(long window, int key, int scanCode, int action, int modifiers) {
        InputConstants.setKeyDown(key, action != GLFW.GLFW_RELEASE);
        if (action == GLFW.GLFW_PRESS) {
            if (this.minecraft.f_91080_ != null)
                this.minecraft.f_91080_.m_7933_(key, scanCode, modifiers);
            else
                KeyMapping.m_90835_(InputConstants.Type.KEYSYM.m_84895_(key));
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, scanCode, action, modifiers));
    }

    /** charTyped: a typed character goes to the open screen */
    public void m_90889_(long window, int codePoint, int modifiers) {
        if (this.minecraft.f_91080_ != null)
            this.minecraft.f_91080_.m_5534_((char) codePoint, modifiers);
    }
}
