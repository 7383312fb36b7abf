// Stand-in for Minecraft's CubeListBuilder: collects a part's cubes with their texture offsets.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<ModelPart.Cube> cubes = new ArrayList<>();
    private int xTexOffs;
    private int yTexOffs;
    private boolean mirror;

    /** create */
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /** texOffs */
    public CubeListBuilder m_171514_(int xTexOffs, int yTexOffs) {
        this.xTexOffs = xTexOffs;
        this.yTexOffs = yTexOffs;
        return this;
    }

    /** mirror */
    public CubeListBuilder m_171480_() {
        this.mirror = true;
        return this;
    }

    /** addBox(x, y, z, width, height, depth, deformation) */
    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        // Texture offset and mirror are dropped here, while Minecraft stores both in each cube
        // definition.
        this.cubes.add(new ModelPart.Cube(x - deformation.growX, y - deformation.growY, z - deformation.growZ,
                x + width + deformation.growX, y + height + deformation.growY, z + depth + deformation.growZ));
        return this;
    }

    List<ModelPart.Cube> getCubes() {
        return this.cubes;
    }
}
