/*
 * Draws SCP939ElderEntity through GeckoLib's GeoEntityRenderer, using a SCP939ElderModel built
 * once per renderer, and answers every texture lookup with the same fixed csscp texture, whatever
 * entity is passed.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP939ElderEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SCP939ElderRenderer extends GeoEntityRenderer<SCP939ElderEntity> {
    public SCP939ElderRenderer(EntityRendererProvider.Context context) {
        super(context, new SCP939ElderModel());
    }

    @Override
    public ResourceLocation m_5478_(SCP939ElderEntity animatable) {
        // The entity argument is never read, so every SCP939ElderEntity shares this one texture
        // whatever its state or age.
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_939_elder.png");
    }

    /**
     * The cast is unchecked, so any animatable other than SCP939ElderEntity throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // Routes GeckoLib's untyped lookup to the typed method above, so both return the same
        // path.
        return m_5478_((SCP939ElderEntity) animatable);
    }
}
