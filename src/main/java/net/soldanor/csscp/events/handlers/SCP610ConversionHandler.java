package net.soldanor.csscp.events.handlers;

import java.util.ArrayList;
import java.util.List;

import net.soldanor.csscp.Block.Scps.SCP610SpreadBlock;
import net.soldanor.csscp.Entity.Mobs.SCP610Entity;
import net.soldanor.csscp.Entity.Mobs.scp610.SCP610GiantEntity;
import net.soldanor.csscp.Entity.Mobs.scp610.SCP610LargeEntity;
import net.soldanor.csscp.Entity.Mobs.scp610.SCP610MediumEntity;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSEntities;
import net.soldanor.csscp.Registry.CSParticles;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Detects when a LivingEntity carrying the SCP-610 effect dies, despawns it (a player dies as
 * usual), and spawns a matching SCP610Entity variant in its place.
 *
 * Entities whose hitbox width is under 0.6 blocks → Small SCP-610.
 * Entities with a hitbox under 1.0 blocks → Medium SCP-610.
 * Entities with a hitbox under 2.8 blocks → Large SCP-610.
 * Anything larger → Giant SCP-610.
 */
@Mod.EventBusSubscriber(modid = "csscp", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SCP610ConversionHandler {

    // =========================================================================
    // Size thresholds — tune these to balance the size progression
    // =========================================================================
    private static final float SMALL_WIDTH_MAX = 0.6f;
    private static final float MEDIUM_WIDTH_MAX = 1.0f;
    private static final float LARGE_WIDTH_MAX = 2.8f;
    // anything >= LARGE_WIDTH_MAX → Giant

    // ── Biomass spawned on SCP-610 death based on active variant ─────────
    private static final int SMALL_BIOMASS_MIN = 4, SMALL_BIOMASS_MAX = 6;
    private static final int MEDIUM_BIOMASS_MIN = 6, MEDIUM_BIOMASS_MAX = 8;
    private static final int LARGE_BIOMASS_MIN = 8, LARGE_BIOMASS_MAX = 10;
    private static final int GIANT_BIOMASS_MIN = 10, GIANT_BIOMASS_MAX = 14;

    /**
     * Intercept fatal hits on living entities.
     *
     * If the entity carries the SCP-610 effect, we cancel the death, despawn the host (a player
     * dies normally instead), and spawn the matching SCP610Entity.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity.m_9236_().m_5776_()) return;
        if (!(entity.m_9236_() instanceof ServerLevel serverLevel)) return;

        // ── SCP-610 death: spawn biomass instead of normal drops ──────────
        if (entity instanceof SCP610Entity scp610) {
            spawnBiomassFromVariant(serverLevel, scp610);
            return; // let normal death proceed after biomass spawned
        }

        // ── Normal living entity: convert to SCP-610 if affected ──────────
        if (!entity.m_21023_(CSEffects.SCP_610.get())) return;

        EntityType<? extends SCP610Entity> variantType = selectVariant(entity);
        SCP610Entity converted = variantType.m_20615_(serverLevel);
        if (converted == null) return;

        converted.m_20359_(entity);
        converted.markFromConversion();

        // ── Inventory absorption ──────────────────────────────────────
        // Collect loot before the entity despawns and feed it to the SCP-610.
        // Players: absorb their full inventory (keepInventory gamerule respected).
        boolean keepInventory = serverLevel.m_46469_().m_46207_(GameRules.f_46133_);

        if (!keepInventory && entity instanceof Player player) {
            converted.absorbLoot(collectAndClearInventory(player));
        }

        double scx = entity.m_20185_();
        double scy = entity.m_20186_() + entity.m_20206_() * 0.5;
        double scz = entity.m_20189_();

        if (!(entity instanceof Player)) event.setCanceled(true);
        serverLevel.m_7967_(converted);
        if (!(entity instanceof Player)) entity.m_146870_();

        serverLevel.m_8767_(
                CSParticles.SCP_610_PARTICLE.get(),
                scx, scy, scz,
                60,
                0.4, 0.5, 0.4,
                0.12
        );
        serverLevel.m_6263_(null, scx, scy, scz,
                SoundEvents.f_12609_, SoundSource.HOSTILE, 1.0f, 1.0f);
        serverLevel.m_6263_(null, scx, scy, scz,
                SoundEvents.f_12363_, SoundSource.HOSTILE, 1.0f, 0.4f);
        serverLevel.m_6263_(null, scx, scy, scz,
                SoundEvents.f_12306_, SoundSource.HOSTILE, 1.0f, 0.5f);
    }

    // =========================================================================
    // Private helpers
    // =========================================================================

    /**
     * Copies every non-empty inventory slot of the player and clears that slot.
     */
    private static List<ItemStack> collectAndClearInventory(Player player) {
        List<ItemStack> loot = new ArrayList<>();

        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_()) {
                loot.add(stack.m_41777_());
                player.m_150109_().m_6836_(i, ItemStack.f_41583_);
            }
        }

        return loot;
    }

    /**
     * Drops organic matter when an SCP-610 dies.
     * Biomass count scales with the variant — large instances drop more.
     */
    private static void spawnBiomassFromVariant(ServerLevel level, SCP610Entity entity) {
        int min, max;
        if (entity instanceof SCP610GiantEntity) {
            min = GIANT_BIOMASS_MIN;
            max = GIANT_BIOMASS_MAX;
        } else if (entity instanceof SCP610LargeEntity) {
            min = LARGE_BIOMASS_MIN;
            max = LARGE_BIOMASS_MAX;
        } else if (entity instanceof SCP610MediumEntity) {
            min = MEDIUM_BIOMASS_MIN;
            max = MEDIUM_BIOMASS_MAX;
        } else {
            // Small and any fallback
            min = SMALL_BIOMASS_MIN;
            max = SMALL_BIOMASS_MAX;
        }

        int count = min + level.m_213780_().m_188503_(max - min + 1);
        SCP610SpreadBlock.spawnBiomass(level, entity.m_20183_(), count);
    }

    /**
     * Determines the correct SCP610Entity variant based on the infected entity's bounding box width.
     */
    private static EntityType<? extends SCP610Entity> selectVariant(LivingEntity entity) {
        float width = entity.m_6095_().m_20678_();

        if (width < SMALL_WIDTH_MAX) return CSEntities.SCP_610_SMALL.get();
        if (width < MEDIUM_WIDTH_MAX) return CSEntities.SCP_610_MEDIUM.get();
        if (width < LARGE_WIDTH_MAX) return CSEntities.SCP_610_LARGE.get();
        return CSEntities.SCP_610_GIANT.get();
    }
}
