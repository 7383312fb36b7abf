// Replacement of csfoundation's mod class, written from its callers: registers the library's effects, items and particles on its
// mod bus, and puts the world task scheduler (and, on a client, the camera motion tracker and the hiding of vision-restricted
// entities) on the game bus.
package net.soldanor.csfoundation;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.soldanor.csfoundation.API.Core.Runtime.GlobalRuntimeManager;
import net.soldanor.csfoundation.API.Shader.CameraMotionTracker;
import net.soldanor.csfoundation.Client.Shaders.NVGHandler;
import net.soldanor.csfoundation.Registry.LibEffects;
import net.soldanor.csfoundation.Registry.LibItems;
import net.soldanor.csfoundation.Registry.LibParticles;

@Mod(CSFoundation.MOD_ID)
public class CSFoundation {

    public static final String MOD_ID = "csfoundation";

    public CSFoundation() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        LibItems.ITEMS.register(modEventBus);
        LibEffects.MOB_EFFECTS.register(modEventBus);
        LibParticles.PARTICLE_TYPES.register(modEventBus);

        MinecraftForge.EVENT_BUS.addListener(GlobalRuntimeManager::onLevelTick);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.addListener(CameraMotionTracker::onClientTick);
            MinecraftForge.EVENT_BUS.addListener(NVGHandler::onRenderEntity);
        }
    }
}
