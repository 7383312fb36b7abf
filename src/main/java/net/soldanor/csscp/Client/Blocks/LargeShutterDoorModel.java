/*
 * GeckoLib block model for LargeShutterDoorBlockEntity. DefaultedBlockGeoModel turns the
 * csscp:large_shutter_door id into geo, texture and animation paths under the block folders.
 */
package net.soldanor.csscp.Client.Blocks;

import net.soldanor.csscp.Block.BlockEntities.LargeShutterDoorBlockEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class LargeShutterDoorModel extends DefaultedBlockGeoModel<LargeShutterDoorBlockEntity> {
    public LargeShutterDoorModel() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "large_shutter_door"));
    }
}
