/*
 * Draws SCP096Entity through GeckoLib with SCP096Model and a fixed texture, and adds a glow layer
 * on top of the base model.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class SCP096Renderer extends GeoEntityRenderer<SCP096Entity> {
    public SCP096Renderer(EntityRendererProvider.Context context) {
        super(context, new SCP096Model());
        // AutoGlowingGeoLayer derives its emissive glowmask texture from the base texture that
        // m_5478_ returns, so the two paths must stay in step.
        this.addRenderLayer(new AutoGlowingGeoLayer<SCP096Entity>(this));
    }

    @Override
    public ResourceLocation m_5478_(SCP096Entity animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_096.png");
    }

    /**
     * Casts to SCP096Entity, so another type throws ClassCastException; the result is always that
     * of m_5478_.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((SCP096Entity) animatable);
    }
}
