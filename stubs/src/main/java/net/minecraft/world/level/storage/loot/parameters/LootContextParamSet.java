// Stand-in for Minecraft's LootContextParamSet: the named kind of roll (block, chest) a table is made for.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
    private final String name;

    public LootContextParamSet(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
