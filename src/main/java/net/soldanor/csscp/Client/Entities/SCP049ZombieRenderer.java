/*
 * Draws SCP049ZombieEntity through GeckoLib with SCP049ZombieModel and a fixed texture path, the
 * same one the model derives for scp_049_zombie.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP049ZombieEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SCP049ZombieRenderer extends GeoEntityRenderer<SCP049ZombieEntity> {
    public SCP049ZombieRenderer(EntityRendererProvider.Context context) {
        super(context, new SCP049ZombieModel());
    }

    @Override
    public ResourceLocation m_5478_(SCP049ZombieEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_049_zombie.png");
    }

    /**
     * Takes any GeoAnimatable but casts it, so another type throws ClassCastException; the result
     * is always whatever m_5478_ returns.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((SCP049ZombieEntity) animatable);
    }
}
