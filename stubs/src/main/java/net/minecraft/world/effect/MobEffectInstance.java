// Stand-in for Minecraft's MobEffectInstance: an effect with its remaining duration, amplifier and flags.
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(MobEffect effect) { this(effect, 0, 0); }

    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
    }

    public MobEffect m_19544_() { return effect; }

    public int m_19557_() { return duration; }

    public int m_19564_() { return amplifier; }

    /** Merges a new instance of the same effect: a higher amplifier wins, then a longer duration (an infinite one, -1, is the longest). */
    public boolean m_19558_(MobEffectInstance other) {
        boolean changed = false;
        // No hidden effect is kept: when a stronger but shorter instance wins, the game stores the
        // replaced one and restores it on expiry, but here it is lost.
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && duration != -1 && (duration < other.duration || other.duration == -1)) {
            duration = other.duration;
            changed = true;
        }
        if (other.ambient != ambient) { ambient = other.ambient; changed = true; }
        if (other.visible != visible) { visible = other.visible; changed = true; }
        if (other.showIcon != showIcon) { showIcon = other.showIcon; changed = true; }
        return changed;
    }

    /** Runs the effect when its interval says so and counts down; false once it has run out. */
    /** A duration of -1 never runs out, as the game's infinite effects; their interval counts the entity's ticks. */
    public boolean m_19552_(LivingEntity entity, Runnable onChange) {
        // onChange is never run here, while the game runs it when a stored hidden effect takes
        // over.
        if (duration > 0 || duration == -1) {
            if (effect.m_6584_(duration == -1 ? entity.f_19797_ : duration, amplifier)) effect.m_6742_(entity, amplifier);
            if (duration > 0) duration--;
        }
        return duration > 0 || duration == -1;
    }

    public CompoundTag m_19555_(CompoundTag tag) {
        ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(effect);
        if (key != null) tag.m_128359_("forge:id", key.toString());
        tag.m_128344_("Amplifier", (byte) amplifier);
        tag.m_128405_("Duration", duration);
        tag.m_128379_("Ambient", ambient);
        tag.m_128379_("ShowParticles", visible);
        tag.m_128379_("ShowIcon", showIcon);
        return tag;
    }

    public static MobEffectInstance m_19560_(CompoundTag tag) {
        // Reads only the forge:id string, while the game also falls back to the numeric Id byte.
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(tag.m_128461_("forge:id")));
        if (effect == null) return null;
        boolean visible = !tag.m_128441_("ShowParticles") || tag.m_128471_("ShowParticles");
        return new MobEffectInstance(effect, tag.m_128451_("Duration"), Math.max(tag.m_128445_("Amplifier"), 0),
                tag.m_128471_("Ambient"), visible, !tag.m_128441_("ShowIcon") ? visible : tag.m_128471_("ShowIcon"));
    }

    @Override
    public int compareTo(MobEffectInstance other) {
        // Orders by duration alone, while the game first weighs the ambient flag and infinite
        // duration.
        return Integer.compare(duration, other.duration);
    }

    @Override
    public String toString() {
        return effect.m_19481_() + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
