// Stand-in for Minecraft's SoundInstance: a sound to play, where, how loud and how it fades.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
    /** getLocation */
    ResourceLocation m_7904_();

    /** getSource */
    SoundSource m_8070_();

    /** isLooping */
    boolean m_7775_();

    /** getDelay */
    int m_7766_();

    /** getVolume */
    float m_7769_();

    /** getPitch */
    float m_7783_();

    /** getX */
    double m_7772_();

    /** getY */
    double m_7780_();

    /** getZ */
    double m_7778_();

    /** getAttenuation */
    Attenuation m_7438_();

    /** canStartSilent */
    default boolean m_7767_() {
        return false;
    }

    /** canPlaySound */
    default boolean m_7784_() {
        return true;
    }

    /** createUnseededRandom */
    static RandomSource m_235150_() {
        return RandomSource.m_216327_();
    }

    enum Attenuation {
        NONE,
        LINEAR
    }
}
