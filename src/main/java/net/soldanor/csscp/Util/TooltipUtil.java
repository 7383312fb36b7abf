package net.soldanor.csscp.Util;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Utility for checking modifier keys in tooltip rendering context.
 *
 * These methods use client-only classes and should only be called
 * from client-side code.
 */
public class TooltipUtil {

    /**
     * Check if the Shift key is currently held down.
     * CLIENT ONLY - do not call from server or common code.
     *
     * @return true if Shift is held, false otherwise
     */
    public static boolean isShiftHeld() {
        // Reads live keyboard state, so the result can change between two tooltip renders.
        return Screen.m_96638_();
    }

    /**
     * Add a shift hint line to a tooltip.
     * CLIENT ONLY - do not call from server or common code.
     *
     * @param tooltip The tooltip lines to add the hint to
     */
    public static void addShiftHint(List<Component> tooltip) {
        // The key resolves through the client language files, and an untranslated key shows as raw
        // text. The hint is always appended at the end of the list.
        tooltip.add(Component.m_237115_("tooltip.csfoundation.shift_info")
                .m_130944_(ChatFormatting.GOLD, ChatFormatting.ITALIC));
    }
}
