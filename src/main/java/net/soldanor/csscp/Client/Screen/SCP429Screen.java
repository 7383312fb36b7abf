/*
 * Client-side coordinate entry panel with three numeric boxes for X, Y and Z over a 194x91
 * textured background. Tab cycles focus among the boxes, and Enter builds a teleport request.
 * Blank input or a lone minus sign falls back to the player's current coordinate. The values are
 * then clamped (X and Z to plus or minus 30,000,000, and Y to within 512 blocks of the player and
 * inside the level's height bounds), sent as a C2STeleportPacket, and the screen closes.
 */
package net.soldanor.csscp.Client.Screen;

import net.soldanor.csscp.network.Network;
import net.soldanor.csscp.network.packets.C2STeleportPacket;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.lwjgl.glfw.GLFW;

public class SCP429Screen extends Screen {

    private static final ResourceLocation BG_LOCATION =
        ResourceLocation.fromNamespaceAndPath("csscp", "textures/gui/scp_429_screen.png");

    private static final int BG_WIDTH  = 194;
    private static final int BG_HEIGHT = 91;

    private final Player player;

    // Coordinate input fields
    private EditBox xField;
    private EditBox yField;
    private EditBox zField;

    private int leftPos;
    private int topPos;

    public SCP429Screen(Player player) {
        super(Component.m_237119_());
        this.player = player;
    }

    @Override
    protected void m_7856_() {
        this.leftPos = (this.f_96543_ - BG_WIDTH) / 2;
        this.topPos  = (this.f_96544_ - BG_HEIGHT) / 2;

        // Text already typed is carried into the rebuilt boxes; on first build they start empty.
        String xText = xField != null ? xField.m_94155_() : "";
        String yText = yField != null ? yField.m_94155_() : "";
        String zText = zField != null ? zField.m_94155_() : "";

        // X field
        xField = new EditBox(this.f_96547_,
            leftPos + 9, topPos + 27,
            53, 14,
            Component.m_237119_());
        // The filter below caps X at a minus sign plus 8 digits, so at most 9 characters ever
        // reach this 10-character limit.
        xField.m_94199_(10);
        xField.m_94182_(false);
        xField.m_94144_(xText);
        // Any edit that fails the pattern is rejected, so text like "12a" or "--" cannot be
        // entered; "" and "-" pass and are handled by parseOrDefault.
        xField.m_94153_(s -> s.matches("-?\\d{0,8}"));  // allow negative, 0-8 digits
        m_142416_(xField);

        // Y field
        yField = new EditBox(this.f_96547_,
            leftPos + 68, topPos + 27,
            54, 14,
            Component.m_237119_());
        // Y accepts an optional minus and up to 4 digits, so the raw range is -9999..9999 before
        // clamping.
        yField.m_94199_(5);
        yField.m_94182_(false);
        yField.m_94144_(yText);
        yField.m_94153_(s -> s.matches("-?\\d{0,4}"));  // allow negative, 0-4 digits
        m_142416_(yField);

        // Z field
        zField = new EditBox(this.f_96547_,
            leftPos + 128, topPos + 27,
            53, 14,
            Component.m_237119_());
        zField.m_94199_(10);
        zField.m_94182_(false);
        zField.m_94144_(zText);
        zField.m_94153_(s -> s.matches("-?\\d{0,8}"));
        m_142416_(zField);

        // X takes focus first, which also starts the Tab cycle.
        m_7522_(xField);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280218_(BG_LOCATION, leftPos, topPos, 0, 0, BG_WIDTH, BG_HEIGHT);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            handleTeleport();
            return true;
        } else if (keyCode == GLFW.GLFW_KEY_TAB) {
            // Tab — cycle focus: X → Y → Z → X
            if (xField.m_93696_()) {
                m_7522_(yField);
            } else if (yField.m_93696_()) {
                m_7522_(zField);
            } else {
                m_7522_(xField);
            }
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    private void handleTeleport() {
        Level level = player.m_9236_();
        double tx = parseOrDefault(xField.m_94155_(), player.m_20185_());
        double ty = parseOrDefault(yField.m_94155_(), player.m_20186_());
        double tz = parseOrDefault(zField.m_94155_(), player.m_20189_());

        // Clamp horizontal coordinates to ±30,000,000
        tx = Math.max(-30_000_000, Math.min(30_000_000, tx));
        tz = Math.max(-30_000_000, Math.min(30_000_000, tz));
        // Clamp Y to 512 blocks above/below player, and within world bounds
        double minY = Math.max(level.m_141937_(), player.m_20186_() - 512);
        double maxY = Math.min(level.m_151558_(), player.m_20186_() + 512);
        ty = Math.max(minY, Math.min(maxY, ty));

        Network.CHANNEL.sendToServer(new C2STeleportPacket(tx, ty, tz));
        this.m_7379_();
    }

    private static double parseOrDefault(String s, double fallback) {
        // "-" is allowed by the input filter but is not a number, so it is treated like an empty
        // box; the catch covers any other unparsable text.
        if (s == null || s.isEmpty() || s.equals("-")) return fallback;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
