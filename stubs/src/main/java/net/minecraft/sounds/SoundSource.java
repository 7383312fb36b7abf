// Stand-in for Minecraft's SoundSource: the volume category a sound plays under.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER("master"),
    BLOCKS("block"),
    HOSTILE("hostile"),
    NEUTRAL("neutral"),
    PLAYERS("player");

    private final String name;

    SoundSource(String name) { this.name = name; }

    public String m_12676_() { return name; }
}
