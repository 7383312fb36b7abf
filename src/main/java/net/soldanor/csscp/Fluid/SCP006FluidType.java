package net.soldanor.csscp.Fluid;

import net.minecraftforge.fluids.FluidType;

/**
 * Fluid type of SCP-006, the spring water that heals. Its blocks (SCP006Block) give regeneration to those standing in it.
 * Density and viscosity are set where the type is registered, in CSFluids.
 */
public class SCP006FluidType extends FluidType {

    public SCP006FluidType(FluidType.Properties properties) {
        super(properties);
    }
}
