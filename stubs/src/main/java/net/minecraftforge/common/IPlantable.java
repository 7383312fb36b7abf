// Stand-in for Forge's IPlantable: a plant asking its soil (Block.canSustainPlant) whether it may grow there.
package net.minecraftforge.common;

public interface IPlantable {
}
