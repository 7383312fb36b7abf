/*
 * Feeds N presses to the client's keyboard handler and reads the goggles mode back from the server
 * player's living data after each press. The mode must not change without a helmet or while a
 * screen is open, and with goggles worn it flips between NONE and NIGHT_VISION.
 */
package net.soldanor.csscp.client;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csscp.Client.KeyBindings;
import net.soldanor.csscp.Client.Screen.SCP429Screen;
import net.soldanor.csscp.TestGame;
import net.soldanor.csscp.core.LivingEntityData;
import net.soldanor.csscp.core.LivingEntityDataProvider;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The toggle-goggles key (N), pressed in game with goggles on, cycles the goggles mode on the server. */
class GogglesKeyTest extends TestGame {
    private static final Minecraft MC = Minecraft.m_91087_();

    /**
     * Sends a press then a release, ticks once so the server can act, and returns the mode;
     * orElseThrow fails the test if the player has no living data.
     */
    private static GogglesMode pressN() {
        MC.f_91068_.m_90893_(0L, GLFW.GLFW_KEY_N, 0, GLFW.GLFW_PRESS, 0);
        MC.f_91068_.m_90893_(0L, GLFW.GLFW_KEY_N, 0, GLFW.GLFW_RELEASE, 0);
        ticks(1);
        return player.getCapability(LivingEntityDataProvider.getLivingData()).map(LivingEntityData::getGogglesMode).resolve().orElseThrow();
    }

    @Test
    void nCyclesNightVisionOnAndOffOnlyInGameAndWithGogglesOn() {
        assertTrue(game.keyMappings.contains(KeyBindings.TOGGLE_GOGGLES), "registered by the mod's key mapping event");
        area();
        // The test doesn't set the starting mode, so later expectations are relative to it: with
        // goggles on, NONE becomes NIGHT_VISION and any other start becomes NONE, and a further
        // press returns to start.
        GogglesMode start = pressN();   // no helmet yet: nothing changes
        assertEquals(start, pressN());
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(item("night_vision_goggles")));
        ticks(1);
        GogglesMode on = pressN();
        assertEquals(start == GogglesMode.NONE ? GogglesMode.NIGHT_VISION : GogglesMode.NONE, on);
        MC.m_91152_(new SCP429Screen(MC.f_91074_));
        assertEquals(on, pressN(), "a key pressed while a screen is open does not toggle");
        MC.m_91152_(null);
        assertEquals(start, pressN());
    }
}
