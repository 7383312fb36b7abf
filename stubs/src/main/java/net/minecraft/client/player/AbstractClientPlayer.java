// Stand-in for Minecraft's AbstractClientPlayer: a player as the client sees it, with its default skin and arm model.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    public final ClientLevel f_108541_;

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
        this.f_108541_ = level;
    }

    /** getModelName: "slim" or "default", from the UUID as the default skins are chosen */
    public String m_108564_() {
        return (m_20148_().hashCode() & 1) == 1 ? "slim" : "default";
    }

    /** getSkinTextureLocation: the default skin of that model */
    public ResourceLocation m_108560_() {
        return m_108564_().equals("slim")
                ? ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/player/slim/alex.png")
                : ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/player/wide/steve.png");
    }
}
