/*
 * Picks one of four textures for SCP131Entity from two inputs, its colour variant and its isHigh
 * flag, and draws it with SCP131Model. The four paths are built once as static constants and
 * shared by every renderer instance, so each frame only chooses among them.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP131Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SCP131Renderer extends GeoEntityRenderer<SCP131Entity> {
    private static final ResourceLocation TEXTURE_YELLOW =
            ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_131_yellow.png");

    private static final ResourceLocation TEXTURE_ORANGE =
            ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_131_orange.png");

    private static final ResourceLocation TEXTURE_YELLOW_HIGH =
            ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_131_yellow_high.png");

    private static final ResourceLocation TEXTURE_ORANGE_HIGH =
            ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_131_orange_high.png");

    public SCP131Renderer(EntityRendererProvider.Context context) {
        super(context, new SCP131Model());
    }

    @Override
    public ResourceLocation m_5478_(SCP131Entity animatable) {
        // The flag is read once before the switch, so both branches use the same value.
        boolean high = animatable.isHigh();

        // The switch expression has no default, so every enum constant needs a case: adding one
        // without a case stops compiling, and a null variant throws NullPointerException. For
        // example, YELLOW with high true gives scp_131_yellow_high.png.
        return switch (animatable.getVariant()) {
            case ORANGE -> high ? TEXTURE_ORANGE_HIGH : TEXTURE_ORANGE;
            case YELLOW -> high ? TEXTURE_YELLOW_HIGH : TEXTURE_YELLOW;
        };
    }

    /**
     * Casts to SCP131Entity, so another type throws ClassCastException; the result is always that
     * of m_5478_.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((SCP131Entity) animatable);
    }
}
