/*
 * Declares memetic, cognitive and visual-cognitive protection through the hazmat interface. While
 * any SCP-714 sits in the holder's main or off hand, it keeps mental exhaustion applied on the
 * server.
 */
package net.soldanor.csscp.Item.scps;

import java.util.Set;

import net.soldanor.csfoundation.API.Interfaces.IHazmatProtectable;
import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Item.BaseSCPItem;
import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * SCP-714.
 * Protects against memetic and cognitive hazards; applies mental exhaustion
 * while held in either hand.
 */
public class SCP714Item extends BaseSCPItem implements IHazmatProtectable {

    private static final int APPLY_INTERVAL = 20; // ticks
    private static final int EFFECT_DURATION = 40; // ticks

    public SCP714Item(Item.Properties properties) {
        super(properties);
    }

    @Override
    public Set<ProtectionType> getProtections() {
        return Set.of(ProtectionType.MEMETIC, ProtectionType.COGNITIVE, ProtectionType.VISUAL_COGNITIVE);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.m_5776_()) return;
        if (!(entity instanceof LivingEntity living)) return;

        // Only active when held in hand(s)
        boolean held = (living.m_21205_().m_41720_() instanceof SCP714Item)
                || (living.m_21206_().m_41720_() instanceof SCP714Item);
        // The check looks at the hands, not at this stack's slot, so a copy lying in the inventory
        // also applies the effect while another copy is held.
        if (!held) return;

        // Game time modulo 20 fires once a second. Each 40-tick effect outlasts that gap, so it
        // never lapses while the item is held and runs out within 2 seconds after.
        if (level.m_46467_() % APPLY_INTERVAL == 0) {
            living.m_7292_(new MobEffectInstance(
                    CSEffects.MENTAL_EXHAUSTION.get(), EFFECT_DURATION, 0, false, true));
        }
    }
}
