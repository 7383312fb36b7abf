/*
 * GeckoLib block model for LargeGratedDoorBlockEntity. DefaultedBlockGeoModel derives the geo,
 * texture and animation paths under the block folders from the csscp:large_grated_door id.
 */
package net.soldanor.csscp.Client.Blocks;

import net.soldanor.csscp.Block.BlockEntities.LargeGratedDoorBlockEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class LargeGratedDoorModel extends DefaultedBlockGeoModel<LargeGratedDoorBlockEntity> {
    public LargeGratedDoorModel() {
        super(ResourceLocation.fromNamespaceAndPath("csscp", "large_grated_door"));
    }
}
