/*
 * Client-side panel for setting up a keycard scanner at one block position. It draws a 190x54
 * textured background and copies highlight sprites from the same texture over controls that are
 * hovered or active. Left clicks on fixed hit boxes change local state: the channel text, the mode
 * flag, the required level (0-5) and the manual lock flag. Each mode, lock or level click sends
 * the full state to the server at once through sendUpdate. Enter or the save button sends once
 * more and closes, while the close button and Escape close without sending anything further.
 */
package net.soldanor.csscp.Client.Screen;

import net.soldanor.csscp.network.Network;
import net.soldanor.csscp.network.packets.C2SUpdateKeycardScannerPacket;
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

public class KeycardScannerScreen extends Screen {

    private static final ResourceLocation BG_LOCATION =
        ResourceLocation.fromNamespaceAndPath("csscp", "textures/gui/keycard_scanner_screen.png");

    // GUI dimensions
    private static final int BG_WIDTH  = 190;
    private static final int BG_HEIGHT = 54;

    // Close button (top-left)
    private static final int CLOSE_X = 2, CLOSE_Y = 2, CLOSE_SIZE = 10;
    /**
     * Highlight sprites live elsewhere in the same texture; these U/V pairs are source offsets,
     * drawn at the button's own on-screen position.
     */
    private static final int CLOSE_HL_U = 27, CLOSE_HL_V = 68;

    // Save/exit button (right)
    private static final int SAVE_X = 157, SAVE_Y = 20, SAVE_W = 17, SAVE_H = 17;
    private static final int SAVE_HL_U = 1, SAVE_HL_V = 64;

    // Channel text field
    private static final int FIELD_X = 24, FIELD_Y = 23, FIELD_W = 124, FIELD_H = 11;

    // Mode toggle (top-right)
    private static final int MODE_X = 157, MODE_Y = 2, MODE_W = 17, MODE_H = 17;
    private static final int MODE_HL_U = 114, MODE_HL_V = 67;

    // Lock toggle (left): manually lock/unlock scanner
    private static final int LOCK_X = 2, LOCK_Y = 19, LOCK_W = 17, LOCK_H = 17;
    /**
     * The lock has three overlay variants: activated, hovered, and activated-and-hovered; unlocked
     * and not hovered draws no overlay.
     */
    private static final int LOCK_ACTIVATED_U = 46, LOCK_ACTIVATED_V = 67;
    private static final int LOCK_HIGHLIGHT_U = 67, LOCK_HIGHLIGHT_V = 67;
    private static final int LOCK_ACTIVATED_HIGHLIGHT_U = 88, LOCK_ACTIVATED_HIGHLIGHT_V = 67;

    // Level buttons (1-6) in the middle
    private static final int LEVEL_COUNT = 6;
    /**
     * Offsets step by 14, equal to LEVEL_W, so the six buttons sit edge to edge; index i is the
     * level value stored and sent.
     */
    private static final int[] LEVEL_X = {40, 54, 68, 82, 96, 110};
    private static final int LEVEL_Y = 38, LEVEL_W = 14, LEVEL_H = 14;
    /**
     * The highlight sprite reuses LEVEL_X[i] as its U, so each level's highlight lies directly
     * below its button column in the texture, at V 93.
     */
    private static final int LEVEL_HL_V = 93;

    private final BlockPos targetPos;
    private final String initialChannel;
    private boolean toggleMode;
    private int selectedLevel;
    private boolean manuallyLocked;

    /**
     * Set in m_7856_ from the screen size; every draw and hit test is offset from these.
     */
    private int leftPos;
    private int topPos;
    private EditBox channelField;

    public KeycardScannerScreen(BlockPos pos, String channel, boolean toggleMode, int requiredLevel, boolean manuallyLocked) {
        super(Component.m_237119_());
        this.targetPos = pos;
        this.initialChannel = channel != null ? channel : "";
        this.toggleMode = toggleMode;
        // Clamps to the valid LEVEL_X indices so the stored level always names one of the six
        // buttons, e.g. 9 becomes 5 and -2 becomes 0.
        this.selectedLevel = Math.max(0, Math.min(5, requiredLevel));
        this.manuallyLocked = manuallyLocked;
    }

    @Override
    protected void m_7856_() {
        // Centres the panel, e.g. a width of 400 gives (400 - 190) / 2 = 105.
        this.leftPos = (this.f_96543_ - BG_WIDTH) / 2;
        this.topPos = (this.f_96544_ - BG_HEIGHT) / 2;

        // If the box already exists, its current text is carried into the new one so a rebuild
        // does not discard what was typed.
        String channelText = this.channelField != null ? this.channelField.m_94155_() : initialChannel;
        this.channelField = new EditBox(this.f_96547_, leftPos + FIELD_X, topPos + FIELD_Y, FIELD_W, FIELD_H, Component.m_237119_());
        // Limits the channel to 64 characters.
        this.channelField.m_94199_(64);
        this.channelField.m_94182_(false);
        this.channelField.m_94144_(channelText);
        this.m_7522_(channelField);
        this.m_142416_(channelField);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280218_(BG_LOCATION, leftPos, topPos, 0, 0, BG_WIDTH, BG_HEIGHT);

        // Close button highlight
        if (isOverClose(mouseX, mouseY)) {
            guiGraphics.m_280218_(BG_LOCATION, leftPos + CLOSE_X, topPos + CLOSE_Y, CLOSE_HL_U, CLOSE_HL_V, CLOSE_SIZE, CLOSE_SIZE);
        }

        // Save button highlight
        if (isOverSave(mouseX, mouseY)) {
            guiGraphics.m_280218_(BG_LOCATION, leftPos + SAVE_X, topPos + SAVE_Y, SAVE_HL_U, SAVE_HL_V, SAVE_W, SAVE_H);
        }

        // Mode toggle highlight (always visible when toggled off, highlight on hover when toggled on)
        if (!toggleMode || isOverMode(mouseX, mouseY)) {
            guiGraphics.m_280218_(BG_LOCATION, leftPos + MODE_X, topPos + MODE_Y, MODE_HL_U, MODE_HL_V, MODE_W, MODE_H);
        }

        // Lock button
        boolean lockHovered = isOverLock(mouseX, mouseY);
        if (manuallyLocked && lockHovered) {
            guiGraphics.m_280218_(BG_LOCATION, leftPos + LOCK_X, topPos + LOCK_Y, LOCK_ACTIVATED_HIGHLIGHT_U, LOCK_ACTIVATED_HIGHLIGHT_V, LOCK_W, LOCK_H);
        } else if (manuallyLocked) {
            guiGraphics.m_280218_(BG_LOCATION, leftPos + LOCK_X, topPos + LOCK_Y, LOCK_ACTIVATED_U, LOCK_ACTIVATED_V, LOCK_W, LOCK_H);
        } else if (lockHovered) {
            guiGraphics.m_280218_(BG_LOCATION, leftPos + LOCK_X, topPos + LOCK_Y, LOCK_HIGHLIGHT_U, LOCK_HIGHLIGHT_V, LOCK_W, LOCK_H);
        }

        // Level buttons: selected level always shown
        for (int i = 0; i < LEVEL_COUNT; i++) {
            // The selected level stays highlighted regardless of the mouse, and any other hovered
            // level is highlighted as well.
            if (i == selectedLevel || isOverLevel(mouseX, mouseY, i)) {
                guiGraphics.m_280218_(BG_LOCATION, leftPos + LEVEL_X[i], topPos + LEVEL_Y, LEVEL_X[i], LEVEL_HL_V, LEVEL_W, LEVEL_H);
            }
        }

        // Called after the background and overlays so the edit box is drawn on top of them.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only the left button is handled; the check order sets priority. Hit boxes include both
        // edges, so neighbouring level boxes share a column and the lower index wins, e.g. x =
        // leftPos + 54 falls in level 0 (40..54) before level 1.
        if (button == 0) {
            if (isOverClose((int) mouseX, (int) mouseY)) {
                playClickSound();
                this.m_7379_();
                return true;
            }
            if (isOverSave((int) mouseX, (int) mouseY)) {
                playClickSound();
                saveAndClose();
                return true;
            }
            if (isOverMode((int) mouseX, (int) mouseY)) {
                playClickSound();
                toggleMode = !toggleMode;
                sendUpdate();
                return true;
            }
            if (isOverLock((int) mouseX, (int) mouseY)) {
                playClickSound();
                manuallyLocked = !manuallyLocked;
                sendUpdate();
                return true;
            }
            for (int i = 0; i < LEVEL_COUNT; i++) {
                if (isOverLevel((int) mouseX, (int) mouseY, i)) {
                    playClickSound();
                    selectedLevel = i;
                    sendUpdate();
                    return true;
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Checked before super passes the key on, so Enter saves even while the text box has
        // focus.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            playClickSound();
            saveAndClose();
            return true;
        } else if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            // Escape closes here without sending, although earlier toggles were already sent.
            this.m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    private void sendUpdate() {
        // The channel is trimmed before sending, and every toggle sends the box's current text
        // too, so unsaved channel edits go out with any mode, lock or level click.
        Network.CHANNEL.sendToServer(new C2SUpdateKeycardScannerPacket(
            targetPos, channelField.m_94155_().trim(), toggleMode, selectedLevel, manuallyLocked));
    }

    private void saveAndClose() {
        sendUpdate();
        this.m_7379_();
    }

    private void playClickSound() {
        Minecraft.m_91087_().m_91106_().m_120367_(
            SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
    }

    /**
     * Bounds are inclusive, so each box spans size + 1 pixels per axis, e.g. the close box covers
     * 2..12 relative to the panel.
     */
    private boolean isOverClose(int mx, int my) {
        return mx >= leftPos + CLOSE_X && mx <= leftPos + CLOSE_X + CLOSE_SIZE
            && my >= topPos + CLOSE_Y && my <= topPos + CLOSE_Y + CLOSE_SIZE;
    }

    private boolean isOverSave(int mx, int my) {
        return mx >= leftPos + SAVE_X && mx <= leftPos + SAVE_X + SAVE_W
            && my >= topPos + SAVE_Y && my <= topPos + SAVE_Y + SAVE_H;
    }

    private boolean isOverMode(int mx, int my) {
        return mx >= leftPos + MODE_X && mx <= leftPos + MODE_X + MODE_W
            && my >= topPos + MODE_Y && my <= topPos + MODE_Y + MODE_H;
    }

    private boolean isOverLock(int mx, int my) {
        return mx >= leftPos + LOCK_X && mx <= leftPos + LOCK_X + LOCK_W
            && my >= topPos + LOCK_Y && my <= topPos + LOCK_Y + LOCK_H;
    }

    private boolean isOverLevel(int mx, int my, int index) {
        return mx >= leftPos + LEVEL_X[index] && mx <= leftPos + LEVEL_X[index] + LEVEL_W
            && my >= topPos + LEVEL_Y && my <= topPos + LEVEL_Y + LEVEL_H;
    }
}
