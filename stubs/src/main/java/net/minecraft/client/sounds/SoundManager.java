// Stand-in for Minecraft's SoundManager: the sounds playing on the client; tickable ones tick until stopped.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();
    private final List<SoundInstance> played = new ArrayList<>();

    /** play */
    public void m_120367_(SoundInstance sound) {
        this.played.add(sound);
        this.playing.add(sound);
    }

    /** stop(SoundInstance) */
    public void m_120399_(SoundInstance sound) {
        this.playing.remove(sound);
    }

    /** isActive */
    public boolean m_120403_(SoundInstance sound) {
        return this.playing.contains(sound);
    }

    /** tick: tickable sounds tick; stopped ones and plain ones end */
    public void m_120389_(boolean isGamePaused) {
        if (isGamePaused)
            return;
        for (SoundInstance sound : List.copyOf(this.playing)) {
            if (sound instanceof TickableSoundInstance tickable) {
                if (!tickable.m_7801_())
                    tickable.m_7788_();
                if (tickable.m_7801_())
                    this.playing.remove(sound);
            } else {
                // Plain sounds end on the first unpaused tick here, whereas Minecraft keeps them
                // until their audio finishes playing.
                this.playing.remove(sound);
            }
        }
    }

    public List<SoundInstance> getPlaying() {
        return this.playing;
    }

    public List<SoundInstance> getPlayed() {
        return this.played;
    }
}
