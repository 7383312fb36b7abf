/*
 * Gives SCP049ZombieVillagerEntity its GeckoLib geometry, animation and texture paths, all derived
 * by DefaultedEntityGeoModel from scp_049_zombie_villager.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP049ZombieVillagerEntity;
import net.minecraft.resources.ResourceLocation;

public class SCP049ZombieVillagerModel extends AbstractSCPZombieModel<SCP049ZombieVillagerEntity> {
    public SCP049ZombieVillagerModel() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_049_zombie_villager"));
    }
}
