/*
 * GeckoLib block model for BulkheadDoorBlockEntity. DefaultedBlockGeoModel derives its geo,
 * texture and animation paths under the block folders from the single csscp:bulkhead_door id.
 */
package net.soldanor.csscp.Client.Blocks;

import net.soldanor.csscp.Block.BlockEntities.BulkheadDoorBlockEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class BulkheadDoorModel extends DefaultedBlockGeoModel<BulkheadDoorBlockEntity> {
    public BulkheadDoorModel() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "bulkhead_door"));
    }
}
