// Stand-in for Minecraft's Options: the client's settings that the mod reads or changes.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Boolean> invertYMouse = new OptionInstance<>(false);

    public OptionInstance<Boolean> m_231820_() { return invertYMouse; }
}
