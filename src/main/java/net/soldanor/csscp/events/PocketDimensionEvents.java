/*
 * Builds the pocket dimension's hub structure once and enforces rules inside that dimension. A
 * chunk-load listener arms a static tick countdown when chunk 0,0 of the pocket level loads and
 * its saved data is not yet marked initialized. The server tick listener counts that down,
 * re-reads the same saved data, places the hub by jigsaw at HUB_ORIGIN and marks the data
 * initialized only on success. Other listeners play a sound and apply fear on entering or leaving
 * the dimension, cancel block breaking and block-item right-clicks there for players who fail a
 * player check, and turn one damage type into a teleport to the overworld.
 */
package net.soldanor.csscp.events;

import net.soldanor.csscp.CSSCP;
import net.soldanor.csscp.DataGen.CSWorldgenProvider;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSSounds;
import net.soldanor.csscp.World.PocketDimensionData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles world management events for the SCP Pocket Dimension.
 * This class contains only event listeners and core world logic.
 *
 * Hub generation is scheduled when chunk 0,0 of the Pocket Dimension loads
 * and runs a few server ticks later.
 */
@Mod.EventBusSubscriber(modid = "csscp", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PocketDimensionEvents {

    // ==================================================================
    //  CONSTANTS
    // ==================================================================

    public static final BlockPos HUB_ORIGIN = new BlockPos(0, 64, 0);

    // ==================================================================
    //  STATE
    // ==================================================================

    private static int generationDelayTicks = -1;
    /**
     * Y coordinate at which a player is placed in the overworld on void return; x and z are kept
     * from the player's own position.
     */
    private static final int VOID_RETURN_Y      = 200;
    /**
     * Passed to jigsaw placement as the depth limit for building the hub.
     */
    private static final int JIGSAW_DEPTH       = 2;
    /**
     * Passed to jigsaw placement as the jigsaw name for the hub's starting piece.
     */
    private static final ResourceLocation HUB_JIGSAW_NAME =
            ResourceLocation.fromNamespaceAndPath("csscp", "pocket_dimension_hub");

    // ==================================================================
    //  GENERATION TRIGGER
    // ==================================================================

    /**
     * Schedules hub generation 10 ticks after chunk 0,0 of the
     * Pocket Dimension loads, unless the hub already exists.
     */
    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        // Only server levels go on; client-side chunk loads return here.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (!serverLevel.m_46472_().equals(CSWorldgenProvider.POCKET_DIMENSION_LEVEL)) return;
        // Every chunk load in the pocket level reaches this check, so only the chunk whose x and z
        // positions are both zero arms the countdown.
        if (event.getChunk().m_7697_().f_45578_ != 0 || event.getChunk().m_7697_().f_45579_ != 0) return;

        // Fetches the level's saved data under this key, creating an empty instance if none is
        // stored; the tick handler uses the same key, so both read the same initialized flag.
        PocketDimensionData data = serverLevel.m_8895_().m_164861_(
                PocketDimensionData::load, PocketDimensionData::new, "csscp_pocket_dimension");
        if (data.isInitialized()) return;

        CSSCP.LOGGER.info("[PocketDim] Chunk 0,0 loaded - scheduling generation in 10 ticks");
        // Overwrites any pending countdown, so reloading the chunk before it expires restarts it
        // from 10.
        generationDelayTicks = 10;
    }

    // ==================================================================
    //  SERVER TICK - DELAYED GENERATION
    // ==================================================================

    /**
     * Counts down the generation delay and places the hub jigsaw
     * once it expires.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Counting only in the END phase makes the delay one step per server tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (generationDelayTicks < 0) return;
        // Pre-decrement: armed at 10, the next nine ticks leave 9 down to 1 and return, and the
        // tenth tick reaches 0 and falls through.
        if (--generationDelayTicks > 0) return;
        // Disarms before generating so the attempt runs once; a failed attempt is retried only
        // when chunk 0,0 loads again and rearms the countdown.
        generationDelayTicks = -1;

        ServerLevel pocketLevel = event.getServer().m_129880_(CSWorldgenProvider.POCKET_DIMENSION_LEVEL);
        if (pocketLevel == null) {
            CSSCP.LOGGER.error("[PocketDim] Pocket level null during scheduled generation");
            return;
        }

        PocketDimensionData data = pocketLevel.m_8895_().m_164861_(
                PocketDimensionData::load, PocketDimensionData::new, "csscp_pocket_dimension");
        // Rechecked here because the saved data may have changed between arming and firing.
        if (data.isInitialized()) return;

        Registry<StructureTemplatePool> poolRegistry =
                pocketLevel.m_9598_().m_175515_(Registries.f_256948_);
        // Looks up the hub pool by key; an absent entry becomes null and ends the attempt with an
        // error, leaving the data uninitialized.
        Holder<StructureTemplatePool> hubPool = poolRegistry
                .m_203636_(CSWorldgenProvider.POCKET_HUB_POOL).orElse(null);

        if (hubPool == null) {
            CSSCP.LOGGER.error("[PocketDim] Hub pool not found");
            return;
        }

        boolean result = JigsawPlacement.m_227203_(
                pocketLevel, hubPool, HUB_JIGSAW_NAME, JIGSAW_DEPTH, HUB_ORIGIN, false);

        CSSCP.LOGGER.info("[PocketDim] generateJigsaw returned: {}", result);

        if (result) {
            // Only a successful placement marks the data, so chunk loads stop scheduling
            // generation from then on.
            data.setInitialized();
            CSSCP.LOGGER.info("[PocketDim] Hub generated successfully");
        } else {
            CSSCP.LOGGER.error("[PocketDim] generateJigsaw returned false");
        }
    }

    // ==================================================================
    //  PORTAL LOGIC - SCP-106 ABDUCTION
    // ==================================================================

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Entering and leaving are both checked, so moving out of the pocket dimension triggers
        // the same sound and effect as arriving.
        boolean enteredPocket = event.getTo().equals(CSWorldgenProvider.POCKET_DIMENSION_LEVEL);
        boolean exitedPocket  = event.getFrom().equals(CSWorldgenProvider.POCKET_DIMENSION_LEVEL);
        if (!enteredPocket && !exitedPocket) return;

        // With null as the player argument, no listener is excluded from hearing the sound, this
        // player included.
        player.m_9236_().m_6263_(null,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                CSSounds.SCP_106_ABDUCT.get(),
                SoundSource.HOSTILE, 1.0f, 1.0f);
        // Fear lasts 200 ticks, ten seconds at 20 ticks per second, at amplifier 1 (level II); the
        // flags turn ambient off, hide particles and show the icon.
        player.m_7292_(new MobEffectInstance(
                CSEffects.FEAR.get(), 200, 1, false, false, true));
    }

    // ==================================================================
    //  WORLD INTERACTION CONTROL
    // ==================================================================

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (!serverLevel.m_46472_().equals(CSWorldgenProvider.POCKET_DIMENSION_LEVEL)) return;
        // Players passing this check keep the ability to break blocks; for everyone else the break
        // is cancelled.
        if (event.getPlayer().m_7500_()) return;
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onBlockPlace(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (!serverLevel.m_46472_().equals(CSWorldgenProvider.POCKET_DIMENSION_LEVEL)) return;
        if (event.getEntity().m_7500_()) return;
        // Cancelling the right-click stops the whole interaction while a block item is held, not
        // only placement, so using a clicked block with a block item in hand is also refused.
        if (!(event.getItemStack().m_41720_() instanceof BlockItem)) return;
        event.setCanceled(true);
    }

    // ==================================================================
    //  VOID DAMAGE HANDLING
    // ==================================================================

    @SubscribeEvent
    public static void onVoidDamage(LivingAttackEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!player.m_9236_().m_46472_().equals(CSWorldgenProvider.POCKET_DIMENSION_LEVEL)) return;
        // Only attacks of this one damage type are intercepted; other damage in the dimension goes
        // through normally.
        if (!event.getSource().m_276093_(DamageTypes.f_268724_)) return;

        // Cancelled before the overworld lookup, so if that level is missing the damage is still
        // suppressed but the player stays where they are.
        event.setCanceled(true);
        ServerLevel overworld = player.m_20194_().m_129880_(Level.f_46428_);
        if (overworld == null) return;

        // Keeps x and z: a player hit at (120, -70, -45) arrives at (120, 200, -45) in the
        // overworld.
        Vec3 returnPos = new Vec3(player.m_20185_(), VOID_RETURN_Y, player.m_20189_());
        // Moves the player across levels, passing the current rotation through unchanged.
        player.m_8999_(overworld, returnPos.f_82479_, returnPos.f_82480_, returnPos.f_82481_,
                player.m_146908_(), player.m_146909_());
        // Return fear is shorter but stronger than on portal travel: 100 ticks at amplifier 3.
        player.m_7292_(new MobEffectInstance(CSEffects.FEAR.get(), 100, 3, false, false, true));
    }
}
