// Stand-in for Minecraft's JigsawPlacement: builds a structure from jigsaw pools. This world loads no structure
// templates and generates nothing, so a placement never succeeds.
package net.minecraft.world.level.levelgen.structure.pools;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public class JigsawPlacement {
    public static boolean m_227203_(ServerLevel level, Holder<StructureTemplatePool> startPool, ResourceLocation target, int maxDepth, BlockPos pos, boolean keepJigsaws) {
        return false;
    }
}
