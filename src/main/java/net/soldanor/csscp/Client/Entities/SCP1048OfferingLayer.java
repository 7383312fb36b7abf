/*
 * Draws the entity's current offer item at one bone of the SCP1048 model. GeckoLib asks
 * getStackForBone for each bone; the item appears only while the entity reports an offer, and it
 * is posed as if lying on the ground.
 */
package net.soldanor.csscp.Client.Entities;

import net.soldanor.csscp.Entity.Mobs.SCP1048Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

public class SCP1048OfferingLayer
        extends BlockAndItemGeoLayer<SCP1048Entity> {

    public SCP1048OfferingLayer(GeoRenderer<SCP1048Entity> renderer) {
        super(renderer);
    }

    @Override
    @Nullable
    protected ItemStack getStackForBone(GeoBone bone, SCP1048Entity animatable) {
        if (!animatable.hasOffer()) {
            return null;
        }

        // The bone name must match exactly, case included; a model without a bone named item shows
        // no offer.
        if (bone.getName().equals("item")) {
            return animatable.getCurrentOffer();
        }

        return null;
    }

    @Override
    protected ItemDisplayContext getTransformTypeForStack(
            GeoBone bone,
            ItemStack stack,
            SCP1048Entity animatable) {
        // Every stack uses the ground pose, whatever the bone or item.
        return ItemDisplayContext.GROUND;
    }
}
