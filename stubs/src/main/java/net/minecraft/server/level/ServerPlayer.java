// Stand-in for Minecraft's ServerPlayer: the server's player, with its connection and opened menus.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public ServerGamePacketListenerImpl f_8906_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    private boolean isChangingDimension;
    private boolean spectator;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, level.m_220360_(), 0.0F, profile);
        this.server = server;
    }

    @Override
    public MinecraftServer m_20194_() { return server; }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    /** Creative is read from the abilities the game mode sets (instabuild). */
    @Override
    public boolean m_7500_() { return m_150110_().f_35937_; }

    @Override
    public boolean m_5833_() { return spectator; }

    public boolean m_9232_() { return isChangingDimension; }

    /** playNotifySound: a sound only this player hears, sent to its client alone; the stand-in records it on the level too. */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_9236_().playedSounds.add(new net.minecraft.world.level.Level.PlayedSound(null, m_20185_(), m_20186_(), m_20189_(), sound, source, volume, pitch));
        if (f_8906_ != null) f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundSoundPacket(
                net.minecraft.core.Holder.m_205709_(sound), source, m_20185_(), m_20186_(), m_20189_(), volume, pitch, m_217043_().m_188505_()));
    }

    /** Moves the player, to another level if dest is not its own (its client is told to change level); Forge's
     *  PlayerChangedDimensionEvent follows. */
    public void m_8999_(ServerLevel dest, double x, double y, double z, float yRot, float xRot) {
        ServerLevel from = m_284548_();
        if (dest == from) {
            m_7678_(x, y, z, yRot, xRot);
            return;
        }
        isChangingDimension = true;
        if (f_8906_ != null) f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundRespawnPacket(dest.m_46472_()));
        from.m_143261_(this, Entity.RemovalReason.CHANGED_DIMENSION);
        m_146912_();
        m_7678_(x, y, z, yRot, xRot);
        dest.m_7967_(this);
        isChangingDimension = false;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), dest.m_46472_()));
    }

    /** closeContainer: the client is told; Forge's PlayerContainerEvent.Close tells of an opened menu closing; the menu is
     *  removed, then the inventory menu is the open one. */
    @Override
    public void m_6915_() {
        if (f_8906_ != null) f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundContainerClosePacket(f_36096_.f_38840_));
        if (f_36096_ != f_36095_) MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerContainerEvent.Close(this, f_36096_));
        f_36096_.m_6877_(this);
        super.m_6915_();
    }

    /** sendMerchantOffers: to the client's open merchant menu */
    @Override
    public void m_7662_(int containerId, net.minecraft.world.item.trading.MerchantOffers offers, int villagerLevel, int villagerXp, boolean showProgress, boolean canRestock) {
        if (f_8906_ != null) f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundMerchantOffersPacket(containerId, offers, villagerLevel, villagerXp, showProgress, canRestock));
    }

    @Override
    public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (f_36096_ != f_36095_) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        if (f_8906_ != null) f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundOpenScreenPacket(containerCounter, menu.m_6772_(), provider.m_5446_()));
        this.f_36096_ = menu;
        return OptionalInt.of(containerCounter);
    }
}
