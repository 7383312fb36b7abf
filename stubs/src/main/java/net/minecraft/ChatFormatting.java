// Stand-in for Minecraft's ChatFormatting: the text colours and styles, with their section-sign codes.
package net.minecraft;

public enum ChatFormatting {
    DARK_AQUA('3', false),
    GRAY('7', false),
    GOLD('6', false),
    ITALIC('o', true);

    private final char code;
    private final boolean isFormat;

    ChatFormatting(char code, boolean isFormat) {
        this.code = code;
        this.isFormat = isFormat;
    }

    public boolean m_126661_() { return isFormat; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
