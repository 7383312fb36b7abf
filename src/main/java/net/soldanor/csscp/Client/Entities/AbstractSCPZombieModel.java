/*
 * Shared GeckoLib model base for the zombie-type mobs; it only forwards the asset path to
 * DefaultedEntityGeoModel.
 */
package net.soldanor.csscp.Client.Entities;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public abstract class AbstractSCPZombieModel<T extends GeoAnimatable> extends DefaultedEntityGeoModel<T> {
    protected AbstractSCPZombieModel(ResourceLocation modelPath) {
        super(modelPath);
    }
}
