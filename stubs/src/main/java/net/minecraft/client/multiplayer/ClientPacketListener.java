// Stand-in for Minecraft's ClientPacketListener: the client's end of the connection; applies what the server sends to
// the client's level and its local player.
package net.minecraft.client.multiplayer;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundContainerClosePacket;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.network.protocol.game.ClientboundForgetLevelChunkPacket;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.network.protocol.game.ClientboundMerchantOffersPacket;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveMobEffectPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientPacketListener implements ClientGamePacketListener {
    private final Minecraft minecraft;
    private final Random random = new Random();

    public ClientPacketListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** Handles one packet on the client's thread (the stand-in's only thread). */
    public void handle(Packet<?> packet) {
        ClientLevel level = minecraft.f_91073_;
        if (level == null || minecraft.f_91074_ == null) return;
        if (packet instanceof ClientboundBlockUpdatePacket p) {
            level.m_7731_(p.m_131746_(), p.m_131749_(), 2 | 16);
        } else if (packet instanceof ClientboundLevelChunkWithLightPacket p) {
            // Forge hands each block entity of an arriving chunk its update tag through handleUpdateTag
            p.blocks().forEach((pos, state) -> level.m_7731_(pos, state, 2 | 16));
            for (ClientboundLevelChunkWithLightPacket.BlockEntityInfo info : p.blockEntities()) {
                BlockEntity blockEntity = level.m_7702_(info.pos());
                if (blockEntity != null && info.tag() != null && blockEntity.m_58903_() == info.type()) blockEntity.handleUpdateTag(info.tag());
            }
        } else if (packet instanceof ClientboundForgetLevelChunkPacket p) {
            level.forgetChunk(p.pos());
        } else if (packet instanceof ClientboundBlockEntityDataPacket p) {
            BlockEntity blockEntity = level.m_7702_(p.m_131703_());
            // Minecraft passes the connection and only a block entity of the packet's type; here
            // neither.
            if (blockEntity != null) blockEntity.onDataPacket(null, p);
        } else if (packet instanceof ClientboundAddEntityPacket p) {
            Entity entity = p.type().m_20615_(level);
            if (entity == null) return;
            // Minecraft has the entity read the packet through recreateFromPacket; here only id,
            // UUID and placement are set.
            entity.m_20234_(p.id());
            entity.m_20084_(p.uuid());
            entity.m_7678_(p.x(), p.y(), p.z(), p.yRot(), p.xRot());
            level.m_7967_(entity);
        } else if (packet instanceof ClientboundTeleportEntityPacket p) {
            Entity entity = level.m_6815_(p.id());
            // Minecraft glides the entity there with lerpTo over three steps; here it jumps at
            // once.
            if (entity != null) entity.m_7678_(p.x(), p.y(), p.z(), p.yRot(), p.xRot());
        } else if (packet instanceof ClientboundRemoveEntitiesPacket p) {
            for (int id : p.ids()) {
                Entity entity = level.m_6815_(id);
                // The entity only leaves the level on the level's next entity tick, while
                // Minecraft removes it at once.
                if (entity != null) entity.m_146870_();
            }
        } else if (packet instanceof ClientboundSetEntityDataPacket p) {
            Entity entity = level.m_6815_(p.id());
            if (entity != null) p.values().forEach(entity.m_20088_()::assign);
        } else if (packet instanceof ClientboundUpdateMobEffectPacket p) {
            if (level.m_6815_(p.entityId()) instanceof LivingEntity living) {
                living.m_21195_(p.effect().m_19544_());
                living.m_7292_(new MobEffectInstance(p.effect()));
            }
        } else if (packet instanceof ClientboundRemoveMobEffectPacket p) {
            if (level.m_6815_(p.entityId()) instanceof LivingEntity living) living.m_21195_(p.effect());
        } else if (packet instanceof ClientboundContainerSetSlotPacket p) {
            // The container id is not consulted, unlike Minecraft, which picks the carried stack,
            // inventory or open menu by it.
            minecraft.f_91074_.m_150109_().m_6836_(p.slot(), p.stack().m_41777_());
        } else if (packet instanceof ClientboundOpenScreenPacket p) {
            // the screen's menu, built by its type, is the local player's open one
            minecraft.f_91074_.f_36096_ = p.type().m_39985_(p.containerId(), minecraft.f_91074_.m_150109_());
        } else if (packet instanceof ClientboundContainerClosePacket) {
            minecraft.f_91074_.m_6915_();
        } else if (packet instanceof ClientboundMerchantOffersPacket p) {
            if (minecraft.f_91074_.f_36096_ instanceof MerchantMenu menu && menu.f_38840_ == p.containerId()) {
                // Minecraft also sets the merchant level, progress bar and restock flag.
                menu.m_40046_(p.offers());
                menu.m_40066_(p.villagerXp());
            }
        } else if (packet instanceof ClientboundPlayerPositionPacket p) {
            // Minecraft also applies relative flags and confirms the teleport to the server; here
            // neither.
            minecraft.f_91074_.m_7678_(p.x(), p.y(), p.z(), p.yRot(), p.xRot());
        } else if (packet instanceof ClientboundRespawnPacket p) {
            // a new client level for the dimension; the stand-in moves its local player into it (the game builds a new one)
            ClientLevel next = new ClientLevel(p.dimension(), level.m_9598_(), level.m_7465_());
            minecraft.m_91156_(next);
            next.m_7967_(minecraft.f_91074_);
        } else if (packet instanceof ClientboundSoundPacket p) {
            minecraft.m_91106_().m_120367_(new SimpleSoundInstance(p.sound().m_203334_().m_11660_(), p.source(), p.volume(), p.pitch(),
                    SoundInstance.m_235150_(), false, 0, SoundInstance.Attenuation.LINEAR, p.x(), p.y(), p.z(), false));
        } else if (packet instanceof ClientboundLevelParticlesPacket p) {
            if (p.count() == 0) {
                level.m_7106_(p.particle(), p.x(), p.y(), p.z(), p.maxSpeed() * p.xDist(), p.maxSpeed() * p.yDist(), p.maxSpeed() * p.zDist());
            } else {
                for (int i = 0; i < p.count(); i++) {
                    level.m_7106_(p.particle(), p.x() + random.nextGaussian() * p.xDist(), p.y() + random.nextGaussian() * p.yDist(),
                            p.z() + random.nextGaussian() * p.zDist(), random.nextGaussian() * p.maxSpeed(),
                            random.nextGaussian() * p.maxSpeed(), random.nextGaussian() * p.maxSpeed());
                }
            }
        }
    }
}
