/*
 * GeckoLib block model for ContainmentDoorBlockEntity. DefaultedBlockGeoModel builds the geo,
 * texture and animation paths under the block folders from the csscp:containment_door id.
 */
package net.soldanor.csscp.Client.Blocks;

import net.soldanor.csscp.Block.BlockEntities.ContainmentDoorBlockEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class ContainmentDoorModel extends DefaultedBlockGeoModel<ContainmentDoorBlockEntity> {
public ContainmentDoorModel() {
    super(ResourceLocation.fromNamespaceAndPath("csscp", "containment_door"));
}
}
