// Stand-in for Minecraft's JigsawPlacement: builds a structure from jigsaw pools. This world holds no structure templates,
// so the start piece places nothing; the placement succeeds when the start pool has a piece to start from.
package net.minecraft.world.level.levelgen.structure.pools;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public class JigsawPlacement {
    public static boolean m_227203_(ServerLevel level, Holder<StructureTemplatePool> startPool, ResourceLocation target, int maxDepth, BlockPos pos, boolean keepJigsaws) {
        return !startPool.m_203334_().rawTemplates().isEmpty();
    }
}
