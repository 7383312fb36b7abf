package net.soldanor.csscp.events.handlers;

import java.util.ArrayList;
import java.util.List;

import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Entity.Mobs.SCP008ZombieEntity;
import net.soldanor.csscp.Entity.Mobs.SCP008ZombieVillagerEntity;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSEntities;
import net.soldanor.csscp.Registry.CSParticles;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles SCP-008 zombification on entity death.
 *
 * Players   → converted to SCP_008_ZOMBIE; unless keepInventory is on,
 *             their inventory is moved into the zombie's loot.
 * Villagers → converted to SCP_008_ZOMBIE_VILLAGER (illagers too).
 *
 * The new mob spawns at the death-site with a particle burst.
 */
@Mod.EventBusSubscriber(modid = "csscp", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SCP008ConversionHandler {

    /**
     * A villager or illager that passes every check is replaced by a zombie instead of dying; a
     * player dies normally and leaves a zombie. Any other entity dies normally.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity.m_9236_().m_5776_()) {
            return;
        }

        // Guards the cast to ServerLevel below.
        if (!(entity.m_9236_() instanceof ServerLevel)) {
            return;
        }

        // Only infected, non-SCP entities convert
        if (entity instanceof ISCPEntity) return;
        // Only entities carrying the SCP_008 effect at death convert.
        if(!entity.m_21023_(CSEffects.SCP_008.get())) return;

        // isConvertible admits only the kinds handled by the two branches below, so every entity
        // past this point takes one of them.
        if (!isConvertible(entity)) return;

        ServerLevel     level      = (ServerLevel) entity.m_9236_();
        DifficultyInstance diff    = level.m_6436_(entity.m_20183_());

        if (entity instanceof Player player) {
            SCP008ZombieEntity zombie = CSEntities.SCP_008_ZOMBIE.get().m_20615_(level);
            // If no zombie can be created, the death proceeds normally and no particles are shown.
            if (zombie == null) return;

            // The zombie takes the player's yaw, with pitch set to 0.
            zombie.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), 0);
            zombie.m_6518_(level, diff, MobSpawnType.MOB_SUMMONED, null, null);

            // Unless keepInventory is on, the player's inventory moves into the zombie's loot
            boolean keepInventory = level.m_46469_().m_46207_(GameRules.f_46133_);

            if(!keepInventory){
                // The items are taken before the player is handled below, so they end up only with
                // the zombie.
                zombie.absorbLoot(collectAndClearInventory(player));
            }

            // The player dies normally and respawns, and the zombie is added where it fell.
            level.m_7967_(zombie);

        } else if (entity instanceof AbstractVillager || entity instanceof AbstractIllager) {
            SCP008ZombieVillagerEntity zombie = CSEntities.SCP_008_ZOMBIE_VILLAGER.get().m_20615_(level);
            if (zombie == null) return;

            zombie.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), 0);
            zombie.m_6518_(level, diff, MobSpawnType.MOB_SUMMONED, null, null);

            event.setCanceled(true);
            level.m_7967_(zombie);
            entity.m_146870_();
        }

        // Reached only after a branch has added a zombie, because each branch returns early when
        // creation fails.
        spawnConversionParticles(level, entity);
    }

    // -------------------------------------------------------------------------

    /** Only non-creative, non-spectator players, villagers and illagers can be zombified by SCP-008. */
    private static boolean isConvertible(LivingEntity entity) {
        if (entity instanceof Player p) {
            return !p.m_7500_() && !p.m_5833_();
        }
        if (entity instanceof AbstractVillager) {
            return true;
        }
        return entity instanceof AbstractIllager;
    }

    /** Spawns a brief infection-burst particle effect at the entity's position. */
    private static void spawnConversionParticles(ServerLevel level, LivingEntity entity) {
        double x = entity.m_20185_();
        // Aims the burst at mid-height. For an m_20206_ of 1.8, the burst sits 0.9 above m_20186_.
        double y = entity.m_20186_() + entity.m_20206_() * 0.5;
        double z = entity.m_20189_();

        level.m_8767_(
                CSParticles.SCP_049_PARTICLE.get(),
                x, y, z,
                40,                     // particle count
                0.3, 0.4, 0.3,          // spread radius (x, y, z)
                0.08                    // particle speed
        );
    }

    /**
     * Scans every slot. Slots where m_41619_ is true are skipped and left untouched. Every other
     * slot is added to the list and then overwritten.
     */
    private static List<ItemStack> collectAndClearInventory(Player player) {
        List<ItemStack> collected = new ArrayList<>();
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_()) {
                collected.add(stack.m_41777_());
                player.m_150109_().m_6836_(i, ItemStack.f_41583_);
            }
        }
        return collected;
    }
}
