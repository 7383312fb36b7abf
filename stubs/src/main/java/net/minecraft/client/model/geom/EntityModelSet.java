// Stand-in for Minecraft's EntityModelSet: the registered layer definitions, baked on request.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    /**
     * Layers come from this map, where Minecraft fills them on a resource reload.
     */
    public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) {
        this.roots.putAll(roots);
    }

    /** bakeLayer */
    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = this.roots.get(location);
        if (definition == null)
            throw new IllegalArgumentException("No model for layer " + location);
        return definition.m_171564_();
    }
}
