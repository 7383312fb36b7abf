// Stand-in for Minecraft's SoundType: the break, step, place, hit and fall sounds of a kind of block.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType f_56736_ = of("wood");
    public static final SoundType f_56739_ = of("gravel");
    public static final SoundType f_56740_ = of("grass");
    public static final SoundType f_56742_ = of("stone");
    public static final SoundType f_56743_ = of("metal");
    public static final SoundType f_56744_ = of("glass");
    public static final SoundType f_56725_ = of("netherite_block");
    public static final SoundType f_154660_ = of("calcite");
    public static final SoundType f_154663_ = of("copper");
    public static final SoundType f_222469_ = of("mud");

    private final SoundEvent breakSound;
    private final SoundEvent hitSound;

    /**
     * Keeps only the break and hit sounds and ignores volume, pitch and the step, place and fall
     * sounds, which Minecraft stores.
     */
    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.breakSound = breakSound;
        this.hitSound = hitSound;
    }

    private static SoundType of(String name) {
        return new SoundType(1.0F, 1.0F, event(name, "break"), event(name, "step"), event(name, "place"), event(name, "hit"), event(name, "fall"));
    }

    private static SoundEvent event(String name, String action) {
        return SoundEvent.m_262824_(new ResourceLocation("block." + name + "." + action));
    }

    public SoundEvent m_56775_() {
        return breakSound;
    }

    public SoundEvent m_56778_() {
        return hitSound;
    }

}
