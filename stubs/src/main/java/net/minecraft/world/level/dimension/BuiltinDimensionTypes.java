// Stand-in for Minecraft's BuiltinDimensionTypes: the ids of the vanilla dimension effects.
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceLocation;

public class BuiltinDimensionTypes {
    public static final ResourceLocation f_223544_ = ResourceLocation.fromNamespaceAndPath("minecraft", "overworld");
}
