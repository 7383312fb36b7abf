/*
 * Copies changed LivingEntityData fields on the server and applies them to the local player's
 * capability on the client. The server-side constructor snapshots each dirty field's value and
 * marks the field clean. toBytes writes a count followed by name and value pairs, using the field
 * template for each name to serialize the value. fromBytes reverses this into a fresh packet, and
 * handle writes each value into the matching synced field on the main thread.
 */
package net.soldanor.csscp.network.packets;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Network.DirtyField;
import net.soldanor.csscp.core.LivingEntityData;
import net.soldanor.csscp.core.LivingEntityDataProvider;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class S2CSyncDataPacket {
    private final Map<String, Object> dirtyValues = new HashMap<>();

    /**
     * Building the packet clears each field's dirty mark, so this snapshot is the only copy of
     * those changes until the field is modified again.
     */
    public S2CSyncDataPacket(LivingEntityData livingEntityData) {
        for(Map.Entry<String, DirtyField<?>> entry : livingEntityData.getDirtyFields().entrySet()){
            dirtyValues.put(entry.getKey(), entry.getValue().getField());
            entry.getValue().markClean();
        }
    }

    /**
     * Empty packet that fromBytes fills in.
     */
    public S2CSyncDataPacket() {
    }

    @SuppressWarnings("unchecked")
    public void toBytes(FriendlyByteBuf buf) {
        // For example, two dirty fields give a count of 2, followed by name, value, name, value.
        buf.writeInt(dirtyValues.size());
        for(Map.Entry<String, Object> entry : dirtyValues.entrySet()) {
            String name = entry.getKey();
            Object value = entry.getValue();

            buf.m_130070_(name);
            DirtyField<?> template = LivingEntityData.getFieldTemplate(LivingEntityData.class, name);
            if (template != null) {
                ((DirtyField<Object>) template).serialize(buf, value);
            } else {
                System.err.println("Unknown field: " + name);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static S2CSyncDataPacket fromBytes(FriendlyByteBuf buf) {
        S2CSyncDataPacket packet = new S2CSyncDataPacket();
        int count = buf.readInt();

        for (int i = 0; i < count; i++) {
            String name = buf.m_130136_(32767);
            // The template is looked up by name on the LivingEntityData class, and its deserialize
            // reads the value that follows the name.
            DirtyField<?> template = LivingEntityData.getFieldTemplate(LivingEntityData.class, name);

            if (template != null) {
                Object value = ((DirtyField<Object>) template).deserialize(buf);
                packet.dirtyValues.put(name, value);
            } else {
                System.err.println("Unknown field in packet: " + name);
            }
        }

        return packet;
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {

            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ == null) return;

            LocalPlayer clientPlayer = mc.f_91074_;
            if (clientPlayer == null) return;

            // The player is looked up in the current level by the local player's m_20148_ value,
            // and nothing is applied if either one is missing.
            Player correctPlayer = mc.f_91073_.m_46003_(clientPlayer.m_20148_());
            if (correctPlayer == null) return;

            correctPlayer.getCapability(LivingEntityDataProvider.getLivingData())
                    .ifPresent(data -> {
                        for (Map.Entry<String, Object> entry : dirtyValues.entrySet()) {

                            @SuppressWarnings("unchecked")
                            DirtyField<Object> field = (DirtyField<Object>) data.getSyncedFields().get(entry.getKey());
                            // Names with no entry in getSyncedFields are skipped, so a packet
                            // carrying extra names leaves the rest of the data untouched.
                            if (field != null)
                                field.setFieldFromNet(entry.getValue());
                        }
                    });
        });

        context.get().setPacketHandled(true);
    }
}
