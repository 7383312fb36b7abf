/*
 * Adds a player render layer that, only while m_21023_ is true for CSEffects.SCP_330, draws
 * short-arm skin geometry and then a blood decal over both arms. The constructor builds four
 * models from the EntityModelSet: a default and a slim variant of both the skin model and the
 * blood model. Each render call picks one pair by comparing the player's m_108564_ value to
 * "slim". Each arm is drawn after the parent model's matching part has applied its m_104299_ to
 * the pose stack: f_102811_ for the right arm and f_102812_ for the left.
 */
package net.soldanor.csscp.Client.Player;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.soldanor.csscp.Client.Models.ArmBloodModel;
import net.soldanor.csscp.Client.Models.ShortArmModel;
import net.soldanor.csscp.Client.Models.SlimArmBloodModel;
import net.soldanor.csscp.Client.Models.SlimShortArmModel;
import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders blood second-layer textures onto both of the player's arms
 * while SCP-330 is active.
 *
 * The parent PlayerModel's already-posed ModelParts are used directly so
 * the blood decal animates in lockstep with the actual skin.
 */
public class ArmBloodLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    /**
     * Blood texture for the default arm width. The slim texture below is used instead whenever the
     * player's model value is exactly "slim".
     */
    private static final ResourceLocation ARM_BLOOD_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("csscp",
                    "textures/entity/arm_blood.png");

    private static final ResourceLocation SLIM_ARM_BLOOD_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("csscp",
                    "textures/entity/slim_arm_blood.png");

    /**
     * Built once per layer instance and reused on every render call. For a given player, only the
     * slim pair or only the default pair is drawn.
     */
    private final ShortArmModel defaultSkinModel;
    private final SlimShortArmModel slimSkinModel;
    private final ArmBloodModel defaultBloodModel;
    private final SlimArmBloodModel slimBloodModel;

    public ArmBloodLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent,
                         EntityModelSet modelSet) {
        super(parent);
        this.defaultSkinModel  = new ShortArmModel(modelSet.m_171103_(ShortArmModel.LAYER_LOCATION));
        this.slimSkinModel     = new SlimShortArmModel(modelSet.m_171103_(SlimShortArmModel.LAYER_LOCATION));
        this.defaultBloodModel = new ArmBloodModel(modelSet.m_171103_(ArmBloodModel.LAYER_LOCATION));
        this.slimBloodModel    = new SlimArmBloodModel(modelSet.m_171103_(SlimArmBloodModel.LAYER_LOCATION));
    }

    /**
     * The limb and head angles passed in are never read, because the arm pose comes entirely from
     * the parent model's parts.
     */
    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                       AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                       float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        // Without the effect this layer draws nothing at all, neither skin nor blood.
        if (!player.m_21023_(CSEffects.SCP_330.get())) return;

        // This is a case-sensitive exact match, so any value other than "slim" falls back to the
        // default models and ARM_BLOOD_TEXTURE.
        boolean slim = player.m_108564_().equals("slim");
        PlayerModel<AbstractClientPlayer> parentModel = this.m_117386_();
        ResourceLocation bloodTex = slim ? SLIM_ARM_BLOOD_TEXTURE : ARM_BLOOD_TEXTURE;

        // ── Step 1: render the player's skin onto the bare (short) arm ────────
        VertexConsumer skinVc = buffer.m_6299_(
                RenderType.m_110458_(player.m_108560_()));

        // Every arm draw in both passes has this shape: an m_85836_ call, the parent part's
        // m_104299_, the draws, then m_85849_, so each arm starts from the stack it was given.
        poseStack.m_85836_();
        // f_102811_ is paired with the right-arm parts here and in the blood pass, and f_102812_
        // with the left-arm parts.
        parentModel.f_102811_.m_104299_(poseStack);
        if (slim) {
            // Arm and sleeve both go into skinVc, which is built from the player's own m_108560_
            // texture. The four 1f arguments are the same for every draw in this layer.
            slimSkinModel.getRightArm().m_104306_(poseStack, skinVc, packedLight, OverlayTexture.f_118083_,
                    1f, 1f, 1f, 1f);
            slimSkinModel.getRightSleeve().m_104306_(poseStack, skinVc, packedLight, OverlayTexture.f_118083_,
                    1f, 1f, 1f, 1f);
        } else {
            defaultSkinModel.getRightArm().m_104306_(poseStack, skinVc, packedLight, OverlayTexture.f_118083_,
                    1f, 1f, 1f, 1f);
            defaultSkinModel.getRightSleeve().m_104306_(poseStack, skinVc, packedLight, OverlayTexture.f_118083_,
                    1f, 1f, 1f, 1f);
        }
        poseStack.m_85849_();

        poseStack.m_85836_();
        // The left arm repeats the right arm's steps with f_102812_ and the left-side parts of the
        // same width's model.
        parentModel.f_102812_.m_104299_(poseStack);
        if (slim) {
            slimSkinModel.getLeftArm().m_104306_(poseStack, skinVc, packedLight, OverlayTexture.f_118083_,
                    1f, 1f, 1f, 1f);
            slimSkinModel.getLeftSleeve().m_104306_(poseStack, skinVc, packedLight, OverlayTexture.f_118083_,
                    1f, 1f, 1f, 1f);
        } else {
            defaultSkinModel.getLeftArm().m_104306_(poseStack, skinVc, packedLight, OverlayTexture.f_118083_,
                    1f, 1f, 1f, 1f);
            defaultSkinModel.getLeftSleeve().m_104306_(poseStack, skinVc, packedLight, OverlayTexture.f_118083_,
                    1f, 1f, 1f, 1f);
        }
        poseStack.m_85849_();

        // ── Step 2: render the blood decal on top of the skin ─────────────────
        VertexConsumer bloodVc = buffer.m_6299_(RenderType.m_110473_(bloodTex));

        // ── Right arm ────────────────────────────────────────────────────────
        poseStack.m_85836_();
        // The blood pass keeps the right-then-left order and the same parent parts, but draws only
        // the blood model's arm part, with no sleeve, into bloodVc.
        parentModel.f_102811_.m_104299_(poseStack);
        if (slim) {
            slimBloodModel.getRightArm().m_104306_(poseStack, bloodVc, packedLight, OverlayTexture.f_118083_,
                    1f, 1f, 1f, 1f);
        } else {
            defaultBloodModel.getRightArm().m_104306_(poseStack, bloodVc, packedLight, OverlayTexture.f_118083_,
                    1f, 1f, 1f, 1f);
        }
        poseStack.m_85849_();

        // ── Left arm ─────────────────────────────────────────────────────────
        poseStack.m_85836_();
        parentModel.f_102812_.m_104299_(poseStack);
        // The slim flag chosen at the top also selects the blood model here, so skin and blood
        // never mix widths on one arm.
        if (slim) {
            slimBloodModel.getLeftArm().m_104306_(poseStack, bloodVc, packedLight, OverlayTexture.f_118083_,
                    1f, 1f, 1f, 1f);
        } else {
            defaultBloodModel.getLeftArm().m_104306_(poseStack, bloodVc, packedLight, OverlayTexture.f_118083_,
                    1f, 1f, 1f, 1f);
        }
        poseStack.m_85849_();
    }
}
