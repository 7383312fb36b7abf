/*
 * Draws SCP049Entity through GeckoLib with SCP049Model and a fixed texture path, matching the
 * texture the model derives for scp_049.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SCP049Renderer extends GeoEntityRenderer<SCP049Entity> {
    public SCP049Renderer(EntityRendererProvider.Context context) {
        super(context, new SCP049Model());
    }

    @Override
    public ResourceLocation m_5478_(SCP049Entity animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_049.png");
    }

    /**
     * Casts to SCP049Entity, so any other type throws ClassCastException; the result is always
     * that of m_5478_.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((SCP049Entity) animatable);
    }
}
