package net.soldanor.csscp.network.packets;

import java.util.List;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csfoundation.API.Interfaces.IEquipmentCap;
import net.soldanor.csscp.core.LivingEntityDataProvider;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server: cycles the player's goggles mode.
 *
 * The server looks up the player's current GogglesMode, determines the next mode in the helmet item's supported list, and stores it
 * in LivingEntityData.
 */
public class C2SToggleGogglesPacket {

    public C2SToggleGogglesPacket() {}

    // ── Serialisation ─────────────────────────────────────────────────────────

    public static C2SToggleGogglesPacket fromBytes(FriendlyByteBuf buf) {
        return new C2SToggleGogglesPacket();
    }

    public void toBytes(FriendlyByteBuf buf) {
        // no payload
    }

    // ── Handle ────────────────────────────────────────────────────────────────

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
            if (helmet.m_41619_()) return;

            if (!(helmet.m_41720_() instanceof IEquipmentCap provider)) return;

            List<GogglesMode> supported = provider.getSupportedModes();
            if (supported.isEmpty()) return;

            player.getCapability(LivingEntityDataProvider.getLivingData()).ifPresent(livingData -> {
                GogglesMode current = livingData.getGogglesMode();

                // If currently disabled, always go to the first supported mode
                // Otherwise advance through the list, wrapping back to NONE at the end
                GogglesMode next = cycleMode(current, supported);
                livingData.setGogglesMode(next);
            });
        });

        context.setPacketHandled(true);
    }

    private static GogglesMode cycleMode(GogglesMode current, List<GogglesMode> supported) {
        if (current == GogglesMode.NONE) {
            return supported.get(0);
        }

        int idx = supported.indexOf(current);
        if (idx < 0 || idx == supported.size() - 1) {
            return GogglesMode.NONE;
        }

        return supported.get(idx + 1);
    }
}
