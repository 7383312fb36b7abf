/*
 * Draws SCP939Entity through GeckoLib's GeoEntityRenderer, using a SCP939Model built once per
 * renderer, and answers every texture lookup with the same fixed csscp texture, whatever entity is
 * passed.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP939Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SCP939Renderer extends GeoEntityRenderer<SCP939Entity> {
    public SCP939Renderer(EntityRendererProvider.Context context) {
        super(context, new SCP939Model());
    }

    @Override
    public ResourceLocation m_5478_(SCP939Entity animatable) {
        // The entity argument is never read, so every SCP939Entity shares this one texture
        // whatever its state.
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_939.png");
    }

    /**
     * The cast is unchecked, so any animatable other than SCP939Entity throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // Routes GeckoLib's untyped lookup to the typed method above, so both return the same
        // path.
        return m_5478_((SCP939Entity) animatable);
    }
}
