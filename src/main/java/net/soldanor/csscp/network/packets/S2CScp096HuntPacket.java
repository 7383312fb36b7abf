/*
 * Tells the client that an SCP-096 instance has started or stopped hunting, keyed by both its
 * entity id and its UUID. On start, the client records the UUID in ClientSCP096State and builds a
 * SCP096HuntingSound. It attaches the sound to the matching SCP096Entity if that entity is loaded,
 * then hands it to mc.m_91106_(). On stop, the client clears the state and asks the entity to stop
 * its sound.
 */
package net.soldanor.csscp.network.packets;

import java.util.UUID;
import java.util.function.Supplier;

import net.soldanor.csscp.Client.Sounds.ClientSCP096State;
import net.soldanor.csscp.Client.Sounds.SCP096HuntingSound;
import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class S2CScp096HuntPacket {
    private final int entityId;
    private final UUID scpUUID;
    private final boolean hunting;

    public S2CScp096HuntPacket(int entityId, UUID scpUUID, boolean hunting) {
        this.entityId = entityId;
        this.scpUUID = scpUUID;
        this.hunting = hunting;
    }

    public static S2CScp096HuntPacket fromBytes(FriendlyByteBuf buf) {
        // Reads the int id, the UUID and the flag in the same order toBytes writes them.
        return new S2CScp096HuntPacket(buf.readInt(), buf.m_130259_(), buf.readBoolean());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.m_130077_(scpUUID);
        buf.writeBoolean(hunting);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHandler.handle(entityId, scpUUID, hunting)));
        context.setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class ClientHandler {
        private static void handle(int entityId, UUID scpUUID, boolean hunting) {
            Minecraft mc = Minecraft.m_91087_();
            // Nothing is updated when mc.f_91074_ is null, so the hunted state is not recorded
            // either.
            if (mc.f_91074_ == null) return;

            if (hunting) {
                ClientSCP096State.markHunted(scpUUID);

                SCP096HuntingSound sound = new SCP096HuntingSound(scpUUID);

                Entity e = (mc.f_91073_ != null) ? mc.f_91073_.m_6815_(entityId) : null;
                if (e instanceof SCP096Entity scp) {
                    // The sound is attached before it is handed to m_120367_, so the entity holds
                    // the same handle that the later stopHuntingSound call works on.
                    scp.setHuntingSoundHandle(sound);
                }

                mc.m_91106_().m_120367_(sound);
            } else {
                ClientSCP096State.clearHunted(scpUUID);
                // If the entity cannot be found in the level, only the UUID entry is cleared and
                // stopHuntingSound is not reached.
                if (mc.f_91073_ != null) {
                    Entity e = mc.f_91073_.m_6815_(entityId);
                    if (e instanceof SCP096Entity scp) {
                        scp.stopHuntingSound();
                    }
                }
            }
        }
    }
}
