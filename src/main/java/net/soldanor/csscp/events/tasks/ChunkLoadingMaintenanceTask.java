package net.soldanor.csscp.events.tasks;

import java.util.ArrayList;
import java.util.UUID;

import net.soldanor.csfoundation.API.Core.Runtime.interfaces.IWorldTask;
import net.soldanor.csscp.Entity.BaseSCPEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.world.ForgeChunkManager;

/**
 * Acts every INTERVAL ticks.
 *
 * Registers a single ForgeChunkManager validation callback at construction time (once, guarded by {@link #callbackRegistered}). That callback
 * revokes tickets for owners whose entity is no longer alive.
 *
 * Each run calls {@link BaseSCPEntity#cleanOrphanedChunkOwners()}.
 */
public class ChunkLoadingMaintenanceTask implements IWorldTask {

    private static final int INTERVAL = 200;

    /**
     * Guards Forge callback registration — must only happen once.
     */
    private static volatile boolean callbackRegistered = false;

    private int tickCounter = 0;

    public ChunkLoadingMaintenanceTask() {
        if (!callbackRegistered) {
            callbackRegistered = true;
            ForgeChunkManager.setForcedChunkLoadingCallback(
                    "csscp",
                    ChunkLoadingMaintenanceTask::onValidateTickets
            );
        }
    }

    /**
     * Forge callback — invoked by ForgeChunkManager whenever tickets must be validated.
     *
     * For every entity UUID that holds tickets in this mod's namespace, checks whether the entity is still alive in the level. If it is loaded but no longer alive, revokes all tickets for that UUID.
     * An entity that is not loaded yet (e.g. during level load) keeps its tickets.
     */
    private static void onValidateTickets(
            ServerLevel level,
            ForgeChunkManager.TicketHelper helper
    ) {
        // Iterate over a snapshot — removeAllTickets mutates the live map
        for (UUID uuid : new ArrayList<>(helper.getEntityTickets().keySet())) {
            Entity entity = level.m_8791_(uuid);
            if (entity != null && (!entity.m_6084_() || entity.m_213877_())) {
                helper.removeAllTickets(uuid);
            }
        }
    }

    /**
     * Increments a counter and acts only when it reaches INTERVAL, then cleans orphaned chunk owners.
     *
     * @return false always — this is a fire-and-forget housekeeping task
     */
    @Override
    public boolean tick(ServerLevel level) {
        if (++tickCounter < INTERVAL) return false;
        tickCounter = 0;

        BaseSCPEntity.cleanOrphanedChunkOwners();

        return false;
    }
}
