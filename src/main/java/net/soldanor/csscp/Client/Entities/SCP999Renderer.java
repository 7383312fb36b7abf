/*
 * Draws SCP999Entity through GeckoLib's GeoEntityRenderer, using a SCP999Model built once per
 * renderer, and answers every texture lookup with the same fixed csscp texture, whatever entity is
 * passed.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP999Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SCP999Renderer extends GeoEntityRenderer<SCP999Entity> {
    public SCP999Renderer(EntityRendererProvider.Context context) {
        super(context, new SCP999Model());
    }

    @Override
    public ResourceLocation m_5478_(SCP999Entity animatable) {
        // The entity argument is never read, so every SCP999Entity shares this one texture
        // whatever its state.
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_999.png");
    }

    /**
     * The cast is unchecked, so any animatable other than SCP999Entity throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // Routes GeckoLib's untyped lookup to the typed method above, so both return the same
        // path.
        return m_5478_((SCP999Entity) animatable);
    }
}
