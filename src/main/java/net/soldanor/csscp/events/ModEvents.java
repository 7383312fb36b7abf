/*
 * Registers the mod's content with Forge while the game loads: default attributes for each mob
 * type, a ground spawn rule for SCP_966, and, in a nested client-only class, model layer
 * definitions, arm blood layers on player renderers, block entity and entity renderers, item model
 * predicates, fluid render layers and HUD overlays. Every handler is static and is found through
 * the EventBusSubscriber annotations on the mod bus, so nothing here calls them directly. The
 * handlers share no state and only read registry objects from CSEntities, CSBlockEntities, CSItems
 * and CSFluids through get(). Those registries must already be filled when Forge fires each event.
 */
package net.soldanor.csscp.events;

import net.soldanor.csscp.Client.Blocks.BulkheadDoorRenderer;
import net.soldanor.csscp.Client.Blocks.ContainmentDoorRenderer;
import net.soldanor.csscp.Client.Blocks.DisplayCaseBlockEntityRenderer;
import net.soldanor.csscp.Client.Blocks.LargeGratedDoorRenderer;
import net.soldanor.csscp.Client.Blocks.LargeShutterDoorRenderer;
import net.soldanor.csscp.Client.Entities.SCP008ZombieRenderer;
import net.soldanor.csscp.Client.Entities.SCP008ZombieVillagerRenderer;
import net.soldanor.csscp.Client.Entities.SCP049Renderer;
import net.soldanor.csscp.Client.Entities.SCP049ZombieRenderer;
import net.soldanor.csscp.Client.Entities.SCP049ZombieVillagerRenderer;
import net.soldanor.csscp.Client.Entities.SCP096Renderer;
import net.soldanor.csscp.Client.Entities.SCP1048ARenderer;
import net.soldanor.csscp.Client.Entities.SCP1048CRenderer;
import net.soldanor.csscp.Client.Entities.SCP1048Renderer;
import net.soldanor.csscp.Client.Entities.SCP106Renderer;
import net.soldanor.csscp.Client.Entities.SCP131Renderer;
import net.soldanor.csscp.Client.Entities.SCP173BRenderer;
import net.soldanor.csscp.Client.Entities.SCP173Renderer;
import net.soldanor.csscp.Client.Entities.SCP2295Renderer;
import net.soldanor.csscp.Client.Entities.SCP457Renderer;
import net.soldanor.csscp.Client.Entities.SCP610GiantRenderer;
import net.soldanor.csscp.Client.Entities.SCP610LargeRenderer;
import net.soldanor.csscp.Client.Entities.SCP610MediumRenderer;
import net.soldanor.csscp.Client.Entities.SCP610SmallRenderer;
import net.soldanor.csscp.Client.Entities.SCP939ElderRenderer;
import net.soldanor.csscp.Client.Entities.SCP939Renderer;
import net.soldanor.csscp.Client.Entities.SCP966Renderer;
import net.soldanor.csscp.Client.Entities.SCP999Renderer;
import net.soldanor.csscp.Client.Models.ArmBloodModel;
import net.soldanor.csscp.Client.Models.ShortArmModel;
import net.soldanor.csscp.Client.Models.SlimArmBloodModel;
import net.soldanor.csscp.Client.Models.SlimShortArmModel;
import net.soldanor.csscp.Client.Overlay.GasMaskOverlay;
import net.soldanor.csscp.Client.Overlay.SCP008Overlay;
import net.soldanor.csscp.Client.Overlay.SCP009Overlay;
import net.soldanor.csscp.Client.Overlay.SCP409Overlay;
import net.soldanor.csscp.Client.Overlay.SCP610Overlay;
import net.soldanor.csscp.Client.Player.ArmBloodLayer;
import net.soldanor.csscp.Client.Player.FirstPersonArmRenderer;
import net.soldanor.csscp.Entity.Mobs.SCP008ZombieEntity;
import net.soldanor.csscp.Entity.Mobs.SCP008ZombieVillagerEntity;
import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.soldanor.csscp.Entity.Mobs.SCP049ZombieEntity;
import net.soldanor.csscp.Entity.Mobs.SCP049ZombieVillagerEntity;
import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.soldanor.csscp.Entity.Mobs.SCP1048AEntity;
import net.soldanor.csscp.Entity.Mobs.SCP1048CEntity;
import net.soldanor.csscp.Entity.Mobs.SCP1048Entity;
import net.soldanor.csscp.Entity.Mobs.SCP106Entity;
import net.soldanor.csscp.Entity.Mobs.SCP131Entity;
import net.soldanor.csscp.Entity.Mobs.SCP173BEntity;
import net.soldanor.csscp.Entity.Mobs.SCP173Entity;
import net.soldanor.csscp.Entity.Mobs.SCP2295Entity;
import net.soldanor.csscp.Entity.Mobs.SCP457Entity;
import net.soldanor.csscp.Entity.Mobs.SCP939ElderEntity;
import net.soldanor.csscp.Entity.Mobs.SCP939Entity;
import net.soldanor.csscp.Entity.Mobs.SCP966Entity;
import net.soldanor.csscp.Entity.Mobs.SCP999Entity;
import net.soldanor.csscp.Entity.Mobs.scp610.SCP610GiantEntity;
import net.soldanor.csscp.Entity.Mobs.scp610.SCP610LargeEntity;
import net.soldanor.csscp.Entity.Mobs.scp610.SCP610MediumEntity;
import net.soldanor.csscp.Entity.Mobs.scp610.SCP610SmallEntity;
import net.soldanor.csscp.Item.scps.SCP198Item;
import net.soldanor.csscp.Item.scps.SCP207Item;
import net.soldanor.csscp.Item.scps.SCP500BottleItem;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.soldanor.csscp.Registry.CSEntities;
import net.soldanor.csscp.Registry.CSFluids;
import net.soldanor.csscp.Registry.CSItems;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Handlers in the outer class run on both client and server, so rendering work is kept in
 * ClientModEvents.
 */
@Mod.EventBusSubscriber(modid = "csscp", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {
    /**
     * Supplies the default attribute set for each living mob type, and a living type without an
     * entry here has no attributes when it is created. The vial and lingering types that get
     * renderers below are not listed here. Each setAttributes call is a static builder on its
     * entity class, so the pairs must match, or one type would get another mob's values.
     */
    @SubscribeEvent
    public static void onAttributeCreate(EntityAttributeCreationEvent event) {
        event.put(CSEntities.SCP_008_ZOMBIE.get(),SCP008ZombieEntity.setAttributes());
        event.put(CSEntities.SCP_008_ZOMBIE_VILLAGER.get(), SCP008ZombieVillagerEntity.setAttributes());
        event.put(CSEntities.SCP_049.get(),SCP049Entity.setAttributes());
        event.put(CSEntities.SCP_049_ZOMBIE.get(),SCP049ZombieEntity.setAttributes());
        event.put(CSEntities.SCP_049_ZOMBIE_VILLAGER.get(),SCP049ZombieVillagerEntity.setAttributes());
        event.put(CSEntities.SCP_096.get(),SCP096Entity.setAttributes());
        event.put(CSEntities.SCP_106.get(), SCP106Entity.setAttributes());
        event.put(CSEntities.SCP_131.get(), SCP131Entity.setAttributes());
        event.put(CSEntities.SCP_173.get(),SCP173Entity.setAttributes());
        event.put(CSEntities.SCP_173_B.get(),SCP173BEntity.setAttributes());
        event.put(CSEntities.SCP_457.get(), SCP457Entity.setAttributes());
        // The four SCP_610 sizes are separate entity types, so each needs its own entry.
        event.put(CSEntities.SCP_610_SMALL.get(), SCP610SmallEntity.setAttributes());
        event.put(CSEntities.SCP_610_MEDIUM.get(), SCP610MediumEntity.setAttributes());
        event.put(CSEntities.SCP_610_LARGE.get(), SCP610LargeEntity.setAttributes());
        event.put(CSEntities.SCP_610_GIANT.get(), SCP610GiantEntity.setAttributes());
        event.put(CSEntities.SCP_939.get(), SCP939Entity.setAttributes());
        event.put(CSEntities.SCP_939_ELDER.get(),SCP939ElderEntity.setAttributes());
        event.put(CSEntities.SCP_966.get(),SCP966Entity.setAttributes());
        event.put(CSEntities.SCP_999.get(),SCP999Entity.setAttributes());
        event.put(CSEntities.SCP_1048.get(), SCP1048Entity.setAttributes());
        event.put(CSEntities.SCP_1048_A.get(), SCP1048AEntity.setAttributes());
        event.put(CSEntities.SCP_1048_C.get(), SCP1048CEntity.setAttributes());
        event.put(CSEntities.SCP_2295.get(), SCP2295Entity.setAttributes());
    }

    /**
     * Registers a spawn placement only for SCP_966. The position must be on the ground, and height
     * comes from the MOTION_BLOCKING_NO_LEAVES heightmap, so leaves don't count as the surface.
     * SCP966Entity.checkSpawnRules decides each attempt. With Operation.OR this predicate is
     * combined with any already registered for the type, and a spawn passes when either one
     * passes.
     */
    @SubscribeEvent
    public static void onSpawnPlacementsRegister(SpawnPlacementRegisterEvent event) {
        event.register(
                CSEntities.SCP_966.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                SCP966Entity::checkSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR
        );
    }
    /**
     * Subscribed only on the physical client, because it refers to renderers, models and overlays
     * that exist only there.
     */
    @Mod.EventBusSubscriber(modid = "csscp",bus = Mod.EventBusSubscriber.Bus.MOD,value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * Ties each model's LAYER_LOCATION to the method that builds its geometry, for both the
         * normal and the slim arm shape. A location that is never registered here has no
         * definition to build from later.
         */
        @SubscribeEvent
        public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(ShortArmModel.LAYER_LOCATION, ShortArmModel::createBodyLayer);
            event.registerLayerDefinition(ArmBloodModel.LAYER_LOCATION, ArmBloodModel::createBodyLayer);
            event.registerLayerDefinition(SlimShortArmModel.LAYER_LOCATION, SlimShortArmModel::createBodyLayer);
            event.registerLayerDefinition(SlimArmBloodModel.LAYER_LOCATION, SlimArmBloodModel::createBodyLayer);
        }

        /**
         * FirstPersonArmRenderer.init is given the context's m_174027_ value first. Then each
         * player skin model the event reports is looked up and given its own ArmBloodLayer, built
         * from that same value. The instanceof pattern fails on null or on any renderer that isn't
         * a PlayerRenderer, so that skin gets no layer. With two skin models, for example, two
         * ArmBloodLayer objects are made, one per renderer.
         */
        @SubscribeEvent
        public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
            FirstPersonArmRenderer.init(event.getContext().m_174027_());
            for (String skin : event.getSkins()) {
                EntityRenderer<? extends Player> renderer = event.getPlayerSkin(skin);
                if (renderer instanceof PlayerRenderer playerRenderer) {
                    playerRenderer.m_115326_(new ArmBloodLayer(playerRenderer, event.getContext().m_174027_()));
                }
            }
        }
        /**
         * Binds each block entity and entity type to a renderer factory, which the game calls when
         * it builds renderers, not here. Vial types reuse ThrownItemRenderer, which draws the
         * entity as its item, and lingering types get NoopRenderer. An entity type that reaches
         * the client without an entry here has no renderer to draw it.
         */
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            //block entities
            event.registerBlockEntityRenderer(CSBlockEntities.DISPLAY_CASE.get(), DisplayCaseBlockEntityRenderer::new);
            event.registerBlockEntityRenderer(CSBlockEntities.CONTAINMENT_DOOR.get(), ContainmentDoorRenderer::new);
            event.registerBlockEntityRenderer(CSBlockEntities.BULKHEAD_DOOR.get(), BulkheadDoorRenderer::new);
            event.registerBlockEntityRenderer(CSBlockEntities.LARGE_SHUTTER_DOOR.get(), LargeShutterDoorRenderer::new);
            event.registerBlockEntityRenderer(CSBlockEntities.LARGE_GRATED_DOOR.get(), LargeGratedDoorRenderer::new);

            // entities
            event.registerEntityRenderer(CSEntities.SCP_008_ZOMBIE.get(), SCP008ZombieRenderer::new);
            event.registerEntityRenderer(CSEntities.SCP_008_ZOMBIE_VILLAGER.get(), SCP008ZombieVillagerRenderer::new);
            // ThrownItemRenderer requires the entity class to supply the item it shows, which
            // limits it to the vial types.
            event.registerEntityRenderer(CSEntities.SCP_008_VIAL.get(), ThrownItemRenderer::new);
            event.registerEntityRenderer(CSEntities.SCP_049.get(), SCP049Renderer::new);
            event.registerEntityRenderer(CSEntities.SCP_049_ZOMBIE.get(), SCP049ZombieRenderer::new);
            event.registerEntityRenderer(CSEntities.SCP_049_ZOMBIE_VILLAGER.get(), SCP049ZombieVillagerRenderer::new);
            event.registerEntityRenderer(CSEntities.SCP_096.get(), SCP096Renderer::new);
            event.registerEntityRenderer(CSEntities.SCP_106.get(), SCP106Renderer::new);
            event.registerEntityRenderer(CSEntities.SCP_131.get(), SCP131Renderer::new);
            event.registerEntityRenderer(CSEntities.SCP_173.get(), SCP173Renderer::new);
            event.registerEntityRenderer(CSEntities.SCP_173_B.get(), SCP173BRenderer::new);
            event.registerEntityRenderer(CSEntities.SCP_457.get(), SCP457Renderer::new);
            event.registerEntityRenderer(CSEntities.SCP_610_SMALL.get(), SCP610SmallRenderer::new);
            event.registerEntityRenderer(CSEntities.SCP_610_MEDIUM.get(), SCP610MediumRenderer::new);
            event.registerEntityRenderer(CSEntities.SCP_610_LARGE.get(), SCP610LargeRenderer::new);
            event.registerEntityRenderer(CSEntities.SCP_610_GIANT.get(), SCP610GiantRenderer::new);
            event.registerEntityRenderer(CSEntities.SCP_610_VIAL.get(), ThrownItemRenderer::new);
            // NoopRenderer draws nothing, so this entity is invisible on the client.
            event.registerEntityRenderer(CSEntities.SCP_610_LINGERING.get(), NoopRenderer::new);
            event.registerEntityRenderer(CSEntities.SCP_939.get(), SCP939Renderer::new);
            event.registerEntityRenderer(CSEntities.SCP_939_ELDER.get(), SCP939ElderRenderer::new);
            event.registerEntityRenderer(CSEntities.AMN_C227_VIAL.get(), ThrownItemRenderer::new);
            event.registerEntityRenderer(CSEntities.AMN_C227_LINGERING.get(), NoopRenderer::new);
            event.registerEntityRenderer(CSEntities.SCP_966.get(), SCP966Renderer::new);
            event.registerEntityRenderer(CSEntities.SCP_999.get(), SCP999Renderer::new);
            event.registerEntityRenderer(CSEntities.SCP_1048.get(), SCP1048Renderer::new);
            event.registerEntityRenderer(CSEntities.SCP_1048_A.get(), SCP1048ARenderer::new);
            event.registerEntityRenderer(CSEntities.SCP_1048_C.get(), SCP1048CRenderer::new);
            event.registerEntityRenderer(CSEntities.SCP_2295.get(), SCP2295Renderer::new);
        }
        /**
         * An item model override is chosen when each of its predicate values is at least its
         * threshold, so a predicate returning 1.0F or 0.0F works as an on/off switch for the
         * model.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            //item properties
            ItemProperties.register(
                    CSItems.SCP_500_BOTTLE.get(),
                    ResourceLocation.fromNamespaceAndPath("csscp", "filled"),
                    (stack, level, entity, seed) -> SCP500BottleItem.hasItems(stack) ? 1.0F : 0.0F
            );
            ItemProperties.register(
                    CSItems.SCP_198.get(),
                    ResourceLocation.fromNamespaceAndPath("csscp", "filled"),
                    (stack, level, entity, seed) -> SCP198Item.isFilled(stack) ? 1.0F : 0.0F
            );
            // Stage passes getStage's value straight through instead of a 0/1 switch. With
            // overrides at stage 1, 2 and 3, for example, a stack at stage 2 matches the first
            // two, and the one listed later wins.
            ItemProperties.register(
                    CSItems.SCP_207.get(),
                    ResourceLocation.fromNamespaceAndPath("csscp", "stage"),
                    (stack, level, entity, seed) -> SCP207Item.getStage(stack)
            );

            // FMLClientSetupEvent handlers can run in parallel with other mods, so the render
            // layer writes, which go into a shared vanilla table, are queued to run on the main
            // thread.
            event.enqueueWork(() -> {
                // Source and flowing forms are separate fluid objects, so each needs its own
                // setRenderLayer call. All four get the same RenderType from m_110466_.
                ItemBlockRenderTypes.setRenderLayer(CSFluids.SCP_006_SOURCE.get(), RenderType.m_110466_());
                ItemBlockRenderTypes.setRenderLayer(CSFluids.SCP_006_FLOWING.get(), RenderType.m_110466_());

                ItemBlockRenderTypes.setRenderLayer(CSFluids.SCP_109_SOURCE.get(), RenderType.m_110466_());
                ItemBlockRenderTypes.setRenderLayer(CSFluids.SCP_109_FLOWING.get(), RenderType.m_110466_());
            });
        }
        /**
         * Each overlay is registered beneath all vanilla overlays, so the game's own HUD elements
         * are drawn on top of them. The string ids name the overlays and are all distinct here.
         */
        @SubscribeEvent
        public static void registerOverlays(RegisterGuiOverlaysEvent event) {
            event.registerBelowAll("gas_mask_overlay", new GasMaskOverlay());
            event.registerBelowAll("scp_008_overlay", new SCP008Overlay());
            event.registerBelowAll("scp_009_overlay", new SCP009Overlay());
            event.registerBelowAll("scp_409_overlay", new SCP409Overlay());
            event.registerBelowAll("scp_610_overlay", new SCP610Overlay());
        }
    }
}
