// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays. Each is a distinct SoundEvent;
// its id is "minecraft:" plus the field's name, since nothing here reads a vanilla sound's real id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11678_ = vanilla("f_11678_");
    public static final SoundEvent f_11679_ = vanilla("f_11679_");
    public static final SoundEvent f_11724_ = vanilla("f_11724_");
    public static final SoundEvent f_11725_ = vanilla("f_11725_");
    public static final SoundEvent f_11748_ = vanilla("f_11748_");
    public static final SoundEvent f_11778_ = vanilla("f_11778_");
    public static final SoundEvent f_11784_ = vanilla("f_11784_");
    public static final SoundEvent f_11815_ = vanilla("f_11815_");
    public static final SoundEvent f_11830_ = vanilla("f_11830_");
    public static final SoundEvent f_11831_ = vanilla("f_11831_");
    public static final SoundEvent f_11832_ = vanilla("f_11832_");
    public static final SoundEvent f_11835_ = vanilla("f_11835_");
    public static final SoundEvent f_11836_ = vanilla("f_11836_");
    public static final SoundEvent f_11871_ = vanilla("f_11871_");
    public static final SoundEvent f_11910_ = vanilla("f_11910_");
    public static final SoundEvent f_11912_ = vanilla("f_11912_");
    public static final SoundEvent f_11911_ = vanilla("f_11911_");
    public static final SoundEvent f_11915_ = vanilla("f_11915_");
    public static final SoundEvent f_11936_ = vanilla("f_11936_");
    public static final SoundEvent f_11983_ = vanilla("f_11983_");
    public static final SoundEvent f_12011_ = vanilla("f_12011_");
    public static final SoundEvent f_12012_ = vanilla("f_12012_");
    public static final SoundEvent f_12019_ = vanilla("f_12019_");
    public static final SoundEvent f_12043_ = vanilla("f_12043_");
    public static final SoundEvent f_12047_ = vanilla("f_12047_");
    public static final SoundEvent f_12066_ = vanilla("f_12066_");
    public static final SoundEvent f_12067_ = vanilla("f_12067_");
    public static final SoundEvent f_12198_ = vanilla("f_12198_");
    public static final SoundEvent f_12233_ = vanilla("f_12233_");
    public static final SoundEvent f_12234_ = vanilla("f_12234_");
    public static final SoundEvent f_12235_ = vanilla("f_12235_");
    public static final SoundEvent f_12275_ = vanilla("f_12275_");
    public static final SoundEvent f_12306_ = vanilla("f_12306_");
    public static final SoundEvent f_12307_ = vanilla("f_12307_");
    public static final SoundEvent f_12341_ = vanilla("f_12341_");
    public static final SoundEvent f_12342_ = vanilla("f_12342_");
    public static final SoundEvent f_12343_ = vanilla("f_12343_");
    public static final SoundEvent f_12356_ = vanilla("f_12356_");
    public static final SoundEvent f_12361_ = vanilla("f_12361_");
    public static final SoundEvent f_12363_ = vanilla("f_12363_");
    public static final SoundEvent f_12381_ = vanilla("f_12381_");
    public static final SoundEvent f_12385_ = vanilla("f_12385_");
    public static final SoundEvent f_12386_ = vanilla("f_12386_");
    public static final SoundEvent f_12387_ = vanilla("f_12387_");
    public static final SoundEvent f_12388_ = vanilla("f_12388_");
    public static final SoundEvent f_12423_ = vanilla("f_12423_");
    public static final SoundEvent f_12424_ = vanilla("f_12424_");
    public static final SoundEvent f_12432_ = vanilla("f_12432_");
    public static final SoundEvent f_12443_ = vanilla("f_12443_");
    public static final SoundEvent f_12444_ = vanilla("f_12444_");
    public static final SoundEvent f_12463_ = vanilla("f_12463_");
    public static final SoundEvent f_12490_ = vanilla("f_12490_");
    public static final SoundEvent f_12509_ = vanilla("f_12509_");
    public static final SoundEvent f_12591_ = vanilla("f_12591_");
    public static final SoundEvent f_12596_ = vanilla("f_12596_");
    public static final SoundEvent f_12598_ = vanilla("f_12598_");
    public static final SoundEvent f_12603_ = vanilla("f_12603_");
    public static final SoundEvent f_12608_ = vanilla("f_12608_");
    public static final SoundEvent f_12609_ = vanilla("f_12609_");
    public static final SoundEvent f_12615_ = vanilla("f_12615_");
    public static final SoundEvent f_12628_ = vanilla("f_12628_");
    public static final SoundEvent f_12629_ = vanilla("f_12629_");
    public static final SoundEvent f_12639_ = vanilla("f_12639_");
    public static final SoundEvent f_12641_ = vanilla("f_12641_");
    public static final SoundEvent f_144098_ = vanilla("f_144098_");
    public static final SoundEvent f_144118_ = vanilla("f_144118_");
    public static final SoundEvent f_144120_ = vanilla("f_144120_");
    public static final SoundEvent f_144149_ = vanilla("f_144149_");
    public static final SoundEvent f_184214_ = vanilla("f_184214_");
    public static final SoundEvent f_184215_ = vanilla("f_184215_");
    public static final SoundEvent f_184216_ = vanilla("f_184216_");
    public static final SoundEvent f_215712_ = vanilla("f_215712_");
    public static final SoundEvent f_215715_ = vanilla("f_215715_");
    public static final SoundEvent f_215724_ = vanilla("f_215724_");
    public static final SoundEvent f_271165_ = vanilla("f_271165_");
    public static final SoundEvent f_276624_ = vanilla("f_276624_");

    /**
     * Unlike Minecraft's SoundEvents, these sounds are built but never registered in the sound
     * event registry.
     */
    private static SoundEvent vanilla(String field) {
        return SoundEvent.m_262824_(ResourceLocation.withDefaultNamespace(field));
    }
}
