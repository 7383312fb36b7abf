/*
 * Gives SCP049ZombieEntity its GeckoLib geometry, animation and texture paths, all derived by
 * DefaultedEntityGeoModel from scp_049_zombie.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP049ZombieEntity;
import net.minecraft.resources.ResourceLocation;

public class SCP049ZombieModel extends AbstractSCPZombieModel<SCP049ZombieEntity> {
    public SCP049ZombieModel() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "scp_049_zombie"));
    }
}
