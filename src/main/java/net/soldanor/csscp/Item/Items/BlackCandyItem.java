/*
 * Gives the entity one effect picked at random from a fixed pool of eight when m_5922_ runs with
 * level.f_46443_ false, then hands over to BaseSCPItem's m_5922_ for the rest of the handling and
 * the returned stack.
 */
package net.soldanor.csscp.Item.Items;

import java.util.List;
import java.util.function.Supplier;

import net.soldanor.csfoundation.Registry.LibEffects;
import net.soldanor.csscp.Item.BaseSCPItem;
import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BlackCandyItem extends BaseSCPItem {

    /**
     * Each entry is a Supplier whose lambda calls new, so a fresh MobEffectInstance is built on
     * every use instead of one instance being shared between entities. Durations are 600 or 400
     * and amplifiers are 0 or 1.
     */
    private static final List<Supplier<MobEffectInstance>> EFFECT_POOL = List.of(
        () -> new MobEffectInstance(CSEffects.SCP_207.get(), 600, 0, false, false, true),
        () -> new MobEffectInstance(LibEffects.BLEEDING.get(), 400, 0, false, false, true),
        () -> new MobEffectInstance(CSEffects.FEAR.get(), 600, 0, false, false, true),
        () -> new MobEffectInstance(MobEffects.f_19597_, 600, 1, false, false, true),
        () -> new MobEffectInstance(MobEffects.f_19599_, 600, 1, false, false, true),
        () -> new MobEffectInstance(MobEffects.f_19614_, 400, 0, false, false, true),
        () -> new MobEffectInstance(MobEffects.f_19596_, 600, 1, false, false, true),
        () -> new MobEffectInstance(MobEffects.f_19591_, 600, 0, false, false, true)
    );

    public BlackCandyItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_) {
            // The value from m_188503_ with the pool size is used as the list index, so it must
            // fall in 0..7 for the eight entries. get() on the chosen supplier then builds the
            // instance passed to m_7292_.
            entity.m_7292_(EFFECT_POOL.get(entity.m_217043_().m_188503_(EFFECT_POOL.size())).get());
        }
        // The super call runs whichever way the f_46443_ check went, and its result is what this
        // method returns.
        return super.m_5922_(stack, level, entity);
    }
}
