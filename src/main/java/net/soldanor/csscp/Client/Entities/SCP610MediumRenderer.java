/*
 * Draws SCP610MediumEntity through GeckoLib's GeoEntityRenderer, using a SCP610MediumModel built
 * once per renderer, and answers every texture lookup with the same fixed csscp texture, whatever
 * entity is passed.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.scp610.SCP610MediumEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SCP610MediumRenderer extends GeoEntityRenderer<SCP610MediumEntity> {
    public SCP610MediumRenderer(EntityRendererProvider.Context context) {
        super(context, new SCP610MediumModel());
    }

    @Override
    public ResourceLocation m_5478_(SCP610MediumEntity animatable) {
        // The entity argument is never read, so every SCP610MediumEntity shares this one texture
        // whatever its state or size.
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_610_medium.png");
    }

    /**
     * The cast is unchecked, so any animatable other than SCP610MediumEntity throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // Routes GeckoLib's untyped lookup to the typed method above, so both always return the
        // same path.
        return m_5478_((SCP610MediumEntity) animatable);
    }
}
