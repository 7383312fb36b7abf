/*
 * Overrides the medkit hook to pass a fixed 16 to m_5634_ and then call m_21195_ with BLEEDING
 * every time, without MedkitItem's chance roll.
 */
package net.soldanor.csscp.Item.Items;

import net.soldanor.csfoundation.Registry.LibEffects;
import net.soldanor.csscp.Item.BaseMedkitItem;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class MedkitCombatItem extends BaseMedkitItem {

    /**
     * Passed unchanged to m_5634_. MedkitItem uses 12 and MedkitCompactItem uses 25.
     */
    private static final float HEAL_AMOUNT = 16f;

    public MedkitCombatItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected void applyMedkitEffect(LivingEntity entity, Level level) {
        entity.m_5634_(HEAL_AMOUNT);
        entity.m_21195_(LibEffects.BLEEDING.get());
    }
}
