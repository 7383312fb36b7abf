// Stand-in for Minecraft's Enchantment: an enchantment with its level range.
package net.minecraft.world.item.enchantment;

public class Enchantment {
    private final int maxLevel;

    protected Enchantment(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    // getMinLevel
    public int m_44702_() {
        return 1;
    }

    // getMaxLevel
    public int m_6586_() {
        return maxLevel;
    }
}
