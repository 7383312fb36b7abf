/*
 * Draws SCP049ZombieVillagerEntity through GeckoLib with SCP049ZombieVillagerModel and a fixed
 * texture, the same path the model derives for scp_049_zombie_villager.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP049ZombieVillagerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SCP049ZombieVillagerRenderer extends GeoEntityRenderer<SCP049ZombieVillagerEntity> {
    public SCP049ZombieVillagerRenderer(EntityRendererProvider.Context context) {
        super(context, new SCP049ZombieVillagerModel());
    }

    @Override
    public ResourceLocation m_5478_(SCP049ZombieVillagerEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_049_zombie_villager.png");
    }

    /**
     * Casts any GeoAnimatable to SCP049ZombieVillagerEntity, so another type throws
     * ClassCastException, then returns exactly what m_5478_ gives.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((SCP049ZombieVillagerEntity) animatable);
    }
}
