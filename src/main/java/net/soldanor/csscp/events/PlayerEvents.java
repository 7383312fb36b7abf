/*
 * Keeps each server player's capability data and runtime state in step with login, respawn, logout
 * and sleeping. Login builds the runtime state from the capability and sends the client a sync. A
 * clone copies the synced fields from the old entity into the new one. Logout drops the player
 * from PlayerRuntimeManager and SpewExposureManager, and sleep is refused while the INSOMNIA
 * effect is active.
 */
package net.soldanor.csscp.events;

import net.soldanor.csfoundation.API.Network.DirtyField;
import net.soldanor.csscp.Util.ActionbarUtil;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.core.LivingEntityDataProvider;
import net.soldanor.csscp.core.runtime.PlayerRuntimeManager;
import net.soldanor.csscp.core.runtime.SpewExposureManager;
import net.soldanor.csscp.network.Network;
import net.soldanor.csscp.network.packets.S2CSyncDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "csscp", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerEvents {
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server players are handled, because the runtime state and the sync packet are both
        // server-side.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        player.getCapability(LivingEntityDataProvider.getLivingData())
                .ifPresent(data -> {
                    PlayerRuntimeManager.getOrCreate(player, data);
                    // Every field is marked dirty before S2CSyncDataPacket is built, so the first
                    // sync after login counts all fields as changed.
                    data.markAllFieldsDirty();
                    Network.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                            new S2CSyncDataPacket(data));
                });
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // The runtime state is made anew from the new player's data on the next server tick.
        PlayerRuntimeManager.remove(player);
        // The original player is the dead or leaving entity, and its data is copied into the new
        // one.
        // The original's capabilities are invalidated by this point. Without reviving them,
        // getCapability returns empty and nothing is copied.
        event.getOriginal().reviveCaps();
        event.getOriginal().getCapability(LivingEntityDataProvider.getLivingData())
                .ifPresent(oldData -> {
                    player.getCapability(LivingEntityDataProvider.getLivingData())
                            .ifPresent(newData -> {
                                // Fields are matched by name. A name the new data lacks is
                                // skipped, and a field that only the new data has keeps its new
                                // value. With old fields a and b and new fields b and c, for
                                // example, only b is copied.
                                for (var entry : oldData.getSyncedFields().entrySet()) {
                                    String fieldName = entry.getKey();
                                    DirtyField oldField = entry.getValue();
                                    DirtyField newField = newData.getSyncedFields().get(fieldName);
                                    if (newField != null) {
                                        newField.setField(oldField.getField());
                                    }
                                    newData.markAllFieldsDirty();
                                }
                            });
                });
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Logout clears both runtime state and spew exposure, while a clone clears only the
        // runtime state.
        PlayerRuntimeManager.remove(player);
        SpewExposureManager.remove(player);
    }

    @SubscribeEvent
    public static void onPlayerSleep(PlayerSleepInBedEvent event) {
        Player player = event.getEntity();
        // A player without INSOMNIA, by the m_21023_ check, sleeps normally, and the event result
        // stays unchanged.
        if (!player.m_21023_(CSEffects.INSOMNIA.get())) return;

        event.setResult(Player.BedSleepingProblem.OTHER_PROBLEM);
        // Sleep is refused on whichever side fires the event, but the action bar message is sent
        // only from the server side.
        if (player instanceof ServerPlayer) {
            ActionbarUtil.send(player, "message.csscp.cant_sleep_insomnia");
        }
    }
}
