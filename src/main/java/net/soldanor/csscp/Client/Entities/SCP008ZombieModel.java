/*
 * Gives SCP008ZombieEntity its GeckoLib geometry, animation and texture paths, all derived by
 * DefaultedEntityGeoModel from the single name scp_008_zombie.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP008ZombieEntity;
import net.minecraft.resources.ResourceLocation;

public class SCP008ZombieModel extends AbstractSCPZombieModel<SCP008ZombieEntity> {
    public SCP008ZombieModel() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_008_zombie"));
    }
}
