// Stand-in for Minecraft's LootContextParamSets: the kinds of roll the mod names.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet f_81411_ = new LootContextParamSet("chest");
    public static final LootContextParamSet f_81421_ = new LootContextParamSet("block");
}
