/*
 * Draws SCP173Entity through GeckoLib's GeoEntityRenderer, using a SCP173Model built once per
 * renderer, and answers every texture lookup with the same fixed csscp texture, whatever entity is
 * passed.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP173Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SCP173Renderer extends GeoEntityRenderer<SCP173Entity> {
    public SCP173Renderer(EntityRendererProvider.Context context) {
        super(context, new SCP173Model());
    }

    @Override
    public ResourceLocation m_5478_(SCP173Entity animatable) {
        // The entity argument is never read, so every SCP173Entity shares this one texture
        // whatever its state.
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_173.png");
    }

    /**
     * The cast is unchecked, so any animatable other than SCP173Entity throws ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // Routes GeckoLib's untyped lookup to the typed method above, so both return the same
        // path.
        return m_5478_((SCP173Entity) animatable);
    }
}
