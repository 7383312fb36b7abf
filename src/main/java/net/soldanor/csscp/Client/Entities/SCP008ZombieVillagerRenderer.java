/*
 * Draws SCP008ZombieVillagerEntity through GeckoLib with SCP008ZombieVillagerModel and a fixed
 * texture, the same path the model derives for scp_008_zombie_villager.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP008ZombieVillagerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SCP008ZombieVillagerRenderer extends GeoEntityRenderer<SCP008ZombieVillagerEntity> {
    public SCP008ZombieVillagerRenderer(EntityRendererProvider.Context context) {
        super(context, new SCP008ZombieVillagerModel());
    }

    @Override
    public ResourceLocation m_5478_(SCP008ZombieVillagerEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/entity/scp_008_zombie_villager.png");
    }

    /**
     * Casts any GeoAnimatable to SCP008ZombieVillagerEntity, so another type throws
     * ClassCastException, then returns exactly what m_5478_ gives.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((SCP008ZombieVillagerEntity) animatable);
    }
}
