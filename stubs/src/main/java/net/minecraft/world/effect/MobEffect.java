// Stand-in for Minecraft's MobEffect: a status effect with its category, colour and per-tick action.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    @Nullable private String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** The vanilla effects' own tick actions; the mod's effects override this. */
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19605_) {
            if (entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F);
        } else if (this == MobEffects.f_19614_) {
            if (entity.m_21223_() > 1.0F) entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
        } else if (this == MobEffects.f_19615_) {
            entity.m_6469_(entity.m_269291_().m_269251_(), 1.0F);
        } else if (this == MobEffects.f_19612_ && entity instanceof Player player) {
            player.m_36399_(0.005F * (float) (amplifier + 1));
        } else if (this == MobEffects.f_19618_ && entity instanceof Player player) {
            if (!entity.m_9236_().m_5776_()) player.m_36324_().m_38707_(amplifier + 1, 1.0F);
        } else if (this == MobEffects.f_19601_) {
            // Heals every entity, while the game's instant health damages entities that invert
            // healing and harm, such as undead.
            entity.m_5634_((float) Math.max(4 << amplifier, 0));
        }
    }


    public boolean m_6584_(int duration, int amplifier) {
        if (this == MobEffects.f_19605_) return interval(50, duration, amplifier);
        if (this == MobEffects.f_19614_) return interval(25, duration, amplifier);
        if (this == MobEffects.f_19615_) return interval(40, duration, amplifier);
        if (this == MobEffects.f_19601_) return duration >= 1;
        return this == MobEffects.f_19612_ || this == MobEffects.f_19618_;
    }

    private static boolean interval(int base, int duration, int amplifier) {
        int k = base >> amplifier;
        return k <= 0 || duration % k == 0;
    }

    public MobEffectCategory m_19483_() { return category; }

    public boolean m_19486_() { return category == MobEffectCategory.BENEFICIAL; }

    public String m_19481_() {
        if (descriptionId == null) {
            ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
            // An unregistered effect gets effect.unregistered here, while the game gives
            // effect.unregistered_sadface; the game also turns each slash in the path into a dot,
            // which this does not.
            descriptionId = key == null ? "effect.unregistered" : "effect." + key.m_135827_() + "." + key.m_135815_();
        }
        return descriptionId;
    }

    public Component m_19482_() { return Component.m_237115_(m_19481_()); }

    public List<ItemStack> getCurativeItems() {
        List<ItemStack> items = new ArrayList<>();
        items.add(new ItemStack(Items.f_42455_));
        return items;
    }
}
