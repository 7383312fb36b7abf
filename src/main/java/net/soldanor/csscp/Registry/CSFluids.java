/*
 * Registers two fluids, each as one FluidType plus a source and a flowing Fluid, through two
 * deferred registers in the csscp namespace that register(IEventBus) attaches together. The fluid
 * suppliers build their properties through the private helpers. These link the three handles of
 * one fluid with a block from CSBlocks and a bucket from CSItems. This cross-reference works only
 * because the suppliers run at registration time, after all these handles exist.
 */
package net.soldanor.csscp.Registry;

import net.soldanor.csscp.Fluid.SCP006FluidType;
import net.soldanor.csscp.Fluid.SCP109FluidType;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CSFluids{

    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "csscp");
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "csscp");

    /**
     * The type and its source fluid both use the path "scp_006", which is allowed because they sit
     * in different registries.
     */
    public static final RegistryObject<FluidType> SCP_006_TYPE = FLUID_TYPES.register("scp_006", () -> new SCP006FluidType(FluidType.Properties.create().density(1000).viscosity(1000)));
    public static final RegistryObject<FlowingFluid> SCP_006_SOURCE = FLUIDS.register("scp_006", () -> new ForgeFlowingFluid.Source(scp006Properties()));
    public static final RegistryObject<FlowingFluid> SCP_006_FLOWING = FLUIDS.register("scp_006_flowing", () -> new ForgeFlowingFluid.Flowing(scp006Properties()));

    /**
     * Both density and viscosity are 800 here, below the 1000 used for SCP 006.
     */
    public static final RegistryObject<FluidType> SCP_109_TYPE = FLUID_TYPES.register("scp_109", () -> new SCP109FluidType(FluidType.Properties.create().density(800).viscosity(800)));
    public static final RegistryObject<FlowingFluid> SCP_109_SOURCE = FLUIDS.register("scp_109", () -> new ForgeFlowingFluid.Source(scp109Properties()));
    public static final RegistryObject<FlowingFluid> SCP_109_FLOWING = FLUIDS.register("scp_109_flowing", () -> new ForgeFlowingFluid.Flowing(scp109Properties()));

    private static ForgeFlowingFluid.Properties scp006Properties(){
        return new ForgeFlowingFluid.Properties(SCP_006_TYPE, SCP_006_SOURCE, SCP_006_FLOWING).block(CSBlocks.SCP_006).bucket(CSItems.SCP_006_BUCKET);
    }

    private static ForgeFlowingFluid.Properties scp109Properties(){
        return new ForgeFlowingFluid.Properties(SCP_109_TYPE, SCP_109_SOURCE, SCP_109_FLOWING).block(CSBlocks.SCP_109).bucket(CSItems.SCP_109_BUCKET);
    }

    public static void register(IEventBus eventBus){
        FLUIDS.register(eventBus);
        FLUID_TYPES.register(eventBus);
    }
}
