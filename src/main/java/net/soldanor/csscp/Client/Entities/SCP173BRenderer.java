/*
 * Draws SCP173BEntity through GeckoLib with SCP173BModel, taking its texture from that model so
 * the texture follows the entity's variant.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP173BEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SCP173BRenderer extends GeoEntityRenderer<SCP173BEntity> {
    public SCP173BRenderer(EntityRendererProvider.Context context) {
        super(context, new SCP173BModel());
    }

    @Override
    public ResourceLocation m_5478_(SCP173BEntity animatable) {
        // Delegating to the model keeps the renderer's texture and the model's per-variant texture
        // the same path.
        return this.getGeoModel().getTextureResource(animatable);
    }

    /**
     * Casts to SCP173BEntity, so another type throws ClassCastException; the result is always that
     * of m_5478_.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((SCP173BEntity) animatable);
    }
}
