// Stand-in for Minecraft's PlayerModel: the humanoid with sleeves, slim or wide arms.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart f_103374_;
    public final ModelPart f_103375_;
    private final boolean slim;

    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        this.slim = slim;
        this.f_103374_ = root.m_171324_("left_sleeve");
        this.f_103375_ = root.m_171324_("right_sleeve");
    }

    /** createMesh */
    public static MeshDefinition m_170825_(CubeDeformation deformation, boolean slim) {
        MeshDefinition mesh = HumanoidModel.m_170681_(deformation, 0.0F);
        // Only arms and sleeves are replaced; Minecraft also adds ear, cloak, jacket and pants
        // parts and retextures the left leg.
        PartDefinition root = mesh.m_171576_();
        float armWidth = slim ? 3 : 4;
        float rightStart = slim ? -2 : -3;
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1, -2, -2, armWidth, 12, 4, deformation), PartPose.m_171419_(5, slim ? 2.5F : 2, 0));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(rightStart, -2, -2, armWidth, 12, 4, deformation), PartPose.m_171419_(-5, slim ? 2.5F : 2, 0));
        root.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(48, 48).m_171488_(-1, -2, -2, armWidth, 12, 4, deformation.m_171469_(0.25F)), PartPose.m_171419_(5, slim ? 2.5F : 2, 0));
        root.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 32).m_171488_(rightStart, -2, -2, armWidth, 12, 4, deformation.m_171469_(0.25F)), PartPose.m_171419_(-5, slim ? 2.5F : 2, 0));
        return mesh;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Only x rotation is copied; Minecraft copies each sleeve's whole pose from its arm.
        this.f_103374_.f_104203_ = this.f_102812_.f_104203_;
        this.f_103375_.f_104203_ = this.f_102811_.f_104203_;
    }
}
