/*
 * Draws SCP1048Entity through GeckoLib with SCP1048Model, adds the layer that shows its offer
 * item, and swaps in a second texture when the entity's name matches.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP1048Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SCP1048Renderer extends GeoEntityRenderer<SCP1048Entity> {
    public SCP1048Renderer(EntityRendererProvider.Context context) {
        super(context, new SCP1048Model());
        this.addRenderLayer(new SCP1048OfferingLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(SCP1048Entity animatable) {
        // When m_8077_ is false an empty string is used, which never matches, so the default
        // texture is returned.
        String customName = animatable.m_8077_() ? animatable.m_7770_().getString() : "";
        // The match ignores case, so ted, Ted and TED all pick scp_1048_ted.png; Teddy or a name
        // with spaces keeps scp_1048.png.
        return customName.equalsIgnoreCase("ted") ?
                ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_1048_ted.png") :
                ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_1048.png");
    }

    /**
     * Casts to SCP1048Entity, so another type throws ClassCastException; the result is always that
     * of m_5478_.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((SCP1048Entity) animatable);
    }
}
