/*
 * Draws SCP106Entity through GeckoLib with SCP106Model, a fixed texture and a glow layer, and
 * skips the whole draw on any frame where the entity's m_20145_ check is true.
 */
package net.soldanor.csscp.Client.Entities;

import com.mojang.blaze3d.vertex.PoseStack;

import net.soldanor.csscp.Entity.Mobs.SCP106Entity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class SCP106Renderer extends GeoEntityRenderer<SCP106Entity> {
    public SCP106Renderer(EntityRendererProvider.Context context) {
        super(context, new SCP106Model());
        // The glow layer derives its emissive glowmask texture from the base texture that m_5478_
        // returns.
        this.addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }

    @Override
    public ResourceLocation m_5478_(SCP106Entity animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_106.png");
    }

    @Override
    public void m_7392_(SCP106Entity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Returning before the super call drops the entire draw for that frame, so neither the
        // model nor the glow layer is drawn; the check runs again on every call.
        if (entity.m_20145_()) {
            return;
        }

        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /**
     * Casts to SCP106Entity, so another type throws ClassCastException; the result is always that
     * of m_5478_.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((SCP106Entity) animatable);
    }
}
