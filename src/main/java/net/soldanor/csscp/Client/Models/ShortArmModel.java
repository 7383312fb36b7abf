/*
 * Defines a layer of four boxes, two arms and two sleeves, each 8 pixels long, and keeps the baked
 * parts. createBodyLayer names the parts, and the constructor looks up those same names. So the
 * root it receives must be baked from that definition. Each sleeve reuses its arm's box, grown
 * outward, so it sits over the skin.
 */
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
 * Wide (4-pixel) arms cut off at the wrist, with their sleeves, on the 64x64 player skin. The parts sit at the
 * arm pivot, so they are drawn after the player model's arm has posed the stack.
 */
public class ShortArmModel {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("csscp", "short_arm"), "main");

    // The full arm is 12 pixels long; the hand's last 4 are gone.
    private static final float ARM_LENGTH = 8.0F;

    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightSleeve;
    private final ModelPart leftSleeve;

    /**
     * Each name must match one given in createBodyLayer. A root missing any of the four fails
     * here, at construction.
     */
    public ShortArmModel(ModelPart root) {
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
        this.rightSleeve = root.m_171324_("right_sleeve");
        this.leftSleeve = root.m_171324_("left_sleeve");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        CubeDeformation sleeve = new CubeDeformation(0.25F);

        // Box spans x -3 to 1, y -2 to 6 and z -2 to 2 around the pivot. It is 4 wide and 8 long,
        // so it stops where the last 4 pixels of a 12-pixel arm would begin.
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16)
                .m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, ARM_LENGTH, 4.0F, CubeDeformation.f_171458_), PartPose.f_171404_);
        // Mirror of the right arm in x, running -1 to 3, with its texture starting at (32, 48).
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48)
                .m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, ARM_LENGTH, 4.0F, CubeDeformation.f_171458_), PartPose.f_171404_);
        // Same box grown by 0.25 on every side, so the sleeve encloses the arm. For example, y
        // runs -2.25 to 6.25.
        root.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 32)
                .m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, ARM_LENGTH, 4.0F, sleeve), PartPose.f_171404_);
        root.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(48, 48)
                .m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, ARM_LENGTH, 4.0F, sleeve), PartPose.f_171404_);

        // Texture size must match the 64x64 skin, or the UV offsets above land on the wrong
        // pixels.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    public ModelPart getRightArm() {
        return rightArm;
    }

    public ModelPart getLeftArm() {
        return leftArm;
    }

    public ModelPart getRightSleeve() {
        return rightSleeve;
    }

    public ModelPart getLeftSleeve() {
        return leftSleeve;
    }
}
