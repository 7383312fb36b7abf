/*
 * Shows a fixed-size panel centred on screen for editing a block's channel text, pulse-mode flag
 * and manual-lock flag. Each change is sent to the server as a C2SUpdateButtonPacket for the
 * BlockPos the screen was opened with. m_7856_ positions the panel and rebuilds the channel
 * EditBox, and m_88315_ draws the background plus hover and state highlights. The mouse handler
 * hit-tests fixed rectangles placed relative to leftPos and topPos. Mode and lock clicks flip a
 * flag and send at once without closing. Save, Enter or keypad Enter send and then close, while
 * the close button and Escape call m_7379_ without sending.
 */
package net.soldanor.csscp.Client.Screen;

import net.soldanor.csscp.network.Network;
import net.soldanor.csscp.network.packets.C2SUpdateButtonPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import org.lwjgl.glfw.GLFW;

/**
 * Button config screen (190 × 54 GUI px): close, lock, mode and save buttons
 * around a channel input field.
 */
public class ButtonScreen extends Screen {

    // ── Texture ────────────────────────────────────────────────────────────────
    private static final ResourceLocation BG_LOCATION =
            ResourceLocation.fromNamespaceAndPath("csscp", "textures/gui/button_screen.png");

    /**
     * Panel size in GUI pixels, also used as the background region drawn from U/V (0,0). Every
     * highlight sprite below has a V of 64 or more, so the sprites lie below that region on the
     * same texture.
     */
    private static final int BG_WIDTH  = 190;
    private static final int BG_HEIGHT =  54;

    /**
     * Each X/Y is an offset from leftPos/topPos, and each U/V pair is where the matching hover or
     * state sprite sits in BG_LOCATION.
     */
    private static final int CLOSE_X = 2, CLOSE_Y = 2, CLOSE_SIZE = 10;
    private static final int CLOSE_HL_U = 27, CLOSE_HL_V = 68;

    private static final int SAVE_X = 157, SAVE_Y = 20, SAVE_W = 17, SAVE_H = 17;
    private static final int SAVE_HL_U = 1, SAVE_HL_V = 64;

    private static final int FIELD_X = 24, FIELD_Y = 23, FIELD_W = 124, FIELD_H = 11;

    private static final int MODE_X = 157, MODE_Y = 2, MODE_W = 17, MODE_H = 17;
    private static final int MODE_HL_U = 114, MODE_HL_V = 67;

    private static final int LOCK_X = 2, LOCK_Y = 19, LOCK_W = 17, LOCK_H = 17;
    /**
     * Three lock sprites: locked, hovered, and locked while hovered. When the screen is unlocked
     * and not hovered, nothing extra is drawn over the background.
     */
    private static final int LOCK_ACTIVATED_U = 46, LOCK_ACTIVATED_V = 67;
    private static final int LOCK_HIGHLIGHT_U = 67, LOCK_HIGHLIGHT_V = 67;
    private static final int LOCK_ACTIVATED_HIGHLIGHT_U = 88, LOCK_ACTIVATED_HIGHLIGHT_V = 67;

    // ── State ──────────────────────────────────────────────────────────────────
    private final BlockPos targetPos;
    /**
     * Never null, because the constructor turns a null channel into the empty string.
     */
    private final String initialChannel;
    private boolean pulseMode;
    private boolean manuallyLocked;

    /**
     * Set in m_7856_ from the screen size. All hit tests and draw offsets depend on these values,
     * so they are zero until m_7856_ runs.
     */
    private int leftPos;
    private int topPos;
    private EditBox channelField;

    public ButtonScreen(BlockPos pos, String channel, boolean pulseMode, boolean manuallyLocked) {
        super(Component.m_237119_());
        this.targetPos = pos;
        this.initialChannel = channel == null ? "" : channel;
        this.pulseMode = pulseMode;
        this.manuallyLocked = manuallyLocked;
    }

    @Override
    protected void m_7856_() {
        // Integer division centres the panel and rounds down. For example, a 480 × 270 screen
        // gives leftPos (480 − 190) / 2 = 145 and topPos (270 − 54) / 2 = 108.
        leftPos = (this.f_96543_  - BG_WIDTH)  / 2;
        topPos  = (this.f_96544_ - BG_HEIGHT) / 2;

        // m_7856_ can run again for the same screen. Reusing the old field's text keeps typed but
        // unsaved input, while the first run starts from initialChannel.
        String channelText = channelField != null ? channelField.m_94155_() : initialChannel;
        channelField = new EditBox(this.f_96547_, leftPos + FIELD_X, topPos + FIELD_Y,
                FIELD_W, FIELD_H, Component.m_237119_());
        channelField.m_94199_(64);
        channelField.m_94182_(false);
        channelField.m_94144_(channelText);
        m_7522_(channelField);
        m_142416_(channelField);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);
        g.m_280218_(BG_LOCATION, leftPos, topPos, 0, 0, BG_WIDTH, BG_HEIGHT);

        // Highlights are drawn after the background and before super.m_88315_, so widgets added
        // with m_142416_, such as the EditBox, are drawn over them.
        if (isOverClose(mouseX, mouseY))
            g.m_280218_(BG_LOCATION, leftPos + CLOSE_X, topPos + CLOSE_Y,
                    CLOSE_HL_U, CLOSE_HL_V, CLOSE_SIZE, CLOSE_SIZE);

        if (isOverSave(mouseX, mouseY))
            g.m_280218_(BG_LOCATION, leftPos + SAVE_X, topPos + SAVE_Y,
                    SAVE_HL_U, SAVE_HL_V, SAVE_W, SAVE_H);

        // The mode sprite also marks the on state: it shows whenever pulseMode is true, whether or
        // not the mouse is over it.
        if (pulseMode || isOverMode(mouseX, mouseY))
            g.m_280218_(BG_LOCATION, leftPos + MODE_X, topPos + MODE_Y,
                    MODE_HL_U, MODE_HL_V, MODE_W, MODE_H);

        boolean lockHovered = isOverLock(mouseX, mouseY);
        // Locked-and-hovered is tested first; otherwise the plain locked sprite would hide the
        // hover state.
        if (manuallyLocked && lockHovered)
            g.m_280218_(BG_LOCATION, leftPos + LOCK_X, topPos + LOCK_Y,
                    LOCK_ACTIVATED_HIGHLIGHT_U, LOCK_ACTIVATED_HIGHLIGHT_V, LOCK_W, LOCK_H);
        else if (manuallyLocked)
            g.m_280218_(BG_LOCATION, leftPos + LOCK_X, topPos + LOCK_Y,
                    LOCK_ACTIVATED_U, LOCK_ACTIVATED_V, LOCK_W, LOCK_H);
        else if (lockHovered)
            g.m_280218_(BG_LOCATION, leftPos + LOCK_X, topPos + LOCK_Y,
                    LOCK_HIGHLIGHT_U, LOCK_HIGHLIGHT_V, LOCK_W, LOCK_H);

        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only button 0 is handled here. Other buttons, and clicks outside all four rectangles, go
        // to the superclass.
        if (button == 0) {
            // The casts truncate toward zero, so 145.9 is tested as 145. The checks run in the
            // order close, save, mode, lock, and since no two rectangles overlap, at most one of
            // them matches.
            if (isOverClose((int) mouseX, (int) mouseY)) {
                playClickSound();
                m_7379_();
                return true;
            }
            if (isOverSave((int) mouseX, (int) mouseY)) {
                playClickSound();
                saveAndClose();
                return true;
            }
            if (isOverMode((int) mouseX, (int) mouseY)) {
                playClickSound();
                // The flag is flipped before sendUpdate so the packet carries the new value, and
                // the screen stays open.
                pulseMode = !pulseMode;
                sendUpdate();
                return true;
            }
            if (isOverLock((int) mouseX, (int) mouseY)) {
                playClickSound();
                manuallyLocked = !manuallyLocked;
                sendUpdate();
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter is handled before the superclass sees the key, so the focused EditBox never
        // receives it.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            playClickSound();
            saveAndClose();
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7043_() { return false; }

    /**
     * The channel text is trimmed, so "  door1 " is sent as "door1". This reads channelField, so
     * it only works after m_7856_ has run.
     */
    private void sendUpdate() {
        Network.CHANNEL.sendToServer(new C2SUpdateButtonPacket(
                targetPos, channelField.m_94155_().trim(), pulseMode, manuallyLocked));
    }

    private void saveAndClose() {
        sendUpdate();
        m_7379_();
    }

    private void playClickSound() {
        Minecraft.m_91087_().m_91106_().m_120367_(
                SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
    }

    /**
     * Both ends of each bound are inclusive, so every hit box is one pixel wider and taller than
     * its size. For example, with leftPos 145 the close box covers x from 147 to 157, which is 11
     * pixels.
     */
    private boolean isOverClose(int mx, int my) {
        return mx >= leftPos + CLOSE_X && mx <= leftPos + CLOSE_X + CLOSE_SIZE
                && my >= topPos  + CLOSE_Y && my <= topPos  + CLOSE_Y + CLOSE_SIZE;
    }

    private boolean isOverSave(int mx, int my) {
        return mx >= leftPos + SAVE_X && mx <= leftPos + SAVE_X + SAVE_W
                && my >= topPos  + SAVE_Y && my <= topPos  + SAVE_Y + SAVE_H;
    }

    /**
     * The mode box spans y 2 to 19 and the save box starts at y 20, so the two stacked buttons
     * never both match.
     */
    private boolean isOverMode(int mx, int my) {
        return mx >= leftPos + MODE_X && mx <= leftPos + MODE_X + MODE_W
                && my >= topPos  + MODE_Y && my <= topPos  + MODE_Y + MODE_H;
    }

    private boolean isOverLock(int mx, int my) {
        return mx >= leftPos + LOCK_X && mx <= leftPos + LOCK_X + LOCK_W
                && my >= topPos  + LOCK_Y && my <= topPos  + LOCK_Y + LOCK_H;
    }
}
