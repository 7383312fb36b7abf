// Stand-in for Minecraft's PartDefinition: a part's cubes, pose and named children, before baking.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<ModelPart.Cube> cubes;
    private final PartPose partPose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<ModelPart.Cube> cubes, PartPose partPose) {
        this.cubes = cubes;
        this.partPose = partPose;
    }

    /** addOrReplaceChild */
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose partPose) {
        PartDefinition child = new PartDefinition(List.copyOf(cubes.getCubes()), partPose);
        PartDefinition old = this.children.put(name, child);
        if (old != null)
            child.children.putAll(old.children);
        return child;
    }

    /** bake */
    public ModelPart m_171583_(int texWidth, int texHeight) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        this.children.forEach((name, child) -> baked.put(name, child.m_171583_(texWidth, texHeight)));
        // Cubes pass through unbaked, ignoring the texture size that Minecraft bakes them against.
        ModelPart part = new ModelPart(this.cubes, baked);
        part.m_171322_(this.partPose);
        return part;
    }
}
