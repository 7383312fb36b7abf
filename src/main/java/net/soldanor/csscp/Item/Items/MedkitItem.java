/*
 * Passes 12 to m_5634_, then looks up BLEEDING with m_21124_. If the effect is present, it either
 * removes it or swaps it for one with half the duration and the same amplifier. The removal odds
 * fall as the amplifier rises.
 */
package net.soldanor.csscp.Item.Items;

import net.soldanor.csfoundation.Registry.LibEffects;
import net.soldanor.csscp.Item.BaseMedkitItem;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class MedkitItem extends BaseMedkitItem {

    private static final float HEAL_AMOUNT = 12f;
    // Chance to remove bleeding at amplifier 0,1,2,3+
    private static final float[] BLEED_REMOVE_CHANCE = {0.80f, 0.55f, 0.40f, 0.30f};

    public MedkitItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected void applyMedkitEffect(LivingEntity entity, Level level) {
        entity.m_5634_(HEAL_AMOUNT);
        // A null result means there is no bleeding to handle, so only the heal call has run.
        MobEffectInstance bleeding = entity.m_21124_(LibEffects.BLEEDING.get());
        if (bleeding == null)
            return;
        // Amplifiers above 3 are clamped to the last index. For example, amplifier 5 gives min(5,
        // 3) = 3, which uses the 0.30 chance.
        int ampIndex = Math.min(bleeding.m_19564_(), BLEED_REMOVE_CHANCE.length - 1);
        // Removal happens when the m_188501_ roll is below the table entry. At amplifier 1, any
        // roll under 0.55 removes the bleeding.
        if (entity.m_217043_().m_188501_() < BLEED_REMOVE_CHANCE[ampIndex]) {
            entity.m_21195_(LibEffects.BLEEDING.get());
        } else {
            // A shorter instance with the same amplifier would not replace the active one
            entity.m_21195_(LibEffects.BLEEDING.get());
            // Integer division halves the value from m_19557_, so a remaining 301 becomes 150.
            entity.m_7292_(new MobEffectInstance(LibEffects.BLEEDING.get(),
                bleeding.m_19557_() / 2, bleeding.m_19564_(), false, false, true));
        }
    }
}
