// Stand-in for Minecraft's ModelPart: a posed node of cubes and named children; rendering draws nothing.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart part = this.children.get(name);
        if (part == null)
            throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    /** setPos */
    public void m_104227_(float x, float y, float z) {
        this.f_104200_ = x;
        this.f_104201_ = y;
        this.f_104202_ = z;
    }

    /** setRotation */
    public void m_171327_(float xRot, float yRot, float zRot) {
        this.f_104203_ = xRot;
        this.f_104204_ = yRot;
        this.f_104205_ = zRot;
    }

    /** loadPose */
    public void m_171322_(PartPose pose) {
        m_104227_(pose.f_171405_, pose.f_171406_, pose.f_171407_);
        m_171327_(pose.f_171408_, pose.f_171409_, pose.f_171410_);
    }

    public List<Cube> getCubes() {
        return this.cubes;
    }

    /** translateAndRotate */
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(this.f_104200_ / 16f, this.f_104201_ / 16f, this.f_104202_ / 16f);
        if (this.f_104203_ != 0 || this.f_104204_ != 0 || this.f_104205_ != 0)
            poseStack.m_252781_(new Quaternionf().rotationZYX(this.f_104205_, this.f_104204_, this.f_104203_));
    }

    /** render: walks the visible parts in their poses; no vertex is written */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (!this.f_104207_ || (this.cubes.isEmpty() && this.children.isEmpty()))
            return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        for (ModelPart child : this.children.values())
            child.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

    /** A box in model units (1/16 block), from its origin and size, grown by its deformation. */
    public static final class Cube {
        public final float f_104335_;
        public final float f_104336_;
        public final float f_104337_;
        public final float f_104338_;
        public final float f_104339_;
        public final float f_104340_;

        /**
         * Only the bounds are kept, while Minecraft's cube also builds textured polygons from its
         * UVs, mirroring and texture size.
         */
        public Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
            this.f_104335_ = minX;
            this.f_104336_ = minY;
            this.f_104337_ = minZ;
            this.f_104338_ = maxX;
            this.f_104339_ = maxY;
            this.f_104340_ = maxZ;
        }
    }
}
