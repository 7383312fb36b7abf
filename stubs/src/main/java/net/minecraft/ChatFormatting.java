// Stand-in for Minecraft's ChatFormatting: the text colours and styles, with their section-sign codes.
package net.minecraft;

public enum ChatFormatting {
    DARK_AQUA('3'),
    GRAY('7'),
    GOLD('6'),
    ITALIC('o');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() { return "\u00a7" + code; }
}
