package net.soldanor.csscp.Client.Models;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Blood over the cut end of wide (4-pixel) arms, drawn with its own texture. The box covers the last pixels
 * of the shortened arm and is grown slightly so it sits on top of the skin and sleeve.
 */
public class ArmBloodModel {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("csscp", "arm_blood"), "main");

    // Matches the short arm: it ends 8 pixels below the pivot's -2 top, at y = 6.
    private static final float STUMP_TOP = 3.0F;
    private static final float STUMP_HEIGHT = 3.0F;

    private final ModelPart rightArm;
    private final ModelPart leftArm;

    public ArmBloodModel(ModelPart root) {
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        CubeDeformation over = new CubeDeformation(0.3F);

        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-3.0F, STUMP_TOP, -2.0F, 4.0F, STUMP_HEIGHT, 4.0F, over), PartPose.f_171404_);
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(0, 8)
                .m_171488_(-1.0F, STUMP_TOP, -2.0F, 4.0F, STUMP_HEIGHT, 4.0F, over), PartPose.f_171404_);

        return LayerDefinition.m_171565_(mesh, 32, 16);
    }

    public ModelPart getRightArm() {
        return rightArm;
    }

    public ModelPart getLeftArm() {
        return leftArm;
    }
}
