/*
 * Gives SCP008ZombieVillagerEntity its GeckoLib geometry, animation and texture paths, all derived
 * by DefaultedEntityGeoModel from the one name scp_008_zombie_villager.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP008ZombieVillagerEntity;
import net.minecraft.resources.ResourceLocation;

public class SCP008ZombieVillagerModel extends AbstractSCPZombieModel<SCP008ZombieVillagerEntity> {
    public SCP008ZombieVillagerModel() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_008_zombie_villager"));
    }
}
