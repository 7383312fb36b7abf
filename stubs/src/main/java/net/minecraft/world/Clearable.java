// Stand-in for Minecraft's Clearable: something whose content can be emptied.
package net.minecraft.world;

public interface Clearable {
    // clearContent
    void m_6211_();
}
