// Stand-in for Forge's IEnergyStorage: the energy capability's interface.
package net.minecraftforge.energy;

public interface IEnergyStorage {
    int getEnergyStored();
}
