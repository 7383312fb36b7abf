/*
 * Plays SCP_106_CHASE as a HOSTILE tickable sound with linear attenuation, bound to one
 * SCP106Entity. Its setup values match SCP096ChaseSound. The constructor seeds f_119575_,
 * f_119576_ and f_119577_ from the entity. Each m_7788_ call refreshes them, or calls m_119609_
 * once the entity fails m_6084_ or leaves SCP106Entity.State.CHASE.
 */
package net.soldanor.csscp.Client.Sounds;

import net.soldanor.csscp.Entity.Mobs.SCP106Entity;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SCP106ChaseSound extends AbstractTickableSoundInstance {

    private final SCP106Entity entity;

    public SCP106ChaseSound(SCP106Entity entity) {
        super(CSSounds.SCP_106_CHASE.get(), SoundSource.HOSTILE, RandomSource.m_216327_());
        this.entity    = entity;
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 1.6F;
        this.f_119574_ = 1.0F;
        this.f_119580_ = Attenuation.LINEAR;
        this.f_119575_ = entity.m_20185_();
        this.f_119576_ = entity.m_20186_();
        this.f_119577_ = entity.m_20189_();
    }

    @Override
    public void m_7788_() {
        // Either condition alone ends the sound, and the return skips refreshing the three fields
        // after m_119609_.
        if (!entity.m_6084_() || entity.getCurrentState() != SCP106Entity.State.CHASE) {
            m_119609_();
            return;
        }
        this.f_119575_ = entity.m_20185_();
        this.f_119576_ = entity.m_20186_();
        this.f_119577_ = entity.m_20189_();
    }
}
