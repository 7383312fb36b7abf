/*
 * Drives the client in play: a sneaking player uses the scp_429 item, which opens SCP429Screen,
 * and the test then types into that screen through MC.f_91068_ and checks the player's server-side
 * position. The type and press helpers send raw characters and key strokes, so focus moves as it
 * would with real input.
 */
package net.soldanor.csscp.client;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.soldanor.csscp.Client.Screen.SCP429Screen;
import net.soldanor.csscp.TestGame;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The SCP-429 screen opens from play, and its fields reach the server (the button and scanner screens: block/AccessBlocksTest). */
class ScreensTest extends TestGame {
    private static final Minecraft MC = Minecraft.m_91087_();

    private static void type(String text) {
        // One call per char, so "70" sends '7' then '0'.
        for (char c : text.toCharArray()) MC.f_91068_.m_90889_(0L, c, 0);
    }

    private static void press(int key) {
        // A press and then a release of the same key make one full stroke.
        MC.f_91068_.m_90893_(0L, key, 0, GLFW.GLFW_PRESS, 0);
        MC.f_91068_.m_90893_(0L, key, 0, GLFW.GLFW_RELEASE, 0);
    }

    @Test
    void sneakUsingScp429OpensItsScreenWhoseCoordinatesTeleportThePlayer() {
        BlockPos pos = area();
        level.m_46597_(pos.m_7918_(10, 5, 0), block("basic_wall").m_49966_());   // lands on it at y 70
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("scp_429")));
        ticks(1);
        MC.f_91074_.m_20260_(true);
        // Counted before the use, so the check below sees only the particles this use adds.
        int particles = MC.f_91073_.shownParticles.size();
        MC.f_91072_.m_233721_(MC.f_91074_, InteractionHand.MAIN_HAND);
        MC.f_91074_.m_20260_(false);
        assertInstanceOf(SCP429Screen.class, MC.f_91080_);
        MC.f_91063_.m_109093_(1.0F, 0L, true);
        assertTrue(MC.f_91063_.lastGui.blits.stream().anyMatch(b -> b.texture().m_135815_().equals("textures/gui/scp_429_screen.png") && shipped(b.texture())));
        assertEquals(20, MC.f_91073_.shownParticles.size() - particles, "the client shows SCP-429's particles");
        // The player is still at its spawn centre, pos.x + 0.5.
        assertEquals(pos.m_123341_() + 0.5, player.m_20185_(), "sneaking: no teleport on the server");
        Screen screen = MC.f_91080_;
        // Centres a 194 by 91 panel; for a width of 400, left is (400 - 194) / 2 = 103.
        int left = (screen.f_96543_ - 194) / 2, top = (screen.f_96544_ - 91) / 2;
        type(String.valueOf(pos.m_123341_() + 10));   // the x field has the focus on opening
        screen.m_6375_(left + 12, top + 30, 0);   // clicking the x field, then Tab, moves to the y field
        press(GLFW.GLFW_KEY_TAB);
        type("70");
        press(GLFW.GLFW_KEY_ENTER);
        ticks(1);
        assertNull(MC.f_91080_);
        // No + 0.5 here: the typed x is used as given.
        assertEquals(pos.m_123341_() + 10, player.m_20185_(), 1e-9);
        assertEquals(70, player.m_20186_(), 1e-9);
        assertEquals(pos.m_123343_() + 0.5, player.m_20189_(), 1e-9, "an empty field keeps the coordinate");
    }
}
