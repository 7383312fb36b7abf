/*
 * Draws the same short-arm skin and blood decal as the player layer, but for one hand at a time
 * and in whatever pose the caller has already set up. A single shared instance is built by init
 * from an EntityModelSet and fetched with get. get returns null until init runs, and a later init
 * replaces the instance. render picks default or slim models and texture from the player's
 * m_108564_ value and picks right or left parts from the hand. It then draws the arm and sleeve
 * with the player's skin texture and the blood part with the blood texture. render checks no
 * effect, so deciding whether to draw is left to the caller.
 */
package net.soldanor.csscp.Client.Player;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.soldanor.csscp.Client.Models.ArmBloodModel;
import net.soldanor.csscp.Client.Models.ShortArmModel;
import net.soldanor.csscp.Client.Models.SlimArmBloodModel;
import net.soldanor.csscp.Client.Models.SlimShortArmModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;

/**
 * Draws the short-arm + arm-blood models as first-person hand overlays.
 */
public class FirstPersonArmRenderer {

    /**
     * Same texture paths as the layer uses, so first-person and third-person arms show the same
     * decal.
     */
    private static final ResourceLocation ARM_BLOOD_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("csscp",
                    "textures/entity/arm_blood.png");

    private static final ResourceLocation SLIM_ARM_BLOOD_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("csscp",
                    "textures/entity/slim_arm_blood.png");

    /**
     * Written only by init and read only by get.
     */
    private static FirstPersonArmRenderer INSTANCE;

    /**
     * Built once in the private constructor. Each render call uses three parts taken from one of
     * the two pairs.
     */
    private final ShortArmModel defaultSkinModel;
    private final SlimShortArmModel slimSkinModel;
    private final ArmBloodModel defaultBloodModel;
    private final SlimArmBloodModel slimBloodModel;

    private FirstPersonArmRenderer(EntityModelSet modelSet) {
        this.defaultSkinModel  = new ShortArmModel(modelSet.m_171103_(ShortArmModel.LAYER_LOCATION));
        this.slimSkinModel     = new SlimShortArmModel(modelSet.m_171103_(SlimShortArmModel.LAYER_LOCATION));
        this.defaultBloodModel = new ArmBloodModel(modelSet.m_171103_(ArmBloodModel.LAYER_LOCATION));
        this.slimBloodModel    = new SlimArmBloodModel(modelSet.m_171103_(SlimArmBloodModel.LAYER_LOCATION));
    }

    /** Builds the shared instance from the baked model layers. */
    public static void init(EntityModelSet modelSet) {
        INSTANCE = new FirstPersonArmRenderer(modelSet);
    }

    /** Returns the singleton, or null if {@link #init} hasn't been called yet. */
    public static FirstPersonArmRenderer get() {
        return INSTANCE;
    }

    /**
     * Renders skin + blood for the hand matching {@code hand}.
     * This method does not call translateAndRotate; the poseStack is used as given.
     */
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                       AbstractClientPlayer player, InteractionHand hand) {
        // An exact match on "slim"; any other value uses the default models and ARM_BLOOD_TEXTURE.
        boolean slim = player.m_108564_().equals("slim");
        // MAIN_HAND uses the right arm parts, OFF_HAND the left ones.
        boolean isMainHand = (hand == InteractionHand.MAIN_HAND);
        ResourceLocation bloodTex = slim ? SLIM_ARM_BLOOD_TEXTURE : ARM_BLOOD_TEXTURE;

        // All three parts come from the same side and the same width. For example, OFF_HAND for a
        // slim player gives the slim skin model's left arm and sleeve and the slim blood model's
        // left arm.
        ModelPart armPart, sleevePart, bloodPart;
        if (isMainHand) {
            armPart    = slim ? slimSkinModel.getRightArm()    : defaultSkinModel.getRightArm();
            sleevePart = slim ? slimSkinModel.getRightSleeve() : defaultSkinModel.getRightSleeve();
            bloodPart  = slim ? slimBloodModel.getRightArm()   : defaultBloodModel.getRightArm();
        } else {
            armPart    = slim ? slimSkinModel.getLeftArm()    : defaultSkinModel.getLeftArm();
            sleevePart = slim ? slimSkinModel.getLeftSleeve() : defaultSkinModel.getLeftSleeve();
            bloodPart  = slim ? slimBloodModel.getLeftArm()   : defaultBloodModel.getLeftArm();
        }

        // 1. Skin on the bare short arm (cutout so transparent pixels work correctly).
        VertexConsumer skinVc = buffer.m_6299_(
                RenderType.m_110458_(player.m_108560_()));
        // Nothing changes poseStack between the three draws, so arm, sleeve and blood share
        // exactly the caller's transform.
        armPart.m_104306_(poseStack, skinVc, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        sleevePart.m_104306_(poseStack, skinVc, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);

        // 2. Blood decal on top.
        VertexConsumer bloodVc = buffer.m_6299_(RenderType.m_110473_(bloodTex));
        // Drawn after the skin parts using the texture chosen by the same slim flag, so decal and
        // arm always match in width.
        bloodPart.m_104306_(poseStack, bloodVc, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
    }
}
