/*
 * Mod entry point for the csscp mod. Its constructor runs when the mod loads: it registers every
 * content registry on the mod event bus and starts the network channel and GeckoLib. It then
 * subscribes the instance to the Forge bus for server events. A client-only subscriber plugs in a
 * resolver that reads each player's goggles mode from their living-entity data capability.
 */
package net.soldanor.csscp;

import com.mojang.logging.LogUtils;

import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csfoundation.Client.Shaders.NVGHandler;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.soldanor.csscp.Registry.CSBlocks;
import net.soldanor.csscp.Registry.CSCreativeTab;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSEntities;
import net.soldanor.csscp.Registry.CSFluids;
import net.soldanor.csscp.Registry.CSItems;
import net.soldanor.csscp.Registry.CSMenuTypes;
import net.soldanor.csscp.Registry.CSParticles;
import net.soldanor.csscp.Registry.CSRecipeSerializers;
import net.soldanor.csscp.Registry.CSRecipeTypes;
import net.soldanor.csscp.Registry.CSSounds;
import net.soldanor.csscp.core.LivingEntityData;
import net.soldanor.csscp.core.LivingEntityDataProvider;
import net.soldanor.csscp.network.Network;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import software.bernie.geckolib.GeckoLib;

@Mod(CSSCP.MOD_ID)
public class CSSCP {

    public static final String MOD_ID = "csscp";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each registry class gets the mod bus, so its entries are added during the registry events.
     * The creative tab is registered after the items and blocks it lists.
     */
    public CSSCP() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::commonSetup);

        CSSounds.register(modEventBus);
        CSItems.register(modEventBus);
        CSBlocks.register(modEventBus);
        CSFluids.register(modEventBus);
        CSBlockEntities.register(modEventBus);
        CSEntities.register(modEventBus);
        CSEffects.register(modEventBus);
        CSParticles.register(modEventBus);
        CSRecipeTypes.register(modEventBus);
        CSRecipeSerializers.register(modEventBus);
        CSMenuTypes.register(modEventBus);
        CSCreativeTab.register(modEventBus);

        Network.init();
        GeckoLib.initialize();

        // Needed so the @SubscribeEvent instance method onServerStarting receives Forge bus
        // events.
        MinecraftForge.EVENT_BUS.register(this);
        modEventBus.addListener(this::addCreative);
    }

    /**
     * Left empty: tab contents come from CSCreativeTab, not from this event.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {}

    private void commonSetup(final FMLCommonSetupEvent event) {}

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {}

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Resolve the goggles mode from the player's living-entity data capability.
            NVGHandler.GogggleModeResolver.INSTANCE = new NVGHandler.GogggleModeResolver() {
                public GogglesMode resolve(Player player) {
                    // A player without the capability resolves to GogglesMode.NONE instead of
                    // failing.
                    return player.getCapability(LivingEntityDataProvider.getLivingData())
                            .map(LivingEntityData::getGogglesMode)
                            .orElse(GogglesMode.NONE);
                }
            };
        }
    }
}
