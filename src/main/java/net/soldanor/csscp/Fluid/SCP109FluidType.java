package net.soldanor.csscp.Fluid;

import net.minecraftforge.fluids.FluidType;

/**
 * Fluid type of SCP-109, the water that never runs out. Its blocks (SCP109Block) feed those standing in it.
 * Density and viscosity are set where the type is registered, in CSFluids.
 */
public class SCP109FluidType extends FluidType {

    public SCP109FluidType(FluidType.Properties properties) {
        super(properties);
    }
}
