/*
 * Draws SCP1048AEntity through GeckoLib with SCP1048AModel and a fixed texture, and adds a glow
 * layer over the base model.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP1048AEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class SCP1048ARenderer extends GeoEntityRenderer<SCP1048AEntity> {
    public SCP1048ARenderer(EntityRendererProvider.Context context) {
        super(context, new SCP1048AModel());
        // The glow layer derives its emissive glowmask texture from the base texture that m_5478_
        // returns, so renaming that texture affects it too.
        this.addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }

    @Override
    public ResourceLocation m_5478_(SCP1048AEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_1048_a.png");
    }

    /**
     * Casts to SCP1048AEntity, so another type throws ClassCastException; the result is always
     * that of m_5478_.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((SCP1048AEntity) animatable);
    }
}
