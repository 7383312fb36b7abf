// Stand-in for Minecraft's StructureTemplatePool: weighted pool elements with the pool to fall back on.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import net.minecraft.core.Holder;

public class StructureTemplatePool {
    private final Holder<StructureTemplatePool> fallback;
    private final List<Pair<StructurePoolElement, Integer>> rawTemplates;

    public StructureTemplatePool(Holder<StructureTemplatePool> fallback, List<Pair<StructurePoolElement, Integer>> rawTemplates) {
        this.fallback = fallback;
        // Stores the pairs only; the game also lists each element weight times.
        this.rawTemplates = rawTemplates;
    }

    List<Pair<StructurePoolElement, Integer>> rawTemplates() {
        return rawTemplates;
    }

    public enum Projection {
        TERRAIN_MATCHING,
        RIGID
    }
}
