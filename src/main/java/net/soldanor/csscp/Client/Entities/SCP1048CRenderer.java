/*
 * Draws SCP1048CEntity through GeckoLib with SCP1048CModel and a fixed texture path, matching the
 * one the model derives for scp_1048_c.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP1048CEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SCP1048CRenderer extends GeoEntityRenderer<SCP1048CEntity> {
    public SCP1048CRenderer(EntityRendererProvider.Context context) {
        super(context, new SCP1048CModel());
    }

    @Override
    public ResourceLocation m_5478_(SCP1048CEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_1048_c.png");
    }

    /**
     * Casts any GeoAnimatable to SCP1048CEntity, so another type throws ClassCastException, then
     * returns exactly what m_5478_ gives.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((SCP1048CEntity) animatable);
    }
}
