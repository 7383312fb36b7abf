/*
 * Draws SCP610GiantEntity through GeckoLib's GeoEntityRenderer, using a SCP610GiantModel built
 * once per renderer, and answers every texture lookup with the same fixed csscp texture, whatever
 * entity is passed.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.scp610.SCP610GiantEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SCP610GiantRenderer extends GeoEntityRenderer<SCP610GiantEntity> {
    public SCP610GiantRenderer(EntityRendererProvider.Context context) {
        super(context, new SCP610GiantModel());
    }

    @Override
    public ResourceLocation m_5478_(SCP610GiantEntity animatable) {
        // The entity argument is never read, so every SCP610GiantEntity shares this one texture
        // whatever its state or size.
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_610_giant.png");
    }

    /**
     * The cast is unchecked, so any animatable other than SCP610GiantEntity throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // Routes GeckoLib's untyped lookup to the typed method above, so both return the same
        // path.
        return m_5478_((SCP610GiantEntity) animatable);
    }
}
