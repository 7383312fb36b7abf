/*
 * Draws SCP008ZombieEntity through GeckoLib with SCP008ZombieModel and a fixed texture path, the
 * same path the model derives for scp_008_zombie.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP008ZombieEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SCP008ZombieRenderer extends GeoEntityRenderer<SCP008ZombieEntity> {
    public SCP008ZombieRenderer(EntityRendererProvider.Context context) {
        super(context, new SCP008ZombieModel());
    }

    @Override
    public ResourceLocation m_5478_(SCP008ZombieEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_008_zombie.png");
    }

    /**
     * Takes any GeoAnimatable but casts it, so another type throws ClassCastException; the result
     * is always whatever m_5478_ returns.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((SCP008ZombieEntity) animatable);
    }
}
