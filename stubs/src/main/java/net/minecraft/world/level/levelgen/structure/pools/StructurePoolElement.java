// Stand-in for Minecraft's StructurePoolElement: one template of a jigsaw pool (single or legacy single) with its projection.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;

public class StructurePoolElement {
    private final String elementType;
    private final String location;
    private final StructureTemplatePool.Projection projection;

    /**
     * One class stands for both element kinds, told apart by a type string; the game uses
     * subclasses.
     */
    StructurePoolElement(String elementType, String location, StructureTemplatePool.Projection projection) {
        this.elementType = elementType;
        this.location = location;
        this.projection = projection;
    }

    public static Function<StructureTemplatePool.Projection, StructurePoolElement> m_210507_(String location) {
        return projection -> new StructurePoolElement("minecraft:legacy_single_pool_element", location, projection);
    }

    public static Function<StructureTemplatePool.Projection, StructurePoolElement> m_210526_(String location) {
        return projection -> new StructurePoolElement("minecraft:single_pool_element", location, projection);
    }
}
