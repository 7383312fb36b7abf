/*
 * Plays SCP_096_HUNTING with Attenuation.NONE, keyed to one SCP UUID rather than to an entity, and
 * follows the local player. Its three fields f_119575_, f_119576_ and f_119577_ are copied from
 * the player. Each m_7788_ call ends the sound through m_119609_ once there is no player, or once
 * ClientSCP096State no longer lists the UUID through clearHunted or clearAll.
 */
package net.soldanor.csscp.Client.Sounds;

import java.util.UUID;

import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SCP096HuntingSound extends AbstractTickableSoundInstance {

    private final UUID scpUUID;

    public SCP096HuntingSound(UUID scpUUID) {
        super(CSSounds.SCP_096_HUNTING.get(), SoundSource.HOSTILE, SoundInstance.m_235150_());
        this.scpUUID    = scpUUID;
        this.f_119580_  = Attenuation.NONE;
        this.f_119578_  = true;
        this.f_119579_  = 0;
        this.f_119573_  = 0.5F;
        this.f_119574_  = 1.0F;
        Minecraft mc = Minecraft.m_91087_();
        // With no player at construction, the three fields keep their defaults, and the first
        // m_7788_ call then ends the sound because the same null check fails there.
        if (mc.f_91074_ != null) {
            this.f_119575_ = mc.f_91074_.m_20185_();
            this.f_119576_ = mc.f_91074_.m_20186_();
            this.f_119577_ = mc.f_91074_.m_20189_();
        }
    }

    @Override
    public void m_7788_() {
        Minecraft mc = Minecraft.m_91087_();
        // The UUID is read live from ClientSCP096State, so clearing it elsewhere is what stops
        // this sound.
        if (mc.f_91074_ == null || !ClientSCP096State.isHuntedBy(scpUUID)) {
            m_119609_();
            return;
        }
        this.f_119575_ = mc.f_91074_.m_20185_();
        this.f_119576_ = mc.f_91074_.m_20186_();
        this.f_119577_ = mc.f_91074_.m_20189_();
    }

    @Override
    public boolean m_7784_() {
        // This returns true unconditionally, unlike the entity-bound sounds, which inherit this
        // method.
        return true;
    }

    @Override
    public boolean m_7767_() {
        // This result is always the inverse of m_7801_().
        return !m_7801_();
    }
}
