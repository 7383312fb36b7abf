package net.soldanor.csscp.client;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.soldanor.csscp.Block.BlockEntities.ButtonBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.KeycardScannerBlockEntity;
import net.soldanor.csscp.Client.Screen.ButtonScreen;
import net.soldanor.csscp.Client.Screen.KeycardScannerScreen;
import net.soldanor.csscp.Client.Screen.SCP429Screen;
import net.soldanor.csscp.TestGame;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** C3: the button, keycard scanner and SCP-429 screens open from play, and their buttons and fields reach the server. */
class ScreensTest extends TestGame {
    private static final Minecraft MC = Minecraft.m_91087_();

    /** A left click at a point of the open 190x54 panel (the screens centre it). */
    private static void click(int x, int y) {
        Screen screen = MC.f_91080_;
        screen.m_6375_((screen.f_96543_ - 190) / 2 + x, (screen.f_96544_ - 54) / 2 + y, 0);
    }

    private static void type(String text) {
        for (char c : text.toCharArray()) MC.f_91068_.m_90889_(0L, c, 0);
    }

    private static void press(int key) {
        MC.f_91068_.m_90893_(0L, key, 0, GLFW.GLFW_PRESS, 0);
        MC.f_91068_.m_90893_(0L, key, 0, GLFW.GLFW_RELEASE, 0);
    }

    @Test
    void configurationToolOpensTheButtonScreenWhoseFieldAndSaveSetTheButton() {
        BlockPos pos = area().m_7918_(1, 0, 0);
        level.m_46597_(pos, block("basic_button").m_49966_());
        useOn(pos, Direction.UP, new ItemStack(item("configuration_tool")));
        assertInstanceOf(ButtonScreen.class, MC.f_91080_);
        click(30, 25);          // into the channel field
        type("alpha");
        click(160, 25);         // save
        ticks(1);
        assertNull(MC.f_91080_, "save closes the screen");
        assertEquals("alpha", ((ButtonBlockEntity) level.m_7702_(pos)).getChannel());
    }

    @Test
    void keycardScannerScreenSendsTheChosenLevelAndChannel() {
        BlockPos pos = area().m_7918_(1, 0, 0);
        level.m_46597_(pos, block("keycard_scanner").m_49966_());
        useOn(pos, Direction.UP, new ItemStack(item("configuration_tool")));
        assertInstanceOf(KeycardScannerScreen.class, MC.f_91080_);
        click(85, 41);          // level button 3
        click(30, 25);
        type("vault");
        press(GLFW.GLFW_KEY_ENTER);
        ticks(1);
        KeycardScannerBlockEntity scanner = (KeycardScannerBlockEntity) level.m_7702_(pos);
        assertEquals(3, scanner.getRequiredLevel());
        assertEquals("vault", scanner.getChannel());
        assertNull(MC.f_91080_);
    }

    @Test
    void sneakUsingScp429OpensItsScreenWhoseCoordinatesTeleportThePlayer() {
        BlockPos pos = area();
        level.m_46597_(pos.m_7918_(10, 5, 0), block("basic_wall").m_49966_());   // lands on it at y 70
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("scp_429")));
        ticks(1);
        MC.f_91074_.m_20260_(true);
        int particles = MC.f_91073_.shownParticles.size();
        MC.f_91072_.m_233721_(MC.f_91074_, InteractionHand.MAIN_HAND);
        MC.f_91074_.m_20260_(false);
        assertInstanceOf(SCP429Screen.class, MC.f_91080_);
        assertEquals(20, MC.f_91073_.shownParticles.size() - particles, "the client shows SCP-429's particles");
        assertEquals(pos.m_123341_() + 0.5, player.m_20185_(), "sneaking: no teleport on the server");
        Screen screen = MC.f_91080_;
        int left = (screen.f_96543_ - 194) / 2, top = (screen.f_96544_ - 91) / 2;
        screen.m_6375_(left + 12, top + 30, 0);   // x field
        type(String.valueOf(pos.m_123341_() + 10));
        screen.m_6375_(left + 72, top + 30, 0);   // y field
        type("70");
        press(GLFW.GLFW_KEY_ENTER);
        ticks(1);
        assertNull(MC.f_91080_);
        assertEquals(pos.m_123341_() + 10, player.m_20185_(), 1e-9);
        assertEquals(70, player.m_20186_(), 1e-9);
        assertEquals(pos.m_123343_() + 0.5, player.m_20189_(), 1e-9, "an empty field keeps the coordinate");
    }
}
